/*
 * Handles Retrofit methods that return Observable. get returns null for every other return type.
 * Otherwise it finds the next adapter registered after this factory and wraps it, so each Call
 * reaches that adapter as a LeiaCall.
 */
package appinfo

import io.reactivex.Observable
import leia.LeiaCall
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.Type

class ResponseCallAdapterFactory : CallAdapter.Factory() {

  override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
    if (getRawType(returnType) != Observable::class.java) {
      return null
    }

    // nextCallAdapter searches past this factory, so the lookup cannot return this factory's own
    // adapter again.
    val delegate = retrofit.nextCallAdapter(this, returnType, annotations) as CallAdapter<Any, Any>
    return DelegatingCallAdapter(delegate)
  }

  class DelegatingCallAdapter(
    private val delegate: CallAdapter<Any, Any>
  ):CallAdapter<Any, Any> {

    override fun responseType(): Type {
      return delegate.responseType()
    }

    override fun adapt(call: Call<Any>): Any {
      return delegate.adapt(LeiaCall(call));
    }
  }

}
