/*
 * Describes one imported material part: its type, whether it is clipped, its rotation degree and
 * its speed rate. The part is converted to and from kotlinx.serialization by
 * ImportPartPackageSerializer. The four fields are not final, so they can change after
 * construction. serialize omits fields equal to 0, false or 0.0F unless the format asks for
 * defaults. deserialize records read elements in seen0 (bits 1, 2, 4 and 8), and the mask-taking
 * constructor fills the rest with those same defaults. equals, hashCode, toString, the no-argument
 * constructor and most serializer methods consult PatchProxy first.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * equals and hashCode read the current field values, so both results follow any later assignment
 * to these public fields.
 */
@kotlinx.serialization.Serializable
public final class ImportPartPackage {

    /**
     * Single companion instance built through the marker constructor; Companion.serializer()
     * returns the shared serializer.
     */
    @org.jetbrains.annotations.NotNull
    public static final ImportPartPackageCompanion Companion = new ImportPartPackageCompanion(null);

    /**
     * 素材类型
     */
    public int type;

    /**
     * 是否存在剪裁
     */
    public boolean isClipped;

    /**
     * 素材的旋转角度
     */
    public int rotationDegree;

    /**
     * 素材的加速倍速
     */
    public float speedRate;

    /**
     * Used by deserialize. Example: seen0 = 5 (bits 1 and 4) keeps type and rotationDegree, and
     * sets isClipped to false and speedRate to 0.0F.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}), level = kotlin.DeprecationLevel.HIDDEN)
    public ImportPartPackage(int seen0, int type, boolean isClipped, int rotationDegree, float speedRate, kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, ImportPartPackageSerializer.INSTANCE.getDescriptor());
        }
        if ((seen0 & 1) == 0) {
            this.type = 0;
        } else {
            this.type = type;
        }
        if ((seen0 & 2) == 0) {
            this.isClipped = false;
        } else {
            this.isClipped = isClipped;
        }
        if ((seen0 & 4) == 0) {
            this.rotationDegree = 0;
        } else {
            this.rotationDegree = rotationDegree;
        }
        if ((seen0 & 8) == 0) {
            this.speedRate = 0.0F;
        } else {
            this.speedRate = speedRate;
        }
    }

    public ImportPartPackage() {
        // The assignments are skipped only when PatchProxy supports the class and
        // applyVoidFourRefs reports the call handled. The fields then keep Java's zero defaults,
        // which equal the values assigned here.
        if (!PatchProxy.isSupport(ImportPartPackage.class) || !PatchProxy.applyVoidFourRefs(0, false, 0, 0.0F, this, ImportPartPackage.class, "1")) {
            type = 0;
            isClipped = false;
            rotationDegree = 0;
            speedRate = 0.0F;
        }
    }

    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        // A PatchProxy result other than the PatchProxyResult.class marker is cast and returned,
        // and the field comparison is skipped.
        Object patchResult = PatchProxy.applyOneRefs(other, this, ImportPartPackage.class, "6");
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof ImportPartPackage)) {
            return false;
        }
        ImportPartPackage that = (ImportPartPackage) other;
        if (type != that.type) {
            return false;
        }
        if (isClipped != that.isClipped) {
            return false;
        }
        if (rotationDegree != that.rotationDegree) {
            return false;
        }
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0F differs from -0.0F; this
        // agrees with the floatToIntBits term in hashCode.
        return Float.compare(speedRate, that.speedRate) == 0;
    }

    @java.lang.Override
    public int hashCode() {
        Object patchResult = PatchProxy.apply(this, ImportPartPackage.class, "5");
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        // isClipped contributes 1231 or 1237, as Boolean.hashCode does. Example: type 1, not
        // clipped, rotation 90 and speed 0.0F give (1*31+1237)=1268, then 1268*31+90=39398, then
        // 39398*31+0=1221338.
        return ((type * 31 + (isClipped ? 1231 : 1237)) * 31 + rotationDegree) * 31 + Float.floatToIntBits(speedRate);
    }

    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public java.lang.String toString() {
        Object patchResult = PatchProxy.apply(this, ImportPartPackage.class, "4");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        }
        return "ImportPartPackage(type=" + type + ", isClipped=" + isClipped + ", rotationDegree=" + rotationDegree
                + ", speedRate=" + speedRate + ")";
    }

    /**
     * Stateless serializer reached through INSTANCE; the descriptor is built once in the static
     * block.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}), level = kotlin.DeprecationLevel.HIDDEN)
    public static final class ImportPartPackageSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
        @org.jetbrains.annotations.NotNull
        public static final app.log.packages.ImportPartPackage.ImportPartPackageSerializer INSTANCE = new ImportPartPackageSerializer();
        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count of 4 must match the four addElement calls. Each call marks its element
            // optional, and the annotation pushed next numbers it, 1 to 4 in declaration order.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.ImportPartPackage", INSTANCE, 4);
            serialDescriptor.addElement("type", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            serialDescriptor.addElement("isClipped", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            serialDescriptor.addElement("rotationDegree", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            serialDescriptor.addElement("speedRate", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            descriptor = serialDescriptor;
        }

        @org.jetbrains.annotations.NotNull
        @java.lang.Override
        public kotlinx.serialization.KSerializer[] childSerializers() {
            // Slot i serves element i: int for type and rotationDegree, boolean for isClipped,
            // float for speedRate.
            KSerializer[] serializers = new KSerializer[4];
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[0] = intSerializer;
            serializers[1] = BooleanSerializer.INSTANCE;
            serializers[2] = intSerializer;
            serializers[3] = FloatSerializer.INSTANCE;
            return serializers;
        }

        @org.jetbrains.annotations.NotNull
        @java.lang.Override
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            // Returns a PatchProxy result when one is supplied; otherwise it falls back to the
            // interface default.
            Object patchResult = PatchProxy.apply(this, ImportPartPackageSerializer.class, "1");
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
            ImportPartPackage packageValue = (ImportPartPackage) value;
            // When applyVoidTwoRefs returns true, the call counts as handled and nothing is
            // encoded here.
            if (!PatchProxy.applyVoidTwoRefs(encoder, packageValue, this, ImportPartPackageSerializer.class, "3")) {
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || packageValue.type != 0) {
                    compositeEncoder.encodeIntElement(descriptor, 0, packageValue.type);
                }
                // false is the default here, so only a clipped part writes this element, unless
                // defaults are requested.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || packageValue.isClipped) {
                    compositeEncoder.encodeBooleanElement(descriptor, 1, packageValue.isClipped);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || packageValue.rotationDegree != 0) {
                    compositeEncoder.encodeIntElement(descriptor, 2, packageValue.rotationDegree);
                }
                // Float.compare against 0.0F means -0.0F and NaN count as non-default and are
                // written, while 0.0F is skipped.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || Float.compare(packageValue.speedRate, 0.0F) != 0) {
                    compositeEncoder.encodeFloatElement(descriptor, 3, packageValue.speedRate);
                }
                // Closes the structure opened by beginStructure; it must follow the last element
                // write.
                compositeEncoder.endStructure(descriptor);
            }
        }
        
        @java.lang.Override
        public java.lang.Object deserialize(@org.jetbrains.annotations.NotNull
        kotlinx.serialization.encoding.Decoder decoder) {
            // A PatchProxy result replaces decoding entirely when supplied.
            Object patchResult = PatchProxy.applyOneRefs(decoder, this, ImportPartPackageSerializer.class, "2");
            if (patchResult != PatchProxyResult.class) {
                return (ImportPartPackage) patchResult;
            }
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int type;
            float speedRate;
            int rotationDegree;
            boolean isClipped;
            int seen0;
            // Sequential mode reads the four elements in declaration order and sets seen0 = 15
            // (bits 0 through 3 set), so every decoded value is kept.
            if (compositeDecoder.decodeSequentially()) {
                type = compositeDecoder.decodeIntElement(descriptor, 0);
                isClipped = compositeDecoder.decodeBooleanElement(descriptor, 1);
                rotationDegree = compositeDecoder.decodeIntElement(descriptor, 2);
                speedRate = compositeDecoder.decodeFloatElement(descriptor, 3);
                seen0 = 15;
            } else {
                // Starting values for elements that never arrive; the constructor ignores them
                // whenever the matching seen0 bit is clear.
                type = 0;
                speedRate = 0.0F;
                rotationDegree = 0;
                isClipped = false;
                seen0 = 0;
                boolean readNext = true;
                while (readNext) {
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    // -1 ends the loop; indexes 0 to 3 each read their element and set bit 1 <<
                    // index. Example: reading 3, then 1, gives seen0 = 8 | 2 = 10.
                    if (index == -1) {
                        readNext = false;
                    } else if (index == 0) {
                        type = compositeDecoder.decodeIntElement(descriptor, 0);
                        seen0 |= 1;
                    } else if (index == 1) {
                        isClipped = compositeDecoder.decodeBooleanElement(descriptor, 1);
                        seen0 |= 2;
                    } else if (index == 2) {
                        rotationDegree = compositeDecoder.decodeIntElement(descriptor, 2);
                        seen0 |= 4;
                    } else if (index == 3) {
                        speedRate = compositeDecoder.decodeFloatElement(descriptor, 3);
                        seen0 |= 8;
                    } else {
                        // An index outside 0 to 3 is not in the descriptor, so decoding stops with
                        // UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure runs before construction, so the decoder sees the structure closed even
            // when the constructor would fill defaults.
            compositeDecoder.endStructure(descriptor);
            return new ImportPartPackage(seen0, type, isClipped, rotationDegree, speedRate, null);
        }
    }
    
    public static final class ImportPartPackageCompanion {
        
        public ImportPartPackageCompanion() {
        }
        
        @org.jetbrains.annotations.NotNull
        public final kotlinx.serialization.KSerializer<app.log.packages.ImportPartPackage> serializer() {
            return ImportPartPackageSerializer.INSTANCE;
        }

        /**
         * Marker overload used with null for the Companion field; the argument is ignored.
         */
        public ImportPartPackageCompanion(DefaultConstructorMarker marker) {
        }
    }
}
