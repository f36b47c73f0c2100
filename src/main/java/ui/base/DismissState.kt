/*
 * The view state that makes BaseFragment hide its progress indicator.
 */
package ui.base

object DismissState : ViewState()
