/*
 * Holds an immutable list of SeriesPackage entries and converts it to and from a
 * kotlinx.serialization structure with one element, seriesPackage. Serializer.serialize writes the
 * list only when it is non-empty or the encoder asks for defaults. Serializer.deserialize records
 * in a bit mask whether the element was read, and the hidden mask constructor turns that back into
 * an object, using an empty list when it was absent. The static seriesPackageSerializers array
 * supplies the list serializer to both directions and to childSerializers. equals, hashCode,
 * toString and the serializer's typeParametersSerializers, deserialize and serialize first call
 * PatchProxy and return its value whenever it is not PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlinx.serialization.Serializable
public final class BatchSeriesPackage {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Shared by childSerializers, deserialize and serialize, so all three use the same
     * ArrayListSerializer over SeriesPackage.Serializer.INSTANCE; slot 0 matches element index 0.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] seriesPackageSerializers = {new ArrayListSerializer(SeriesPackage.Serializer.INSTANCE)};

    /**
     * The list reference is stored as given, with no copy, so its contents are whatever the caller
     * or the decoder supplied.
     */
    @NotNull
    public final List<SeriesPackage> seriesPackage;

    /**
     * Gives the same value a decoder produces when the seriesPackage element is absent, so a
     * default-built object and a decoded empty message compare equal.
     */
    public BatchSeriesPackage() {
        this(CollectionsKt.emptyList());
    }

    /**
     * Rejects a null list up front; an empty list is allowed and is the default value.
     */
    public BatchSeriesPackage(@NotNull List<SeriesPackage> entries) {
        Intrinsics.checkNotNullParameter(entries, "seriesPackage");
        this.seriesPackage = entries;
    }

    // Used by the serializer: a missing seriesPackage falls back to an empty list.
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BatchSeriesPackage(int seenMask, List entries, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Bit 0 of seenMask stands for element index 0; deserialize sets it only when the element
        // was actually read.
        if ((seenMask & 1) == 0) {
            this.seriesPackage = CollectionsKt.emptyList();
        } else {
            this.seriesPackage = entries;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A non-PatchProxyResult.class result from PatchProxy replaces the whole comparison;
        // otherwise equality is by list content, via List.equals.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, BatchSeriesPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchSeriesPackage)) {
            return false;
        }
        return Intrinsics.areEqual(this.seriesPackage, ((BatchSeriesPackage) obj).seriesPackage);
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BatchSeriesPackage.class, "4");
        // Uses the list's content hash, which keeps hashCode consistent with the content-based
        // equals.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.seriesPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BatchSeriesPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "BatchSeriesPackage(seriesPackage=" + this.seriesPackage + ')';
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        @NotNull
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares one element; the second argument to addElement marks it optional, which is
            // why a missing seriesPackage is not an error on decoding.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchSeriesPackage", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("seriesPackage", true);
            // pushAnnotation attaches ProtoNumberAnnotation(1) to the element just added, index 0.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            return new KSerializer[]{BatchSeriesPackage.seriesPackageSerializers[0]};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (BatchSeriesPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = BatchSeriesPackage.seriesPackageSerializers;
            // Starts with bit 0 set because a sequential decoder delivers every element in order;
            // the non-sequential path below resets it to 0 and sets the bit only on reading.
            int seenMask = 1;
            List entries;
            if (compositeDecoder.decodeSequentially()) {
                // Passes null as the previous value, since nothing has been read yet in sequential
                // mode.
                entries = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], null);
            } else {
                entries = null;
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    // Returns the index of the next element present in the input, or -1 once the
                    // structure is exhausted.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index != 0) {
                        // Any index other than 0 or -1 does not belong to this one-element
                        // descriptor, so decoding fails instead of skipping it.
                        throw new UnknownFieldException(index);
                    } else {
                        // Passes the list read so far as the previous value, so if the element
                        // appears more than once the serializer can merge into it rather than
                        // start over.
                        entries = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], entries);
                        seenMask |= 1;
                    }
                }
            }
            // endStructure must follow all element reads and come before the object is built,
            // closing the structure opened by beginStructure.
            compositeDecoder.endStructure(serialDescriptor);
            // With seenMask 0 the constructor ignores entries (still null here) and stores an
            // empty list; with 1 it keeps the decoded list.
            return new BatchSeriesPackage(seenMask, entries, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            BatchSeriesPackage batchSeriesPackage = (BatchSeriesPackage) value;
            if (PatchProxy.applyVoidTwoRefs(encoder, batchSeriesPackage, this, Serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(batchSeriesPackage, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = BatchSeriesPackage.seriesPackageSerializers;
            // Skips an empty list unless the encoder requests defaults; decoding an absent element
            // yields an empty list, so the round trip gives back an equal object.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(batchSeriesPackage.seriesPackage, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 0, serializers[0], batchSeriesPackage.seriesPackage);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<BatchSeriesPackage> serializer() {
            // Returns the single shared Serializer instance; it keeps no per-call state.
            return Serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
