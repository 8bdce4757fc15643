/*
 * Holds a mutable record of three numbers, encodeType and action as ints and cost as a long, and
 * converts it to and from kotlinx.serialization formats through the nested
 * RecordInfoPackageSerializer singleton, which Companion.serializer() returns. serialize omits any
 * field still at 0 unless the encoder asks for defaults. deserialize records in a three-bit mask
 * which fields it read and passes the mask to the synthetic constructor, which zeroes the rest.
 * equals never consults PatchProxy, while the no-argument constructor, hashCode, toString,
 * typeParametersSerializers, deserialize and serialize may defer to it.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class RecordInfoPackage {
    @NotNull
    public static final RecordInfoPackageCompanion Companion = new RecordInfoPackageCompanion(null);
    /**
     * Element 2 in the descriptor; it is mutable, so its value can change after the instance has
     * been hashed or serialized.
     */
    public int action;
    /**
     * Element 1, a long; 0 when absent.
     */
    public long cost;
    /**
     * Element 0; 0 when absent.
     */
    public int encodeType;

    /**
     * When PatchProxy supports the class and reports the call handled, the assignments are
     * skipped. The fields then keep Java's default of 0, so the result is the same all-zero
     * instance either way.
     */
    public RecordInfoPackage() {
        if (!PatchProxy.isSupport(RecordInfoPackage.class) || !PatchProxy.applyVoidThreeRefs(0, 0L, 0, this, RecordInfoPackage.class, "1")) {
            this.encodeType = 0;
            this.cost = 0L;
            this.action = 0;
        }
    }

    /**
     * Called only by deserialize. The seen0 bits are 1 for encodeType, 2 for cost and 4 for
     * action, and each clear bit yields 0. Example: seen0 = 6 with cost 120 and action 3 gives
     * encodeType 0, cost 120 and action 3.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public RecordInfoPackage(int seen0, int encodeType, long cost, int action, SerializationConstructorMarker serializationConstructorMarker) {
        // No field is required, so the missing-field check never fires
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, RecordInfoPackageSerializer.INSTANCE.getDescriptor());
        }
        if ((seen0 & 1) == 0) {
            this.encodeType = 0;
        } else {
            this.encodeType = encodeType;
        }
        if ((seen0 & 2) == 0) {
            this.cost = 0;
        } else {
            this.cost = cost;
        }
        if ((seen0 & 4) == 0) {
            this.action = 0;
        } else {
            this.action = action;
        }
    }

    /**
     * Compares the three fields directly with no PatchProxy check; because the fields are mutable,
     * the result reflects their current values.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordInfoPackage)) {
            return false;
        }
        RecordInfoPackage recordInfoPackage = (RecordInfoPackage) other;
        if (this.encodeType != recordInfoPackage.encodeType) {
            return false;
        }
        if (this.cost != recordInfoPackage.cost) {
            return false;
        }
        if (this.action != recordInfoPackage.action) {
            return false;
        }
        return true;
    }

    /**
     * Combines the same fields that equals uses, so changing any field while the instance sits in
     * a hash-based collection changes this value.
     */
    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, RecordInfoPackage.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Long.hashCode folds the upper and lower 32 bits of cost with XOR. Example: encodeType 1,
        // cost 2 and action 3 give (1*31+2)*31+3 = 1026.
        return (((this.encodeType * 31) + Long.hashCode(this.cost)) * 31) + this.action;
    }

    /**
     * Lists the fields in serial order unless PatchProxy returns the text.
     */
    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, RecordInfoPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "RecordInfoPackage(encodeType=" + this.encodeType + ", cost=" + this.cost + ", action=" + this.action + ")";
    }

    /**
     * Serializer for the three-element structure, shared through INSTANCE.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class RecordInfoPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final RecordInfoPackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            RecordInfoPackageSerializer recordInfoPackageSerializer = new RecordInfoPackageSerializer();
            INSTANCE = recordInfoPackageSerializer;
            // The count 3 must match the addElement calls, and formats see this serial name rather
            // than the Java class name.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.RecordInfoPackage", recordInfoPackageSerializer, 3);
            // Each element is optional and is followed by a ProtoNumberAnnotation that attaches to
            // it: encodeType gets 1, cost 2 and action 3.
            pluginGeneratedSerialDescriptor.addElement("encodeType", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("cost", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("action", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Listed in element index order (int, long, int), which is why cost needs
            // LongSerializer.
            return new KSerializer[]{IntSerializer.INSTANCE, LongSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, RecordInfoPackageSerializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        // Reads the three numbers in sequential or indexed mode and builds the result through the
        // masked constructor.
        @Override
        public Object deserialize(Decoder decoder) {
            int mask;
            long cost;
            int encodeType;
            int action;
            Object apply = PatchProxy.applyOneRefs(decoder, this, RecordInfoPackageSerializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (RecordInfoPackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // Sequential mode delivers every element in order, so the mask is 7.
            if (beginStructure.decodeSequentially()) {
                int decodeIntElement = beginStructure.decodeIntElement(serialDescriptor, 0);
                long decodeLongElement = beginStructure.decodeLongElement(serialDescriptor, 1);
                encodeType = decodeIntElement;
                cost = decodeLongElement;
                action = beginStructure.decodeIntElement(serialDescriptor, 2);
                mask = 7;
            } else {
                // In indexed mode the locals start at 0, so they already agree with the
                // constructor's defaults before masking is applied.
                boolean reading = true;
                int readEncodeType = 0;
                int readMask = 0;
                int readAction = 0;
                long readCost = 0;
                while (reading) {
                    // -1 ends the loop; elements may come in any order, and a repeat overwrites
                    // the earlier value.
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex == 0) {
                            readEncodeType = beginStructure.decodeIntElement(serialDescriptor, 0);
                            readMask |= 1;
                        } else if (decodeElementIndex == 1) {
                            readCost = beginStructure.decodeLongElement(serialDescriptor, 1);
                            readMask |= 2;
                        } else if (decodeElementIndex == 2) {
                            readAction = beginStructure.decodeIntElement(serialDescriptor, 2);
                            readMask |= 4;
                        } else {
                            // Unknown indexes abort decoding rather than being skipped.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                    } else {
                        reading = false;
                    }
                }
                encodeType = readEncodeType;
                cost = readCost;
                action = readAction;
                // Example: input holding only action 5 gives mask 4, so encodeType and cost come
                // out as 0.
                mask = readMask;
            }
            // Pairs with the beginStructure call on both decoding paths.
            beginStructure.endStructure(serialDescriptor);
            return new RecordInfoPackage(mask, encodeType, cost, action, null);
        }

        // If obj is not a RecordInfoPackage, the cast throws before anything else happens.
        @Override
        public void serialize(Encoder encoder, Object obj) {
            RecordInfoPackage value = (RecordInfoPackage) obj;
            // Nothing is encoded when PatchProxy reports that it handled the call.
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, RecordInfoPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
                // Fields holding their default value are written only when the format asks for defaults
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || value.encodeType != 0) {
                    beginStructure.encodeIntElement(serialDescriptor, 0, value.encodeType);
                }
                // cost is tested against the long literal 0L, so a cost of 0 is written only when
                // defaults are requested.
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || value.cost != 0L) {
                    beginStructure.encodeLongElement(serialDescriptor, 1, value.cost);
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || value.action != 0) {
                    beginStructure.encodeIntElement(serialDescriptor, 2, value.action);
                }
                beginStructure.endStructure(serialDescriptor);
            }
        }
    }

    /**
     * Exposes the serializer singleton to callers.
     */
    public static final class RecordInfoPackageCompanion {
        public RecordInfoPackageCompanion() {
        }

        @NotNull
        public final KSerializer<RecordInfoPackage> serializer() {
            return RecordInfoPackageSerializer.INSTANCE;
        }

        /**
         * Marker overload used when initializing the static Companion field; the argument is
         * ignored.
         */
        public RecordInfoPackageCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
