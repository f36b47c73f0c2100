/*
 * Supplies the view for each TabLayout tab through one lazily created shared factory. Callers get
 * a creator from getViewCreator and invoke it with a context, tab and menu entry. A creator passed
 * to setViewCreator is used from then on; before that, the default TabViewCreator is used.
 */
package app.ui.badge

import android.content.Context
import android.view.View
import app.auth.settings.TriFunction
import app.core.base.common.tabs.model.MenuEntry
import com.google.android.material.tabs.TabLayout

@Suppress("unused")
class TabViewFactory {
    companion object {
        /**
         * Created on the first access to instance or get(), then reused by every caller.
         */
        private val factoryLazy = lazy { TabViewFactory() }
        val instance: TabViewFactory
            get() = factoryLazy.value

        fun get(): TabViewFactory = instance
    }

    private val lazyCreator = lazy { TabViewCreator }

    private var viewCreator: TriFunction<Context, TabLayout.Tab, MenuEntry, View>? = null
    /**
     * Falls back to the default whenever no creator has been set.
     */
    fun getViewCreator(): TriFunction<Context, TabLayout.Tab, MenuEntry, View> = viewCreator ?: defaultViewCreator
    fun setViewCreator(value: TriFunction<Context, TabLayout.Tab, MenuEntry, View>) {
        viewCreator = value
    }

    val defaultViewCreator: TriFunction<Context, TabLayout.Tab, MenuEntry, View> get() = lazyCreator.value

    object TabViewCreator : TriFunction<Context, TabLayout.Tab, MenuEntry, View> {
        override fun invoke(context: Context, tab: TabLayout.Tab, menuEntry: MenuEntry): View {
            // Builds a new BadgeView on each call, filled from the entry's icon resource and name.
            val badgeView = BadgeView(context)
            badgeView.mResId = menuEntry.iconResId
            badgeView.mName = menuEntry.name
            return badgeView
        }
    }
}
