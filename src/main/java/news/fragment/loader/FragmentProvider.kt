package news.fragment.loader

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/** Makes the page (fragment) of a tab; the stream emits it, or an error when it can't be made. */
interface FragmentProvider {
    fun createFragment(): Observable<Fragment>
}
