package app.ui.common

object FeatureFlags {
    private var forceEnabled = true
    private var safeMode = false
    private var featureCode = 0
    var enabled: Boolean
        get() = forceEnabled
        set(value) {
            forceEnabled = value
        }
    var active: Boolean
        get() = safeMode
        set(value) {
            safeMode = value
        }
    var featureCode2: Int
        get() = featureCode
        set(value) {
            featureCode = value
        }
    var group: Int = 1000

    fun isEnabled(): Boolean = enabled

    fun isGroupReached(): Boolean = active && featureCode2 >= group

    /** In safe mode a tapped packet is only reported (EventBus), not opened. */
    fun redirectClicks(): Boolean = isActive

    /** Once the group is reached a tapped packet leads elsewhere. */
    fun isLoggedIn(): Boolean = isGroupReached()

    val isActive: Boolean
        get() = active
}
