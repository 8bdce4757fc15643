/*
 * Process-wide holder of feature-collection state. Its static initializer creates INSTANCE and two
 * Kotlin lazies, one for the event-field map and one for the app-list provider, then subscribes to
 * PrivacyPermissionAgreeEvent on RxBus. getEventFields and getFeatureProvider build their values
 * on first access and reuse them afterwards. Events are observed on the main thread and passed by
 * PrivacyAgreeSubscriber to onPrivacyPermissionAgreeEvent, which tells the provider its features
 * changed. Before its default body runs, each public method lets PatchProxy return a replacement
 * value or skip that body.
 */
package app.feature2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.sdk.eve.internal.featurecenter.AppCachedFeatureProvider;
import com.velbeno.gifshow.util.rx.RxBus;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import app.schedule.MainThreadScheduler;

import kotlin.LazyKt;
import kotlin.Lazy;

import event.PrivacyPermissionAgreeEvent;

/**
 * 属性收集
 */
public final class FeatureRegistry {

    @NotNull
    public static final FeatureRegistry INSTANCE;

    @NotNull
    public static final Lazy eventFieldsLazy;
    @NotNull
    public static final Lazy featureProviderLazy;

    static {
        INSTANCE = new FeatureRegistry();
        eventFieldsLazy = LazyKt.lazy(EventIndexConfigSupplier.INSTANCE);
        featureProviderLazy = LazyKt.lazy(AppListProviderSupplier.INSTANCE);
        // The returned Disposable is discarded, so nothing here ever unsubscribes; the
        // subscription is made once, when the class is initialized.
        RxBus.INSTANCE.toObservable(PrivacyPermissionAgreeEvent.class).observeOn(MainThreadScheduler.instance).subscribe(PrivacyAgreeSubscriber.INSTANCE);

    }


    @NotNull
    public final AppCachedFeatureProvider getFeatureProvider() {
        Object result = PatchProxy.apply((Object) this, FeatureRegistry.class, "2");

        if (result != PatchProxyResult.class) {
            result = (AppCachedFeatureProvider) result;
        } else {
            // The first call runs AppListProviderSupplier; later calls return that same provider
            // instance.
            result = (AppCachedFeatureProvider) this.featureProviderLazy.getValue();

        }

        return (AppCachedFeatureProvider) result;


    }

    public final void onPrivacyPermissionAgreeEvent(PrivacyPermissionAgreeEvent event) {
        if (!PatchProxy.applyVoidOneRefs(event, this, FeatureRegistry.class, "3")) {
            // If no earlier call has created the provider, this creates it first and then asks it
            // to refresh.
            this.getFeatureProvider().notifyFeatureChange();
        }

    }

    @NotNull
    public final Map<String, List<String>> getEventFields() {
        Object result = PatchProxy.apply((Object) this, FeatureRegistry.class, "1");
        if (result != PatchProxyResult.class) {
            return (Map) result;
        } else {
            return (Map)this.eventFieldsLazy.getValue();
        }
    }
}
