/*
 * Holds an immutable record of two ints (source, actionType) and two strings (portalUrl,
 * sourceExtInfo), and converts it to and from kotlinx.serialization formats through the nested
 * LoginSourcePackageSerializer singleton, which Companion.serializer() returns. serialize writes
 * an element only when it differs from its default of 0 or "", or when the encoder asks for
 * defaults. deserialize gathers whatever elements arrive, tracks them in a four-bit mask and hands
 * everything to the synthetic constructor, which fills each unset field with its default. equals,
 * hashCode, toString and most serializer methods first defer to PatchProxy and use its result
 * whenever it is not the PatchProxyResult.class sentinel.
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
public final class LoginSourcePackage {
    @NotNull
    public static final LoginSourcePackageCompanion Companion = new LoginSourcePackageCompanion(null);
    /**
     * Element 1 in the descriptor; 0 when absent.
     */
    public final int actionType;
    /**
     * Element 2; never null, and "" when absent.
     */
    @NotNull
    public final String portalUrl;
    /**
     * Element 3; never null, and "" when absent.
     */
    @NotNull
    public final String sourceExtInfo;
    /**
     * Element 0, so it is serialized first even though it is declared last; 0 when absent.
     */
    public final int source;

    /**
     * Yields the all-default instance, matching what deserialization produces for an input
     * structure with no elements.
     */
    public LoginSourcePackage() {
        Intrinsics.checkNotNullParameter("", "portalUrl");
        Intrinsics.checkNotNullParameter("", "sourceExtInfo");
        this.source = 0;
        this.actionType = 0;
        this.portalUrl = "";
        this.sourceExtInfo = "";
    }

    /**
     * Called only by deserialize. The seen0 bits map to source (1), actionType (2), portalUrl (4)
     * and sourceExtInfo (8), and each clear bit discards the argument in favor of the default.
     * Example: seen0 = 5 with source 3 and portalUrl "x" gives source 3, actionType 0, portalUrl
     * "x" and sourceExtInfo "".
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public LoginSourcePackage(int seen0, int source, int actionType, String portalUrl, String sourceExtInfo, SerializationConstructorMarker serializationConstructorMarker) {
        // No field is required, so the missing-field check never fires
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, LoginSourcePackageSerializer.INSTANCE.getDescriptor());
        }
        if ((seen0 & 1) == 0) {
            this.source = 0;
        } else {
            this.source = source;
        }
        if ((seen0 & 2) == 0) {
            this.actionType = 0;
        } else {
            this.actionType = actionType;
        }
        if ((seen0 & 4) == 0) {
            this.portalUrl = "";
        } else {
            this.portalUrl = portalUrl;
        }
        if ((seen0 & 8) == 0) {
            this.sourceExtInfo = "";
        } else {
            this.sourceExtInfo = sourceExtInfo;
        }
    }

    /**
     * Compares all four fields, with the int checks first; an object of any other class is
     * unequal.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        // A non-sentinel PatchProxy result replaces the comparison and must be a Boolean.
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, LoginSourcePackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        } else if (this == other) {
            return true;
        } else {
            if (!(other instanceof LoginSourcePackage)) {
                return false;
            }
            LoginSourcePackage loginSourcePackage = (LoginSourcePackage) other;
            if (this.source != loginSourcePackage.source) {
                return false;
            }
            if (this.actionType != loginSourcePackage.actionType) {
                return false;
            }
            if (!Intrinsics.areEqual(this.portalUrl, loginSourcePackage.portalUrl)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.sourceExtInfo, loginSourcePackage.sourceExtInfo)) {
                return false;
            }
            return true;
        }
    }

    /**
     * Hashes the same four fields that equals compares, so equal instances hash equally.
     */
    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, LoginSourcePackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Folds the fields in serial order with multiplier 31. For source 1, actionType 2 and both
        // strings "": ((1*31+2)*31+0)*31+0 = 31713.
        return (((((this.source * 31) + this.actionType) * 31) + this.portalUrl.hashCode()) * 31) + this.sourceExtInfo.hashCode();
    }

    /**
     * Lists all four fields in serial order unless PatchProxy supplies the text.
     */
    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, LoginSourcePackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "LoginSourcePackage(source=" + this.source + ", actionType=" + this.actionType + ", portalUrl=" + this.portalUrl + ", sourceExtInfo=" + this.sourceExtInfo + ")";
    }

    /**
     * Serializer for the four-element structure; INSTANCE is shared by every caller.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class LoginSourcePackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final LoginSourcePackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            LoginSourcePackageSerializer loginSourcePackageSerializer = new LoginSourcePackageSerializer();
            INSTANCE = loginSourcePackageSerializer;
            // The element count 4 must match the four addElement calls, and formats see this
            // serial name rather than the Java class name.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.LoginSourcePackage", loginSourcePackageSerializer, 4);
            // Each element is optional (true), and the ProtoNumberAnnotation pushed right after it
            // attaches to that element, numbering the four elements 1 to 4 in index order.
            pluginGeneratedSerialDescriptor.addElement("source", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("actionType", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("portalUrl", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("sourceExtInfo", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Types are listed by element index: two ints, then two strings.
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        // The class has no type parameters; PatchProxy may still supply an array.
        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, LoginSourcePackageSerializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        // Builds the instance in sequential or indexed mode, then passes the mask and the values
        // to the synthetic constructor.
        @Override
        public Object deserialize(Decoder decoder) {
            int mask;
            int source;
            int actionType;
            String sourceExtInfo;
            String portalUrl;
            Object apply = PatchProxy.applyOneRefs(decoder, this, LoginSourcePackageSerializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (LoginSourcePackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // Sequential mode delivers all four elements in order, so every mask bit is set and
            // the mask is 15.
            if (beginStructure.decodeSequentially()) {
                int decodeIntElement = beginStructure.decodeIntElement(serialDescriptor, 0);
                int decodeIntElement2 = beginStructure.decodeIntElement(serialDescriptor, 1);
                String decodeStringElement = beginStructure.decodeStringElement(serialDescriptor, 2);
                sourceExtInfo = beginStructure.decodeStringElement(serialDescriptor, 3);
                portalUrl = decodeStringElement;
                source = decodeIntElement;
                actionType = decodeIntElement2;
                mask = 15;
            } else {
                // Indexed mode loops until decodeElementIndex signals the end with -1.
                boolean reading = true;
                int readSource = 0;
                int readActionType = 0;
                int readMask = 0;
                // The strings start null; a null survives only while its mask bit stays clear, and
                // the constructor then replaces it with "".
                String readSourceExtInfo = null;
                String readPortalUrl = null;
                while (reading) {
                    // Elements can arrive in any order; a repeat overwrites the previous value and
                    // sets the same bit again.
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex != -1) {
                        if (decodeElementIndex == 0) {
                            readSource = beginStructure.decodeIntElement(serialDescriptor, 0);
                            readMask |= 1;
                        } else if (decodeElementIndex == 1) {
                            readActionType = beginStructure.decodeIntElement(serialDescriptor, 1);
                            readMask |= 2;
                        } else if (decodeElementIndex == 2) {
                            readPortalUrl = beginStructure.decodeStringElement(serialDescriptor, 2);
                            readMask |= 4;
                        } else if (decodeElementIndex == 3) {
                            readSourceExtInfo = beginStructure.decodeStringElement(serialDescriptor, 3);
                            readMask |= 8;
                        } else {
                            // Indexes outside 0..3 stop decoding with UnknownFieldException rather
                            // than being skipped.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                    } else {
                        reading = false;
                    }
                }
                source = readSource;
                actionType = readActionType;
                // Example: input carrying only actionType 9 and sourceExtInfo "y" yields mask 2|8
                // = 10, so source becomes 0 and portalUrl becomes "".
                mask = readMask;
                portalUrl = readPortalUrl;
                sourceExtInfo = readSourceExtInfo;
            }
            // Pairs with the beginStructure call on both decoding paths.
            beginStructure.endStructure(serialDescriptor);
            return new LoginSourcePackage(mask, source, actionType, portalUrl, sourceExtInfo, null);
        }

        // If obj is not a LoginSourcePackage, the cast fails before PatchProxy is consulted.
        @Override
        public void serialize(Encoder encoder, Object obj) {
            LoginSourcePackage value = (LoginSourcePackage) obj;
            // A true result from PatchProxy means the call was handled, and nothing is encoded.
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, LoginSourcePackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
                // Fields holding their default value are written only when the format asks for defaults
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || value.source != 0) {
                    beginStructure.encodeIntElement(serialDescriptor, 0, value.source);
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || value.actionType != 0) {
                    beginStructure.encodeIntElement(serialDescriptor, 1, value.actionType);
                }
                // Strings are compared with "" by value through Intrinsics.areEqual, so any empty
                // string is skipped, whichever instance it is.
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.portalUrl, "")) {
                    beginStructure.encodeStringElement(serialDescriptor, 2, value.portalUrl);
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.sourceExtInfo, "")) {
                    beginStructure.encodeStringElement(serialDescriptor, 3, value.sourceExtInfo);
                }
                beginStructure.endStructure(serialDescriptor);
            }
        }
    }

    /**
     * Gives callers access to the serializer singleton.
     */
    public static final class LoginSourcePackageCompanion {
        public LoginSourcePackageCompanion() {
        }

        @NotNull
        public final KSerializer<LoginSourcePackage> serializer() {
            return LoginSourcePackageSerializer.INSTANCE;
        }

        /**
         * Marker overload used to build the static Companion field; the argument is ignored.
         */
        public LoginSourcePackageCompanion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
