package app.sdk.kit.runtime.base.factory.session

/**
 * The process-wide session callback the start-up hands to the value source.
 */
class SessionCallback private constructor() {

    companion object {
        private val instance = SessionCallback()

        @JvmStatic
        fun getInstance(): SessionCallback = instance
    }
}
