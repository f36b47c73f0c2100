package app.ui.util2

/** 状态：[Idle] 或携带值的 [Success] */
sealed class UiState<out T>
