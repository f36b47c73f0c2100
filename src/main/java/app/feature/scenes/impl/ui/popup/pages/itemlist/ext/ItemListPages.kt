package app.feature.scenes.impl.ui.popup.pages.itemlist.ext

import androidx.fragment.app.Fragment
import app.auth.settings.ResultCallback
import app.ui.itemlist.ItemListFragment
import tz.scenes.popup.manager.PopupScene

/** The scene's task-progress page: the item list fragment, which reports to [handler] when its tasks are done. */
fun PopupScene.findItemListFragment(handler: ResultCallback<Fragment, Boolean>): Fragment? =
    ItemListFragment.newInstance(handler)
