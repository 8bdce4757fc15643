/*
 * Defines a log package without fields, together with the kotlinx.serialization serializer the
 * plugin would generate for it. The companion exposes the single serializer. Its descriptor lists
 * zero elements, so serializing produces an empty structure, and deserializing succeeds only when
 * the input holds nothing before its end.
 */
package app.log.packages;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * One commodity's detail, in BatchCommodityDetailPackage. The packages that hold it name none of its fields, so it has none: it encodes as an
 * empty message, and every field it meets on decoding is unknown.
 */
@Serializable
public final class CommodityDetailPackage {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @Override
    public boolean equals(@Nullable Object other) {
        // Since there is nothing to compare, any two instances are equal; hashCode is fixed at 0
        // to stay consistent with that.
        return other instanceof CommodityDetailPackage;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        return "CommodityDetailPackage()";
    }

    public static final class CommodityDetailPackageSerializer implements GeneratedSerializer<CommodityDetailPackage> {
        @NotNull
        public static final CommodityDetailPackageSerializer INSTANCE = new CommodityDetailPackageSerializer();
        /**
         * The serial name and the zero element count are what formats read from this descriptor;
         * the count must stay 0 to match the empty child list and the decode loop.
         */
        private static final PluginGeneratedSerialDescriptor descriptor =
                new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.CommodityDetailPackage", INSTANCE, 0);

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[0];
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public CommodityDetailPackage deserialize(@NotNull Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            // Sequential decoding needs no index lookups and has nothing to read here. Otherwise
            // one index is requested: DECODE_DONE ends decoding normally, and any element index
            // means unexpected content, reported as UnknownFieldException with that index.
            if (!composite.decodeSequentially()) {
                int index = composite.decodeElementIndex(descriptor);
                if (index != CompositeDecoder.DECODE_DONE) {
                    throw new UnknownFieldException(index);
                }
            }
            // Runs on both the sequential and the DECODE_DONE paths, closing the structure begun
            // above.
            composite.endStructure(descriptor);
            return new CommodityDetailPackage();
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull CommodityDetailPackage value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            // Nothing is written between begin and end, because the package carries no data.
            encoder.beginStructure(descriptor).endStructure(descriptor);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final KSerializer<CommodityDetailPackage> serializer() {
            // Always returns the one static instance built with the descriptor above.
            return CommodityDetailPackageSerializer.INSTANCE;
        }
    }
}
