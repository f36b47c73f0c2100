/*
 * Base view model exposing the shared HomeRepository to its subclasses.
 */
package app.login.viewmodel

import app.rpg.repository.flow.HomeRepository
import app.ui.base.BaseViewModel

open class RepositoryViewModel(val repository: HomeRepository) : BaseViewModel()
