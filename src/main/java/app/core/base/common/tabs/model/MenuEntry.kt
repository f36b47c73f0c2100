package app.core.base.common.tabs.model

import androidx.fragment.app.Fragment

/**
 * One tab of the main screen: its [type] (what badge broadcasts name it by), its [name] and
 * [iconResId] for the tab view, and the page it shows. The page is [fragment] once loaded;
 * loading takes [cachedFragment] if one is kept, otherwise asks [loader].
 */
open class MenuEntry(
    val type: Int,
    name: CharSequence,
    val iconResId: Int = 0,
    val description: CharSequence? = name,
    val loader: (() -> Fragment?)? = null,
    private val availability: () -> Boolean = { true },
) {
    /** The name the tab shows: the one it was made with ([defaultName]) until [setTitle] gives another. */
    var name: CharSequence = name
        private set

    private val defaultName: CharSequence = name

    fun defaultName(): CharSequence = defaultName

    fun setTitle(title: CharSequence) {
        name = title
    }

    /** The page shown for this tab, null until loaded. */
    var fragment: Fragment? = null

    /** A page kept from before, used instead of asking [loader]. */
    var cachedFragment: Fragment? = null

    /** Whether the tab may be shown now. */
    open fun isAvailable(): Boolean = availability()

    /** Loads this tab's page if the tab may be shown and has none yet: the kept page, else the loader's. */
    fun activate() {
        if (isAvailable() && fragment == null) fragment = cachedFragment ?: loader?.invoke()
    }

    override fun toString(): String = "MenuEntry(type=$type, name=$name)"
}
