/*
 * Wraps a material API call in an Observable. Each subscription runs a new MaterialRequestSource,
 * which sends the request and emits the reply parsed as modelClass.
 */
package app.network.material;

import app.material.config.MaterialConfig;

import io.reactivex.Observable;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MaterialApi {
    public static final MaterialApi instance = new MaterialApi();

    @NotNull
    public final <T> Observable<T> createObservable(@NotNull Class<T> modelClass, @NotNull String subBiz, @NotNull String apiName, @Nullable Map<String, String> headers) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        Intrinsics.checkNotNullParameter(subBiz, "subBiz");
        Intrinsics.checkNotNullParameter(apiName, "apiName");
        // The business name is read from the shared MaterialConfig at call time; the caller does
        // not supply it.
        String bizName = MaterialConfig.bizName;
        // apiName fills the slot that MaterialRequestSource passes first to request(). params stay
        // null, so only headers go with the call.
        Observable<T> observable = Observable.create(new MaterialRequestSource<T>("material", bizName, subBiz, apiName, null, headers, modelClass));

        Intrinsics.checkNotNullExpressionValue(observable, "Observable.create { emit\u2026       }\n        })\n    }");
        return observable;
    }
}
