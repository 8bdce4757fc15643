/*
 * Records three long values, startTime, endTime and cost, and converts them to and from
 * kotlinx.serialization formats through a nested serializer singleton exposed by the companion.
 * deserialize reads elements either in fixed order or by index, tracking presence in a bit mask,
 * and hands both to the hidden constructor, which replaces any absent value with 0. serialize
 * skips elements equal to 0 unless the format asks for defaults, so decoding its output restores
 * the same three values. Nothing here checks any relation between the three values; cost is stored
 * as given, not computed from the two times.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class PhotoSeekBarDragPackage {

    /**
     * Mutable public field. Changing any of the three fields changes hashCode, so avoid doing so
     * while the object is a key in a hashed collection.
     */
    public long startTime;

    public long endTime;

    public long cost;
    @NotNull
    public static final PhotoSeekBarDragPackageCompanion Companion = new PhotoSeekBarDragPackageCompanion(null);

    /**
     * Assigns the 0 defaults unless PatchProxy is supported and reports having handled
     * construction. Either way the fields end up 0, because that is also Java's default for long.
     */
    public PhotoSeekBarDragPackage() {
        if (!PatchProxy.isSupport(PhotoSeekBarDragPackage.class) || !PatchProxy.applyVoidThreeRefs(0L, 0L, 0L, this, PhotoSeekBarDragPackage.class, "1")) {
            this.startTime = 0;
            this.endTime = 0;
            this.cost = 0;
        }
    }

    /**
     * Called by deserialize; the presence mask decides, element by element, whether the decoded
     * argument or 0 is stored.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public PhotoSeekBarDragPackage(int seen, long startTime, long endTime, long cost, SerializationConstructorMarker marker) {
        // bit n of seen is set when element n was present in the input
        if ((seen & 0) != 0) {
            // With a required mask of 0 this never throws; all three elements are optional.
            PluginExceptionsKt.throwMissingFieldException(seen, 0, PhotoSeekBarDragPackageSerializer.INSTANCE.getDescriptor());
        }

        if ((seen & 1) == 0) {
            this.startTime = 0;
        } else {
            this.startTime = startTime;
        }

        if ((seen & 2) == 0) {
            this.endTime = 0;
        } else {
            this.endTime = endTime;
        }

        // Example: seen = 3 keeps startTime and endTime but stores 0 for cost, as when the input
        // had no element 2.
        if ((seen & 4) == 0) {
            this.cost = 0;
        } else {
            this.cost = cost;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // There is no PatchProxy hook here, so the comparison is field by field with ==.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PhotoSeekBarDragPackage)) {
            return false;
        }
        PhotoSeekBarDragPackage photoSeekBarDragPackage = (PhotoSeekBarDragPackage) obj;
        if (this.startTime != photoSeekBarDragPackage.startTime) {
            return false;
        }
        if (this.endTime != photoSeekBarDragPackage.endTime) {
            return false;
        }
        if (this.cost != photoSeekBarDragPackage.cost) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, PhotoSeekBarDragPackage.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        long startTime = this.startTime;
        long endTime = this.endTime;
        long cost = this.cost;
        // Each long is folded to an int as (int) (v ^ (v >>> 32)), the same as Long.hashCode, and
        // the results are combined with factor 31. Example: 5, 7 and 2 give (5 * 31 + 7) * 31 + 2
        // = 5024. A value of 2^32 + 1 folds to 0, because its high and low halves cancel.
        return (((((((int) (startTime ^ (startTime >>> 32))) * 31) + ((int) (endTime ^ (endTime >>> 32)))) * 31) + ((int) (cost ^ (cost >>> 32)))));
    }

    @Override
    @NotNull
    public String toString() {
        // A returned value other than PatchProxyResult.class replaces the built string.
        Object apply = PatchProxy.apply(this, PhotoSeekBarDragPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        long startTime = this.startTime;
        long endTime = this.endTime;
        long cost = this.cost;
        return "PhotoSeekBarDragPackage(startTime=" + startTime + ", endTime=" + endTime + ", cost=" + cost + ")";
    }

    public static final class PhotoSeekBarDragPackageCompanion {
        public PhotoSeekBarDragPackageCompanion() {
        }

        public PhotoSeekBarDragPackageCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
        /**
         * Hands out the shared serializer instance.
         */
        @NotNull
        public final KSerializer<PhotoSeekBarDragPackage> serializer() {
            return PhotoSeekBarDragPackage.PhotoSeekBarDragPackageSerializer.INSTANCE;
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class PhotoSeekBarDragPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final PhotoSeekBarDragPackageSerializer INSTANCE = new PhotoSeekBarDragPackageSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count 3 must match the three addElement calls; the serial name string is
            // the type name that formats see.
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.PhotoSeekBarDragPackage", INSTANCE, 3);
            // The true flag marks the element optional, so input without it still decodes.
            serialClassDesc.addElement("startTime", true);
            // pushAnnotation applies to the element just added, so startTime, endTime and cost get
            // the numbers 1, 2 and 3 in that order.
            serialClassDesc.pushAnnotation(new ProtoNumberAnnotation(1));
            serialClassDesc.addElement("endTime", true);
            serialClassDesc.pushAnnotation(new ProtoNumberAnnotation(2));
            serialClassDesc.addElement("cost", true);
            serialClassDesc.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor = serialClassDesc;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, PhotoSeekBarDragPackageSerializer.class, "1");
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
            // One LongSerializer per element, indexed 0 to 2 in the same order as the descriptor.
            return new KSerializer[]{LongSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            // A non-sentinel PatchProxy result is returned, and the decoder is left unread.
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, PhotoSeekBarDragPackageSerializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (PhotoSeekBarDragPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
            int seen;
            long startTime;
            long endTime;
            long cost;

            // the format delivers all elements in declaration order
            if (beginStructure.decodeSequentially()) {
                // On the fixed-order path the three reads must follow element order, and seen = 7
                // marks bits 0, 1 and 2 as present.
                startTime = beginStructure.decodeLongElement(serialDesc, 0);
                endTime = beginStructure.decodeLongElement(serialDesc, 1);
                cost = beginStructure.decodeLongElement(serialDesc, 2);
                seen = 7;
            } else {
                boolean decoding = true;
                seen = 0;
                // Zero placeholders; only the seen bits decide which values the constructor keeps.
                startTime = 0;
                endTime = 0;
                cost = 0;

                while (decoding) {
                    // -1 ends the loop. Elements may arrive in any order, and a repeated index
                    // overwrites the earlier value.
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                    if (decodeElementIndex == -1) {
                        decoding = false;
                    } else if (decodeElementIndex == 0) {
                        startTime = beginStructure.decodeLongElement(serialDesc, 0);
                        seen |= 1;
                    } else if (decodeElementIndex == 1) {
                        endTime = beginStructure.decodeLongElement(serialDesc, 1);
                        seen |= 2;
                    } else if (decodeElementIndex != 2) {
                        // Indices other than 0, 1 and 2 raise an exception rather than being
                        // skipped.
                        throw new UnknownFieldException(decodeElementIndex);
                    } else {
                        cost = beginStructure.decodeLongElement(serialDesc, 2);
                        seen |= 4;
                    }
                }
            }
            // endStructure must come after the last read and before the result is built.
            beginStructure.endStructure(serialDesc);
            return new PhotoSeekBarDragPackage(seen, startTime, endTime, cost, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            PhotoSeekBarDragPackage photoSeekBarDragPackage = (PhotoSeekBarDragPackage) value;
            // If PatchProxy reports it handled serialization, nothing is written.
            if (!PatchProxy.applyVoidTwoRefs(encoder, photoSeekBarDragPackage, this, PhotoSeekBarDragPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(photoSeekBarDragPackage, "value");
                SerialDescriptor serialDesc = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
                PhotoSeekBarDragPackageCompanion companion = PhotoSeekBarDragPackage.Companion;
                // A zero element is written only when the format asks for defaults. Example:
                // startTime 100, endTime 100 and cost 0 writes elements 0 and 1; decoding then
                // leaves bit 2 clear, so cost comes back as 0.
                if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) ||
                        photoSeekBarDragPackage.startTime != 0) {
                    beginStructure.encodeLongElement(serialDesc, 0, photoSeekBarDragPackage.startTime);
                }
                if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) ||
                        photoSeekBarDragPackage.endTime != 0) {
                    beginStructure.encodeLongElement(serialDesc, 1, photoSeekBarDragPackage.endTime);
                }
                if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) ||
                        photoSeekBarDragPackage.cost != 0) {
                    beginStructure.encodeLongElement(serialDesc, 2, photoSeekBarDragPackage.cost);
                }
                // Must follow the last element write so the encoder can close the structure.
                beginStructure.endStructure(serialDesc);
            }
        }
    }
}
