/*
 * Sealed base of the progress, dismiss and message states BaseFragment observes.
 */
package ui.base

sealed class ViewState
