/*
 * Holds five string fields and converts them to and from kotlinx.serialization formats through the
 * nested LiveBroadcastPackageSerializer. Decoding collects whichever fields appear, plus a bitmask
 * of which ones did, and passes both to the hidden seen0 constructor. Encoding writes each field
 * by index and can leave out fields still equal to "". The element order 0 to 4 is shared by the
 * descriptor, childSerializers, deserialize, serialize and the seen bits 1, 2, 4, 8 and 16, so all
 * of them must change together. equals, hashCode, toString, deserialize, serialize and
 * typeParametersSerializers first call PatchProxy and return its result whenever that result is
 * not PatchProxyResult.class.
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

/**
 * 直播推送
 */

@Serializable
public final class LiveBroadcastPackage {
    /**
     * The five fields are final and non-null, and both constructors set them to "" when no value
     * is supplied, so readers need no null checks.
     */
    @NotNull
    public final String toLiveStreamId;
    @NotNull
    public final String receiveBroadcastAudienceId;
    @NotNull
    public final String expTag;
    @NotNull
    public final String broadcastInfo;
    @NotNull
    public final String toAnchorUserId;

    /**
     * Created during static initialisation through the marker constructor; its serializer()
     * returns the shared serializer singleton.
     */
    public static final LiveBroadcastPackage.LiveBroadcastPackageCompanion Companion = new LiveBroadcastPackage.LiveBroadcastPackageCompanion((DefaultConstructorMarker)null);

    /**
     * Sets every field to "", the same value that serialize treats as a default and may leave out
     * of the output.
     */
    public LiveBroadcastPackage() {
        this.toLiveStreamId = "";
        this.receiveBroadcastAudienceId = "";
        this.expTag = "";
        this.broadcastInfo = "";
        this.toAnchorUserId = "";
    }

    // Used by the serializer; each bit of seen0 marks a decoded field, missing fields fall back to "".
    @kotlin.Deprecated(
            message = "This synthesized declaration should not be used directly",
            level = DeprecationLevel.HIDDEN,
            replaceWith = @ReplaceWith(
                    expression = "",
                    imports = {}
            )
    )
    public LiveBroadcastPackage(int seen0, String toLiveStreamId, String receiveBroadcastAudienceId, String expTag, String broadcastInfo, String toAnchorUserId, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, LiveBroadcastPackage.LiveBroadcastPackageSerializer.INSTANCE.getDescriptor());
        }

        // Each bit guards one field. For example, if only expTag and toAnchorUserId were decoded,
        // seen0 is 4 | 16 = 20, so these two keep their decoded values and the other three become
        // "".
        if ((seen0 & 1) == 0) {
            this.toLiveStreamId = "";
        } else {
            this.toLiveStreamId = toLiveStreamId;
        }

        if ((seen0 & 2) == 0) {
            this.receiveBroadcastAudienceId = "";
        } else {
            this.receiveBroadcastAudienceId = receiveBroadcastAudienceId;
        }

        if ((seen0 & 4) == 0) {
            this.expTag = "";
        } else {
            this.expTag = expTag;
        }

        if ((seen0 & 8) == 0) {
            this.broadcastInfo = "";
        } else {
            this.broadcastInfo = broadcastInfo;
        }

        if ((seen0 & 16) == 0) {
            this.toAnchorUserId = "";
        } else {
            this.toAnchorUserId = toAnchorUserId;
        }
    }

    /**
     * Compares all five strings in declaration order and stops at the first mismatch. This matches
     * hashCode, which combines the same fields. Any PatchProxy result other than the
     * PatchProxyResult.class marker is returned instead of the field comparison.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        Object result = PatchProxy.applyOneRefs(other, this, LiveBroadcastPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof LiveBroadcastPackage)) {
            return false;
        }
        LiveBroadcastPackage that = (LiveBroadcastPackage) other;
        if (!Intrinsics.areEqual(this.toLiveStreamId, that.toLiveStreamId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.receiveBroadcastAudienceId, that.receiveBroadcastAudienceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expTag, that.expTag)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.broadcastInfo, that.broadcastInfo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.toAnchorUserId, that.toAnchorUserId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A PatchProxy result is unboxed through Number, because only a boxed numeric value can be
        // turned into the int return.
        Object result = PatchProxy.apply(this, LiveBroadcastPackage.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Folds the five field hashes as ((((a*31+b)*31+c)*31+d)*31+e) in field order, with normal
        // int overflow wrap-around. Two objects that are equal by equals always produce the same
        // value.
        return (((this.toLiveStreamId.hashCode() * 31 + this.receiveBroadcastAudienceId.hashCode()) * 31 + this.expTag.hashCode()) * 31 + this.broadcastInfo.hashCode()) * 31 + this.toAnchorUserId.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, LiveBroadcastPackage.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // Field values are inserted as they are, so an empty field shows nothing after its '='.
        return "LiveBroadcastPacakge(toLiveStreamId=" + this.toLiveStreamId + ", receiveBroadcastAudienceId=" + this.receiveBroadcastAudienceId + ", expTag=" + this.expTag + ", broadcastInfo=" + this.broadcastInfo + ", toAnchorUserId=" + this.toAnchorUserId + ")";
    }

    /**
     * A stateless singleton that maps the five fields to kotlinx.serialization elements.
     * Companion.serializer() returns its INSTANCE, and the seen0 constructor reads the descriptor
     * from it when it reports a missing field.
     */
    @kotlin.Deprecated(
            message = "This synthesized declaration should not be used directly",
            level = DeprecationLevel.HIDDEN,
            replaceWith = @ReplaceWith(
                    expression = "",
                    imports = {}
            )
    )
    public static final class LiveBroadcastPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final LiveBroadcastPackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            INSTANCE = new LiveBroadcastPackage.LiveBroadcastPackageSerializer();
            // The descriptor declares five elements. Passing true to addElement marks each one
            // optional, which is why a missing element is allowed and falls back to "".
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.LiveBroadcastPacakge", INSTANCE, 5);
            serialDescriptor.addElement("toLiveStreamId", true);
            // pushAnnotation attaches to the element added just before it, so each call must
            // follow its own addElement. The proto numbers 1 to 5 equal the element index plus
            // one.
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            serialDescriptor.addElement("receiveBroadcastAudienceId", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            serialDescriptor.addElement("expTag", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            serialDescriptor.addElement("broadcastInfo", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            serialDescriptor.addElement("toAnchorUserId", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            descriptor = serialDescriptor;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // One StringSerializer instance serves all five slots, listed in element-index order 0
            // to 4.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        @NotNull
        public Object deserialize(Decoder decoder) {
            Object result = PatchProxy.applyOneRefs(decoder, this, LiveBroadcastPackage.LiveBroadcastPackageSerializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (LiveBroadcastPackage) result;
            } else {
                // Reads the fields into locals that start as null, records each one read in seen,
                // and closes the structure before building the object.
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeDecoder input = decoder.beginStructure(descriptor);
                boolean reading = true;
                int seen = 0;
                String toLiveStreamId = null;
                String receiveBroadcastAudienceId = null;
                String expTag = null;
                String broadcastInfo = null;
                String toAnchorUserId = null;
                // In sequential mode the decoder promises every element in index order, so all
                // five are read directly and seen becomes 31, which is 1 + 2 + 4 + 8 + 16.
                if (input.decodeSequentially()) {
                    toLiveStreamId = input.decodeStringElement(descriptor, 0);
                    receiveBroadcastAudienceId = input.decodeStringElement(descriptor, 1);
                    expTag = input.decodeStringElement(descriptor, 2);
                    broadcastInfo = input.decodeStringElement(descriptor, 3);
                    toAnchorUserId = input.decodeStringElement(descriptor, 4);
                    seen = 31;
                } else {
                    while(reading) {
                        // -1 ends the loop, and indices 0 to 4 each set their own bit. Any other
                        // index throws UnknownFieldException. If index 2 arrives twice, the later
                        // value overwrites the earlier one.
                        int index = input.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                toLiveStreamId = input.decodeStringElement(descriptor, 0);
                                seen |= 1;
                                break;
                            case 1:
                                receiveBroadcastAudienceId = input.decodeStringElement(descriptor, 1);
                                seen |= 2;
                                break;
                            case 2:
                                expTag = input.decodeStringElement(descriptor, 2);
                                seen |= 4;
                                break;
                            case 3:
                                broadcastInfo = input.decodeStringElement(descriptor, 3);
                                seen |= 8;
                                break;
                            case 4:
                                toAnchorUserId = input.decodeStringElement(descriptor, 4);
                                seen |= 16;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                }

                // Locals never read stay null, but their seen bits are clear, so the seen0
                // constructor replaces them with "".
                input.endStructure(descriptor);
                return new LiveBroadcastPackage(seen, toLiveStreamId, receiveBroadcastAudienceId, expTag, broadcastInfo, toAnchorUserId, null);
            }
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull Object obj) {
            LiveBroadcastPackage value = (LiveBroadcastPackage) obj;
            // When applyVoidTwoRefs returns true, the call counts as handled and nothing is
            // written.
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, LiveBroadcastPackage.LiveBroadcastPackageSerializer.class, "3")) {
                SerialDescriptor serialDescriptor = this.getDescriptor();
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                LiveBroadcastPackage.LiveBroadcastPackageCompanion companion = LiveBroadcastPackage.Companion;
                boolean encode;
                // A field is left out only when the format does not ask for defaults and the value
                // equals "". An empty expTag, for example, is skipped, decodes with bit 4 clear
                // and is restored as "", so the round trip still gives an equal object.
                if (!output.shouldEncodeElementDefault(serialDescriptor, 0) && Intrinsics.areEqual(value.toLiveStreamId, "")) {
                    encode = false;
                } else {
                    encode = true;
                }

                if (encode) {
                    output.encodeStringElement(serialDescriptor, 0, value.toLiveStreamId);
                }

                if (!output.shouldEncodeElementDefault(serialDescriptor, 1) && Intrinsics.areEqual(value.receiveBroadcastAudienceId, "")) {
                    encode = false;
                } else {
                    encode = true;
                }

                if (encode) {
                    output.encodeStringElement(serialDescriptor, 1, value.receiveBroadcastAudienceId);
                }

                if (!output.shouldEncodeElementDefault(serialDescriptor, 2) && Intrinsics.areEqual(value.expTag, "")) {
                    encode = false;
                } else {
                    encode = true;
                }

                if (encode) {
                    output.encodeStringElement(serialDescriptor, 2, value.expTag);
                }

                if (!output.shouldEncodeElementDefault(serialDescriptor, 3) && Intrinsics.areEqual(value.broadcastInfo, "")) {
                    encode = false;
                } else {
                    encode = true;
                }

                if (encode) {
                    output.encodeStringElement(serialDescriptor, 3, value.broadcastInfo);
                }

                if (!output.shouldEncodeElementDefault(serialDescriptor, 4) && Intrinsics.areEqual(value.toAnchorUserId, "")) {
                    encode = false;
                } else {
                    encode = true;
                }

                if (encode) {
                    output.encodeStringElement(serialDescriptor, 4, value.toAnchorUserId);
                }

                output.endStructure(serialDescriptor);
            }

        }

        // The class has no type parameters, so this falls back to the interface's default
        // implementation unless PatchProxy supplies a result.
        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, LiveBroadcastPackage.LiveBroadcastPackageSerializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Gives callers the serializer without touching the hidden serializer class directly.
     */
    public static final class LiveBroadcastPackageCompanion {
        @NotNull
        public final KSerializer<LiveBroadcastPackage> serializer() {
            return LiveBroadcastPackage.LiveBroadcastPackageSerializer.INSTANCE;
        }

        public LiveBroadcastPackageCompanion() {
        }

        /**
         * Exists only so the static Companion field can be created through this marker overload;
         * it delegates to the no-argument constructor.
         */
        public LiveBroadcastPackageCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
