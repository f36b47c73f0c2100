/*
 * A lazily created single instance owns one DeferredCallAdapterFactory. Retrofit asks that factory
 * about each API method, and for a Deferred return type it gets a BodyCallAdapter, which passes
 * the enqueued call's callback results into a CompletableDeferred.
 */
package app.core.net.adapter

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Retrofit defaults of the app's server APIs. [callFactory] lets an API method return
 * `Deferred<T>`: the call starts at once; the Deferred completes with the body, or fails with
 * [HttpException] on an unsuccessful status or with the call's own error. Cancelling it cancels the call.
 */
class HttpDefaults private constructor() {

    private val deferredFactory = DeferredCallAdapterFactory()

    fun callFactory(): CallAdapter.Factory = deferredFactory

    private class DeferredCallAdapterFactory : CallAdapter.Factory() {
        override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
            // Returning null lets Retrofit ask its other adapter factories, so methods returning
            // Call<Foo> still work.
            if (getRawType(returnType) != Deferred::class.java) return null
            // A bare Deferred with no type argument fails here, when Retrofit builds the method's
            // adapter.
            require(returnType is ParameterizedType) { "Deferred return type must be parameterized as Deferred<Foo>" }
            // For Deferred<User> the bound of argument 0 is User, the type the converter parses
            // the body into.
            return BodyCallAdapter<Any>(getParameterUpperBound(0, returnType))
        }
    }

    private class BodyCallAdapter<T : Any>(private val responseType: Type) : CallAdapter<T, Deferred<T>> {

        override fun responseType(): Type = responseType

        override fun adapt(call: Call<T>): Deferred<T> {
            val deferred = CompletableDeferred<T>()
            // Runs on every completion, but only cancellation cancels the HTTP call.
            deferred.invokeOnCompletion {
                if (deferred.isCancelled) call.cancel()
            }
            call.enqueue(object : Callback<T> {
                override fun onFailure(call: Call<T>, t: Throwable) {
                    deferred.completeExceptionally(t)
                }

                override fun onResponse(call: Call<T>, response: Response<T>) {
                    val body = response.body()
                    when {
                        !response.isSuccessful -> deferred.completeExceptionally(HttpException(response))
                        // A successful response with no body, such as a 204, fails instead of
                        // completing, since T is non-null.
                        body == null -> deferred.completeExceptionally(KotlinNullPointerException("Response body is null: $response"))
                        else -> deferred.complete(body)
                    }
                }
            })
            return deferred
        }
    }

    companion object {
        val instance: HttpDefaults by lazy { HttpDefaults() }
    }
}
