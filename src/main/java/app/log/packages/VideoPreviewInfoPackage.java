/*
 * Carries four optional preview fields and converts them through the nested Serializer: scene and
 * player as ints, a nullable VideoSegmentPackage, and a long prepareDuration. The descriptor lists
 * these as elements 0 to 3, tagged with ProtoNumberAnnotation 1 to 4. deserialize reads whichever
 * elements appear and builds a bit mask (1, 2, 4, 8). The hidden seen-mask constructor uses that
 * mask to keep decoded values and reset absent ones to 0 or null. serialize writes an element only
 * when it differs from that same default or the format wants defaults, so the no-argument
 * constructor, the seen-mask constructor and serialize must keep identical defaults.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 视频预览信息包
 */
@Serializable
public final class VideoPreviewInfoPackage {


    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * scene, player and prepareDuration use 0 as their absent value. A real 0 is therefore not
     * written unless defaults are encoded, and after decoding it cannot be told apart from a
     * missing field.
     */
    public int scene;
    public int player;
    /**
     * null stands for an absent segment. serialize skips it, and decoding without element 2 leaves
     * it null.
     */
    @Nullable
    public VideoSegmentPackage videoInfoPackage;
    public long prepareDuration;

    /**
     * Each bit of seen1 selects between the decoded argument and the default. For example, input
     * holding only scene and prepareDuration gives seen1 = 1 | 8 = 9, so scene and prepareDuration
     * are kept, player becomes 0 and videoInfoPackage becomes null.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public VideoPreviewInfoPackage(int seen1, int scene2, int player2, VideoSegmentPackage videoInfoPackage2, long prepareDuration2, kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seen1 & 1) == 0) {
            this.scene = 0;
        } else {
            this.scene = scene2;
        }
        if ((seen1 & 2) == 0) {
            this.player = 0;
        } else {
            this.player = player2;
        }
        if ((seen1 & 4) == 0) {
            this.videoInfoPackage = null;
        } else {
            this.videoInfoPackage = videoInfoPackage2;
        }
        if ((seen1 & 8) == 0) {
            this.prepareDuration = 0;
        } else {
            this.prepareDuration = prepareDuration2;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object patchResult = PatchProxy.applyOneRefs(other, this, VideoPreviewInfoPackage.class, "6");
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof VideoPreviewInfoPackage)) {
            return false;
        }
        VideoPreviewInfoPackage that = (VideoPreviewInfoPackage) other;
        // Compares all four fields. The primitives use ==, and the nested package uses null-safe
        // areEqual, so two null segments count as equal.
        if (this.scene != that.scene) {
            return false;
        }
        if (this.player != that.player) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.videoInfoPackage, that.videoInfoPackage)) {
            return false;
        }
        if (this.prepareDuration != that.prepareDuration) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object patchResult = PatchProxy.apply(this, VideoPreviewInfoPackage.class, "5");
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        // Folds the fields with multiplier 31, and a null segment contributes 0. Worked example:
        // scene 1, player 2, null segment, prepareDuration 0 gives (1*31+2)=33, then 33*31=1023,
        // then (1023+0)*31=31713, then +0 = 31713.
        int result = (Integer.hashCode(this.scene) * 31) + Integer.hashCode(this.player);
        int i = result * 31;
        VideoSegmentPackage videoSegmentPackage = this.videoInfoPackage;
        return ((i + (videoSegmentPackage == null ? 0 : videoSegmentPackage.hashCode())) * 31) + Long.hashCode(this.prepareDuration);
    }

    @Override
    @NotNull
    public String toString() {
        Object patchResult = PatchProxy.apply(this, VideoPreviewInfoPackage.class, "4");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        }
        int scene = this.scene;
        int player = this.player;
        VideoSegmentPackage videoSegmentPackage = this.videoInfoPackage;
        long prepareDuration = this.prepareDuration;
        // A null segment prints as the text null.
        return "VideoPreviewInfoPackage(scene=" + scene + ", player=" + player + ", videoInfoPackage=" + videoSegmentPackage + ", prepareDuration=" + prepareDuration + ")";
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements kotlinx.serialization.internal.GeneratedSerializer {
        @NotNull
        public static final Serializer INSTANCE = new Serializer();

        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 4 must equal the number of addElement calls. The order of those calls
            // fixes the element indices 0 to 3 that childSerializers, deserialize and serialize
            // use.
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.VideoPreviewInfoPackage", INSTANCE, 4);
            // Every element is added as optional, so missing fields decode without a
            // MissingFieldException and fall back to defaults in the seen-mask constructor.
            pluginGeneratedSerialDescriptor.addElement("scene", true);
            // Each pushAnnotation attaches to the element added just before it, so every
            // addElement/pushAnnotation pair must stay together and in this order.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("player", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("videoInfoPackage", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("prepareDuration", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] childSerializers() {
            Object patchResult = PatchProxy.apply(this, Serializer.class, "2");
            if (patchResult != PatchProxyResult.class) {
                return (kotlinx.serialization.KSerializer[]) patchResult;
            }
            // Entries follow element order 0 to 3. Element 2 is wrapped with getNullable because
            // videoInfoPackage may be null.
            return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.IntSerializer.INSTANCE, kotlinx.serialization.internal.IntSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE), kotlinx.serialization.internal.LongSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            Object patchResult = PatchProxy.apply(this, Serializer.class, "1");
            if (patchResult != PatchProxyResult.class) {
                return (kotlinx.serialization.KSerializer[]) patchResult;
            }
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            VideoSegmentPackage videoSegmentPackage = null;
            long prepareDuration = 0;
            int seenMask = 0;
            int scene = 0;
            int player = 0;
            Object patchResult = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "3");
            if (patchResult != PatchProxyResult.class) {
                return (VideoPreviewInfoPackage) patchResult;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            // In sequential mode the format delivers all four elements in order, so each is read
            // by index and the mask is set to 15, which is 1|2|4|8 with every field present.
            if (input.decodeSequentially()) {
                scene = input.decodeIntElement(serialDescriptor, 0);
                player = input.decodeIntElement(serialDescriptor, 1);
                videoSegmentPackage = (VideoSegmentPackage) input.decodeNullableSerializableElement(serialDescriptor, 2, VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE, null);
                prepareDuration = input.decodeLongElement(serialDescriptor, 3);
                seenMask = 15;
            } else {
                boolean done = true;
                // Loops until index -1 ends the structure. A repeated primitive element overwrites
                // the earlier value, while element 2 passes the segment read so far as its
                // previous value.
                while (done) {
                    int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
                    switch (decodeElementIndex) {
                        case -1:
                            done = false;
                            continue;
                        case 0:
                            scene = input.decodeIntElement(serialDescriptor, 0);
                            seenMask |= 1;
                            continue;
                        case 1:
                            player = input.decodeIntElement(serialDescriptor, 1);
                            seenMask |= 2;
                            continue;
                        case 2:
                            videoSegmentPackage = input.decodeNullableSerializableElement(serialDescriptor, 2, VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE, videoSegmentPackage);
                            seenMask |= 4;
                            continue;
                        case 3:
                            prepareDuration = input.decodeLongElement(serialDescriptor, 3);
                            seenMask |= 8;
                            continue;
                        default:
                            // An index outside 0 to 3 aborts decoding with UnknownFieldException
                            // instead of being skipped.
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            input.endStructure(serialDescriptor);
            // Absent elements still hold their initial locals here, but the seen mask makes the
            // constructor use its own defaults for them.
            return new VideoPreviewInfoPackage(seenMask, scene, player, videoSegmentPackage, prepareDuration, null);
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            VideoPreviewInfoPackage self$SDKLogContent_release = (VideoPreviewInfoPackage) value;
            boolean shouldEncode = true;
            char encodeFlag = 0;
            if (PatchProxy.applyVoidTwoRefs(encoder, self$SDKLogContent_release, this, Serializer.class, "4")) {
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self$SDKLogContent_release, "value");
            kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = getDescriptor();
            kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor2);
            Companion companion = VideoPreviewInfoPackage.Companion;
            // Each element is written when the format encodes defaults or the value is not its
            // default. For example, scene 0, player 3, null segment and prepareDuration 120 encode
            // only elements 1 and 3.
            if (output.shouldEncodeElementDefault(descriptor2, 0) || self$SDKLogContent_release.scene != 0) {
                output.encodeIntElement(descriptor2, 0, self$SDKLogContent_release.scene);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 1) || self$SDKLogContent_release.player != 0) {
                output.encodeIntElement(descriptor2, 1, self$SDKLogContent_release.player);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 2) || self$SDKLogContent_release.videoInfoPackage != null) {
                output.encodeNullableSerializableElement(descriptor2, 2, VideoSegmentPackage.VideoSegmentPackageSerializer.INSTANCE, self$SDKLogContent_release.videoInfoPackage);
            }
            // prepareDuration passes through encodeFlag and shouldEncode, but it follows the same
            // rule as the three elements above: non-zero, or defaults requested.
            if (output.shouldEncodeElementDefault(descriptor2, 3) || self$SDKLogContent_release.prepareDuration != 0) {
                encodeFlag = 1;
            }
            if (encodeFlag == 0) {
                shouldEncode = false;
            }
            if (shouldEncode) {
                output.encodeLongElement(descriptor2, 3, self$SDKLogContent_release.prepareDuration);
            }
            output.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final kotlinx.serialization.KSerializer<VideoPreviewInfoPackage> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * When PatchProxy supports the class and reports that it handled this call, the assignments
     * are skipped. The fields then keep Java's initial values, which are the same 0 and null.
     */
    public VideoPreviewInfoPackage() {
        if (!PatchProxy.isSupport(VideoPreviewInfoPackage.class) || !PatchProxy.applyVoidFourRefs(0, 0, null, 0L, this, VideoPreviewInfoPackage.class, "1")) {
            this.scene = 0;
            this.player = 0;
            this.videoInfoPackage = null;
            this.prepareDuration = 0L;
        }
    }
}
