/*
 * Binds two challenge items, one complete and one not, to a real RecyclerView with a linear layout
 * manager. It lays the list out by hand and reads each row's title text and button state.
 */
package app.challenge.ui

import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import org.robolectric.RuntimeEnvironment
import app.challenge.model.ChallengeState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The daily challenge list shows each milestone's progress; only a completed one can be claimed. */
@RunWith(RobolectricTestRunner::class)
class ChallengeAdapterTest {

    @Test
    fun completedMilestoneIsClaimableOthersAreNot() {
        val items = mutableListOf(
            ChallengeState.ChallengeItem(level = 1, current = 10, target = 10, completed = true),
            ChallengeState.ChallengeItem(level = 2, current = 4, target = 20, completed = false),
        )
        val context = RuntimeEnvironment.getApplication()
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = ChallengeAdapter(items)
        }
        // The list has no child rows until it is measured and laid out; these three calls create
        // the rows that getChildAt reads below.
        FrameLayout(context).addView(list, 480, 800)
        list.measure(480, 800)
        list.layout(0, 0, 480, 800)

        val done = list.getChildAt(0)
        val pending = list.getChildAt(1)
        // Each title ends with current/target, for example 10/10 and 4/20.
        assertTrue(done.findViewById<TextView>(R.id.title).text.endsWith("10/10"))
        assertTrue(done.findViewById<Button>(R.id.button).isEnabled)
        // takeLast(4) cuts "4/20" from the end of the title.
        assertEquals("4/20", pending.findViewById<TextView>(R.id.title).text.toString().takeLast(4))
        assertFalse(pending.findViewById<Button>(R.id.button).isEnabled)
    }
}
