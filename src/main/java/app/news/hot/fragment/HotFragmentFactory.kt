/*
 * Implements Router by sending each navigation request to NewsCacheManager's loadCache with the
 * route and callback, and by building every page through PageFragment.newInstance.
 */
package app.news.hot.fragment

import androidx.fragment.app.Fragment
import app.auth.settings.Consumer
import app.fragment.navigation.Router
import app.news.cache.NewsCacheManager
import app.ui.page.PageFragment

class HotFragmentFactory : Router {

    override fun navigate(route: String, callback: Consumer<Boolean>) {
        NewsCacheManager.instance.loadCache(route, callback)
    }

    override fun createFragment(fixedPageValue: Int, pageId: String): Fragment {
        return PageFragment.newInstance(fixedPageValue, pageId)
    }
}
