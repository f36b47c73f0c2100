package app.feature.scenes.impl.ui.popup.pages.result.ext

import androidx.fragment.app.Fragment
import app.auth.settings.ResultCallback
import app.popup.result.PopupScenesResultFragment
import tz.scenes.popup.manager.PopupScene

/** The scene's result page: the popup result fragment, which reports to [handler] when done. */
fun PopupScene.findFragmentMatching(handler: ResultCallback<Fragment, Boolean>): Fragment? =
    PopupScenesResultFragment.newInstance(handler)
