/*
 * The one UiState with no value; typed as Nothing, so with covariant T this single object fits a
 * UiState of any type.
 */
package app.ui.util2

object Idle : UiState<Nothing>()
