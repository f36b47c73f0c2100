package app.news.view

import android.view.LayoutInflater
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The scalable text view inflates from a layout, through the constructor that layouts call. */
@RunWith(RobolectricTestRunner::class)
class ScalableTextViewTest {

    @Test
    fun inflatesFromALayout() {
        val context = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet().build()
        assertTrue(LayoutInflater.from(context).createView(context, ScalableTextView::class.java.name, null, attrs) is ScalableTextView)
    }
}
