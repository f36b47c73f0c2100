package app.proxy.env

/**
 * Which server environment the config requests name: the test one when enabled, production otherwise.
 * Nothing in this build switches to the test environment.
 */
class EnvironmentSwitch private constructor() {

    @Volatile
    private var enabled = false

    fun isEnabled(): Boolean = enabled

    companion object {
        val instance: EnvironmentSwitch by lazy { EnvironmentSwitch() }
    }
}
