package app.feature.scenes.impl.ui.popup.pages.delay.ext

import androidx.fragment.app.Fragment
import app.auth.settings.ResultCallback
import tz.scenes.popup.manager.PopupScene

/** The scene's guide page before its tasks run; a scene without its own guide page has none. */
fun PopupScene.findDelayedFragment(handler: ResultCallback<Fragment, Boolean>): Fragment? = null
