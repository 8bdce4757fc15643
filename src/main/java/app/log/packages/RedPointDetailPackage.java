/*
 * Holds one string field, source, and converts it to and from kotlinx.serialization formats
 * through the nested RedPointDetailPackageSerializer, where it is element 0 with proto number 1.
 * Decoding sets bit 1 of a mask when source is read and passes the mask to the hidden seen0
 * constructor, which uses "" when the bit is clear. Encoding leaves source out when it equals ""
 * and the format does not ask for defaults, so an empty value survives a round trip unchanged.
 * equals, hashCode, toString, deserialize, serialize and typeParametersSerializers first call
 * PatchProxy and return its result whenever that result is not PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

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
public final class RedPointDetailPackage {

    /**
     * Non-null and final. Both shown constructors default it to "" when no value is given, and
     * serialization also treats "" as its default.
     */
    @NotNull
    public final String source;
    /**
     * Built during static initialisation through the marker constructor; serializer() on it
     * returns the shared serializer instance.
     */
    public static final RedPointDetailPackage.RedPointDetailPackageCompanion Companion = new RedPointDetailPackage.RedPointDetailPackageCompanion((DefaultConstructorMarker)null);

    /**
     * Stores the given string directly.
     */
    public RedPointDetailPackage(@NotNull String source) {
        this.source = source;
    }

    /**
     * Delegates with "", which serialize may leave out of the output.
     */
    public RedPointDetailPackage() {
        this("");
    }

    // Used by the serializer; a missing field falls back to "".
    @kotlin.Deprecated(
            message = "This synthesized declaration should not be used directly",
            level = DeprecationLevel.HIDDEN,
            replaceWith = @ReplaceWith(
                    expression = "",
                    imports = {}
            )
    )
    public RedPointDetailPackage(int seen0, String source, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, RedPointDetailPackage.RedPointDetailPackageSerializer.INSTANCE.getDescriptor());
        }

        // A seen0 of 0 means source was never decoded, so the null argument is replaced by "". A
        // seen0 of 1 keeps the decoded string.
        if ((seen0 & 1) == 0) {
            this.source = "";
        } else {
            this.source = source;
        }
    }

    /**
     * Equality depends only on source, matching hashCode. A PatchProxy result other than
     * PatchProxyResult.class takes priority over the comparison.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        Object result = PatchProxy.applyOneRefs(other, this, RedPointDetailPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof RedPointDetailPackage)) {
            return false;
        }
        RedPointDetailPackage that = (RedPointDetailPackage) other;
        if (!Intrinsics.areEqual(this.source, that.source)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, RedPointDetailPackage.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Uses String.hashCode of source, so objects that are equal by equals hash alike.
        return this.source.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, RedPointDetailPackage.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // The source value is inserted as it is, so an empty source shows nothing after '='.
        return "RedPointDetailPackage(source=" + this.source + ")";
    }

    @kotlin.Deprecated(
            message = "This synthesized declaration should not be used directly",
            level = DeprecationLevel.HIDDEN,
            replaceWith = @ReplaceWith(
                    expression = "",
                    imports = {}
            )
    )
    public static final class RedPointDetailPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final RedPointDetailPackage.RedPointDetailPackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {

            RedPointDetailPackage.RedPointDetailPackageSerializer serializer = new RedPointDetailPackage.RedPointDetailPackageSerializer();
            INSTANCE = serializer;
            // A single optional element. The annotation pushed next attaches to it, because
            // pushAnnotation applies to the element most recently added.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.RedPointDetailPackage", serializer, 1);
            serialDescriptor.addElement("source", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = serialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // A single StringSerializer for element 0, matching the one string field.
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public Object deserialize(Decoder decoder) {
            Object result = PatchProxy.applyOneRefs(decoder, this, RedPointDetailPackage.RedPointDetailPackageSerializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (RedPointDetailPackage) result;
            } else {
                // Reads source into a local that starts as null and tracks whether it arrived in
                // seen.
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeDecoder input = decoder.beginStructure(descriptor);
                boolean reading = true;
                int seen = 0;
                String source = null;
                if (input.decodeSequentially()) {
                    // In sequential mode the decoder supplies the one element directly, so it is
                    // read and marked seen without the index loop.
                    source = input.decodeStringElement(descriptor, 0);
                    seen = 1;
                } else {
                    while(reading) {
                        int index = input.decodeElementIndex(descriptor);
                        // -1 finishes decoding and index 0 reads source; any other index is
                        // rejected with UnknownFieldException. A repeated index 0 overwrites the
                        // earlier value.
                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                source = input.decodeStringElement(descriptor, 0);
                                seen |= 1;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                }

                input.endStructure(descriptor);
                // An unseen source reaches the constructor as null with bit 1 clear, and the
                // constructor replaces it with "".
                return new RedPointDetailPackage(seen, source, null);
            }
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull Object obj) {
            RedPointDetailPackage value = (RedPointDetailPackage) obj;
            // A true result means PatchProxy handled the call, so the normal encoding below is
            // skipped.
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, RedPointDetailPackage.RedPointDetailPackageSerializer.class, "3")) {
                SerialDescriptor serialDescriptor = this.getDescriptor();
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                RedPointDetailPackage.RedPointDetailPackageCompanion companion = RedPointDetailPackage.Companion;
                boolean encode;
                // source is written unless it equals "" and the format does not ask for defaults.
                // For example, an empty source is omitted, decodes with seen 0 and is restored as
                // "", so the round trip gives an equal object.
                if (!output.shouldEncodeElementDefault(serialDescriptor, 0) && Intrinsics.areEqual(value.source, "")) {
                    encode = false;
                } else {
                    encode = true;
                }

                if (encode) {
                    output.encodeStringElement(serialDescriptor, 0, value.source);
                }

                output.endStructure(serialDescriptor);
            }

        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            // With no type parameters, this falls back to the interface default unless PatchProxy
            // provides a result.
            Object result = PatchProxy.apply(this, RedPointDetailPackage.RedPointDetailPackageSerializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Exposes the serializer singleton so callers need not name the hidden serializer class.
     */
    public static final class RedPointDetailPackageCompanion {
        @NotNull
        public final KSerializer<RedPointDetailPackage> serializer() {
            return RedPointDetailPackage.RedPointDetailPackageSerializer.INSTANCE;
        }

        public RedPointDetailPackageCompanion() {
        }

        /**
         * Used only by the static Companion initialiser; it delegates to the no-argument
         * constructor.
         */
        public RedPointDetailPackageCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
