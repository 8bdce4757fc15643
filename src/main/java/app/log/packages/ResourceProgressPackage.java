/*
 * Pairs a string name with a double progress, which default to "" and 0.0, and converts the pair
 * to and from kotlinx.serialization formats through a nested serializer with a shared two-element
 * descriptor. serialize leaves out values still at their defaults unless the encoder asks for
 * them. deserialize records which elements arrived in a bit mask, and the mask-taking constructor
 * uses it to fill the rest with defaults. equals and hashCode both treat progress through its
 * Double bit pattern, so they agree with each other. Each overridden method first lets PatchProxy
 * supply a result, which is used whenever it differs from the PatchProxyResult.class marker.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class ResourceProgressPackage {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final String name;

    public final double progress;

    /**
     * Builds the all-defaults instance, whose values serialize skips when the encoder does not ask
     * for defaults.
     */
    public ResourceProgressPackage() {
        Intrinsics.checkNotNullParameter("", "name");
        this.name = "";
        this.progress = 0.0;
    }

    // Bit n of seen is set when element n was decoded; unset elements take their defaults.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public ResourceProgressPackage(int seen, String name, double progress, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, ResourceProgressPackage$$serializer.INSTANCE.getDescriptor());
        }
        this.name = (seen & 1) == 0 ? "" : name;
        // Example: seen = 2 sets name to "" whatever was passed and keeps the passed progress.
        this.progress = (seen & 2) == 0 ? 0.0 : progress;
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // A result from PatchProxy other than the marker replaces the comparison and is unboxed as
        // a Boolean.
        Object patchResult = PatchProxy.applyOneRefs(object, this, ResourceProgressPackage.class, "5");
        if (patchResult != PatchProxyResult.class) {
            return (Boolean)patchResult;
        }
        if (this == object) {
            return true;
        }
        if (!(object instanceof ResourceProgressPackage)) {
            return false;
        }
        object = (ResourceProgressPackage)object;
        if (!Intrinsics.areEqual(this.name, ((ResourceProgressPackage)object).name)) {
            return false;
        }
        // Double.compare rather than == makes NaN equal to NaN and 0.0 unequal to -0.0, which
        // matches the bit-based hash below.
        return Double.compare(this.progress, ((ResourceProgressPackage)object).progress) == 0;
    }

    @Override
    public int hashCode() {
        Object patchResult = PatchProxy.apply(this, ResourceProgressPackage.class, "4");
        if (patchResult != PatchProxyResult.class) {
            return ((Number)patchResult).intValue();
        }
        // The name hash is multiplied by 31 before the progress part is added.
        int result = this.name.hashCode() * 31;
        long progressBits = Double.doubleToLongBits(this.progress);
        // Folds the 64 progress bits into 32 by XORing the high half into the low half. For
        // example, 1.0 has bits 0x3FF0000000000000, giving 0x3FF00000 = 1072693248, which is the
        // whole hash when name is "".
        return result + (int)(progressBits ^ progressBits >>> 32);
    }

    @Override
    @NotNull
    public String toString() {
        Object object = PatchProxy.apply(this, ResourceProgressPackage.class, "3");
        if (object != PatchProxyResult.class) {
            return (String)object;
        }
        // For the defaults this yields "ResourceProgressPackage(name=, progress=0.0)".
        object = new StringBuilder();
        ((StringBuilder)object).append("ResourceProgressPackage(name=");
        ((StringBuilder)object).append(this.name);
        ((StringBuilder)object).append(", progress=");
        ((StringBuilder)object).append(this.progress);
        ((StringBuilder)object).append(')');
        return ((StringBuilder)object).toString();
    }

    @Deprecated(level=DeprecationLevel.HIDDEN, message="This synthesized declaration should not be used directly", replaceWith=@ReplaceWith(expression="", imports={}))
    public static final class ResourceProgressPackage$$serializer
    implements GeneratedSerializer<ResourceProgressPackage> {
        @NotNull
        public static final ResourceProgressPackage$$serializer INSTANCE;
        // Set once in the static block and returned by getDescriptor for every call.
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            ResourceProgressPackage$$serializer resourceProgressPackage$$serializer;
            INSTANCE = resourceProgressPackage$$serializer = new ResourceProgressPackage$$serializer();
            // The element count, 2, has to match the two addElement calls below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.ResourceProgressPackage", resourceProgressPackage$$serializer, 2);
            // Both elements are marked optional, and each pushAnnotation attaches number 1 or 2 to
            // the element added just before it.
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("progress", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @NotNull
        @Override
        public KSerializer<?>[] childSerializers() {
            // Slot 0 handles name and slot 1 handles progress; the order must follow the
            // descriptor's element indices.
            return new KSerializer[]{StringSerializer.INSTANCE, DoubleSerializer.INSTANCE};
        }

        @Override
        public ResourceProgressPackage deserialize(@NotNull Decoder decoder) {
            // When PatchProxy returns anything but the marker, that value is returned and the
            // decoder is not read.
            Object object = PatchProxy.applyOneRefs(decoder, this, ResourceProgressPackage$$serializer.class, "2");
            if (object != PatchProxyResult.class) {
                return (ResourceProgressPackage)object;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            String name = null;
            double progress = 0.0;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int seen;
            // Sequential decoding reads both elements in order, and seen = 3 marks both as
            // present.
            if (compositeDecoder.decodeSequentially()) {
                name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                progress = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
                seen = 3;
            } else {
                seen = 0;
                boolean reading = true;
                while (reading) {
                    // -1 ends the loop, 0 reads name, 1 reads progress, and any other index throws
                    // UnknownFieldException. Example: input with only progress leaves seen at 2
                    // and name null, which the constructor turns into "".
                    int elementIndex = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (elementIndex != -1) {
                        if (elementIndex != 0) {
                            if (elementIndex != 1) {
                                throw new UnknownFieldException(elementIndex);
                            }
                            progress = compositeDecoder.decodeDoubleElement(serialDescriptor, 1);
                            seen |= 2;
                            continue;
                        }
                        name = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seen |= 1;
                        continue;
                    }
                    reading = false;
                }
            }
            // Called on both paths, after reading and before the object is built.
            compositeDecoder.endStructure(serialDescriptor);
            return new ResourceProgressPackage(seen, name, progress, null);
        }

        @NotNull
        @Override
        public SerialDescriptor getDescriptor() {
            return ResourceProgressPackage$$serializer.descriptor;
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull ResourceProgressPackage resourceProgressPackage) {
            // A true result from PatchProxy means nothing is encoded here.
            if (PatchProxy.applyVoidTwoRefs(encoder, resourceProgressPackage, this, ResourceProgressPackage$$serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(resourceProgressPackage, "value");
            SerialDescriptor serialDescriptor = this.getDescriptor();
            // Opens the structure that endStructure below closes; the calls must stay paired.
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Companion companion = ResourceProgressPackage.Companion;
            // name is written when the encoder asks for defaults or when it is not "".
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(resourceProgressPackage.name, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 0, resourceProgressPackage.name);
            }
            // Double.compare(-0.0, 0.0) is -1, so -0.0 and NaN are written even without default
            // encoding; only positive zero counts as the default and is skipped.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || Double.compare(resourceProgressPackage.progress, 0.0) != 0) {
                compositeEncoder.encodeDoubleElement(serialDescriptor, 1, resourceProgressPackage.progress);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @NotNull
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // A result from PatchProxy other than the marker is cast to the array and returned.
            Object object = PatchProxy.apply(this, ResourceProgressPackage$$serializer.class, "1");
            if (object != PatchProxyResult.class) {
                return (KSerializer[])object;
            }
            // Otherwise the result comes from the GeneratedSerializer interface's default
            // implementation.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Only forwards to the no-argument constructor; the static Companion field is built with
         * it.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<ResourceProgressPackage> serializer() {
            // Returns the shared INSTANCE on every call.
            return ResourceProgressPackage$$serializer.INSTANCE;
        }
    }

}
