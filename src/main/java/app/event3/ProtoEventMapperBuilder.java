/*
 * Collects per-class converter functions and turns them into ProtoEventMapper instances.
 * addConverter records a converter and returns the builder so calls can chain. build passes the
 * builder to the ProtoEventMapper constructor, which copies the map. Each public member first
 * defers to PatchProxy and uses its result when it is not PatchProxyResult.class.
 */
package app.event3;

import com.google.protobuf.GeneratedMessageLite;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

public final class ProtoEventMapperBuilder {
    @NotNull
    public Map<Class<?>, Function1<GeneratedMessageLite<?, ?>,
            Map<String, Object>>> converters;

    public ProtoEventMapperBuilder() {
        if (PatchProxy.applyVoid(this, ProtoEventMapperBuilder.class, "3")) {
            return;
        }
        this.converters = new LinkedHashMap();
    }

    @NotNull
    public final <E extends GeneratedMessageLite<?, ?>> ProtoEventMapperBuilder addConverter(
            @NotNull Class<E> cls,
            @NotNull Function1<? super E,
                    ? extends Map<String, ? extends Object>> function1) {
        Object patchResult = PatchProxy.applyTwoRefs(cls, function1, this,
                ProtoEventMapperBuilder.class, "1");
        if (patchResult != PatchProxyResult.class) {
            return (ProtoEventMapperBuilder) patchResult;
        }

        Intrinsics.checkNotNullParameter(cls, "eventClass");
        Intrinsics.checkNotNullParameter(function1, "converter");
        // A second addConverter for the same class replaces the first.
        // beforeCheckcastToFunctionOfArity checks that the function takes one argument before the
        // raw cast stores it.
        this.converters.put(cls, (Function1) TypeIntrinsics.beforeCheckcastToFunctionOfArity(function1, 1));
        return this;
    }
    @NotNull
    public final ProtoEventMapper build() {
        Object patchResult=PatchProxy.apply(this, ProtoEventMapperBuilder.class, "2");
        if(patchResult!=PatchProxyResult.class){
            return (ProtoEventMapper) patchResult;
        }
        // Each call makes a new mapper with its own copy of the map, so converters added between
        // two builds appear only in the later mapper.
        return new ProtoEventMapper(this);
    }
}
