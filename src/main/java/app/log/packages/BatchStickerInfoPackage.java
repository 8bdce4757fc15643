/*
 * Holds a list of StickerInfoPackage entries and converts it to and from kotlinx.serialization
 * formats. BatchStickerInfoPackageSerializer writes the single list element through the shared
 * childSerializers entry. On read, it records whether the element arrived in the seen0 bit mask
 * and passes that mask to the mask-taking constructor, which fills an absent list with an empty
 * one. The companion exposes the serializer instance. equals, hashCode, toString and several
 * serializer methods first ask PatchProxy for a result and return it when one is supplied.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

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

/**
 * The list field is final, but the list itself is stored exactly as passed, so the instance does
 * not copy or wrap it.
 */
@kotlinx.serialization.Serializable
public final class BatchStickerInfoPackage {

    /**
     * Single companion instance, built through the marker constructor with null; callers reach the
     * serializer through Companion.serializer().
     */
    @org.jetbrains.annotations.NotNull
    public static final BatchStickerInfoPackageCompanion Companion = new BatchStickerInfoPackageCompanion(null);

    // Element serializers used by the generated serializer, indexed by element position.
    @org.jetbrains.annotations.NotNull
    @JvmField
    public static final KSerializer[] childSerializers = {new ArrayListSerializer<>(StickerInfoPackage.StickerInfoPackageSerializer.serializerInstance)};

    /**
     * The batch contents. This list is the only state, so equals, hashCode and toString all depend
     * on it alone; it is empty when built with no arguments or when input lacks the element.
     */
    @org.jetbrains.annotations.NotNull
    public final java.util.List<app.log.packages.StickerInfoPackage> batchInfoPackage;

    /**
     * Keeps the caller's list reference directly; later changes to that list show through this
     * object.
     */
    public BatchStickerInfoPackage(@org.jetbrains.annotations.NotNull
    java.util.List<app.log.packages.StickerInfoPackage> batchInfoPackage) {
        this.batchInfoPackage = batchInfoPackage;
    }

    /**
     * Used by deserialize: bit 1 of seen0 says whether batchInfoPackage was read, and only then is
     * the passed list kept.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}), level = kotlin.DeprecationLevel.HIDDEN)
    public BatchStickerInfoPackage(int seen0, java.util.List batchInfoPackage, kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, BatchStickerInfoPackageSerializer.INSTANCE.getDescriptor());
        }
        // Example: seen0 = 0 gives an empty list even though deserialize passed null, while seen0
        // = 1 keeps the decoded list.
        if ((seen0 & 1) == 0) {
            this.batchInfoPackage = CollectionsKt.emptyList();
        } else {
            this.batchInfoPackage = batchInfoPackage;
        }
    }

    /**
     * Delegates with an empty list, the same default that serialize skips and the mask-taking
     * constructor restores.
     */
    public BatchStickerInfoPackage() {
        this(CollectionsKt.emptyList());
    }

    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        // A PatchProxy result other than the PatchProxyResult.class marker is cast and returned,
        // and the comparison below is skipped.
        Object patchResult = PatchProxy.applyOneRefs(other, this, BatchStickerInfoPackage.class, "5");
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatchStickerInfoPackage)) {
            return false;
        }
        BatchStickerInfoPackage that = (BatchStickerInfoPackage) other;
        // Intrinsics.areEqual tolerates null and otherwise uses List.equals, so two batches match
        // when their lists hold equal elements in the same order.
        if (!Intrinsics.areEqual(batchInfoPackage, that.batchInfoPackage)) {
            return false;
        }
        return true;
    }

    @java.lang.Override
    public int hashCode() {
        Object patchResult = PatchProxy.apply(this, BatchStickerInfoPackage.class, "4");
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        return batchInfoPackage.hashCode();
    }

    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public java.lang.String toString() {
        Object patchResult = PatchProxy.apply(this, BatchStickerInfoPackage.class, "3");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        }
        return "BatchStickerInfoPackage(batchInfoPackage=" + batchInfoPackage + ")";
    }

    /**
     * Stateless serializer reached through INSTANCE; its descriptor is built once in the static
     * block and shared by every call.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}), level = kotlin.DeprecationLevel.HIDDEN)
    public static final class BatchStickerInfoPackageSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
        @org.jetbrains.annotations.NotNull
        public static final app.log.packages.BatchStickerInfoPackage.BatchStickerInfoPackageSerializer INSTANCE = new BatchStickerInfoPackageSerializer();
        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count of 1 must match the single addElement call below; the serial name
            // string is what formats see, independent of this Java class's package.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchStickerInfoPackage", INSTANCE, 1);
            // true marks the element optional, which is why deserialize accepts input without it;
            // the annotation pushed next attaches to this element.
            serialDescriptor.addElement("batchInfoPackage", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = serialDescriptor;
        }

        @org.jetbrains.annotations.NotNull
        @java.lang.Override
        public kotlinx.serialization.KSerializer[] childSerializers() {
            // Returns a fresh array around the shared list serializer, so changes to the returned
            // array do not touch the static one.
            return new KSerializer[]{BatchStickerInfoPackage.childSerializers[0]};
        }

        @org.jetbrains.annotations.NotNull
        @java.lang.Override
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            Object patchResult = PatchProxy.apply(this, BatchStickerInfoPackageSerializer.class, "1");
            if (patchResult != PatchProxyResult.class) {
                return (KSerializer[]) patchResult;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
        
        @org.jetbrains.annotations.NotNull
        @java.lang.Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        @java.lang.Override
        public void serialize(@org.jetbrains.annotations.NotNull
        kotlinx.serialization.encoding.Encoder encoder, @org.jetbrains.annotations.NotNull
        java.lang.Object value) {
            BatchStickerInfoPackage packageValue = (BatchStickerInfoPackage) value;
            // When applyVoidTwoRefs returns true, the call counts as handled and nothing is
            // encoded here.
            if (!PatchProxy.applyVoidTwoRefs(encoder, packageValue, this, BatchStickerInfoPackageSerializer.class, "3")) {
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                KSerializer[] serializers = BatchStickerInfoPackage.childSerializers;
                // The list is written only when the format asks for defaults or it is not empty;
                // an omitted empty batch reads back as empty through seen0.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(packageValue.batchInfoPackage, CollectionsKt.emptyList())) {
                    compositeEncoder.encodeSerializableElement(descriptor, 0, serializers[0], packageValue.batchInfoPackage);
                }
                compositeEncoder.endStructure(descriptor);
            }
        }
        
        @java.lang.Override
        public java.lang.Object deserialize(@org.jetbrains.annotations.NotNull
        kotlinx.serialization.encoding.Decoder decoder) {
            Object patchResult = PatchProxy.applyOneRefs(decoder, this, BatchStickerInfoPackageSerializer.class, "2");
            if (patchResult != PatchProxyResult.class) {
                return (BatchStickerInfoPackage) patchResult;
            }
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer[] serializers = BatchStickerInfoPackage.childSerializers;
            int seen0;
            List batchInfoPackage;
            // In sequential mode the format delivers elements in declaration order, so the one
            // element is read directly and marked as seen.
            if (compositeDecoder.decodeSequentially()) {
                batchInfoPackage = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0], null);
                seen0 = 1;
            } else {
                batchInfoPackage = null;
                seen0 = 0;
                boolean readNext = true;
                while (readNext) {
                    // -1 ends the structure; any index other than 0 is outside this descriptor and
                    // aborts decoding with UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == -1) {
                        readNext = false;
                    } else if (index == 0) {
                        // The value read so far is passed in as the previous value, which the list
                        // serializer can build on if the element appears more than once.
                        batchInfoPackage = compositeDecoder.decodeSerializableElement(descriptor, 0, serializers[0], batchInfoPackage);
                        seen0 |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // endStructure runs before construction; a null list with seen0 = 0 becomes an empty
            // list in the constructor.
            return new BatchStickerInfoPackage(seen0, batchInfoPackage, null);
        }
    }
    
    public static final class BatchStickerInfoPackageCompanion {
        
        public BatchStickerInfoPackageCompanion() {
        }
        
        @org.jetbrains.annotations.NotNull
        public final kotlinx.serialization.KSerializer<app.log.packages.BatchStickerInfoPackage> serializer() {
            return BatchStickerInfoPackageSerializer.INSTANCE;
        }

        /**
         * Marker overload used with null for the Companion field; the argument is ignored.
         */
        public BatchStickerInfoPackageCompanion(DefaultConstructorMarker marker) {
        }
    }
}
