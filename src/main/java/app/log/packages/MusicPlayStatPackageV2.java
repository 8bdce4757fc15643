/*
 * Holds eight playback statistics fields (an int mode and index, four strings, two long durations)
 * and converts them to and from a kotlinx.serialization structure. Serializer.serialize writes
 * each field only when it differs from its default (0, 0L or the empty string) or the encoder asks
 * for defaults. Serializer.deserialize reads fields in either sequential or indexed order and
 * records each one read as a bit in seenMask. The hidden mask constructor then fills every unread
 * field with its default. The field order, the descriptor element indexes 0 to 7, the mask bits 1
 * to 128 and the ProtoNumberAnnotation values 1 to 8 must all stay aligned.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

@kotlinx.serialization.Serializable
public final class MusicPlayStatPackageV2 {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Element index 0, mask bit 1, default 0.
     */
    public final int musicPlayMode;

    @NotNull
    public final String musicId;

    @NotNull
    public final String musicName;

    @NotNull
    public final String musicType;

    /**
     * Element index 4, mask bit 16, default 0.
     */
    public final int musicIndex;

    @NotNull
    public final String singerUserId;

    /**
     * Element index 6, mask bit 64, default 0L.
     */
    public final long musicDuration;

    /**
     * Element index 7, mask bit 128, default 0L.
     */
    public final long playedDuration;

    /**
     * Builds the all-default value, the same object a decoder produces from input with no
     * elements, so the two compare equal.
     */
    public MusicPlayStatPackageV2() {
        Intrinsics.checkNotNullParameter("", "musicId");
        Intrinsics.checkNotNullParameter("", "musicName");
        Intrinsics.checkNotNullParameter("", "musicType");
        Intrinsics.checkNotNullParameter("", "singerUserId");
        this.musicPlayMode = 0;
        this.musicId = "";
        this.musicName = "";
        this.musicType = "";
        this.musicIndex = 0;
        this.singerUserId = "";
        this.musicDuration = 0L;
        this.playedDuration = 0L;
    }

    // Used by the serializer: a field whose bit is missing from seenMask takes its default value.
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public MusicPlayStatPackageV2(int seenMask, int musicPlayMode, String musicId, String musicName, String musicType, int musicIndex, String singerUserId, long musicDuration, long playedDuration, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Each block keeps the decoded argument only when its bit is set. For example, input
        // carrying only musicId and musicDuration gives seenMask 2 | 64 = 66, so those two are
        // kept and the other six take their defaults.
        if ((seenMask & 1) == 0) {
            this.musicPlayMode = 0;
        } else {
            this.musicPlayMode = musicPlayMode;
        }
        if ((seenMask & 2) == 0) {
            // A string argument for an unread field is null from deserialize, so falling back to
            // the empty string here keeps the @NotNull string fields non-null.
            this.musicId = "";
        } else {
            this.musicId = musicId;
        }
        if ((seenMask & 4) == 0) {
            this.musicName = "";
        } else {
            this.musicName = musicName;
        }
        if ((seenMask & 8) == 0) {
            this.musicType = "";
        } else {
            this.musicType = musicType;
        }
        if ((seenMask & 16) == 0) {
            this.musicIndex = 0;
        } else {
            this.musicIndex = musicIndex;
        }
        if ((seenMask & 32) == 0) {
            this.singerUserId = "";
        } else {
            this.singerUserId = singerUserId;
        }
        if ((seenMask & 64) == 0) {
            this.musicDuration = 0L;
        } else {
            this.musicDuration = musicDuration;
        }
        if ((seenMask & 128) == 0) {
            this.playedDuration = 0L;
        } else {
            this.playedDuration = playedDuration;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A non-PatchProxyResult.class result from PatchProxy decides equality; otherwise all
        // eight fields must match, ints and longs by value and strings by content.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, MusicPlayStatPackageV2.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MusicPlayStatPackageV2)) {
            return false;
        }
        MusicPlayStatPackageV2 musicPlayStatPackageV2 = (MusicPlayStatPackageV2) obj;
        // Stops at the first differing field.
        if (this.musicPlayMode != musicPlayStatPackageV2.musicPlayMode || !Intrinsics.areEqual(this.musicId, musicPlayStatPackageV2.musicId) || !Intrinsics.areEqual(this.musicName, musicPlayStatPackageV2.musicName) || !Intrinsics.areEqual(this.musicType, musicPlayStatPackageV2.musicType) || this.musicIndex != musicPlayStatPackageV2.musicIndex || !Intrinsics.areEqual(this.singerUserId, musicPlayStatPackageV2.singerUserId) || this.musicDuration != musicPlayStatPackageV2.musicDuration || this.playedDuration != musicPlayStatPackageV2.playedDuration) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A non-PatchProxyResult.class result from PatchProxy is used as the hash; otherwise the
        // hash is computed from the same eight fields that equals compares.
        Object apply = PatchProxy.apply(this, MusicPlayStatPackageV2.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Folds the fields in declaration order with multiplier 31, so the order matters; int
        // overflow wraps silently and is harmless for a hash.
        int hash = ((((((((((this.musicPlayMode * 31) + this.musicId.hashCode()) * 31) + this.musicName.hashCode()) * 31) + this.musicType.hashCode()) * 31) + this.musicIndex) * 31) + this.singerUserId.hashCode()) * 31;
        long musicDuration = this.musicDuration;
        // Each long is reduced to an int by XORing its high and low 32 bits, as Long.hashCode
        // does; for musicDuration 4294967301 (high word 1, low word 5) this contributes 1 ^ 5 = 4.
        int result = (hash + ((int) (musicDuration ^ (musicDuration >>> 32)))) * 31;
        long playedDuration = this.playedDuration;
        return result + ((int) (playedDuration ^ (playedDuration >>> 32)));
    }

    @Override
    @NotNull
    public String toString() {
        // A non-PatchProxyResult.class result from PatchProxy is returned as the text; otherwise
        // all eight fields are listed in declaration order.
        Object apply = PatchProxy.apply(this, MusicPlayStatPackageV2.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "MusicPlayStatPackageV2(musicPlayMode=" + this.musicPlayMode + ", musicId=" + this.musicId + ", musicName=" + this.musicName + ", musicType=" + this.musicType + ", musicIndex=" + this.musicIndex + ", singerUserId=" + this.singerUserId + ", musicDuration=" + this.musicDuration + ", playedDuration=" + this.playedDuration + ')';
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        @NotNull
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // Declares eight elements, and the count must match the number of addElement calls.
            // Each element is marked optional, so absent fields decode to defaults instead of
            // raising a missing-field error.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.MusicPlayStatPackageV2", INSTANCE, 8);
            pluginGeneratedSerialDescriptor.addElement("musicPlayMode", true);
            // Each pushAnnotation attaches to the element added just before it, so musicPlayMode
            // gets ProtoNumberAnnotation(1) and so on, each number being the element index plus
            // one.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("musicId", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("musicName", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("musicType", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            pluginGeneratedSerialDescriptor.addElement("musicIndex", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            pluginGeneratedSerialDescriptor.addElement("singerUserId", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            pluginGeneratedSerialDescriptor.addElement("musicDuration", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(7));
            pluginGeneratedSerialDescriptor.addElement("playedDuration", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(8));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // The order must match the element indexes, and so the field order: int, three
            // strings, int, string, long, long.
            return new KSerializer[]{intSerializer, stringSerializer, stringSerializer, stringSerializer, intSerializer, stringSerializer, LongSerializer.INSTANCE, LongSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            // A non-PatchProxyResult.class result from PatchProxy is returned; otherwise the
            // library default is used.
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            // A non-PatchProxyResult.class result from PatchProxy is returned as the decoded
            // object and no input is read.
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (MusicPlayStatPackageV2) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int seenMask = 0;
            int musicPlayMode;
            String musicId;
            String musicName;
            String musicType;
            int musicIndex;
            String singerUserId;
            long musicDuration;
            long playedDuration;
            // A sequential decoder supplies every element in index order, so all eight are read
            // directly and the mask is set to 255, meaning all bits are set and no defaults are
            // applied.
            if (compositeDecoder.decodeSequentially()) {
                musicPlayMode = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                musicId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                musicName = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                musicType = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                musicIndex = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                singerUserId = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                musicDuration = compositeDecoder.decodeLongElement(serialDescriptor, 6);
                playedDuration = compositeDecoder.decodeLongElement(serialDescriptor, 7);
                seenMask = 255;
            } else {
                // Starting values only satisfy definite assignment; the constructor replaces any
                // field whose bit stays unset, whatever the value here.
                musicPlayMode = 0;
                musicId = null;
                musicName = null;
                musicType = null;
                musicIndex = 0;
                singerUserId = null;
                musicDuration = 0L;
                playedDuration = 0L;
                boolean reading = true;
                while (reading) {
                    // Elements may arrive in any order and any may be missing; -1 signals the end
                    // of the structure.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            musicPlayMode = compositeDecoder.decodeIntElement(serialDescriptor, 0);
                            // Every case must set the bit that matches its element index,
                            // otherwise the constructor discards the decoded value and uses the
                            // default.
                            seenMask |= 1;
                            break;
                        case 1:
                            musicId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                            seenMask |= 2;
                            break;
                        case 2:
                            musicName = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                            seenMask |= 4;
                            break;
                        case 3:
                            musicType = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                            seenMask |= 8;
                            break;
                        case 4:
                            musicIndex = compositeDecoder.decodeIntElement(serialDescriptor, 4);
                            seenMask |= 16;
                            break;
                        case 5:
                            singerUserId = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                            seenMask |= 32;
                            break;
                        case 6:
                            musicDuration = compositeDecoder.decodeLongElement(serialDescriptor, 6);
                            seenMask |= 64;
                            break;
                        case 7:
                            playedDuration = compositeDecoder.decodeLongElement(serialDescriptor, 7);
                            seenMask |= 128;
                            break;
                        default:
                            // An index outside 0 to 7 has no matching field, so decoding aborts
                            // instead of ignoring it.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure before the object is built; it must come after the last element
            // read.
            compositeDecoder.endStructure(serialDescriptor);
            return new MusicPlayStatPackageV2(seenMask, musicPlayMode, musicId, musicName, musicType, musicIndex, singerUserId, musicDuration, playedDuration, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            MusicPlayStatPackageV2 musicPlayStatPackageV2 = (MusicPlayStatPackageV2) value;
            // A true result from PatchProxy means the value has already been handled, so nothing
            // is written.
            if (PatchProxy.applyVoidTwoRefs(encoder, musicPlayStatPackageV2, this, Serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(musicPlayStatPackageV2, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Companion companion = MusicPlayStatPackageV2.Companion;
            // Each field is written only when it differs from its default or the encoder asks for
            // defaults. For example, musicIndex 0 is normally omitted, and decoding then leaves
            // bit 16 unset, so the constructor restores 0 and the round trip still gives an equal
            // object.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || musicPlayStatPackageV2.musicPlayMode != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 0, musicPlayStatPackageV2.musicPlayMode);
            }
            // Strings are compared by content with the empty-string default, so an empty musicId
            // is omitted just like an absent one.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(musicPlayStatPackageV2.musicId, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 1, musicPlayStatPackageV2.musicId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(musicPlayStatPackageV2.musicName, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 2, musicPlayStatPackageV2.musicName);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(musicPlayStatPackageV2.musicType, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 3, musicPlayStatPackageV2.musicType);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || musicPlayStatPackageV2.musicIndex != 0) {
                compositeEncoder.encodeIntElement(serialDescriptor, 4, musicPlayStatPackageV2.musicIndex);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(musicPlayStatPackageV2.singerUserId, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 5, musicPlayStatPackageV2.singerUserId);
            }
            // Compares the long with 0, the default the mask constructor uses for a missing
            // musicDuration.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || musicPlayStatPackageV2.musicDuration != 0) {
                compositeEncoder.encodeLongElement(serialDescriptor, 6, musicPlayStatPackageV2.musicDuration);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || musicPlayStatPackageV2.playedDuration != 0) {
                compositeEncoder.encodeLongElement(serialDescriptor, 7, musicPlayStatPackageV2.playedDuration);
            }
            // Closes the structure opened by beginStructure; it must come after the last element
            // is written.
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<MusicPlayStatPackageV2> serializer() {
            // Returns the single shared Serializer instance, which keeps no per-call state.
            return Serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
