package azerothnet

import com.kwai.middleware.azeroth.net.response.AzerothApiError
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * Observes one API call: told when it starts, then of its result or of its failure as an
 * AzerothApiError. getDisposable cancels the call.
 */
abstract class AzerothApiObserver<T : Any> : Observer<T> {

    private var disposable: Disposable? = null

    open fun onSubscribeStart(d: Disposable) {}

    abstract fun onApiSuccess(result: T)

    abstract fun onApiFail(e: AzerothApiError)

    fun getDisposable(): Disposable? = disposable

    override fun onSubscribe(d: Disposable) {
        disposable = d
        onSubscribeStart(d)
    }

    override fun onNext(t: T) = onApiSuccess(t)

    override fun onError(e: Throwable) = onApiFail(e as? AzerothApiError ?: AzerothApiError(e))

    override fun onComplete() {}
}
