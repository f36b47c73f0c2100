package app.dialog

import ad.agreement.EuaConfig
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.auth.settings.Consumer
import app.storage2.SettingsStore
import app.ui.util.PermissionHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The consent chain as PermissionHelper runs it for a new user: the consent sheet opens, a refusal opens it again,
 * and accepting it records the agreement that the EULA gate reads.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentSheetTest {

    @Test
    fun acceptingTheSheetRecordsTheAgreement() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        // The app's start writes its first-run time under the same hidden store key ("") as the agreement time;
        // a new user has accepted nothing yet.
        SettingsStore.instance.counter = 0
        assertFalse(EuaConfig.checkEuaAgreement())
        val results = mutableListOf<Boolean>()
        PermissionHelper.requestIfNeeded(activity, Consumer { results += it })
        shadowOf(Looper.getMainLooper()).idle()

        (fm.fragments.single() as SheetDialogFragment).binding.negativeButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (fm.fragments.single() as SheetDialogFragment).binding.positiveButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(true), results)
        assertTrue(EuaConfig.checkEuaAgreement())
        assertTrue(fm.fragments.isEmpty())
    }
}
