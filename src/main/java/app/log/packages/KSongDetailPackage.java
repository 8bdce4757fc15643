/*
 * Carries three mutable settings, the ints type and model and the boolean cover, and moves them
 * through any kotlinx.serialization format by way of the nested serializer singleton that the
 * companion returns. deserialize gathers values into locals while setting one presence bit per
 * element, then the hidden constructor keeps present values and sets absent ones to 0 or false.
 * serialize omits any element equal to its default unless the format requests defaults, and
 * decoding restores those same default values. Several methods consult PatchProxy first, and a
 * non-sentinel answer takes their place.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class KSongDetailPackage {

    /**
     * The fields are public and not final, so callers may change them after construction; any
     * change also changes hashCode, so a package should not be altered while it sits in a
     * hash-based collection.
     */
    public int type;

    /**
     * false is the default, so this is encoded only when true or when the format asks for
     * defaults.
     */
    public boolean cover;

    public int model;
    @NotNull
    public static final KSongDetailPackageCompanion Companion = new KSongDetailPackageCompanion(null);

    /**
     * Fields are set to 0, false and 0 unless PatchProxy is supported for this class and reports
     * it handled construction. In that case this body assigns nothing, and the fields keep Java's
     * zero values, which are the same.
     */
    public KSongDetailPackage() {
        if (!PatchProxy.isSupport(KSongDetailPackage.class) || !PatchProxy.applyVoidThreeRefs(0, false, 0, this, KSongDetailPackage.class, "1")) {
            this.type = 0;
            this.cover = false;
            this.model = 0;
        }
    }

    /**
     * Used by deserialize with its presence mask; an argument whose bit is clear is replaced by
     * its default.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public KSongDetailPackage(int seen, int type, boolean cover, int model, SerializationConstructorMarker marker) {
        // bit n of seen is set when element n was present in the input
        if ((seen & 0) != 0) {
            // Mask 0 means no element is required, so this throw is not reached.
            PluginExceptionsKt.throwMissingFieldException(seen, 0, KSongDetailPackageSerializer.INSTANCE.getDescriptor());
        }

        if ((seen & 1) == 0) {
            this.type = 0;
        } else {
            this.type = type;
        }

        if ((seen & 2) == 0) {
            this.cover = false;
        } else {
            this.cover = cover;
        }

        // Bit 2 (value 4) covers model. Example: seen = 5 keeps type and model but sets cover to
        // false.
        if ((seen & 4) == 0) {
            this.model = 0;
        } else {
            this.model = model;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Unlike hashCode and toString, equals runs no PatchProxy check and compares the three
        // fields directly.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof KSongDetailPackage)) {
            return false;
        }
        KSongDetailPackage kSongDetailPackage = (KSongDetailPackage) obj;
        if (this.type != kSongDetailPackage.type) {
            return false;
        }
        if (this.cover != kSongDetailPackage.cover) {
            return false;
        }
        if (this.model != kSongDetailPackage.model) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, KSongDetailPackage.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        int type = this.type;
        boolean cover = this.cover;
        int model = this.model;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Example: type 1,
        // cover true and model 2 give (1 * 31 + 1231) * 31 + 2 = 39124.
        return (((type * 31) + (cover ? 1231 : 1237)) * 31) + model;
    }

    @Override
    @NotNull
    public String toString() {
        // Any value PatchProxy returns other than the sentinel is used as the string.
        Object apply = PatchProxy.apply(this, KSongDetailPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        int type = this.type;
        boolean cover = this.cover;
        int model = this.model;
        return "KSongDetailPackage(type=" + type + ", cover=" + cover + ", model=" + model + ")";
    }

    public static final class KSongDetailPackageCompanion {
        public KSongDetailPackageCompanion() {
        }
        public KSongDetailPackageCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        /**
         * Returns the shared serializer singleton, which has no per-call state of its own.
         */
        @NotNull
        public final KSerializer<KSongDetailPackage> serializer() {
            return KSongDetailPackage.KSongDetailPackageSerializer.INSTANCE;
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class KSongDetailPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final KSongDetailPackageSerializer INSTANCE = new KSongDetailPackageSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Three elements; the count must match the addElement calls below.
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.KSongDetailPackage", INSTANCE, 3);
            // true marks type optional. cover and model are marked the same way, so an empty input
            // decodes to all defaults.
            serialClassDesc.addElement("type", true);
            // Each annotation attaches to the element added just before it, giving type, cover and
            // model the numbers 1, 2 and 3.
            serialClassDesc.pushAnnotation(new ProtoNumberAnnotation(1));
            serialClassDesc.addElement("cover", true);
            serialClassDesc.pushAnnotation(new ProtoNumberAnnotation(2));
            serialClassDesc.addElement("model", true);
            serialClassDesc.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor = serialClassDesc;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, KSongDetailPackageSerializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // One serializer per element index: 0 for type, 1 for cover, 2 for model.
            return new KSerializer[]{IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            // A non-sentinel PatchProxy result is returned without touching the decoder.
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, KSongDetailPackageSerializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (KSongDetailPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
            int type;
            int seen;
            int model;
            boolean cover;
            // the format delivers all elements in declaration order
            if (beginStructure.decodeSequentially()) {
                // Sequential decoding reads all three elements in order and marks them present; 7
                // sets bits 0, 1 and 2.
                type = beginStructure.decodeIntElement(serialDesc, 0);
                cover = beginStructure.decodeBooleanElement(serialDesc, 1);
                model = beginStructure.decodeIntElement(serialDesc, 2);
                seen = 7;
            } else {
                // The locals start at the defaults, but the seen bits, not these values, decide
                // what the constructor keeps.
                type = 0;
                seen = 0;
                boolean decoding = true;
                model = 0;
                cover = false;
                while (decoding) {
                    // -1 signals the end of the structure. Indices may arrive in any order, and a
                    // repeated one overwrites the previous value.
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                    if (decodeElementIndex == -1) {
                        decoding = false;
                    } else if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                // An index outside 0 to 2 stops decoding with an exception.
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                            model = beginStructure.decodeIntElement(serialDesc, 2);
                            seen |= 4;
                        } else {
                            cover = beginStructure.decodeBooleanElement(serialDesc, 1);
                            seen |= 2;
                        }
                    } else {
                        type = beginStructure.decodeIntElement(serialDesc, 0);
                        seen |= 1;
                    }
                }
            }
            // Closing the structure must follow the last element read and come before
            // construction.
            beginStructure.endStructure(serialDesc);
            return new KSongDetailPackage(seen, type, cover, model, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            KSongDetailPackage kSongDetailPackage = (KSongDetailPackage) value;
            // A true result means PatchProxy handled the call, and nothing is encoded.
            if (!PatchProxy.applyVoidTwoRefs(encoder, kSongDetailPackage, this, KSongDetailPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(kSongDetailPackage, "value");
                SerialDescriptor serialDesc = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
                KSongDetailPackageCompanion companion = KSongDetailPackage.Companion;
                // Each element is written only if the format wants defaults or the value differs
                // from 0 or false. Example: type 0, cover true and model 3 writes only cover and
                // model; decoding that output leaves bit 0 clear, and the constructor sets type
                // back to 0.
                if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) ||
                                kSongDetailPackage.type != 0) {
                    beginStructure.encodeIntElement(serialDesc, 0, kSongDetailPackage.type);
                }
                if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) ||
                                kSongDetailPackage.cover) {
                    beginStructure.encodeBooleanElement(serialDesc, 1,
                            kSongDetailPackage.cover);
                }
                if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) ||
                                kSongDetailPackage.model != 0) {
                    beginStructure.encodeIntElement(serialDesc, 2, kSongDetailPackage.model);
                }
                // Must run after the last element write so the encoder can close the structure.
                beginStructure.endStructure(serialDesc);
            }
        }
    }
}
