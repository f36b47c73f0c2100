/*
 * Carries a message; BaseFragment hides progress, then shows it if non-null.
 */
package ui.base

class MessageState(val message: String?) : ViewState()
