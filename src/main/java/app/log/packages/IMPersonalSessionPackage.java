/*
 * Holds seven immutable values and converts them to and from any kotlinx.serialization format
 * through the nested Serializer: two strings, receiveUserId and params, and five ints. Every field
 * has a default, either an empty string or 0. The no-arg constructor sets these defaults, and the
 * hidden mask constructor sets them again for each field whose presence bit is clear.
 * Serializer.deserialize gathers the values and a 7-bit mask, with one bit per element in index
 * order, and passes both to that constructor. serialize writes only fields that differ from their
 * defaults unless the format requests defaults, and the Companion returns the shared Serializer
 * instance.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class IMPersonalSessionPackage {

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Element 0. Never null after construction, and an empty string when absent from the input.
     */
    @NotNull
    public final String receiveUserId;
    /**
     * Elements 1 to 5 are plain ints whose default is 0. After decoding, a stored 0 cannot be told
     * apart from an absent field.
     */
    public final int relationship;
    public final int isTop;
    public final int isMute;
    public final int position;
    public final int unreadMassageNum;
    @NotNull
    public final String params;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final KSerializer<IMPersonalSessionPackage> serializer() {
            // Returns the shared singleton rather than building a serializer per call.
            return Serializer.INSTANCE;
        }
    }

    /**
     * All-default instance. serialize writes no element for it unless the format asks for
     * defaults.
     */
    public IMPersonalSessionPackage() {
        Intrinsics.checkNotNullParameter("", "receiveUserId");
        Intrinsics.checkNotNullParameter("", "params");
        this.receiveUserId = "";
        this.relationship = 0;
        this.isTop = 0;
        this.isMute = 0;
        this.position = 0;
        this.unreadMassageNum = 0;
        this.params = "";
    }

    // Serialization constructor: each set bit of i marks a field that was present in the input.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public IMPersonalSessionPackage(int i, String receiveUserId, int relationship, int isTop, int isMute, int position, int unreadMassageNum, String params, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Bit 1 (element 0) through bit 64 (element 6) follow descriptor order. A clear bit means
        // the element was not read, so the default is stored and any argument passed for it is
        // ignored.
        if ((i & 1) == 0) {
            this.receiveUserId = "";
        } else {
            this.receiveUserId = receiveUserId;
        }
        // Example: a mask of 6 (2|4) keeps relationship and isTop from the arguments and sets the
        // other five fields to their defaults.
        if ((i & 2) == 0) {
            this.relationship = 0;
        } else {
            this.relationship = relationship;
        }
        if ((i & 4) == 0) {
            this.isTop = 0;
        } else {
            this.isTop = isTop;
        }
        if ((i & 8) == 0) {
            this.isMute = 0;
        } else {
            this.isMute = isMute;
        }
        if ((i & 16) == 0) {
            this.position = 0;
        } else {
            this.position = position;
        }
        if ((i & 32) == 0) {
            this.unreadMassageNum = 0;
        } else {
            this.unreadMassageNum = unreadMassageNum;
        }
        // Bit 64 is the last of the seven bits, so a full mask is 127.
        if ((i & 64) == 0) {
            this.params = "";
        } else {
            this.params = params;
        }
    }



    @Override
    public boolean equals(@Nullable Object obj) {
        // Any value other than the PatchProxyResult.class sentinel returned by PatchProxy replaces
        // the built-in logic. hashCode, toString and the serializer methods open with the same
        // check.
        Object result = PatchProxy.applyOneRefs(obj, this, IMPersonalSessionPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IMPersonalSessionPackage)) {
            return false;
        }
        IMPersonalSessionPackage personalSessionPackage = (IMPersonalSessionPackage) obj;
        // Fields are compared in declaration order and the first mismatch returns false. Strings
        // go through Intrinsics.areEqual, which also accepts nulls, and ints go through !=.
        if (!Intrinsics.areEqual(this.receiveUserId, personalSessionPackage.receiveUserId)) {
            return false;
        }
        if (this.relationship != personalSessionPackage.relationship) {
            return false;
        }
        if (this.isTop != personalSessionPackage.isTop) {
            return false;
        }
        if (this.isMute != personalSessionPackage.isMute) {
            return false;
        }
        if (this.position != personalSessionPackage.position) {
            return false;
        }
        if (this.unreadMassageNum != personalSessionPackage.unreadMassageNum) {
            return false;
        }
        return Intrinsics.areEqual(this.params, personalSessionPackage.params);
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, IMPersonalSessionPackage.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Folds the fields in declaration order with the multiplier 31, wrapping on int overflow.
        // Example: all defaults give 0; relationship 1 with everything else at default gives 31 to
        // the fifth power, 28629151.
        return (((((((((((this.receiveUserId.hashCode() * 31) + this.relationship) * 31) + this.isTop) * 31) + this.isMute) * 31) + this.position) * 31) + this.unreadMassageNum) * 31) + this.params.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, IMPersonalSessionPackage.class, "3");
        if (result == PatchProxyResult.class) {
            // Prints all seven fields in declaration order with strings unquoted, so an empty
            // receiveUserId shows as receiveUserId= with nothing after it.
            return  "IMPersonalSessionPackage(receiveUserId=" + this.receiveUserId + ", relationship=" + this.relationship + ", isTop=" + this.isTop + ", isMute=" + this.isMute + ", position=" + this.position + ", unreadMassageNum=" + this.unreadMassageNum + ", params=" + this.params + ")";
        }
        return (String) result;
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer<IMPersonalSessionPackage> {
        @NotNull
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count of 7 sizes the descriptor for the seven addElement calls below.
            // Their order fixes the element indexes 0 to 6 used by decode, encode and the mask
            // bits.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.IMPersonalSessionPackage", INSTANCE, 7);
            // Each element is optional, matching the constructor defaults. The annotation pushed
            // right after each one attaches to that element and carries a number one above its
            // index, from 1 to 7.
            pluginGeneratedSerialDescriptor.addElement("receiveUserId", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("relationship", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("isTop", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("isMute", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            pluginGeneratedSerialDescriptor.addElement("position", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            pluginGeneratedSerialDescriptor.addElement("unreadMassageNum", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            pluginGeneratedSerialDescriptor.addElement("params", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(7));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
        @Override // kotlinx.serialization.internal.GeneratedSerializer
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, Serializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            // The order must match the descriptor indexes: strings at 0 and 6, ints at 1 to 5. The
            // same IntSerializer instance fills all five int slots.
            return new KSerializer[]{stringSerializer, intSerializer, intSerializer, intSerializer, intSerializer, intSerializer, stringSerializer};
        }

        @Override
        @NotNull
        public IMPersonalSessionPackage deserialize(@NotNull Decoder decoder) {
            int i;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (IMPersonalSessionPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
                // String locals start null. A null is passed on only when its bit is clear, and
                // the constructor then ignores it.
                String receiveUserId = null;
                int relationship = 0;
            String params=null;
             int isTop = 0;
             int isMute = 0;
             int position = 0;
             int unreadMassageNum = 0;
            // Sequential decoding delivers every field in declaration order.
            if (compositeDecoder.decodeSequentially()) {
               // All seven elements are read in index order on this path without asking for
               // indexes, so the mask is set to 127, with every bit from 1 to 64.
               receiveUserId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
               relationship = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                isTop = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                isMute = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                position = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                unreadMassageNum = compositeDecoder.decodeIntElement(serialDescriptor, 5);
                params = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                i = 127;
            } else {
                boolean running = true;
                i = 0;
                // The decoder reports element indexes in any order, and each read sets that
                // element's bit. A repeated index overwrites the earlier value and leaves the bit
                // set.
                while (running) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
                        case -1:
                            running = false;
                            break;
                        case 0:
                            receiveUserId = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            i |= 1;
                            break;
                        case 1:
                            relationship = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                            i |= 2;
                            break;
                        case 2:
                            isTop = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                            i |= 4;
                            break;
                        case 3:
                            isMute = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                            i |= 8;
                            break;
                        case 4:
                            position = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                            i |= 16;
                            break;
                        case 5:
                            unreadMassageNum = compositeDecoder.decodeIntElement(serialDescriptor, 5);
                            i |= 32;
                            break;
                        case 6:
                            params = compositeDecoder.decodeStringElement(serialDescriptor, 6);
                            i |= 64;
                            break;
                        // An index outside 0 to 6 is not in the descriptor and stops decoding with
                        // UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }

            }
            // Closes the structure opened by beginStructure only after every element has been
            // read.
            compositeDecoder.endStructure(serialDescriptor);
            // Example: input holding only isMute and params gives mask 8|64 = 72, so the
            // constructor keeps those two values and sets the rest to their defaults.
            return new IMPersonalSessionPackage(i,receiveUserId,relationship,isTop,isMute,position,unreadMassageNum,params, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull IMPersonalSessionPackage value) {
            // When applyVoidTwoRefs returns true, the call was handled there and nothing is
            // written by this method.
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                // A field equal to its default is written only when the format asks for defaults.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.receiveUserId, "")) {
                    compositeEncoder.encodeStringElement(serialDescriptor, 0, value.receiveUserId);
                }
                // Example: an instance whose only non-default field is relationship 2 writes just
                // element 1. Decoding that output gives mask 2 and an equal instance.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || value.relationship != 0) {
                    compositeEncoder.encodeIntElement(serialDescriptor, 1, value.relationship);
                }
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || value.isTop != 0) {
                    compositeEncoder.encodeIntElement(serialDescriptor, 2, value.isTop);
                }
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || value.isMute != 0) {
                    compositeEncoder.encodeIntElement(serialDescriptor, 3, value.isMute);
                }
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || value.position != 0) {
                    compositeEncoder.encodeIntElement(serialDescriptor, 4, value.position);
                }
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || value.unreadMassageNum != 0) {
                    compositeEncoder.encodeIntElement(serialDescriptor, 5, value.unreadMassageNum);
                }
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || !Intrinsics.areEqual(value.params, "")) {
                    compositeEncoder.encodeStringElement(serialDescriptor, 6, value.params);
                }
                // Ends the structure after the last optional element, whether or not any element
                // was written.
                compositeEncoder.endStructure(serialDescriptor);
            }
        }
    }



}
