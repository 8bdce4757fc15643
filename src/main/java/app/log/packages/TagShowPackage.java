/*
 * Holds an immutable list of TagPackage entries and converts it to and from a
 * kotlinx.serialization structure with one optional element, tagPackage. Serializer.serialize
 * writes the list only when it is non-empty or the encoder asks for defaults.
 * Serializer.deserialize records in a bit mask whether the element was read, and the hidden mask
 * constructor uses an empty list when it was not. The static tagPackageSerializers array gives
 * both directions and childSerializers the same list serializer. equals, hashCode, toString and
 * the serializer's typeParametersSerializers, deserialize and serialize first call PatchProxy and
 * use its result whenever it is not PatchProxyResult.class.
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
public final class TagShowPackage {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Slot 0 holds an ArrayListSerializer over TagPackage.TagPackageSerializer.INSTANCE and
     * matches element index 0; childSerializers, deserialize and serialize all read it from here.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] tagPackageSerializers = {new ArrayListSerializer(TagPackage.TagPackageSerializer.INSTANCE)};

    /**
     * Stored as passed in, with no copy made.
     */
    @NotNull
    public final List<TagPackage> tagPackage;

    /**
     * Matches what decoding an input without the element yields, so the two objects compare equal.
     */
    public TagShowPackage() {
        this(CollectionsKt.emptyList());
    }

    /**
     * A null list is rejected immediately; an empty list is valid and equals the default.
     */
    public TagShowPackage(@NotNull List<TagPackage> tagPackages) {
        Intrinsics.checkNotNullParameter(tagPackages, "tagPackage");
        this.tagPackage = tagPackages;
    }

    // Used by the serializer: a missing tagPackage falls back to an empty list.
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public TagShowPackage(int seenMask, List tagPackages, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Bit 0 is set by deserialize only when index 0 was read; without it the list argument is
        // ignored, since it is null in that case.
        if ((seenMask & 1) == 0) {
            this.tagPackage = CollectionsKt.emptyList();
        } else {
            this.tagPackage = tagPackages;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A non-PatchProxyResult.class result from PatchProxy decides equality; otherwise two
        // objects are equal when their lists are equal element by element.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, TagShowPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TagShowPackage)) {
            return false;
        }
        return Intrinsics.areEqual(this.tagPackage, ((TagShowPackage) obj).tagPackage);
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, TagShowPackage.class, "4");
        // Falls back to the list's content hash, matching the content-based equals.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.tagPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, TagShowPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "TagShowPackage(tagPackage=" + this.tagPackage + ')';
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        @NotNull
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.TagShowPackage", INSTANCE, 1);
            // The true flag makes the element optional, so input without it decodes to the default
            // instead of failing.
            pluginGeneratedSerialDescriptor.addElement("tagPackage", true);
            // Attaches ProtoNumberAnnotation(1) to the element just added, index 0.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            return new KSerializer[]{TagShowPackage.tagPackageSerializers[0]};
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
                return (TagShowPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = TagShowPackage.tagPackageSerializers;
            // Bit 0 is preset for the sequential path, where the decoder always supplies the
            // element; the indexed path resets the mask and sets the bit only on reading.
            int seenMask = 1;
            List tagPackages;
            if (compositeDecoder.decodeSequentially()) {
                tagPackages = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], null);
            } else {
                tagPackages = null;
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    // -1 from decodeElementIndex marks the end of the structure.
                    if (index == -1) {
                        reading = false;
                    } else if (index != 0) {
                        // This descriptor has only index 0, so any other index aborts decoding.
                        throw new UnknownFieldException(index);
                    } else {
                        // Passing the list read so far lets the serializer merge a repeated
                        // element into it instead of dropping earlier entries.
                        tagPackages = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], tagPackages);
                        seenMask |= 1;
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Hands the mask to the hidden constructor, which turns an unset bit into an empty
            // list.
            return new TagShowPackage(seenMask, tagPackages, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            TagShowPackage tagShowPackage = (TagShowPackage) value;
            if (PatchProxy.applyVoidTwoRefs(encoder, tagShowPackage, this, Serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(tagShowPackage, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            KSerializer[] serializers = TagShowPackage.tagPackageSerializers;
            // An empty list is omitted unless defaults are requested; since the decoder restores
            // an empty list for an absent element, the decoded object is equal either way.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(tagShowPackage.tagPackage, CollectionsKt.emptyList())) {
                compositeEncoder.encodeSerializableElement(serialDescriptor, 0, serializers[0], tagShowPackage.tagPackage);
            }
            // Must follow the last element write, closing the structure opened by beginStructure.
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<TagShowPackage> serializer() {
            // Returns the shared stateless Serializer instance.
            return Serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
