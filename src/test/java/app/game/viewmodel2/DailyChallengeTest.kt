package app.game.viewmodel2

import backend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The daily challenge for a new player (nothing kept on a server yet): 30 turns and the three milestones; a turn
 * pays a reward from the weighted ranges and counts towards the first milestone.
 */
@RunWith(RobolectricTestRunner::class)
class DailyChallengeTest {

    @Test
    fun aTurnIsSpentAndCounted() {
        val game = GameViewModel()
        game.restoreState()
        assertTrue(awaitMain { game.state.value != null })
        assertEquals(listOf(5, 10, 15), game.state.value!!.items.map { it.target })

        game.spendTurn()
        assertEquals(29, game.level.value)
        assertEquals(1, game.milestones.value!![0].current)
        val reward = game.requestResult.value!!.value
        assertTrue("$reward", reward in listOf(20..50, 60..70, 150..200))
    }
}
