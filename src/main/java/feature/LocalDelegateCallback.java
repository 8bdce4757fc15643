/*
 * Looks up a service holder per local delegate type and reports whether that type is enabled;
 * handleDelegate, marked deprecated, fills a value holder instead.
 */
package feature;

import com.kwai.feature.api.social.nearby.LocalDelegateType;

import app.factory.Readiness;

public interface LocalDelegateCallback extends Readiness{
   delegate.ServiceHolder getDelegate(LocalDelegateType type);
   boolean isDelegateEnabled(LocalDelegateType type);
   @Deprecated
   boolean handleDelegate(holder.ValueHolder<delegate.ServiceHolder> holder, LocalDelegateType type);
}
