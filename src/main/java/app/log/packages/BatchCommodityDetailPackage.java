/*
 * Holds a list of CommodityDetailPackage entries and converts it to and from a
 * kotlinx.serialization format through a nested serializer singleton, which the Companion hands
 * out. The singleton's static descriptor declares one optional element, commodityDetailPackage,
 * annotated with proto number 1. Decoding builds a bit mask of the elements it actually read and
 * passes that mask to the hidden mask constructor, which stores an empty list when the element was
 * absent. Encoding skips the list when it equals an empty list, unless the encoder asks for
 * defaults. equals, hashCode and toString each let PatchProxy supply a result first, and otherwise
 * compare, hash or print the single list.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmField;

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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class BatchCommodityDetailPackage {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Child serializer table shared by childSerializers, deserialize and serialize. Index 0 serves
     * element 0: a list serializer that handles each entry with CommodityDetailPackage's own
     * serializer.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers = {new ArrayListSerializer<>(CommodityDetailPackage.CommodityDetailPackageSerializer.INSTANCE)};

    /**
     * An empty list stands for "not supplied": the no-arg constructor, the mask constructor and
     * the serializer's skip check all use it as the default.
     */
    @NotNull
    public final List<CommodityDetailPackage> commodityDetailPackage;

    public BatchCommodityDetailPackage() {
        // A batch built this way is omitted from the encoded structure unless the encoder asks for
        // defaults.
        this(CollectionsKt.emptyList());
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // PatchProxy gets the first chance to answer. Any result other than the
        // PatchProxyResult.class sentinel is unboxed and returned in place of the comparison
        // below.
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, BatchCommodityDetailPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatchCommodityDetailPackage)) {
            return false;
        }
        // Equality rests on the list alone, so two batches are equal when their lists hold equal
        // entries in the same order.
        if (Intrinsics.areEqual(this.commodityDetailPackage, ((BatchCommodityDetailPackage) other).commodityDetailPackage)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BatchCommodityDetailPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // The hash comes straight from the list, which keeps it consistent with equals.
        return this.commodityDetailPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BatchCommodityDetailPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "BatchCommodityDetailPackage(commodityDetailPackage=" + this.commodityDetailPackage + ')';
    }

    /**
     * deserialize calls this with bit 0 of seen telling whether element 0 was read. For example,
     * seen 1 keeps entries, while seen 0 stores an empty list and ignores entries.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BatchCommodityDetailPackage(int seen, List entries, SerializationConstructorMarker marker) {
        // No element is required, so this mask check never fails.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, BatchCommodityDetailPackageSerializer.INSTANCE.getDescriptor());
        }
        if ((seen & 1) == 0) {
            this.commodityDetailPackage = CollectionsKt.emptyList();
        } else {
            this.commodityDetailPackage = entries;
        }
    }

    public BatchCommodityDetailPackage(@NotNull List<CommodityDetailPackage> commodityDetailPackage) {
        Intrinsics.checkNotNullParameter(commodityDetailPackage, "commodityDetailPackage");
        this.commodityDetailPackage = commodityDetailPackage;
    }

    /**
     * Stateless singleton that maps a batch to and from composite encoders and decoders. The
     * element layout comes entirely from the static descriptor built below.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class BatchCommodityDetailPackageSerializer implements GeneratedSerializer {

        @NotNull
        public static final BatchCommodityDetailPackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            BatchCommodityDetailPackageSerializer batchCommodityDetailPackageSerializer = new BatchCommodityDetailPackageSerializer();
            INSTANCE = batchCommodityDetailPackageSerializer;
            // The element count passed here, 1, must match the number of addElement calls that
            // follow.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchCommodityDetailPackage", batchCommodityDetailPackageSerializer, 1);
            // The true flag marks the element optional, so input without the list decodes to the
            // empty-list default rather than failing.
            pluginGeneratedSerialDescriptor.addElement("commodityDetailPackage", true);
            // pushAnnotation attaches to the element added just before it, so this annotation
            // carrying 1 belongs to commodityDetailPackage.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, BatchCommodityDetailPackageSerializer.class, "1");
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
            KSerializer[] childSerializers = BatchCommodityDetailPackage.serializers;
            // Returns a fresh one-element array, so a caller writing into the result does not
            // touch the shared serializers table.
            return new KSerializer[]{childSerializers[0]};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            List entries;
            Object apply = PatchProxy.applyOneRefs(decoder, this, BatchCommodityDetailPackageSerializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (BatchCommodityDetailPackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
            KSerializer[] childSerializers = BatchCommodityDetailPackage.serializers;
            // seen starts at 1 because the sequential path always reads element 0. The index-loop
            // path replaces it with the mask it builds.
            int seen = 1;
            // A decoder that yields elements in declaration order can report that here, letting
            // this method skip the index loop.
            if (composite.decodeSequentially()) {
                entries = (List) composite.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], null);
            } else {
                entries = null;
                int mask = 0;
                boolean reading = true;
                while (reading) {
                    int index = composite.decodeElementIndex(serialDescriptor);
                    // -1 is CompositeDecoder.DECODE_DONE, which ends the loop.
                    if (index == -1) {
                        reading = false;
                    } else {
                        // The descriptor has only element 0, so any other index aborts decoding
                        // with UnknownFieldException.
                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }
                        // The list read so far is passed back as the previous value, so a repeated
                        // element is merged into the existing entries rather than replacing them.
                        // While entries is still null, the first read starts fresh.
                        entries = composite.decodeSerializableElement(serialDescriptor, 0, childSerializers[0], entries);
                        mask |= 1;
                    }
                }
                // For example, input with no element leaves mask at 0, and the constructor then
                // substitutes an empty list; one or more reads give mask 1.
                seen = mask;
            }
            // endStructure must come after every element read so the decoder can close the
            // structure it opened.
            composite.endStructure(serialDescriptor);
            return new BatchCommodityDetailPackage(seen, entries, null);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            BatchCommodityDetailPackage value = (BatchCommodityDetailPackage) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, BatchCommodityDetailPackageSerializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
            KSerializer[] childSerializers = BatchCommodityDetailPackage.serializers;
            // The list is written when the encoder asks for defaults or when it differs from an
            // empty list. A batch with no entries therefore writes nothing for element 0 by
            // default.
            if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.commodityDetailPackage, CollectionsKt.emptyList())) {
                composite.encodeSerializableElement(serialDescriptor, 0, childSerializers[0], value.commodityDetailPackage);
            }
            composite.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final KSerializer<BatchCommodityDetailPackage> serializer() {
            // Callers that need a KSerializer for this type get the same singleton on every call.
            return BatchCommodityDetailPackageSerializer.INSTANCE;
        }
    }
}
