package app.cache.lambdas

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.data.res.xml.AssetXmlLoader
import app.timeab.work.TimeABPrefs
import backend.awaitMain
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory
import java.io.InputStream

/**
 * The debug console's pages, opened from their factories (nothing in the code opens them): each lists its entries
 * with their texts; the check-box page's switch sets the A/B work flag. The report shows the settings' durations as given.
 */
@RunWith(RobolectricTestRunner::class)
class ConsoleTest {

    @Test
    fun consolePagesListTheirEntries() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val assets = ConsoleFragment2.newInstance()
        val checks = CheckBoxFragment.newInstance()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, assets).add(android.R.id.content, checks).commitNow()
        shadowOf(Looper.getMainLooper()).idle()

        // the asset page: one entry per asset, then the four string-resource entries
        val assetCount = activity.assets.list("")!!.size
        assertTrue(awaitMain { assets.items().size == assetCount + 4 })
        assertEquals(assets.items().size, assets.getRecyclerView().adapter!!.itemCount)

        // the check-box page: its three config entries, read without a remote config
        assertTrue(awaitMain { checks.items().size == 3 })
        assertEquals(3, checks.getRecyclerView().adapter!!.itemCount)
        checks.binding.checkBox.performClick()
        assertTrue(TimeABPrefs.isWorkDone())
    }

    @Test
    fun reportShowsADurationAsConfigured() {
        assertEquals("cache 30", ConsoleFragment.ReportSection().formatDuration(30L, "cache "))
    }

    @Test
    fun assetXmlKeepsEachEntryPastItsNestedElements() {
        val loader = object : AssetXmlLoader() {
            override val sourceName = "config"
            override fun openStream(): InputStream = throw UnsupportedOperationException()
        }
        val parser = XmlPullParserFactory.newInstance().newPullParser()
        parser.setInput("<config><first>one<note>x</note></first><second>two</second></config>".reader())
        while (parser.next() != XmlPullParser.START_TAG) Unit
        val items = loader.parseItems(parser)
        assertEquals(listOf("first" to "one", "second" to "two"), items.map { it.name to it.value })
    }
}
