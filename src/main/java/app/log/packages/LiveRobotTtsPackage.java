/*
 * Holds one immutable record of a session id, a list of RequestPackage entries and an integer play
 * status, together with the kotlinx serialization code that writes and reads it. The nested
 * serializer writes a field only when it differs from its default or the format asks for defaults.
 * On reading, it records which fields arrived in a bit mask, and the mask constructor uses that
 * mask to fill the rest with the same defaults. The public no-arg constructor sets those defaults
 * too, so a default instance and one decoded from an empty structure compare equal. Reading,
 * writing, toString, hashCode and equals each first offer the call to PatchProxy and use its
 * result when one is returned.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * AI助手文字播放
 */
@Serializable
public final class LiveRobotTtsPackage {
    /**
     * Single Companion instance, built through the marker constructor. Its serializer() method is
     * how callers obtain the serializer for this type.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    // Element serializers; only requestPackages (index 1) needs its own list serializer.
    @NotNull
    @JvmField
    public static final KSerializer[] serializers = {null, new ArrayListSerializer<>(RequestPackage.RequestPackageSerializer.INSTANCE), null};
    /**
     * Element 0 of the descriptor. It becomes the empty string when absent from the input.
     */
    @NotNull
    public final String sessionId;
    /**
     * Element 1 of the descriptor, read and written with the list serializer in serializers[1]. It
     * becomes an empty list when absent.
     */
    @NotNull
    public final List<RequestPackage> requestPackages;
    //播放状态
    public final int playStatus;

    /**
     * Only deserialize calls this constructor. Bit 1 marks sessionId as read, bit 2
     * requestPackages and bit 4 playStatus, and each clear bit makes its field take the default
     * instead of the passed argument. For example, mask 5 (1 + 4) keeps the read sessionId and
     * playStatus and sets requestPackages to an empty list, whatever value was passed for it.
     */
    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {}))
    public /* synthetic */ LiveRobotTtsPackage(
            int mask,
            String sessionId,
            List requestPackages,
            int playStatus,
            SerializationConstructorMarker serializationConstructorMarker) {
        if ((0 & mask) != 0) {
            PluginExceptionsKt.throwMissingFieldException(
                    mask,
                    0,
                    LiveRobotTtsPackageSerializer.INSTANCE.getDescriptor());
        }
        if ((1 & mask) == 0) {
            this.sessionId = "";
        } else {
            this.sessionId = sessionId;
        }
        if ((2 & mask) == 0) {
            this.requestPackages = CollectionsKt.emptyList();
        } else {
            this.requestPackages = requestPackages;
        }
        if ((4 & mask) == 0) {
            this.playStatus = 0;
        } else {
            this.playStatus = playStatus;
        }
    }

    /**
     * Builds the all-default instance. These are the same values serialize compares against, so
     * this object writes no elements unless the format forces defaults.
     */
    public LiveRobotTtsPackage() {

        sessionId = "";
        requestPackages = CollectionsKt.emptyList();
        playStatus = 0;

    }

    /**
     * Stateless serializer reached through INSTANCE. It maps sessionId, requestPackages and
     * playStatus to element indexes 0, 1 and 2, and those indexes must match the mask bits the
     * mask constructor tests.
     */
    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class LiveRobotTtsPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final LiveRobotTtsPackageSerializer INSTANCE = new LiveRobotTtsPackageSerializer();
        // Assigned once in the static block below. INSTANCE is declared earlier, so it already
        // exists when the descriptor is built with a reference to it.
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        // Returns the element serializers in index order: a string, the shared list serializer
        // from LiveRobotTtsPackage.serializers, and an int.
        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = LiveRobotTtsPackage.serializers;
            return new KSerializer[]{StringSerializer.INSTANCE, serializers[1], IntSerializer.INSTANCE};
        }

        // The class has no type parameters, so unless PatchProxy supplies an array, the library
        // default answer is returned.
        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, LiveRobotTtsPackageSerializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            // A result other than the PatchProxyResult.class sentinel replaces the whole decode
            // and is returned as is.
            Object result = PatchProxy.applyOneRefs(decoder, this, LiveRobotTtsPackageSerializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (LiveRobotTtsPackage) result;
            } else {
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(descriptor);
                KSerializer[] serializers = LiveRobotTtsPackage.serializers;
                String sessionId = null;
                List requestPackages = null;
                int playStatus = 0;
                // mask records which elements were actually read. It is handed to the mask
                // constructor so that unread fields get their defaults rather than these null or
                // zero placeholders.
                int mask = 0;
                boolean reading = true;
                // In sequential mode all three elements are read in index order with no index
                // lookups, so every bit is set: 1 + 2 + 4 = 7.
                if (input.decodeSequentially()) {
                    sessionId = input.decodeStringElement(descriptor, 0);
                    requestPackages = (List) input.decodeSerializableElement(descriptor, 1, serializers[1], null);
                    playStatus = input.decodeIntElement(descriptor, 2);
                    mask = 7;
                } else {
                    // Otherwise elements may arrive in any order or be missing. The loop asks for
                    // indexes until the decoder returns -1.
                    while (reading) {
                        int index = input.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                sessionId = input.decodeStringElement(descriptor, 0);
                                mask |= 1;
                                break;
                            case 1:
                                // The list read so far is passed back as the previous value, so
                                // the list serializer merges a repeated element 1 into it instead
                                // of starting a new list.
                                requestPackages = input.decodeSerializableElement(descriptor, 1, serializers[1], requestPackages);
                                mask |= 2;
                                break;
                            case 2:
                                playStatus = input.decodeIntElement(descriptor, 2);
                                mask |= 4;
                                break;
                            // An index other than -1, 0, 1 or 2 is not defined by this descriptor,
                            // so decoding stops with UnknownFieldException.
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                }

                // The structure is closed before the object is built, after the last element has
                // been read.
                input.endStructure(descriptor);
                return new LiveRobotTtsPackage(mask, sessionId, requestPackages, playStatus, (SerializationConstructorMarker) null);
            }
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            LiveRobotTtsPackage value = (LiveRobotTtsPackage) obj;
            // When the PatchProxy hook returns true it has handled the write, and none of the
            // encoding below runs.
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, LiveRobotTtsPackageSerializer.class, "3")) {
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor);
                KSerializer[] serializers = LiveRobotTtsPackage.serializers;
                // Each field is written only if the format asks for defaults or the value differs
                // from the constructor default. For example, an empty sessionId, an empty list and
                // playStatus 0 produce an empty structure, which decodes back to an equal object.
                if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.sessionId, "")) {
                    output.encodeStringElement(descriptor, 0, value.sessionId);
                }

                if (output.shouldEncodeElementDefault(descriptor, 1)
                        || !Intrinsics.areEqual(value.requestPackages, CollectionsKt.emptyList())) {
                    output.encodeSerializableElement(descriptor, 1, serializers[1], value.requestPackages);
                }

                if (output.shouldEncodeElementDefault(descriptor, 2) || value.playStatus != 0) {
                    output.encodeIntElement(descriptor, 2, value.playStatus);
                }

                output.endStructure(descriptor);
            }
        }

        static {
            // Declares three elements in the order sessionId, requestPackages, playStatus, each
            // marked optional by the true flag so a decoder accepts its absence. Each
            // pushAnnotation call attaches a ProtoNumberAnnotation to the element just added,
            // numbered one above that element's index.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.LiveRobotTtsPackage", INSTANCE, 3);
            serialDescriptor.addElement("sessionId", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            serialDescriptor.addElement("requestPackages", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            serialDescriptor.addElement("playStatus", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor = serialDescriptor;
        }
    }

    @Override
    @NotNull
    public String toString() {
        // Same PatchProxy sentinel check as the serializer. Otherwise the text reads like
        // LiveRobotTtsPackage(sessionId=s1, requestPackages=[...], playStatus=2), with the list in
        // its own toString form.
        Object result = PatchProxy.apply(this, LiveRobotTtsPackage.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("LiveRobotTtsPackage(sessionId=");
            sb.append(this.sessionId);
            sb.append(", requestPackages=");
            sb.append(this.requestPackages);
            sb.append(", playStatus=");
            sb.append(this.playStatus);
            sb.append(')');
            return sb.toString();
        }
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, LiveRobotTtsPackage.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        } else {
            // Combines the fields as (sessionIdHash * 31 + requestPackagesHash) * 31 + playStatus,
            // with int overflow wrapping. It uses the same three fields that equals compares, so
            // equal objects hash alike.
            int sessionIdHash = this.sessionId.hashCode();
            int requestPackagesHash = this.requestPackages.hashCode();
            int playStatus = this.playStatus;
            return (sessionIdHash * 31 + requestPackagesHash) * 31 + playStatus;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Fields are compared in declaration order and the first difference returns false. The
        // lists are compared with their own equals, so element order matters.
        Object result = PatchProxy.applyOneRefs(other, this, LiveRobotTtsPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        } else if (this == other) {
            return true;
        } else if (!(other instanceof LiveRobotTtsPackage)) {
            return false;
        }
        LiveRobotTtsPackage that = (LiveRobotTtsPackage) other;
        if (!Intrinsics.areEqual(this.sessionId, that.sessionId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.requestPackages, that.requestPackages)) {
            return false;
        } else {
            return this.playStatus == that.playStatus;
        }
    }


    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the one shared serializer object, which holds no per-call state.
         */
        @NotNull
        public final KSerializer<LiveRobotTtsPackage> serializer() {
            return LiveRobotTtsPackageSerializer.INSTANCE;
        }

        /**
         * Used only to create the static Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
