/*
 * Open view-model base class exposing the HomeRepository passed at construction.
 */
package app.home.viewmodel

import app.rpg.repository.flow.HomeRepository
import app.ui.base.BaseViewModel

open class ProviderHolder(val provider: HomeRepository) : BaseViewModel()
