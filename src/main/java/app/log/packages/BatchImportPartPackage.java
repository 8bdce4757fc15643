/*
 * Wraps one list of ImportPartPackage entries and carries the serializer that reads and writes it
 * as element 0, tagged with ProtoNumberAnnotation 1. Encoding writes the list only when the
 * encoder asks for defaults or the list is not empty. Decoding records in a seen0 bit mask whether
 * the element arrived and passes the mask to the marker constructor, which falls back to an empty
 * list when the bit is clear. The static serializers array is read by childSerializers, serialize
 * and deserialize, so all three use the same list serializer. Equality, hashing and the text form
 * all come from the wrapped list.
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
public final class BatchImportPartPackage {
    /**
     * Single companion instance; its serializer() method reaches the shared serializer from Java
     * code.
     */
    @NotNull
    public static final BatchImportPartPackageCompanion Companion = new BatchImportPartPackageCompanion(null);
    /**
     * Slot 0 holds an ArrayListSerializer built over the ImportPartPackage serializer. It is
     * created once when the class loads and is read by index wherever element 0 is encoded or
     * decoded.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers = {new ArrayListSerializer(ImportPartPackage.ImportPartPackageSerializer.INSTANCE)};
    /**
     * Called by deserialize. When bit 0 of seen0 is clear, the importPartPackage argument is
     * ignored and an empty list is stored, so an absent element never leaves the field holding the
     * null that the loop branch starts with.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BatchImportPartPackage(int seen0, List importPartPackage, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, BatchImportPartPackageSerializer.INSTANCE.getDescriptor());
        }
        if ((seen0 & 1) == 0) {
            this.importPartPackage = CollectionsKt.emptyList();
        } else {
            this.importPartPackage = importPartPackage;
        }
    }

    /**
     * Starts with an empty list, which is the same value the serializer treats as the default and
     * leaves out when encoding.
     */
    public BatchImportPartPackage() {
        this(CollectionsKt.emptyList());
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class BatchImportPartPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final BatchImportPartPackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;
        static {
            INSTANCE = new BatchImportPartPackageSerializer();
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchImportPartPackage", INSTANCE, 1);
            // The true flag marks the element as optional, so input without it still decodes.
            // pushAnnotation attaches the ProtoNumberAnnotation to the element added just before
            // it.
            pluginGeneratedSerialDescriptor.addElement("importPartPackage", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            // If PatchProxy returns anything other than the PatchProxyResult.class marker, that
            // object replaces the normal result. Otherwise the interface's default type-parameter
            // serializers are returned.
            Object apply = PatchProxy.apply(this, BatchImportPartPackageSerializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // Builds a new array on each call but reuses the shared list serializer from slot 0,
            // so element metadata matches what serialize and deserialize use.
            return new KSerializer[]{BatchImportPartPackage.serializers[0]};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public Object deserialize(Decoder decoder) {
            // The same PatchProxy marker test used throughout: a returned object other than
            // PatchProxyResult.class is taken as the decoded value, and normal decoding is
            // skipped.
            Object apply = PatchProxy.applyOneRefs(decoder, this, BatchImportPartPackageSerializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (BatchImportPartPackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(descriptor);
            KSerializer[] childSerializers = BatchImportPartPackage.serializers;
            // Bit i of seen0 marks element i as present in the input.
            int seen0;
            List entries;
            // A true result means the decoder supplies every element in declaration order. The
            // single element is therefore read once and bit 0 is set directly, with no index loop.
            if (composite.decodeSequentially()) {
                entries = (List) composite.decodeSerializableElement(descriptor, 0, childSerializers[0], null);
                seen0 = 1;
            } else {
                entries = null;
                seen0 = 0;
                boolean more = true;
                while (more) {
                    // An index of -1 ends the structure. Index 0 is the only known element, and
                    // any other index throws UnknownFieldException rather than being skipped.
                    int index = composite.decodeElementIndex(descriptor);
                    if (index == -1) {
                        more = false;
                    } else if (index == 0) {
                        // The list decoded so far is passed as the previous value. A later
                        // occurrence of element 0 therefore builds on the entries already read
                        // instead of replacing them.
                        entries = composite.decodeSerializableElement(descriptor, 0, childSerializers[0], entries);
                        seen0 |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure opened by beginStructure before the object is built, so the
            // decoder is left past this value.
            composite.endStructure(descriptor);
            // Example: input with no elements leaves seen0 = 0 and entries = null, and the
            // constructor then stores an empty list.
            return new BatchImportPartPackage(seen0, entries, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            BatchImportPartPackage batch = (BatchImportPartPackage) value;
            if (!PatchProxy.applyVoidTwoRefs(encoder, batch, this, BatchImportPartPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(batch, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(descriptor);
                KSerializer[] childSerializers = BatchImportPartPackage.serializers;
                // areEqual relies on List.equals, so any empty list counts as the default, not
                // only the emptyList instance. An empty batch is written with no elements unless
                // the encoder asks for defaults, and it decodes back to an empty list.
                if (composite.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(batch.importPartPackage, CollectionsKt.emptyList())) {
                    composite.encodeSerializableElement(descriptor, 0, childSerializers[0], batch.importPartPackage);
                }
                composite.endStructure(descriptor);
            }
        }
    }

    /**
     * Rejects null through the Intrinsics check and stores the given reference as is. Changes made
     * through the caller's list therefore show through this object.
     */
    public BatchImportPartPackage(@NotNull List<ImportPartPackage> importPartPackage) {
        Intrinsics.checkNotNullParameter(importPartPackage, "importPartPackage");
        this.importPartPackage = importPartPackage;
    }

    @Override
    public String toString() {
        Object apply = PatchProxy.apply(this, BatchImportPartPackage.class, "3");
        return apply != PatchProxyResult.class ? (String) apply : "BatchImportPartPackage(importPartPackage=" + this.importPartPackage + ")";
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BatchImportPartPackage.class, "4");
        // Uses the list's own hash, so batches with equal lists hash alike, which keeps hashCode
        // in line with equals.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.importPartPackage.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object apply = PatchProxy.applyOneRefs(other, this, BatchImportPartPackage.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatchImportPartPackage)) {
            return false;
        }
        // Two batches are equal when their lists hold equal entries in the same order, following
        // List.equals.
        return Intrinsics.areEqual(this.importPartPackage, ((BatchImportPartPackage) other).importPartPackage);
    }

    @NotNull
    public final List<ImportPartPackage> importPartPackage;
    public static final class BatchImportPartPackageCompanion {
        public BatchImportPartPackageCompanion(DefaultConstructorMarker constructor_marker) {
            this();
        }

        public BatchImportPartPackageCompanion() {
        }

        @NotNull
        public final KSerializer<BatchImportPartPackage> serializer() {
            return BatchImportPartPackageSerializer.INSTANCE;
        }
    }
}
