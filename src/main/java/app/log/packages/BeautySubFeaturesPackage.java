/*
 * Holds one immutable record of five values (an int, a name string, a float, a flag and a params
 * string) and converts it to and from any kotlinx.serialization format. Serializer.deserialize
 * reads the elements either in fixed order or by index and records which ones arrived in a bit
 * mask. It passes that mask with the values to the marker constructor, which substitutes 0, an
 * empty string, 0.0F or false for each absent element. Serializer.serialize skips any value equal
 * to those same defaults unless the format asks for defaults, so the defaults in the constructors
 * and the checks in serialize must change together. Several methods first offer their call to
 * PatchProxy and run their own body only when it returns the PatchProxyResult class sentinel.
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
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * All fields are public and final, so an instance never changes after one of the two constructors
 * has run.
 */
@Serializable
public final class BeautySubFeaturesPackage {
    /**
     * Entry point for outside code: its serializer() hands out the single Serializer instance.
     */
    @NotNull
    public static final BeautySubFeaturesPackage.Companion Companion = new BeautySubFeaturesPackage.Companion((DefaultConstructorMarker)null);
    public final int subFeatures;
    @NotNull
    public final String name;
    public final float value;
    public final boolean isAdjusted;
    @NotNull
    public final String params;

    /**
     * Builds the all-default instance, with the same five values that serialize treats as
     * omittable.
     */
    public BeautySubFeaturesPackage() {
        Intrinsics.checkNotNullParameter("", "name");
        Intrinsics.checkNotNullParameter("", "params");
        this.subFeatures = 0;
        this.name = "";
        this.value = 0.0F;
        this.isAdjusted = false;
        this.params = "";
    }

    /**
     * Bit i of {@code seenMask} is set when element i was present in the decoded input.
     */
    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public BeautySubFeaturesPackage(int seenMask, int subFeatures, String name, float value, boolean isAdjusted, String params, SerializationConstructorMarker serialConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, Serializer.INSTANCE.getDescriptor());
        }

        // Each element whose bit is clear gets the no-arg constructor's default. For example, a
        // seenMask of 18 (bits 2 and 16) keeps only name and params from the arguments and
        // defaults the other three.
        if ((seenMask & 1) == 0) {
            this.subFeatures = 0;
        } else {
            this.subFeatures = subFeatures;
        }

        // When name was never decoded, the deserializer passes null here, so this branch is what
        // keeps the field non-null.
        if ((seenMask & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }

        if ((seenMask & 4) == 0) {
            this.value = 0.0F;
        } else {
            this.value = value;
        }

        if ((seenMask & 8) == 0) {
            this.isAdjusted = false;
        } else {
            this.isAdjusted = isAdjusted;
        }

        if ((seenMask & 16) == 0) {
            this.params = "";
        } else {
            this.params = params;
        }

    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Any object other than the PatchProxyResult class sentinel is taken as the answer, and
        // the field comparison is skipped.
        Object result = PatchProxy.applyOneRefs(other, this, BeautySubFeaturesPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return (boolean)(Boolean)result;
        } else if (this == other) {
            return true;
        } else if (!(other instanceof BeautySubFeaturesPackage)) {
            return false;
        } else {
            BeautySubFeaturesPackage that = (BeautySubFeaturesPackage)other;
            // Fields are compared in declaration order, and the first difference ends the check.
            if (this.subFeatures != that.subFeatures) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else if (Float.compare(this.value, that.value) != 0) {
                return false;
            } else if (this.isAdjusted != that.isAdjusted) {
                return false;
            } else {
                return Intrinsics.areEqual(this.params, that.params);
            }
        }
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, BeautySubFeaturesPackage.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number)result).intValue();
        } else {
            // Folds the fields with multiplier 31. For subFeatures 2, name "a", value 0.0F,
            // isAdjusted true and params "b": 2*31+97=159, 159*31+0=4929, 4929*31+1231=154030, and
            // 154030*31+98=4775028.
            int hash = this.subFeatures;
            hash = (hash * 31 + this.name.hashCode()) * 31 + Float.floatToIntBits(this.value);
            int adjustedHash;
            // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
            if (this.isAdjusted) {
                adjustedHash = 1231;
            } else {
                adjustedHash = 1237;
            }

            return (hash * 31 + adjustedHash) * 31 + this.params.hashCode();
        }
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, BeautySubFeaturesPackage.class, "3");
        if (result != PatchProxyResult.class) {
            return (String)result;
        } else {
            return "BeautySubFeaturesPackage(subFeatures=" + this.subFeatures + ", name=" + this.name + ", value=" + this.value + ", isAdjusted=" + this.isAdjusted + ", params=" + this.params + ")";
        }
    }

    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public static final class Serializer implements GeneratedSerializer {
        // Both fields are assigned once in the static block below. The descriptor fixes the
        // element indices 0 to 4 that every encode and decode call passes.
        @NotNull
        public static final BeautySubFeaturesPackage.Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // The order must match the descriptor indices: int at 0, string at 1, float at 2,
            // boolean at 3, string at 4.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, FloatSerializer.INSTANCE, BooleanSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, BeautySubFeaturesPackage.Serializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer<?>[])result;
            } else {
                // With no proxy result, it defers to the library's default implementation.
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object result = PatchProxy.applyOneRefs(decoder, this, BeautySubFeaturesPackage.Serializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (BeautySubFeaturesPackage)result;
            } else {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = this.getDescriptor();
                int subFeatures;
                boolean isAdjusted;
                float value;
                String name;
                String params;
                int seenMask;
                // Locals start at type defaults, with both strings null. The mask, not these
                // values, later decides which arguments the constructor keeps.
                subFeatures = 0;
                isAdjusted = false;
                value = 0.0F;
                name = null;
                params = null;
                seenMask = 0;
                CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
                // In sequential mode the format delivers every element in index order, so all five
                // are read directly and the mask becomes 31, marking bits 1, 2, 4, 8 and 16 as
                // present.
                if (composite.decodeSequentially()) {
                    subFeatures = composite.decodeIntElement(serialDescriptor, 0);
                    String decodedName = composite.decodeStringElement(serialDescriptor, 1);
                    float decodedValue = composite.decodeFloatElement(serialDescriptor, 2);
                    isAdjusted = composite.decodeBooleanElement(serialDescriptor, 3);
                    params = composite.decodeStringElement(serialDescriptor, 4);
                    name = decodedName;
                    value = decodedValue;
                    seenMask = 31;
                } else {
                    boolean reading = true;
                    int mask = 0;

                    // Otherwise elements may arrive in any order or not at all. Each decoded index
                    // ORs in its own bit, so input carrying only value and isAdjusted leaves mask
                    // at 4|8 = 12.
                    while(reading) {
                        int index = composite.decodeElementIndex(serialDescriptor);
                        switch (index) {
                            // -1 is the decoder's signal that no elements remain, and it ends the
                            // loop.
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                subFeatures = composite.decodeIntElement(serialDescriptor, 0);
                                mask |= 1;
                                break;
                            case 1:
                                name = composite.decodeStringElement(serialDescriptor, 1);
                                mask |= 2;
                                break;
                            case 2:
                                value = composite.decodeFloatElement(serialDescriptor, 2);
                                mask |= 4;
                                break;
                            case 3:
                                isAdjusted = composite.decodeBooleanElement(serialDescriptor, 3);
                                mask |= 8;
                                break;
                            case 4:
                                params = composite.decodeStringElement(serialDescriptor, 4);
                                mask |= 16;
                                break;
                            // Any index beyond 4 is rejected with an exception instead of being
                            // skipped.
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }

                    seenMask = mask;
                }

                // This closes the structure opened by beginStructure and must come after the last
                // element is read.
                composite.endStructure(serialDescriptor);
                // The null marker selects the mask-aware constructor, which turns absent elements
                // into defaults.
                return new BeautySubFeaturesPackage(seenMask, subFeatures, name, value, isAdjusted, params, (SerializationConstructorMarker)null);
            }
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            BeautySubFeaturesPackage target = (BeautySubFeaturesPackage)value;
            if (!PatchProxy.applyVoidTwoRefs(encoder, target, this, BeautySubFeaturesPackage.Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(target, "value");
                SerialDescriptor serialDescriptor = this.getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
                // elements holding their default value are written only when the format asks for defaults
                if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || target.subFeatures != 0) {
                    composite.encodeIntElement(serialDescriptor, 0, target.subFeatures);
                }
                // Intrinsics.areEqual compares with equals, so any non-empty name is written even
                // when the format omits defaults.
                if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(target.name, "")) {
                    composite.encodeStringElement(serialDescriptor, 1, target.name);
                }
                // Float.compare against 0.0F is non-zero for -0.0F and NaN, so both of those
                // values are written even when defaults are omitted.
                if (composite.shouldEncodeElementDefault(serialDescriptor, 2) || Float.compare(target.value, 0.0F) != 0) {
                    composite.encodeFloatElement(serialDescriptor, 2, target.value);
                }
                if (composite.shouldEncodeElementDefault(serialDescriptor, 3) || target.isAdjusted) {
                    composite.encodeBooleanElement(serialDescriptor, 3, target.isAdjusted);
                }
                if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(target.params, "")) {
                    composite.encodeStringElement(serialDescriptor, 4, target.params);
                }
                composite.endStructure(serialDescriptor);
            }
        }

        static {
            // The singleton is created first because the descriptor constructor takes it. Each
            // element is marked optional (true), which matches the defaults the constructor fills
            // in for missing input.
            BeautySubFeaturesPackage.Serializer serializer = new BeautySubFeaturesPackage.Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BeautySubFeaturesPackage", serializer, 5);
            serialDescriptor.addElement("subFeatures", true);
            // pushAnnotation attaches to the element added just before it, so each addElement and
            // pushAnnotation pair must stay together in this order. The numbers run 1 to 5 for
            // indices 0 to 4.
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            serialDescriptor.addElement("name", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            serialDescriptor.addElement("value", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            serialDescriptor.addElement("isAdjusted", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            serialDescriptor.addElement("params", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<BeautySubFeaturesPackage> serializer() {
            // Returns the same singleton on every call, so all callers share one descriptor.
            return BeautySubFeaturesPackage.Serializer.INSTANCE;
        }

        /**
         * Called by the Companion field initializer. The marker is ignored and the no-arg
         * constructor runs.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
