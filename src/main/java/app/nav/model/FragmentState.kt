/*
 * Keeps the title, subtitle and Fragment of one page, plus mutable scroll, paging and flag fields
 * that callers set directly or through setScrollPosition.
 */
package app.nav.model

import androidx.fragment.app.Fragment
import app.util.crypto.StringDecryptor

class FragmentState(
    val title: String,
    val subtitle: String,
    val fragment: Fragment,
) {
    var scrollX: Int = 0
    var scrollY: Int = 0
    var pageIndex: Int = 0
    var pageCount: Int = 0
    var headerVisible: Boolean = false
    var offset: Int = 0
    var tabIndex: Int = 0
    var loading: Boolean = false
    var historyDepth: Int = 0
    var flagged: Boolean = false


    /**
     * rawY is stored in offset and y in scrollY. pageCount, tabIndex and the boolean flags stay as
     * they were.
     */
    fun setScrollPosition(x: Int, rawY: Int, y: Int, index: Int) {
        this.scrollX = x
        offset = rawY
        this.scrollY = y
        this.pageIndex = index
    }

    fun onVisibilityChanged(visible: Boolean) {

    }


    companion object {
        /**
         * Computed once, when the companion is first initialized.
         */
        val stateKeyFirst = StringDecryptor.decrypt2(byteArrayOf(), 137)
        val stateKeySecond = StringDecryptor.decrypt2(byteArrayOf(), 200)
    }
}
