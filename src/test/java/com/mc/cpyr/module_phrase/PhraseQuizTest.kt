package com.mc.cpyr.module_phrase

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.mc.cpyr.module_phrase.ui.PhraseFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The phrase quiz, opened by its route: the page builds its board and asks for the day's progress and a round.
 * It stops where it draws the progress in a hidden colour, and the round fails where the phrase database (hidden
 * name) can't be opened (README: known limits from hidden strings).
 */
@RunWith(RobolectricTestRunner::class)
class PhraseQuizTest {

    @Test
    fun opensAndStopsAtItsHiddenStrings() {
        val page = ARouter.getInstance().build("/phrase/new").navigation() as Fragment
        assertTrue(page is PhraseFragment)
        // the app's crash handler would end the process: keep what reaches it instead
        val crashes = mutableListOf<Throwable>()
        val main = Thread.currentThread()
        main.setUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            // the stored progress is drawn in a colour Color.parseColor("") refuses; the round comes from the phrase
            // database, which Room won't build under an empty name: both reach the page, in either order
            try {
                host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
            } catch (e: RuntimeException) {
                crashes += e
            }
            repeat(100) {
                if (crashes.size < 2) {
                    Thread.sleep(20)
                    try {
                        shadowOf(Looper.getMainLooper()).idle()
                    } catch (e: RuntimeException) {
                        crashes += e
                    }
                }
            }
        } finally {
            main.uncaughtExceptionHandler = null
        }
        assertEquals(
            setOf(StringIndexOutOfBoundsException::class.java, IllegalArgumentException::class.java),
            crashes.map { it.javaClass }.toSet()
        )
    }
}
