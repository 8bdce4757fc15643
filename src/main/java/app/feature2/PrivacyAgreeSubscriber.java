/*
 * RxJava Consumer that FeatureRegistry subscribes for PrivacyPermissionAgreeEvent. Each event is
 * forwarded to FeatureRegistry.onPrivacyPermissionAgreeEvent unless PatchProxy handles it first.
 */
package app.feature2;

import com.kwai.robust.PatchProxy;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

import event.PrivacyPermissionAgreeEvent;

public final class PrivacyAgreeSubscriber<T> implements Consumer {
    public static final PrivacyAgreeSubscriber INSTANCE = new PrivacyAgreeSubscriber();

    @Override
    public void accept(Object value) {
        // Any value that is not a PrivacyPermissionAgreeEvent fails this cast with
        // ClassCastException.
        PrivacyPermissionAgreeEvent event = (PrivacyPermissionAgreeEvent) value;
        if (!PatchProxy.applyVoidOneRefs(event, this, PrivacyAgreeSubscriber.class, "1")) {
            FeatureRegistry featureRegistry=FeatureRegistry.INSTANCE;
            // A null event throws here, before it reaches FeatureRegistry.
            Intrinsics.checkNotNullParameter(event, "event");
            featureRegistry.onPrivacyPermissionAgreeEvent(event);
        }

    }

}
