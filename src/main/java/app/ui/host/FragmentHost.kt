/*
 * Lets a host emit fragments as an RxJava Observable and bind callbacks to a nullable lifecycle
 * owner.
 */
package app.ui.host

import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable
import androidx.lifecycle.LifecycleOwner

interface FragmentHost {
    fun getFragmentProvider(): Observable<Fragment>
    fun bindCallback(ownerProvider: LifecycleOwner?)
}
