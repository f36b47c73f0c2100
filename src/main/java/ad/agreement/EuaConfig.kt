package ad.agreement

import app.storage2.SettingsStore

/** The user agreement (EULA) state. */
object EuaConfig {

    /**
     * Whether the user accepted the agreement: the consent sheet (app.dialog.SheetDialogFragment) stores the time of
     * acceptance in [SettingsStore.counter], and app.ui.util.PermissionHelper reads a value above 1000 as accepted.
     */
    fun checkEuaAgreement(): Boolean = SettingsStore.instance.counter > 1000L
}
