/*
 * The view state on which BaseFragment calls showProgress.
 */
package ui.base

object ProgressState : ViewState()
