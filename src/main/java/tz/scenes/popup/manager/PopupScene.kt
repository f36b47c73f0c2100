/*
 * Base type for one popup scene. A subclass builds its ChatMessage in createScene, and getScene
 * caches that result so the same object is returned afterwards. The other open members give
 * defaults that a subclass may override: no config, sort order 0, the default priority, always
 * showable, and evaluate returning false. The fragment lookups pass the handler on to extension
 * helpers.
 */
package tz.scenes.popup.manager

import androidx.fragment.app.Fragment
import app.auth.settings.ResultCallback
import app.startup.SceneConstants
import app.data.room.ChatMessage
import app.data.room.MenuSection
import app.feature.scenes.impl.ui.popup.pages.delay.ext.findDelayedFragment
import app.feature.scenes.impl.ui.popup.pages.itemlist.ext.findItemListFragment
import app.feature.scenes.impl.ui.popup.pages.result.ext.findFragmentMatching

abstract class PopupScene {
    private var cachedScene: ChatMessage? = null

    /**
     * The first call runs createScene and stores the result. Later calls reuse it because nothing
     * here resets cachedScene.
     */
    fun getScene(): ChatMessage {
        return cachedScene ?: createScene().also { cached ->
            cachedScene = cached
        }
    }

    open fun getConfig(): MenuSection? {
        return null
    }

    open fun getSortOrder(): Int = 0
    open fun getPriority(): Int = SceneConstants.DEFAULT_PRIORITY

    open fun canShow(context: Any? = null): Boolean = true

    /** The scene's icon on its guide page; 0 (none) unless a scene has one. */
    open val iconRes: Int = 0

    /** Called when the scene's guide page is closed; a scene with nothing to release does nothing. */
    open fun close() {}

    open suspend fun evaluate(context: Any? = null): Boolean = false

    open fun findFragment(handler: ResultCallback<Fragment, Boolean>): Fragment? =
        findFragmentMatching(handler)
    open fun findFragmentOrNull(handler: ResultCallback<Fragment, Boolean>): Fragment? =
        findItemListFragment(handler)
    open fun findFragmentLazy(handler: ResultCallback<Fragment, Boolean>): Fragment? =
        findDelayedFragment(handler)

    abstract fun createScene(): ChatMessage
}
