package news.video.result

import androidx.fragment.app.Fragment

/** A page made by a content SDK. */
class FragmentResult(private val fragment: Fragment) {
    fun getFragment(): Fragment = fragment
}
