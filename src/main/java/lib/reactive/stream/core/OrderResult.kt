package lib.reactive.stream.core

import io.reactivex.rxjava3.core.Single

/** The single result the tracker stores hand back: what app.remote.json.JsonStore returns. */
typealias OrderResult<T> = Single<T>
