/*
 * Checks that LayoutInflater can build ScalableTextView from its class name and an attribute set,
 * and that selection switches its typeface between bold and normal.
 */
package app.news.view

import android.graphics.Typeface
import android.view.LayoutInflater
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The scalable text view inflates from a layout, through the constructor that layouts call; its text is bold while selected. */
@RunWith(RobolectricTestRunner::class)
class ScalableTextViewTest {

    @Test
    fun inflatesFromALayout() {
        val context = RuntimeEnvironment.getApplication()
        val attrs = Robolectric.buildAttributeSet().build()
        // With a null prefix, createView uses the full class name and calls the (Context,
        // AttributeSet) constructor.
        assertTrue(LayoutInflater.from(context).createView(context, ScalableTextView::class.java.name, null, attrs) is ScalableTextView)
    }

    @Test
    fun textIsBoldOnlyWhileSelected() {
        val view = ScalableTextView(RuntimeEnvironment.getApplication())
        view.isSelected = true
        assertEquals(Typeface.BOLD, view.typeface.style)
        // Deselecting must restore the normal style, not keep the bold one.
        view.isSelected = false
        assertEquals(Typeface.NORMAL, view.typeface.style)
    }
}
