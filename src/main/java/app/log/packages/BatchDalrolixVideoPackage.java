/*
 * Holds a list of DalrolixVideoPackage entries and lets kotlinx.serialization encode and decode it
 * as a structure with one optional element at index 0. The nested serializer's deserialize reads
 * that element into a local list plus a bitmask of elements seen, then passes both to the hidden
 * constructor, which uses an empty list when the bit is clear. serialize skips the element when
 * the list equals an empty list, unless the encoder asks for defaults, so writing and reading back
 * gives an equal object. equals, hashCode, toString and most serializer methods first ask
 * PatchProxy for a result and return it whenever it is anything other than PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmField;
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class BatchDalrolixVideoPackage {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * One-element array shared by childSerializers, deserialize and serialize; slot 0 is the list
     * serializer for element 0, and it hands each entry to the serializer of DalrolixVideoPackage.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] listSerializers = {new ArrayListSerializer(DalrolixVideoPackage.DalrolixVideoPackageSerializer.INSTANCE)};
    /**
     * Non-null from the public constructors: the no-argument one supplies an empty list, and the
     * other rejects null, reporting the name dalrolixVideoPackage.
     */
    @NotNull
    public final List<DalrolixVideoPackage> dalrolixVideoPackage;

    public BatchDalrolixVideoPackage() {
        this(CollectionsKt.emptyList());
    }

    public BatchDalrolixVideoPackage(@NotNull List<DalrolixVideoPackage> entries) {
        Intrinsics.checkNotNullParameter(entries, "dalrolixVideoPackage");
        // The reference is stored without copying, so later changes made through a mutable list
        // passed in show up in this object.
        this.dalrolixVideoPackage = entries;
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BatchDalrolixVideoPackage(int seenMask, List entries, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, BatchDalrolixVideoPackageSerializer.INSTANCE.getDescriptor());
        }
        if ((seenMask & 1) == 0) {
            this.dalrolixVideoPackage = CollectionsKt.emptyList();
        } else {
            this.dalrolixVideoPackage = entries;
        }
    }

    public boolean equals(@Nullable Object obj) {
        Object result = PatchProxy.applyOneRefs(obj, this, BatchDalrolixVideoPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchDalrolixVideoPackage)) {
            return false;
        }
        // Intrinsics.areEqual compares the two lists with equals, so two packages with equal
        // entries in the same order are equal even when they hold different list objects.
        if (!Intrinsics.areEqual(this.dalrolixVideoPackage, ((BatchDalrolixVideoPackage) obj).dalrolixVideoPackage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Object result = PatchProxy.apply(this, BatchDalrolixVideoPackage.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Uses only the list hash, which keeps hashCode consistent with equals, since both look
        // only at this list.
        return this.dalrolixVideoPackage.hashCode();
    }

    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, BatchDalrolixVideoPackage.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return "BatchDalrolixVideoPackage(dalrolixVideoPackage=" + this.dalrolixVideoPackage + ')';
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class BatchDalrolixVideoPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final BatchDalrolixVideoPackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            BatchDalrolixVideoPackageSerializer batchDalrolixVideoPackageSerializer = new BatchDalrolixVideoPackageSerializer();
            INSTANCE = batchDalrolixVideoPackageSerializer;
            // The serial name given here, not the Java class name, is what formats see, and the
            // count of 1 must match the single addElement call.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchDalrolixVideoPackage", batchDalrolixVideoPackageSerializer, 1);
            // Passing true marks the element optional, so input may leave it out without a
            // missing-field error.
            pluginGeneratedSerialDescriptor.addElement("dalrolixVideoPackage", true);
            // This annotation attaches to the dalrolixVideoPackage element added on the line
            // before.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Returns the same shared list serializer that serialize and deserialize use, so the
            // declared child and the one actually used always agree.
            return new KSerializer[]{BatchDalrolixVideoPackage.listSerializers[0]};
        }

        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, BatchDalrolixVideoPackageSerializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        public Object deserialize(Decoder decoder) {
            Object result = PatchProxy.applyOneRefs(decoder, this, BatchDalrolixVideoPackageSerializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (BatchDalrolixVideoPackage) result;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = BatchDalrolixVideoPackage.listSerializers;
            List entries;
            int seenMask;
            // In sequential mode the decoder yields every element in declaration order, so element
            // 0 is read directly and its bit is set to 1.
            if (beginStructure.decodeSequentially()) {
                // All elements are present and in order
                entries = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, serializers[0], null);
                seenMask = 1;
            } else {
                entries = null;
                boolean reading = true;
                seenMask = 0;
                while (reading) {
                    // A result of -1 ends the loop, index 0 is the only known element, and any
                    // other index throws UnknownFieldException instead of being skipped.
                    int index = beginStructure.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The list decoded so far goes in as the previous value, so a second
                        // occurrence of index 0 is decoded with it passed in rather than with
                        // null.
                        entries = beginStructure.decodeSerializableElement(serialDescriptor, 0, serializers[0], entries);
                        seenMask |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // The structure is closed only after every element is consumed, and before the object
            // is built from what was read.
            beginStructure.endStructure(serialDescriptor);
            return new BatchDalrolixVideoPackage(seenMask, entries, (SerializationConstructorMarker) null);
        }

        public void serialize(Encoder encoder, Object obj) {
            BatchDalrolixVideoPackage value = (BatchDalrolixVideoPackage) obj;
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, BatchDalrolixVideoPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
                KSerializer[] serializers = BatchDalrolixVideoPackage.listSerializers;
                // The element is written when the encoder wants defaults or the list differs from
                // an empty list. Example: an empty list with defaults off writes nothing, and
                // decoding that output rebuilds an empty list through the cleared bit.
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.dalrolixVideoPackage, CollectionsKt.emptyList())) {
                    beginStructure.encodeSerializableElement(serialDescriptor, 0, serializers[0], value.dalrolixVideoPackage);
                }
                beginStructure.endStructure(serialDescriptor);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<BatchDalrolixVideoPackage> serializer() {
            // Gives callers the serializer singleton without naming the hidden nested class.
            return BatchDalrolixVideoPackageSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
