/*
 * Carries one music loading record and converts it to and from a kotlinx.serialization encoded
 * form. The record holds file type, loading mode, music id, name, music duration, download URL and
 * total loading time. The nested Serializer describes seven optional elements tagged
 * ProtoNumberAnnotation 1 through 7. deserialize fills locals and a bit mask with one bit per
 * element, and the marker-taking constructor keeps a decoded value only where its bit is set,
 * using 0 or the empty string otherwise. serialize omits any field still at that default unless
 * the format asks for defaults. equals, hashCode, toString and the serializer entry points first
 * consult PatchProxy and run their own body only when it answers with PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class MusicLoadingStatusPackage {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Integer file type. Its default is 0, which the no-argument constructor sets, decoding
     * assigns when the element is absent, and serialize uses to decide whether to omit it.
     */
    public final int musicFileType;
    /**
     * 音乐加载模式
     */
    @NotNull
    public final String musicLoadingMode;
    /**
     * 音乐id
     */
    @NotNull
    public final String musicId;
    /**
     * 音乐名称
     */
    @NotNull
    public final String musicName;
    /**
     * 音乐时长
     */
    public final long musicDuration;
    /**
     * 下载url地址
     */
    @NotNull
    public final String downloadUrl;
    /**
     * 加载总时长
     */
    public final long loadingDuration;

    /**
     * Every field starts at the same default that decoding uses for a missing element, so a
     * default instance equals one decoded from an empty message.
     */
    public MusicLoadingStatusPackage() {
        Intrinsics.checkNotNullParameter("", "musicLoadingMode");
        Intrinsics.checkNotNullParameter("", "musicId");
        Intrinsics.checkNotNullParameter("", "musicName");
        Intrinsics.checkNotNullParameter("", "downloadUrl");
        this.musicFileType = 0;
        this.musicLoadingMode = "";
        this.musicId = "";
        this.musicName = "";
        this.musicDuration = 0L;
        this.downloadUrl = "";
        this.loadingDuration = 0L;
    }

    /**
     * Each bit of seen1 stands for one element in descriptor order: 1 musicFileType, 2
     * musicLoadingMode, 4 musicId, 8 musicName, 16 musicDuration, 32 downloadUrl, 64
     * loadingDuration. For instance, seen1 = 36 (4 | 32) keeps only musicId and downloadUrl from
     * the arguments. The other five fields get 0 or the empty string.
     */
    @kotlin.Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public MusicLoadingStatusPackage(int seen1, int musicFileType, String musicLoadingMode, String musicId, String musicName, long musicDuration, String downloadUrl, long loadingDuration, SerializationConstructorMarker serializationConstructorMarker) {
        // Local copies of the arguments. Only those whose bit is set below end up in fields.
        String loadingModeValue = musicLoadingMode;
        String musicIdValue = musicId;
        String musicNameValue = musicName;
        long musicDurationValue = musicDuration;
        String downloadUrlValue = downloadUrl;
        long loadingDurationValue = loadingDuration;
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seen1 & 1) == 0) {
            this.musicFileType = 0;
        } else {
            this.musicFileType = musicFileType;
        }
        if ((seen1 & 2) == 0) {
            this.musicLoadingMode = "";
        } else {
            this.musicLoadingMode = loadingModeValue;
        }
        if ((seen1 & 4) == 0) {
            this.musicId = "";
        } else {
            this.musicId = musicIdValue;
        }
        if ((seen1 & 8) == 0) {
            this.musicName = "";
        } else {
            this.musicName = musicNameValue;
        }
        if ((seen1 & 16) == 0) {
            this.musicDuration = 0;
        } else {
            this.musicDuration = musicDurationValue;
        }
        if ((seen1 & 32) == 0) {
            this.downloadUrl = "";
        } else {
            this.downloadUrl = downloadUrlValue;
        }
        if ((seen1 & 64) == 0) {
            this.loadingDuration = 0;
        } else {
            this.loadingDuration = loadingDurationValue;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Whatever PatchProxy returns other than the PatchProxyResult.class sentinel is taken as
        // the answer. The sentinel means the regular comparison below runs.
        Object apply = PatchProxy.applyOneRefs(other, this, MusicLoadingStatusPackage.class, "5");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof MusicLoadingStatusPackage)) {
            return false;
        }
        MusicLoadingStatusPackage musicLoadingStatusPackage = (MusicLoadingStatusPackage) other;
        // Fields are compared in declaration order, and the first difference returns false.
        // Strings go through Intrinsics.areEqual and primitives through !=.
        if (this.musicFileType != musicLoadingStatusPackage.musicFileType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.musicLoadingMode, musicLoadingStatusPackage.musicLoadingMode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.musicId, musicLoadingStatusPackage.musicId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.musicName, musicLoadingStatusPackage.musicName)) {
            return false;
        }
        if (this.musicDuration != musicLoadingStatusPackage.musicDuration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.downloadUrl, musicLoadingStatusPackage.downloadUrl)) {
            return false;
        }
        if (this.loadingDuration != musicLoadingStatusPackage.loadingDuration) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, MusicLoadingStatusPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Folds the fields with a multiplier of 31 in declaration order, the order equals checks
        // them. This line covers musicFileType through musicName, then multiplies once more to
        // make room for musicDuration.
        int hashThroughName = ((((this.musicFileType * 31) + this.musicLoadingMode.hashCode()) * 31 + this.musicId.hashCode()) * 31 + this.musicName.hashCode()) * 31;
        // A long is folded to an int by XOR-ing its high and low 32 bits. For example, 0x100000002
        // gives 1 ^ 2 = 3, the same result Long.hashCode gives.
        long musicDurationBits = this.musicDuration;
        // Continues the fold with musicDuration and downloadUrl, then multiplies by 31 again for
        // loadingDuration, which the next lines add.
        int hashThroughUrl = ((hashThroughName + (int) (musicDurationBits ^ (musicDurationBits >>> 32))) * 31 + this.downloadUrl.hashCode()) * 31;
        long loadingDurationBits = this.loadingDuration;
        return hashThroughUrl + (int) (loadingDurationBits ^ (loadingDurationBits >>> 32));
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, MusicLoadingStatusPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Lists every field in declaration order. String fields print as they are, so an empty
        // value leaves nothing after its equals sign.
        return "MusicLoadingStatusPackage(musicFileType=" + this.musicFileType + ", musicLoadingMode=" + this.musicLoadingMode + ", musicId=" + this.musicId + ", musicName=" + this.musicName + ", musicDuration=" + this.musicDuration + ", downloadUrl=" + this.downloadUrl + ", loadingDuration=" + this.loadingDuration + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<MusicLoadingStatusPackage> serializer() {
            return Serializer.INSTANCE;
        }
    }

    @kotlin.Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public static final class Serializer implements GeneratedSerializer {
        // The single shared instance, returned by Companion.serializer().
        @NotNull
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Seven elements, registered below in the same order as the constructor arguments and
            // the seen1 bits.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.MusicLoadingStatusPackage", serializer, 7);
            // Each addElement passes true to mark the element optional and is followed by
            // pushAnnotation, which tags that just-added element with its proto number 1 to 7.
            // Swapping a pair would tag the wrong element.
            pluginGeneratedSerialDescriptor.addElement("musicFileType", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("musicLoadingMode", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("musicId", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("musicName", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            pluginGeneratedSerialDescriptor.addElement("musicDuration", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            pluginGeneratedSerialDescriptor.addElement("downloadUrl", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            pluginGeneratedSerialDescriptor.addElement("loadingDuration", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(7));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // Element serializers by index: an int, three strings, a long, a string and a long,
            // matching the descriptor's element order.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, MusicLoadingStatusPackage.Serializer.class, "1");
            return apply != PatchProxyResult.class ? (KSerializer[]) apply : GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object apply = PatchProxy.applyOneRefs(decoder, this, MusicLoadingStatusPackage.Serializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (MusicLoadingStatusPackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
            // The locals hold each element until the instance is built. Numbers start at 0,
            // strings at null, and seenMask records which elements were actually read.
            int decodedFileType = 0;
            int seenMask = 0;
            long decodedMusicDuration = 0;
            long decodedLoadingDuration = 0;
            String decodedLoadingMode = null;
            String decodedMusicId = null;
            String decodedMusicName = null;
            String decodedDownloadUrl = null;
            // Sequential mode means the format supplies all seven elements in order. They are read
            // straight through, and seenMask is set to 127, the seven low bits.
            if (compositeDecoderBeginStructure.decodeSequentially()) {
                decodedFileType = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 0);
                decodedLoadingMode = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                decodedMusicId = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                decodedMusicName = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 3);
                decodedMusicDuration = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 4);
                decodedDownloadUrl = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 5);
                decodedLoadingDuration = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 6);
                seenMask = 127;
            } else {
                boolean decoding = true;
                while (decoding) {
                    // decodeElementIndex reports the next element present in the input, in
                    // whatever order it arrives. -1 ends the loop, and an element read twice
                    // overwrites the earlier value.
                    int elementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
                    switch (elementIndex) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            decodedFileType = compositeDecoderBeginStructure.decodeIntElement(serialDescriptor, 0);
                            seenMask |= 1;
                            break;
                        case 1:
                            decodedLoadingMode = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                            seenMask |= 2;
                            break;
                        case 2:
                            decodedMusicId = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 2);
                            seenMask |= 4;
                            break;
                        case 3:
                            decodedMusicName = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 3);
                            seenMask |= 8;
                            break;
                        case 4:
                            decodedMusicDuration = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 4);
                            seenMask |= 16;
                            break;
                        case 5:
                            decodedDownloadUrl = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 5);
                            seenMask |= 32;
                            break;
                        case 6:
                            decodedLoadingDuration = compositeDecoderBeginStructure.decodeLongElement(serialDescriptor, 6);
                            seenMask |= 64;
                            break;
                        // Indices past 6 are not in the descriptor and stop decoding with
                        // UnknownFieldException.
                        default:
                            throw new UnknownFieldException(elementIndex);
                    }
                }
            }
            // Closes the nested structure before the instance is built from the collected values.
            compositeDecoderBeginStructure.endStructure(serialDescriptor);
            // Strings not found in the input are still null here. Their bit in seenMask is clear, so the
            // constructor replaces them with "".
            return new MusicLoadingStatusPackage(seenMask, decodedFileType, decodedLoadingMode, decodedMusicId, decodedMusicName, decodedMusicDuration, decodedDownloadUrl, decodedLoadingDuration, null);
        }

        @Override
        public void serialize(Encoder encoder, Object rawValue) {
            MusicLoadingStatusPackage value = (MusicLoadingStatusPackage) rawValue;
            // A true result means PatchProxy handled the call and nothing is written here.
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, MusicLoadingStatusPackage.Serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
            Companion companion = MusicLoadingStatusPackage.Companion;
            // Each element is written only when the format asks for defaults or the value differs
            // from its default, 0 or the empty string. A record with musicFileType 0 therefore
            // writes no element 0. Decoding restores 0 from the clear bit, so nothing is lost.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || value.musicFileType != 0) {
                compositeEncoderBeginStructure.encodeIntElement(serialDescriptor, 0, value.musicFileType);
            }
            // Strings are compared with the empty string, so a non-empty mode, id, name or URL is
            // always written.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.musicLoadingMode, "")) {
                compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, value.musicLoadingMode);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.musicId, "")) {
                compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 2, value.musicId);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.musicName, "")) {
                compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 3, value.musicName);
            }
            // The longs follow the same rule: a musicDuration of 0 is left out of the output.
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || value.musicDuration != 0) {
                compositeEncoderBeginStructure.encodeLongElement(serialDescriptor, 4, value.musicDuration);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(value.downloadUrl, "")) {
                compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 5, value.downloadUrl);
            }
            if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDescriptor, 6) || value.loadingDuration != 0) {
                compositeEncoderBeginStructure.encodeLongElement(serialDescriptor, 6, value.loadingDuration);
            }
            // Closes the structure opened by beginStructure above, pairing the two calls.
            compositeEncoderBeginStructure.endStructure(serialDescriptor);
        }
    }
}
