/*
 * Wraps one list of PhotoPackage values, and converts it to and from kotlinx.serialization formats
 * through the nested Serializer singleton. The list serializer is kept once in the static
 * serializers array and shared by childSerializers, deserialize and serialize, so element 0 uses
 * the same serializer on every path. The default is an empty list: it is left out when encoding,
 * and decoding restores it when the element is absent. Several methods first ask PatchProxy for an
 * answer and use it whenever it is not PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.DeprecationLevel;
import kotlin.Deprecated;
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
public final class PhotoShowPackage {
    /**
     * Slot 0 must stay the list serializer, because the Serializer reads it by that index when it
     * describes, decodes and encodes element 0.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers = {new ArrayListSerializer(PhotoPackage.Serializer.INSTANCE)};
    /**
     * The public constructors check for or supply a non-null list, and the marker constructor uses
     * emptyList when the element was not read. The list is stored exactly as it was passed.
     */
    @NotNull
    public final List<PhotoPackage> photoPackage;
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Called by Serializer.deserialize. Bit 1 of seen1 means photoPackage was read; if the bit is
     * clear, the field gets emptyList, so an absent element and an encoded empty list decode to
     * equal objects.
     */
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = @ReplaceWith(
            imports = {},
            expression = ""
        )
    )
    public PhotoShowPackage(int seen1, List photoPackage, SerializationConstructorMarker serializationConstructorMarker) {
        // seen1 holds one bit per field that was present in the input
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.INSTANCE.getDescriptor());
        }

        if ((seen1 & 1) == 0) {
            this.photoPackage = CollectionsKt.emptyList();
        } else {
            this.photoPackage = photoPackage;
        }

    }

    /**
     * Delegates so that the empty default goes through the same null check as a caller's list.
     */
    public PhotoShowPackage() {
        this(CollectionsKt.emptyList());
    }

    /**
     * Throws if the list is null, before storing it.
     */
    public PhotoShowPackage(@NotNull List<PhotoPackage> photoPackage) {
        Intrinsics.checkNotNullParameter(photoPackage, "photoPackage");
        this.photoPackage = photoPackage;
    }

    /**
     * After the PatchProxy hook declines, two packages are equal when their lists are equal by
     * content, as List.equals defines.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        Object result = PatchProxy.applyOneRefs(other, this, PhotoShowPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (this == other) {
            return true;
        } else if (!(other instanceof PhotoShowPackage)) {
            return false;
        } else {
            PhotoShowPackage that = (PhotoShowPackage) other;
            return Intrinsics.areEqual(this.photoPackage, that.photoPackage);
        }
    }

    /**
     * Matches equals, because lists that are equal by content have equal hash codes under the List
     * contract.
     */
    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, PhotoShowPackage.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return this.photoPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, PhotoShowPackage.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // The list's own toString supplies the text inside the parentheses.
        return "PhotoShowPackage(photoPackage=" + this.photoPackage + ")";
    }

    public static final class Companion {
        @NotNull
        public final KSerializer<PhotoShowPackage> serializer() {
            return PhotoShowPackage.Serializer.INSTANCE;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Stateless singleton for the one-element descriptor built in the static block.
     */
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = @ReplaceWith(
            imports = {},
            expression = ""
        )
    )
    public static final class Serializer implements GeneratedSerializer {
        @NotNull
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, Serializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // Returns the shared list serializer from slot 0 instead of creating a new one.
            return new KSerializer[]{PhotoShowPackage.serializers[0]};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        // Uses the same sequential-or-indexed reading as the other package serializers, but for a
        // single element. Any index other than 0 or -1 throws UnknownFieldException, and the
        // collected bit mask goes to the marker constructor.
        @Override
        public Object deserialize(Decoder decoder) {
            Object result = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            Object value;
            if (result != PatchProxyResult.class) {
                value = (PhotoShowPackage) result;
            } else {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                KSerializer[] childSerializers = PhotoShowPackage.serializers;
                Object photoPackage = null;
                boolean running = true;
                int bitMask = 0;
                if (composite.decodeSequentially()) {
                    // Passes the value read so far as the previous value, which is null on this
                    // path.
                    photoPackage = composite.decodeSerializableElement(descriptor, 0, childSerializers[0], photoPackage);
                    bitMask |= 1;
                } else {
                    while (running) {
                        int index = composite.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                running = false;
                                break;
                            case 0:
                                // If element 0 appears more than once, the list read earlier is
                                // passed back to the list serializer as the previous value.
                                photoPackage = composite.decodeSerializableElement(descriptor, 0, childSerializers[0], photoPackage);
                                bitMask |= 1;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                }

                composite.endStructure(descriptor);
                // The cast is unchecked; the element type comes from the shared list serializer in
                // slot 0.
                value = new PhotoShowPackage(bitMask, (List) photoPackage, null);
            }

            return value;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            PhotoShowPackage value = (PhotoShowPackage) obj;
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor);
                KSerializer[] childSerializers = PhotoShowPackage.serializers;
                // areEqual compares against emptyList using List.equals, so any empty list, an
                // empty ArrayList for example, counts as the default. It is omitted unless the
                // format asks for defaults at index 0.
                if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.photoPackage, CollectionsKt.emptyList())) {
                    output.encodeSerializableElement(descriptor, 0, childSerializers[0], value.photoPackage);
                }

                output.endStructure(descriptor);
            }
        }

        static {
            // INSTANCE must exist before the descriptor, which takes it as its serializer. The
            // single element is optional, matching the empty-list default, and the pushAnnotation
            // after addElement gives it proto number 1.
            INSTANCE = new Serializer();
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.PhotoShowPackage", INSTANCE, 1);
            serialDescriptor.addElement("photoPackage", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = serialDescriptor;
        }
    }
}
