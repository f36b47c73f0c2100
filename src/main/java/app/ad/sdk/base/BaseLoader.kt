package app.ad.sdk.base

/** A loader that hands its work to a session factory [T] set at start-up (com.vellafen.apiimpl.ad.AdInitializer). */
abstract class BaseLoader<T> {

    @Volatile
    private var sessionFactory: T? = null

    fun setSessionFactory(factory: T) {
        sessionFactory = factory
    }

    fun delegate(): T? = sessionFactory
}
