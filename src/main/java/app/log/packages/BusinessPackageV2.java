/*
 * Holds a string and an optional CustomPackage and converts them to and from any
 * kotlinx.serialization format through the nested Serializer. Companion.serializer hands out the
 * single Serializer instance, whose static descriptor lists businessLine at index 0 and custom at
 * index 1. Decoding gathers the fields it meets into a bit mask and passes it to the mask
 * constructor, which gives every unseen field the same default as the no-argument constructor.
 * Encoding leaves out fields equal to those defaults unless the format asks for them. Several
 * methods first ask PatchProxy for a replacement result and return it when one is given.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value: both fields are final and set only in the constructors, and equals, hashCode
 * and toString all use both of them.
 */
@Serializable
public final class BusinessPackageV2 {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Defaults to the empty string, and serialize treats that value as absent.
     */
    @NotNull
    public final String businessLine;

    /**
     * Null is both the default and the value serialize leaves out.
     */
    @Nullable
    public final CustomPackage custom;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; the static Companion field is built through this form
         * with null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final KSerializer<BusinessPackageV2> serializer() {
            // Every call returns the same shared Serializer, created once in its static block.
            return Serializer.INSTANCE;
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {

        @NotNull
        public static final Serializer INSTANCE;
        // Built once in the static block below; the element indices it assigns are the ones
        // deserialize and serialize pass to the decoder and encoder.
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The count 2 must match the number of addElement calls that follow, and the true flag
            // on each element marks it optional, so neither field can be reported as missing.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BusinessPackageV2", serializer, 2);
            pluginGeneratedSerialDescriptor.addElement("businessLine", true);
            // pushAnnotation applies to the element added just before it, so businessLine carries
            // number 1 and custom carries number 2.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("custom", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        @NotNull
        public KSerializer[] childSerializers() {
            // When PatchProxy.apply returns anything other than the PatchProxyResult.class
            // sentinel, that object is returned in place of the array built below.
            Object apply = PatchProxy.apply(this, Serializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            // Array position must match descriptor index: a string at 0, then CustomPackage
            // wrapped by getNullable so a null custom can be written and read.
            return new KSerializer[]{StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(CustomPackage.Serializer.INSTANCE)};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            // The class has no type parameters, so the interface default answer is used.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        @NotNull
        public Object deserialize(@NotNull Decoder decoder) {
            String businessLine;
            CustomPackage custom;
            int mask;
            // A non-sentinel result from PatchProxy is returned as the decoded object and the
            // decoder is never touched.
            Object apply = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "3");
            if (apply != PatchProxyResult.class) {
                return (BusinessPackageV2) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // In sequential mode the format supplies both elements in index order, so they are
            // read directly and the mask is 3, bits 1 and 2 set, meaning both fields count as
            // present.
            if (composite.decodeSequentially()) {
                businessLine = composite.decodeStringElement(desc, 0);
                custom = composite.decodeNullableSerializableElement(desc, 1, CustomPackage.Serializer.INSTANCE, null);
                mask = 3;
            } else {
                String readLine = null;
                CustomPackage readCustom = null;
                boolean reading = true;
                int readMask = 0;
                // Otherwise elements arrive in any order, possibly with gaps, until
                // decodeElementIndex returns -1 (DECODE_DONE).
                while (reading) {
                    int elementIndex = composite.decodeElementIndex(desc);
                    if (elementIndex == -1) {
                        reading = false;
                    } else if (elementIndex == 0) {
                        readLine = composite.decodeStringElement(desc, 0);
                        // For example, input holding only businessLine ends with readMask 1, so
                        // the constructor later sets custom to null.
                        readMask |= 1;
                    } else if (elementIndex == 1) {
                        // The value read so far is passed as the previous value, and a repeated
                        // index simply overwrites readCustom.
                        readCustom = composite.decodeNullableSerializableElement(desc, 1, CustomPackage.Serializer.INSTANCE, readCustom);
                        readMask |= 2;
                    } else {
                        // Only indices 0 and 1 exist in the descriptor, so any other index stops
                        // decoding with an exception.
                        throw new UnknownFieldException(elementIndex);
                    }
                }
                businessLine = readLine;
                custom = readCustom;
                mask = readMask;
            }
            composite.endStructure(desc);
            // The mask, not the locals, decides which values survive: a local left null is
            // replaced by its default when its bit is clear.
            return new BusinessPackageV2(mask, businessLine, custom, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
            BusinessPackageV2 businessPackageV2 = (BusinessPackageV2) value;
            // A true result means PatchProxy took over the call, so nothing is written to the
            // encoder.
            if (PatchProxy.applyVoidTwoRefs(encoder, businessPackageV2, this, Serializer.class, "4")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(businessPackageV2, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            // a field still at its default is written only when the format asks for defaults
            if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(businessPackageV2.businessLine, "")) {
                composite.encodeStringElement(desc, 0, businessPackageV2.businessLine);
            }
            // A null custom is written only when defaults are requested, and then it goes through
            // the nullable wrapper as an explicit null.
            if (composite.shouldEncodeElementDefault(desc, 1) || businessPackageV2.custom != null) {
                composite.encodeNullableSerializableElement(desc, 1, CustomPackage.Serializer.INSTANCE, businessPackageV2.custom);
            }
            composite.endStructure(desc);
        }
    }

    /**
     * Produces the all-default value: empty businessLine and null custom, the same as the mask
     * constructor given mask 0.
     */
    public BusinessPackageV2() {
        this.businessLine = "";
        this.custom = null;
    }

    /**
     * deserialize calls this with the collected mask; for example, mask 2 keeps custom and resets
     * businessLine to the empty string even if a string was passed in.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BusinessPackageV2(int mask, String businessLine, CustomPackage custom, SerializationConstructorMarker marker) {
        // no field is required, so this check never fires
        if ((mask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(mask, 0, Serializer.INSTANCE.getDescriptor());
        }
        // each set bit of mask marks a field read from the input; the others keep their defaults
        if ((mask & 1) == 0) {
            this.businessLine = "";
        } else {
            this.businessLine = businessLine;
        }
        if ((mask & 2) == 0) {
            this.custom = null;
        } else {
            this.custom = custom;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A non-sentinel PatchProxy result is unboxed and returned as the answer.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, BusinessPackageV2.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // The same reference is equal at once; otherwise both fields are compared with
        // Intrinsics.areEqual, which accepts a null custom on either side.
        if (this != obj) {
            if (!(obj instanceof BusinessPackageV2)) {
                return false;
            }
            BusinessPackageV2 businessPackageV2 = (BusinessPackageV2) obj;
            return Intrinsics.areEqual(this.businessLine, businessPackageV2.businessLine) && Intrinsics.areEqual(this.custom, businessPackageV2.custom);
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BusinessPackageV2.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Computes businessLine.hashCode() * 31 plus the hash of custom, or 0 when custom is null;
        // the all-default value therefore hashes to 0.
        int hashCode = this.businessLine.hashCode() * 31;
        CustomPackage customPackage = this.custom;
        return hashCode + (customPackage == null ? 0 : customPackage.hashCode());
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BusinessPackageV2.class, "3");
        // Unless PatchProxy supplies the text, the all-default value prints as
        // BusinessPackageV2(businessLine=, custom=null).
        return apply != PatchProxyResult.class ? (String) apply : "BusinessPackageV2(businessLine=" + this.businessLine + ", custom=" + this.custom + ')';
    }
}
