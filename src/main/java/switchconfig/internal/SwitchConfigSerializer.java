/*
 * Converts SwitchConfig to and from kotlinx.serialization formats as a structure of five elements:
 * hash and policy as ints, vartag and varver as strings, and value as a nullable JsonElement. The
 * descriptor is built once from DescriptorBuilder. Each element's index there (0 to 4, in
 * declaration order) is the index deserialize switches on and serialize writes, so all three must
 * change together.
 */
package switchconfig.internal;

import com.kwai.kmp.switchconfig.SwitchConfig;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationException;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;

import kotlinx.serialization.json.JsonElement;

public final class SwitchConfigSerializer implements KSerializer<SwitchConfig> {

    @NotNull
    public static final SwitchConfigSerializer INSTANCE = new SwitchConfigSerializer();

    /**
     * Built at class initialisation with no type parameters; getDescriptor returns this same
     * object, so both directions share one set of indices.
     */
    @NotNull
    public static final SerialDescriptor descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("SwitchConfig", new SerialDescriptor[0], DescriptorBuilder.INSTANCE);

    @SourceDebugExtension("SMAP\nSwitchConfigSerializer.kt\nKotlin\n*S Kotlin\n*F\n+ 1 SwitchConfigSerializer.kt\ncom/kwai/kmp/switchconfig/internal/SwitchConfigSerializer$descriptor$1\n+ 2 SerialDescriptors.kt\nkotlinx/serialization/descriptors/SerialDescriptorsKt\n*L\n1#1,60:1\n294#2,8:61\n294#2,8:69\n294#2,8:77\n294#2,8:85\n294#2,8:93\n*S KotlinDebug\n*F\n+ 1 SwitchConfigSerializer.kt\ncom/kwai/kmp/switchconfig/internal/SwitchConfigSerializer$descriptor$1\n*L\n21#1:61,8\n22#1:69,8\n23#1:77,8\n24#1:85,8\n25#1:93,8\n*E\n")
    public static final class DescriptorBuilder extends Lambda implements Function1 {

        public static final DescriptorBuilder INSTANCE = new DescriptorBuilder();

        public DescriptorBuilder() {
            // Arity 1 matches Function1: the builder receives one ClassSerialDescriptorBuilder.
            super(1);
        }

        @Override
        public Object invoke(Object classSerialDescriptorBuilder) {
            // Generic Function1 entry point: casts the argument, runs the typed invoke and returns
            // Unit.
            invoke((ClassSerialDescriptorBuilder) classSerialDescriptorBuilder);
            return Unit.INSTANCE;
        }

        public final void invoke(@NotNull ClassSerialDescriptorBuilder classSerialDescriptorBuilder) {
            // A true result means the patch handled the call and the body is skipped.
            if (PatchProxy.applyVoidOneRefs(classSerialDescriptorBuilder, this, DescriptorBuilder.class, "1")) {
                return;
            }
            Intrinsics.checkNotNullParameter(classSerialDescriptorBuilder, "$this$buildClassSerialDescriptor");
            // Call order fixes the indices: hash 0, policy 1, vartag 2, varver 3, value 4. The
            // names written here, all lower case, are the keys a format such as JSON uses. The
            // false marks each element as not optional.
            classSerialDescriptorBuilder.element("hash", IntSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
            classSerialDescriptorBuilder.element("policy", IntSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
            classSerialDescriptorBuilder.element("vartag", StringSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
            classSerialDescriptorBuilder.element("varver", StringSerializer.INSTANCE.getDescriptor(), CollectionsKt.emptyList(), false);
            classSerialDescriptorBuilder.element("value", JsonElement.Companion.serializer().getDescriptor(), CollectionsKt.emptyList(), false);
        }
    }

    @Override
    @NotNull
    public SwitchConfig deserialize(@NotNull Decoder decoder) {
        Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, SwitchConfigSerializer.class, "2");
        if (applyOneRefs != PatchProxyResult.class) {
            return (SwitchConfig) applyOneRefs;
        }
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        CompositeDecoder beginStructure = decoder.beginStructure(getDescriptor());
        SwitchConfig switchConfig = new SwitchConfig();
        while (true) {
            // Elements come in input order, not index order: for input {"policy":2,"hash":7} this
            // yields 1, then 0, then -1, which ends the loop. No record is kept of which indices
            // arrived, so an element absent from the input keeps whatever new SwitchConfig()
            // started with.
            int decodeElementIndex = beginStructure.decodeElementIndex(getDescriptor());
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    switchConfig.setHash(beginStructure.decodeIntElement(getDescriptor(), 0));
                } else if (decodeElementIndex == 1) {
                    switchConfig.setPolicy(beginStructure.decodeIntElement(getDescriptor(), 1));
                } else if (decodeElementIndex == 2) {
                    switchConfig.setVarTag(beginStructure.decodeStringElement(getDescriptor(), 2));
                } else if (decodeElementIndex == 3) {
                    switchConfig.setVarVer(beginStructure.decodeStringElement(getDescriptor(), 3));
                } else {
                    // Any other index, such as a decoder's code for an unknown name, aborts with
                    // SerializationException.
                    if (decodeElementIndex != 4) {
                        throw new SerializationException("Unexpected index: " + decodeElementIndex);
                    }
                    // Passing null as the previous value means a JSON null sets value to null.
                    switchConfig.setValue(beginStructure.decodeNullableSerializableElement(getDescriptor(), 4, JsonElement.Companion.serializer(), null));
                }
            } else {
                // endStructure must follow the last element so the decoder can finish the
                // structure before the object is returned.
                beginStructure.endStructure(getDescriptor());
                return switchConfig;
            }
        }
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(@NotNull Encoder encoder, @NotNull SwitchConfig switchConfig) {
        if (PatchProxy.applyVoidTwoRefs(encoder, switchConfig, this, SwitchConfigSerializer.class, "1")) {
            return;
        }
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(switchConfig, "value");
        CompositeEncoder beginStructure = encoder.beginStructure(getDescriptor());
        // Elements are written in index order 0 to 4, matching the descriptor; hash is read from
        // the field directly while the rest use getters.
        beginStructure.encodeIntElement(getDescriptor(), 0, switchConfig.hash);
        beginStructure.encodeIntElement(getDescriptor(), 1, switchConfig.getPolicy());
        beginStructure.encodeStringElement(getDescriptor(), 2, switchConfig.getVarTag());
        beginStructure.encodeStringElement(getDescriptor(), 3, switchConfig.getVarVer());
        // value may be null; the nullable call writes a null marker instead of failing.
        beginStructure.encodeNullableSerializableElement(getDescriptor(), 4, JsonElement.Companion.serializer(), switchConfig.getValue());
        beginStructure.endStructure(getDescriptor());
    }
}
