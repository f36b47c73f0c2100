package common.result

import io.reactivex.rxjava3.core.Single

/** A server result that comes once: RxJava 3's Single. */
typealias OrderResult<T> = Single<T>
