/*
 * The UiState that carries a value; covariant T lets a Success<Int> be used where a UiState<Any>
 * is expected.
 */
package app.ui.util2

class Success<out T>(val value: T) : UiState<T>()
