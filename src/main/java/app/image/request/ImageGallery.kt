/*
 * Holds a titled list of shared items; assigning items caps the list, picks the layout and
 * refreshes the label from the first item, in that order.
 */
package app.image.request

import app.social.model.ShareData

class ImageGallery() {
    var title: String = ""

    var items: List<ShareData>? = null
        set(value) {
            // A list of 10 keeps its first MAX_ITEMS (8) through subList.
            field = if ((value?.size ?: 0) > MAX_ITEMS) value?.subList(0, MAX_ITEMS) else value
            // Null or empty selects carousel and anything else grid; until the first assignment
            // layoutMode stays single.
            layoutMode = if (field.isNullOrEmpty()) LAYOUT_CAROUSEL else LAYOUT_GRID
            updateLabel()
        }
    
    var label: String = ""
        private set

    var layoutMode: Int = LAYOUT_SINGLE

    fun updateLabel() {
        label = items?.getOrNull(index = 0)?.title ?: ""
    }

    companion object {
        const val LAYOUT_SINGLE = 1
        const val LAYOUT_CAROUSEL = 2
        const val LAYOUT_GRID = 3
        const val MAX_ITEMS = 8
    }
}
