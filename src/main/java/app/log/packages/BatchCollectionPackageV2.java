/*
 * Holds a single list of CollectionPackageV2 entries and converts it to and from
 * kotlinx.serialization formats, with the nested Serializer handling both directions. The list's
 * element serializer is built once in the static block at the end of the class and shared through
 * the serializers array, which childSerializers, deserialize and serialize all read at index 0.
 * Decoding records in a bit mask whether the list arrived, and the marker constructor substitutes
 * an empty list when bit 1 is clear. Encoding skips the list when it equals the empty default
 * unless the encoder asks for defaults, so an empty batch still decodes back to an equal value.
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
public final class BatchCollectionPackageV2 {
    @NotNull
    public final List<CollectionPackageV2> collectionPackage;
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Element serializers indexed by descriptor element position; slot 0 wraps
     * CollectionPackageV2's serializer in an ArrayListSerializer, and it is filled by the static
     * block at the bottom of the class.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<BatchCollectionPackageV2> serializer() {
            // Hands out the shared singleton, so every caller sees the same descriptor.
            return Serializer.INSTANCE;
        }
    }

    public BatchCollectionPackageV2() {
        // Uses the empty list, the same value the marker constructor picks when the field is
        // absent, so a default-built batch equals one decoded from an empty message.
        this(CollectionsKt.emptyList());
    }

    public BatchCollectionPackageV2(@NotNull List<CollectionPackageV2> entries) {
        // Throws on a null list, naming collectionPackage in the message.
        Intrinsics.checkNotNullParameter(entries, "collectionPackage");
        this.collectionPackage = entries;
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BatchCollectionPackageV2(int seen, List entries, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Bit 1 of seen marks element 0 as decoded; when it is clear the field takes the empty
        // default instead of whatever was passed in entries.
        if ((seen & 1) == 0) {
            this.collectionPackage = CollectionsKt.emptyList();
        } else {
            this.collectionPackage = entries;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // When PatchProxy returns anything other than the PatchProxyResult.class sentinel, that
        // value becomes the result and the comparison below is skipped; every PatchProxy call in
        // this file follows the same pattern.
        Object apply = PatchProxy.applyOneRefs(obj, this, BatchCollectionPackageV2.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchCollectionPackageV2)) {
            return false;
        }
        // Compares list contents through Intrinsics.areEqual, so two batches holding equal entries
        // in the same order are equal even when they hold different List objects.
        if (!Intrinsics.areEqual(this.collectionPackage, ((BatchCollectionPackageV2) obj).collectionPackage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BatchCollectionPackageV2.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Only the list contributes, matching equals, so equal batches share a hash.
        return this.collectionPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BatchCollectionPackageV2.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "BatchCollectionPackageV2(collectionPackage=" + this.collectionPackage + ')';
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        @NotNull
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // One element, registered under the serial name given here; the true flag on
            // addElement marks it optional, which is why a missing list decodes to the default
            // instead of failing.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchCollectionPackageV2", serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("collectionPackage", true);
            // Attaches protobuf field number 1 to the element added just before it, so this call
            // must follow that addElement.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Reads the outer static array, so the list serializer is shared rather than rebuilt
            // on each call.
            return new KSerializer[]{BatchCollectionPackageV2.serializers[0]};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer<?>[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public BatchCollectionPackageV2 deserialize(Decoder decoder) {
            List entries;
            Object apply = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (BatchCollectionPackageV2) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] childSerializers = BatchCollectionPackageV2.serializers;
            // mask serves both as the loop flag and, on the sequential path, as the seen mask:
            // left at 1 it tells the marker constructor the list was read.
            int mask = 1;
            // In sequential mode the format supplies every element in order, so the list is read
            // once without asking for indices.
            if (compositeDecoder.decodeSequentially()) {
                entries = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], null);
            } else {
                int seen = 0;
                List decodedList = null;
                while (mask != 0) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    // -1 is CompositeDecoder.DECODE_DONE and ends the loop; any index other than 0
                    // is rejected with UnknownFieldException.
                    if (index == -1) {
                        mask = 0;
                    } else if (index == 0) {
                        // Passing the previous list as the old value lets the format merge a
                        // repeated occurrence with what was already read.
                        decodedList = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], decodedList);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                // From here on mask holds the seen bits: 1 if element 0 appeared at least once,
                // otherwise 0, so an empty message ends with an empty-list default.
                mask = seen;
                entries = decodedList;
            }
            // Closes the structure opened by beginStructure before the object is built.
            compositeDecoder.endStructure(serialDescriptor);
            return new BatchCollectionPackageV2(mask, entries, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            BatchCollectionPackageV2 batchCollectionPackageV2 = (BatchCollectionPackageV2) value;
            if (!PatchProxy.applyVoidTwoRefs(encoder, batchCollectionPackageV2, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(batchCollectionPackageV2, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                KSerializer[] childSerializers = BatchCollectionPackageV2.serializers;
                // Skips the list when it equals an empty list unless the format asks for defaults;
                // leaving it out loses nothing because decoding an absent field restores the empty
                // list.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0)
                        || !Intrinsics.areEqual(batchCollectionPackageV2.collectionPackage, CollectionsKt.emptyList())) {
                    compositeEncoder.encodeSerializableElement(serialDescriptor, 0, childSerializers[0], batchCollectionPackageV2.collectionPackage);
                }
                compositeEncoder.endStructure(serialDescriptor);
            }
        }
    }

    static {
        KSerializer[] childSerializers = new KSerializer[1];
        // Lists are read and written element by element with CollectionPackageV2's own serializer.
        childSerializers[0] = new ArrayListSerializer<>(CollectionPackageV2.Serializer.instance);
        serializers = childSerializers;
    }
}
