package app.h5.play

import com.alibaba.android.arouter.launcher.ARouter
import com.tz.gg.pipe.h5.H5Play
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The H5 game player is found by its route once the app has started ARouter. */
@RunWith(RobolectricTestRunner::class)
class PlayRouteTest {

    @Test
    fun playerFoundByRoute() {
        val player = ARouter.getInstance().build("/h5/play").navigation()
        assertTrue(player is H5Play)
    }
}
