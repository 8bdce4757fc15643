/*
 * Holds a list of FilterDetailPackage entries and converts it to and from any
 * kotlinx.serialization format. The nested serializer reads elements through a CompositeDecoder
 * and records in a bit mask which ones were present. It then hands the list and the mask to the
 * hidden constructor, which substitutes an empty list for anything absent. Writing skips the list
 * when it equals an empty list, unless the encoder asks for defaults, so a missing field and an
 * empty one decode the same. Several methods first ask PatchProxy for a replacement result and use
 * it when one is returned.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class BatchFilterDetailPackage {
    @NotNull
    public static final BatchFilterDetailPackageCompanion Companion = new BatchFilterDetailPackageCompanion(null);
    /**
     * Element serializers indexed by descriptor element position. Slot 0 handles the whole list,
     * using FilterDetailPackage.Serializer for each entry. Both deserialize and serialize read
     * this array, so its order must match the descriptor.
     */
    @NotNull
    @kotlin.jvm.JvmField
    public static final kotlinx.serialization.KSerializer[] serializers = {new kotlinx.serialization.internal.ArrayListSerializer<>(FilterDetailPackage.Serializer.INSTANCE)};
    /**
     * Never null: the public constructor checks it, and the decoding constructor falls back to an
     * empty list when the element is absent.
     */
    @NotNull
    public final List<FilterDetailPackage> filterDetailPackage;

    public BatchFilterDetailPackage() {
        // kotlin.collections.CollectionsKt.emptyList() is also the decoding constructor's fallback for an absent field and the
        // value serialize compares against to skip writing. All three uses must stay the same
        // value.
        this(kotlin.collections.CollectionsKt.emptyList());
    }

    public BatchFilterDetailPackage(@NotNull List<FilterDetailPackage> filterDetailPackage) {
        // Null is rejected here, naming the parameter, so equals, hashCode and serialize can use
        // the list without null checks.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterDetailPackage, "filterDetailPackage");
        this.filterDetailPackage = filterDetailPackage;
    }

    /**
     * Used only by the serializer. seenFields is a bit mask of the elements actually read, and bit
     * 1 stands for the list.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public BatchFilterDetailPackage(int seenFields, List entries, kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        // The required-field mask is 0, so no element is required and this check never throws.
        if ((0 & seenFields) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seenFields, 0, BatchFilterDetailPackageSerializer.INSTANCE.getDescriptor());
        }
        // Example: an input with no list element leaves seenFields at 0, so the field gets an
        // empty list instead of the null entries passed in.
        if ((seenFields & 1) == 0) {
            this.filterDetailPackage = kotlin.collections.CollectionsKt.emptyList();
        } else {
            this.filterDetailPackage = entries;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A non-sentinel result from PatchProxy replaces the comparison entirely. Otherwise
        // equality is list equality, so two instances holding equal elements in the same order are
        // equal.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, BatchFilterDetailPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchFilterDetailPackage)) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.filterDetailPackage, ((BatchFilterDetailPackage) obj).filterDetailPackage);
    }

    @Override
    public int hashCode() {
        // Kept consistent with equals, since both depend only on the list.
        Object apply = PatchProxy.apply(this, BatchFilterDetailPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        return this.filterDetailPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BatchFilterDetailPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // An instance holding an empty list prints as
        // BatchFilterDetailPackage(filterDetailPackage=[]).
        StringBuilder sb = new StringBuilder("BatchFilterDetailPackage(filterDetailPackage=");
        sb.append(this.filterDetailPackage);
        sb.append(")");
        return sb.toString();
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public static final class BatchFilterDetailPackageSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
        @NotNull
        public static final BatchFilterDetailPackageSerializer INSTANCE;
        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // Single shared instance. The descriptor is built with it as owner and declares
            // exactly one element.
            BatchFilterDetailPackageSerializer batchFilterDetailPackageSerializer = new BatchFilterDetailPackageSerializer();
            INSTANCE = batchFilterDetailPackageSerializer;
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchFilterDetailPackage", batchFilterDetailPackageSerializer, 1);
            // The true flag marks the element optional, matching the empty-list default. The
            // annotation pushed next attaches number 1 to this element.
            pluginGeneratedSerialDescriptor.addElement("filterDetailPackage", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] childSerializers() {
            // Returns the same serializer as slot 0 of the shared array, so the descriptor's child
            // and the codec actually used cannot diverge.
            return new kotlinx.serialization.KSerializer[]{BatchFilterDetailPackage.serializers[0]};
        }

        @Override
        @NotNull
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, BatchFilterDetailPackageSerializer.class, "1");
            // The class has no type parameters, so unless PatchProxy supplies a value, the
            // GeneratedSerializer default is used.
            return apply != PatchProxyResult.class ? (kotlinx.serialization.KSerializer[]) apply : kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            List entries;
            int seenFields;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, BatchFilterDetailPackageSerializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (BatchFilterDetailPackage) applyOneRefs;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            kotlinx.serialization.KSerializer[] fieldSerializers = BatchFilterDetailPackage.serializers;
            // In sequential mode the decoder supplies every element in order, so the list is read
            // directly and marked present.
            if (compositeDecoder.decodeSequentially()) {
                entries = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], null);
                seenFields = 1;
            } else {
                boolean readNext = true;
                int readFields = 0;
                entries = null;
                while (readNext) {
                    // -1 is CompositeDecoder.DECODE_DONE and ends the loop. Any index other than 0
                    // is not in the descriptor and fails with UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        readNext = false;
                    } else if (index == 0) {
                        // The earlier entries are passed as the previous value, so a repeated
                        // element is decoded against what was already read.
                        entries = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], entries);
                        readFields |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                seenFields = readFields;
            }
            // endStructure must come after all element reads and before the object is built.
            compositeDecoder.endStructure(serialDescriptor);
            return new BatchFilterDetailPackage(seenFields, entries, null);
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
            BatchFilterDetailPackage value = (BatchFilterDetailPackage) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, BatchFilterDetailPackageSerializer.class, "3")) {
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
            kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            kotlinx.serialization.KSerializer[] fieldSerializers = BatchFilterDetailPackage.serializers;
            // Lists compare by elements, so an empty list of any class is left out unless the
            // encoder requests defaults. A list with one or more entries is always written.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(value.filterDetailPackage, kotlin.collections.CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], value.filterDetailPackage);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class BatchFilterDetailPackageCompanion {
        public BatchFilterDetailPackageCompanion() {
        }

        @NotNull
        public final kotlinx.serialization.KSerializer<BatchFilterDetailPackage> serializer() {
            // Returns the shared singleton, so every caller gets the same serializer and
            // descriptor.
            return BatchFilterDetailPackageSerializer.INSTANCE;
        }

        /**
         * The marker parameter is ignored; it only gives the static Companion field a distinct
         * constructor to call with null.
         */
        public BatchFilterDetailPackageCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
