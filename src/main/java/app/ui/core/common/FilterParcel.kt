package app.ui.core.common

/** Defaults of the chat's conversation entries (com/mc/cpyr/chat/bean/ConversationBean). */
object FilterParcel {
    /** The image shown when a session's head can't be loaded: none (0). */
    const val DEFAULT_ERROR_ID = 0
}
