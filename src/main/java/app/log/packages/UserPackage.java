/*
 * Holds eight user log fields (five strings, two ints and a boolean) and converts them to and from
 * a kotlinx.serialization format through the nested Serializer singleton. The descriptor fixes
 * element indices 0 to 7, tagged with proto numbers 1 to 8. Element order is identity, kwaiId,
 * index, params, promotionTag, accountType, avatarStatus, respackId, which differs from the field
 * declaration order; every serializer method follows the element order. Decoding records which
 * elements arrived in an eight-bit mask, and the mask-taking constructor fills each absent one
 * with an empty string, 0 or false. Encoding omits values equal to those defaults unless the
 * encoder asks for them, and because the fields are final, an instance cannot change after
 * construction.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;

import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlinx.serialization.Serializable
public final class UserPackage {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Defaults are 0 for the ints, false for the boolean and the empty string for each string.
     * These are the same values serialize may omit and the mask constructor restores.
     */
    public final int accountType;

    @NotNull
    public final String avatarStatus;

    public final int index;

    @NotNull
    public final String identity;

    @NotNull
    public final String kwaiId;

    public final boolean promotionTag;

    @NotNull
    public final String params;

    @NotNull
    public final String respackId;

    /**
     * Stateless singleton; the static INSTANCE and descriptor are shared by every caller and built
     * once in the static block below.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements kotlinx.serialization.internal.GeneratedSerializer {

        @NotNull
        public static final Serializer INSTANCE;

        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;
        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // INSTANCE is assigned first because the descriptor constructor takes the serializer,
            // and 8 is the number of elements the following calls add. Each pushAnnotation tags
            // the element added just before it, so the pairs must stay together.
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor2 = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.UserPackage", serializer, 8);
            // Each element carries its field number as an annotation
            descriptor2.addElement("identity", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor2.addElement("kwaiId", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor2.addElement("index", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor2.addElement("params", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(4));
            descriptor2.addElement("promotionTag", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(5));
            descriptor2.addElement("accountType", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(6));
            descriptor2.addElement("avatarStatus", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(7));
            descriptor2.addElement("respackId", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(8));
            descriptor = descriptor2;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] childSerializers() {
            kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
            kotlinx.serialization.internal.IntSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
            // Positions match element indices: strings at 0, 1, 3, 6 and 7, ints at 2 and 5, and
            // the boolean at 4.
            return new kotlinx.serialization.KSerializer[]{stringSerializer, stringSerializer, intSerializer, stringSerializer, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, intSerializer, stringSerializer, stringSerializer};
        }

        @Override
        @NotNull
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            // Any result other than the PatchProxyResult.class sentinel is returned as the array;
            // only the sentinel lets the default implementation run.
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            return apply != PatchProxyResult.class ? (kotlinx.serialization.KSerializer[]) apply : kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            // Same sentinel rule: any other result is cast and returned as the decoded object, and
            // the decoder is not read.
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (UserPackage) applyOneRefs;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = getDescriptor();
            kotlinx.serialization.encoding.CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
            String identity;
            String kwaiId;
            int index;
            String params;
            boolean promotionTag;
            int accountType;
            String avatarStatus;
            String respackId;
            int mask;
            // A sequential decoder delivers all eight elements in index order, so each is read
            // directly and mask 255 sets bits 0 to 7.
            if (decoder2.decodeSequentially()) {
                identity = decoder2.decodeStringElement(descriptor2, 0);
                kwaiId = decoder2.decodeStringElement(descriptor2, 1);
                index = decoder2.decodeIntElement(descriptor2, 2);
                params = decoder2.decodeStringElement(descriptor2, 3);
                promotionTag = decoder2.decodeBooleanElement(descriptor2, 4);
                accountType = decoder2.decodeIntElement(descriptor2, 5);
                avatarStatus = decoder2.decodeStringElement(descriptor2, 6);
                respackId = decoder2.decodeStringElement(descriptor2, 7);
                mask = 255;
            } else {
                // String locals start as null, not empty. A string's bit is set only after
                // decodeStringElement has supplied a value, and the constructor substitutes an
                // empty string whenever the bit is clear, so null never reaches a field.
                identity = null;
                kwaiId = null;
                index = 0;
                params = null;
                promotionTag = false;
                accountType = 0;
                avatarStatus = null;
                respackId = null;
                mask = 0;
                boolean reading = true;
                while (reading) {
                    // Element n sets bit 1 << n (1, 2, 4 up to 128), and -1 ends the loop. A
                    // repeated element overwrites the earlier value with its bit still set, and
                    // any index above 7 aborts with UnknownFieldException.
                    int elementIndex = decoder2.decodeElementIndex(descriptor2);
                    switch (elementIndex) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            identity = decoder2.decodeStringElement(descriptor2, 0);
                            mask |= 1;
                            break;
                        case 1:
                            kwaiId = decoder2.decodeStringElement(descriptor2, 1);
                            mask |= 2;
                            break;
                        case 2:
                            index = decoder2.decodeIntElement(descriptor2, 2);
                            mask |= 4;
                            break;
                        case 3:
                            params = decoder2.decodeStringElement(descriptor2, 3);
                            mask |= 8;
                            break;
                        case 4:
                            promotionTag = decoder2.decodeBooleanElement(descriptor2, 4);
                            mask |= 16;
                            break;
                        case 5:
                            accountType = decoder2.decodeIntElement(descriptor2, 5);
                            mask |= 32;
                            break;
                        case 6:
                            avatarStatus = decoder2.decodeStringElement(descriptor2, 6);
                            mask |= 64;
                            break;
                        case 7:
                            respackId = decoder2.decodeStringElement(descriptor2, 7);
                            mask |= 128;
                            break;
                        default:
                            throw new UnknownFieldException(elementIndex);
                    }
                }
            }
            decoder2.endStructure(descriptor2);
            // Example: input holding only kwaiId and promotionTag gives mask 2 | 16 = 18, so the
            // other six fields take their defaults.
            return new UserPackage(mask, identity, kwaiId, index, params, promotionTag, accountType, avatarStatus, respackId, null);
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            UserPackage userPackage = (UserPackage) value;
            // When applyVoidTwoRefs returns true, the whole body is skipped and this method writes
            // nothing.
            if (!PatchProxy.applyVoidTwoRefs(encoder, userPackage, this, Serializer.class, "3")) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userPackage, "value");
                kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = getDescriptor();
                kotlinx.serialization.encoding.CompositeEncoder encoder2 = encoder.beginStructure(descriptor2);
                // areEqual compares each string with the empty string. An identity of "" is left
                // out when the format skips defaults, while any other identity, such as "a", is
                // written as element 0; decoding then restores the omitted one as "".
                Companion companion = UserPackage.Companion;
                // Default values are skipped unless the format asks for them
                if (encoder2.shouldEncodeElementDefault(descriptor2, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(userPackage.identity, "")) {
                    encoder2.encodeStringElement(descriptor2, 0, userPackage.identity);
                }
                if (encoder2.shouldEncodeElementDefault(descriptor2, 1) || !kotlin.jvm.internal.Intrinsics.areEqual(userPackage.kwaiId, "")) {
                    encoder2.encodeStringElement(descriptor2, 1, userPackage.kwaiId);
                }
                // Numeric and boolean elements follow the same rule with 0 and false as the
                // defaults, so index 0 or a false promotionTag is written only when the format
                // asks for defaults.
                if (encoder2.shouldEncodeElementDefault(descriptor2, 2) || userPackage.index != 0) {
                    encoder2.encodeIntElement(descriptor2, 2, userPackage.index);
                }
                if (encoder2.shouldEncodeElementDefault(descriptor2, 3) || !kotlin.jvm.internal.Intrinsics.areEqual(userPackage.params, "")) {
                    encoder2.encodeStringElement(descriptor2, 3, userPackage.params);
                }
                if (encoder2.shouldEncodeElementDefault(descriptor2, 4) || userPackage.promotionTag) {
                    encoder2.encodeBooleanElement(descriptor2, 4, userPackage.promotionTag);
                }
                if (encoder2.shouldEncodeElementDefault(descriptor2, 5) || userPackage.accountType != 0) {
                    encoder2.encodeIntElement(descriptor2, 5, userPackage.accountType);
                }
                if (encoder2.shouldEncodeElementDefault(descriptor2, 6) || !kotlin.jvm.internal.Intrinsics.areEqual(userPackage.avatarStatus, "")) {
                    encoder2.encodeStringElement(descriptor2, 6, userPackage.avatarStatus);
                }
                if (encoder2.shouldEncodeElementDefault(descriptor2, 7) || !kotlin.jvm.internal.Intrinsics.areEqual(userPackage.respackId, "")) {
                    encoder2.encodeStringElement(descriptor2, 7, userPackage.respackId);
                }
                encoder2.endStructure(descriptor2);
            }
        }

        public Serializer() {
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final kotlinx.serialization.KSerializer<UserPackage> serializer() {
            // Returns the shared singleton rather than a new serializer, so every caller gets the
            // same descriptor.
            return Serializer.INSTANCE;
        }

        /**
         * Used by the static Companion field with a null marker; the marker is ignored and the
         * no-arg constructor runs.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Called by deserialize with the presence mask as seen0; the trailing marker argument is
     * passed as null and only sets this signature apart.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public UserPackage(int seen0, String identity, String kwaiId, int index, String params, boolean promotionTag, int accountType, String avatarStatus, String respackId, kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        // Bit n of seen0 is set when element n was present in the input
        if ((seen0 & 0) != 0) {
            // Masking with zero always yields zero, so this call is never reached. No element is
            // required, which matches the true flag given to each addElement.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen0, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Each bit chooses between the decoded value and the default. For example, seen0 = 18
        // keeps kwaiId and promotionTag and sets the strings identity, params, avatarStatus and
        // respackId to "", and index and accountType to 0.
        if ((seen0 & 1) == 0) {
            this.identity = "";
        } else {
            this.identity = identity;
        }
        if ((seen0 & 2) == 0) {
            this.kwaiId = "";
        } else {
            this.kwaiId = kwaiId;
        }
        if ((seen0 & 4) == 0) {
            this.index = 0;
        } else {
            this.index = index;
        }
        if ((seen0 & 8) == 0) {
            this.params = "";
        } else {
            this.params = params;
        }
        if ((seen0 & 16) == 0) {
            this.promotionTag = false;
        } else {
            this.promotionTag = promotionTag;
        }
        if ((seen0 & 32) == 0) {
            this.accountType = 0;
        } else {
            this.accountType = accountType;
        }
        if ((seen0 & 64) == 0) {
            this.avatarStatus = "";
        } else {
            this.avatarStatus = avatarStatus;
        }
        if ((seen0 & 128) == 0) {
            this.respackId = "";
        } else {
            this.respackId = respackId;
        }
    }

    /**
     * Besides the mask-taking constructor, this is the only constructor. Because the fields are
     * final, an instance built here keeps all eight defaults, and non-default values arrive only
     * through deserialization.
     */
    public UserPackage() {
        // Each check receives the literal empty string, so none of them can throw.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "identity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "kwaiId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "params");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "avatarStatus");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "respackId");
        this.identity = "";
        this.kwaiId = "";
        this.index = 0;
        this.params = "";
        this.promotionTag = false;
        this.accountType = 0;
        this.avatarStatus = "";
        this.respackId = "";
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A PatchProxy result other than the sentinel is taken as the Boolean answer; otherwise
        // the fields are compared below.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, UserPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserPackage)) {
            return false;
        }
        UserPackage userPackage = (UserPackage) obj;
        // Strings are compared with areEqual, which tolerates null. Fields are checked in element
        // order, and the first mismatch returns false, so equality needs all eight to match.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.identity, userPackage.identity)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.kwaiId, userPackage.kwaiId)) {
            return false;
        }
        if (this.index != userPackage.index) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.params, userPackage.params)) {
            return false;
        }
        if (this.promotionTag != userPackage.promotionTag) {
            return false;
        }
        if (this.accountType != userPackage.accountType) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.avatarStatus, userPackage.avatarStatus)) {
            return false;
        }
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.respackId, userPackage.respackId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A PatchProxy result other than the sentinel is used as the hash; otherwise the eight
        // fields are combined below.
        Object apply = PatchProxy.apply(this, UserPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Fields combine in element order with multiplier 31, and the boolean adds 1231 for true
        // or 1237 for false. Example: all defaults give 1237*31*31*31 = 36851467, since each empty
        // string hashes to 0; setting promotionTag to true gives 36672721.
        return (((((((((((((this.identity.hashCode() * 31) + this.kwaiId.hashCode()) * 31) + this.index) * 31) + this.params.hashCode()) * 31) + (this.promotionTag ? 1231 : 1237)) * 31) + this.accountType) * 31) + this.avatarStatus.hashCode()) * 31) + this.respackId.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // A PatchProxy result other than the sentinel is returned as the text.
        Object apply = PatchProxy.apply(this, UserPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Empty strings print as nothing. For example, a new instance prints
        // UserPackage(identity=, kwaiId=, index=0, params=, promotionTag=false, accountType=0,
        // avatarStatus=, respackId=).
        return "UserPackage(identity=" + this.identity + ", kwaiId=" + this.kwaiId + ", index=" + this.index + ", params=" + this.params + ", promotionTag=" + this.promotionTag + ", accountType=" + this.accountType + ", avatarStatus=" + this.avatarStatus + ", respackId=" + this.respackId + ")";
    }
}
