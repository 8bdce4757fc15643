/*
 * On each subscription this builds a requester from AzerothHolder with the stored key and applies
 * the business names and the global feature switch. It then issues a POST whose typed reply or
 * error is relayed to the subscriber by EmitterCallback. All fields are fixed at construction, so
 * subscribing again repeats the same request.
 */
package app.network.material;

import azeroth.AzerothHolder;
import app.material.config.MaterialConfig;

import com.kwai.middleware.azeroth.network.AzerothApiRequester;
import com.velbeno.utility.Log;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * A material request source.
 *
 * @param <T> the type of the result.
 */
public final class MaterialRequestSource<T> implements ObservableOnSubscribe<T> {
    public final String privateIsNeed;

    public final String bizName;

    public final String subBiz;

    public final String privateIsDiv;

    public final Map params;

    public final Map headers;

    public final Class modelClass;

    @Override
    public final void subscribe(@NotNull ObservableEmitter<T> emitter) {
        Intrinsics.checkNotNullParameter(emitter, "emitter");
        Log.i("[RMResource] ApiManager", "doAzerothRequestRx() called");
        AzerothApiRequester.Builder builder = AzerothHolder.get().newBuilder(privateIsNeed);

        builder.setBizName(bizName);
        builder.setSubBiz(subBiz);
        // The feature is only ever switched off here; when disableFeature is false, the builder's
        // default is left as it is.
        if (MaterialConfig.disableFeature) {
            builder.setFeatureEnabled(false);
        }
        // Sends privateIsDiv as the first argument, together with POST, the stored params and
        // headers, and modelClass for parsing; EmitterCallback then ends the emitter.
        builder.build().request(this.privateIsDiv, "POST", params, null, headers, modelClass, new EmitterCallback(emitter));
    }

    public MaterialRequestSource(String privateIsNeed, String bizName, String subBiz, String privateIsDiv, Map params, Map headers, Class modelClass) {
        this.privateIsNeed = privateIsNeed;
        this.bizName = bizName;
        this.subBiz = subBiz;
        this.privateIsDiv = privateIsDiv;
        this.params = params;
        this.headers = headers;
        this.modelClass = modelClass;
    }
}
