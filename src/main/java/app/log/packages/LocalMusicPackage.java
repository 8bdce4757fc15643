/*
 * Holds four strings (filePath, title, artist, album) and two longs (fileSize, duration) as an
 * immutable value and converts it to and from kotlinx.serialization formats through the nested
 * Serializer. Decoding gathers elements in input order and sets one bit per element in a six-bit
 * mask. It passes all values with the mask to the hidden constructor, which puts "" or 0 in each
 * field whose bit is clear. Encoding omits a field equal to that same "" or 0 unless the encoder
 * requests defaults, so omitted fields come back as an equal object. PatchProxy is consulted first
 * in the object methods and the serializer's methods; any result other than the
 * PatchProxyResult.class marker is returned instead.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;
import kotlin.Deprecated;
import kotlin.ReplaceWith;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Element index order is filePath, fileSize, duration, title, artist, album (0 to 5), which
 * differs from the field declaration order here. equals, hashCode, toString, the descriptor and
 * both serializer paths all use index order.
 */
@Serializable
public final class LocalMusicPackage {
    @NotNull
    public final String album;
    @NotNull
    public final String artist;
    public final long duration;
    @NotNull
    public final String filePath;
    public final long fileSize;
    @NotNull
    public final String title;
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Sets every field to the same default that the hidden constructor falls back to and serialize
     * compares against: "" for strings and 0 for longs. The checkNotNullParameter calls are made
     * on literals and cannot fail.
     */
    public LocalMusicPackage() {
        Intrinsics.checkNotNullParameter("", "filePath");
        Intrinsics.checkNotNullParameter("", "title");
        Intrinsics.checkNotNullParameter("", "artist");
        Intrinsics.checkNotNullParameter("", "album");
        this.filePath = "";
        this.fileSize = 0L;
        this.duration = 0L;
        this.title = "";
        this.artist = "";
        this.album = "";
    }

    /**
     * Mask bits 1, 2, 4, 8, 16 and 32 stand for indexes 0 to 5. For example, seen = 9 (1 | 8)
     * keeps filePath and title, sets fileSize and duration to 0, and sets artist and album to "",
     * even though those string arguments arrive as null from deserialize.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public LocalMusicPackage(int seen, String filePath, long fileSize, long duration, String title, String artist, String album, SerializationConstructorMarker serializationConstructorMarker) {
        // seen is the bitmask of the fields that were present in the input
        if ((seen & 0) != 0) {
            // The mask 0 makes this test false for every seen, so no element is required.
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seen & 1) == 0) {
            this.filePath = "";
        } else {
            this.filePath = filePath;
        }
        if ((seen & 2) == 0) {
            this.fileSize = 0L;
        } else {
            this.fileSize = fileSize;
        }
        if ((seen & 4) == 0) {
            this.duration = 0L;
        } else {
            this.duration = duration;
        }
        if ((seen & 8) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((seen & 16) == 0) {
            this.artist = "";
        } else {
            this.artist = artist;
        }
        if ((seen & 32) == 0) {
            this.album = "";
        } else {
            this.album = album;
        }
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // A PatchProxy result other than the PatchProxyResult.class marker replaces the comparison
        // below. hashCode and toString use the same check.
        Object apply = PatchProxy.applyOneRefs(object, this, LocalMusicPackage.class, "5");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        if (this == object) {
            return true;
        }
        if (!(object instanceof LocalMusicPackage)) {
            return false;
        }
        LocalMusicPackage localMusicPackage = (LocalMusicPackage) object;
        // Compares the fields in index order and returns false at the first difference. Strings
        // compare by content through Intrinsics.areEqual.
        if (!Intrinsics.areEqual(this.filePath, localMusicPackage.filePath)) {
            return false;
        }
        if (this.fileSize != localMusicPackage.fileSize) {
            return false;
        }
        if (this.duration != localMusicPackage.duration) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, localMusicPackage.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.artist, localMusicPackage.artist)) {
            return false;
        }
        return Intrinsics.areEqual(this.album, localMusicPackage.album);
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, LocalMusicPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Folds the fields in index order with multiplier 31, and each long contributes its high
        // and low 32-bit halves XORed. So fileSize 4294967297 (2^32 + 1) contributes 0, just like
        // fileSize 0. For the all-default object every term is 0, so the hash is 0.
        return (((((((((this.filePath.hashCode() * 31) + ((int) (this.fileSize ^ (this.fileSize >>> 32)))) * 31) + ((int) (this.duration ^ (this.duration >>> 32)))) * 31) + this.title.hashCode()) * 31) + this.artist.hashCode()) * 31) + this.album.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, LocalMusicPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "LocalMusicPackage(filePath=" + this.filePath + ", fileSize=" + this.fileSize + ", duration=" + this.duration + ", title=" + this.title + ", artist=" + this.artist + ", album=" + this.album + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<LocalMusicPackage> serializer() {
            // Each call returns the same Serializer.INSTANCE singleton.
            return Serializer.INSTANCE;
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        // Assigned in the static block below, which runs after INSTANCE is created because static
        // initializers run in text order.
        public static final PluginGeneratedSerialDescriptor descriptor;
        @NotNull
        public static final Serializer INSTANCE = new Serializer();

        static {
            // Defines six optional elements in index order 0 to 5, each followed by a
            // ProtoNumberAnnotation numbered 1 to 6. Every element index used in deserialize,
            // serialize and childSerializers depends on this order.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.LocalMusicPackage", INSTANCE, 6);
            d.addElement("filePath", true);
            d.pushAnnotation(new ProtoNumberAnnotation(1));
            d.addElement("fileSize", true);
            d.pushAnnotation(new ProtoNumberAnnotation(2));
            d.addElement("duration", true);
            d.pushAnnotation(new ProtoNumberAnnotation(3));
            d.addElement("title", true);
            d.pushAnnotation(new ProtoNumberAnnotation(4));
            d.addElement("artist", true);
            d.pushAnnotation(new ProtoNumberAnnotation(5));
            d.addElement("album", true);
            d.pushAnnotation(new ProtoNumberAnnotation(6));
            descriptor = d;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // Serializers must appear in index order (String, Long, Long, String, String, String).
            // Otherwise an element would be paired with the wrong type.
            return new KSerializer[]{StringSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            // The class has no type parameters, so the library default applies unless PatchProxy
            // supplies an array.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object apply = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (LocalMusicPackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            // The structure opened here is closed with endStructure after the last element and
            // before the object is built.
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            String filePath;
            long fileSize;
            long duration;
            String title;
            String artist;
            String album;
            int seen;
            // Sequential mode reads all six elements in index order and sets mask 63, which covers
            // all six bits.
            if (compositeDecoder.decodeSequentially()) {
                filePath = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                fileSize = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                duration = compositeDecoder.decodeLongElement(serialDescriptor, 2);
                title = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                artist = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                album = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                seen = 63;
            } else {
                // Strings start as null and longs as 0. A string left null reaches the constructor
                // only with its bit clear, where it is replaced by "".
                filePath = null;
                fileSize = 0L;
                duration = 0L;
                title = null;
                artist = null;
                album = null;
                seen = 0;
                boolean decoding = true;
                while (decoding) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    // -1 (DECODE_DONE) ends the loop. Each index 0 to 5 decodes its element and
                    // sets bit 1 << index, and any other index throws UnknownFieldException. A
                    // repeated element overwrites the earlier value.
                    switch (index) {
                        case -1:
                            decoding = false;
                            break;
                        case 0:
                            filePath = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            fileSize = compositeDecoder.decodeLongElement(serialDescriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            duration = compositeDecoder.decodeLongElement(serialDescriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            title = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            artist = compositeDecoder.decodeStringElement(serialDescriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            album = compositeDecoder.decodeStringElement(serialDescriptor, 5);
                            seen |= 32;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Values and mask go to the hidden constructor, which picks decoded value or default
            // per field.
            return new LocalMusicPackage(seen, filePath, fileSize, duration, title, artist, album, null);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // The cast runs before PatchProxy, so an object of another type fails with
            // ClassCastException. A null is rejected by checkNotNullParameter unless PatchProxy
            // handled the call.
            LocalMusicPackage localMusicPackage = (LocalMusicPackage) obj;
            if (!PatchProxy.applyVoidTwoRefs(encoder, localMusicPackage, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(localMusicPackage, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                Companion companion = LocalMusicPackage.Companion;
                // Default values are written only when the format asks for them
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(localMusicPackage.filePath, "")) {
                    compositeEncoder.encodeStringElement(serialDescriptor, 0, localMusicPackage.filePath);
                }
                // Longs are compared against 0 only, so a negative size or duration is still
                // written. Only an exact 0 is skipped when defaults are not requested.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || localMusicPackage.fileSize != 0) {
                    compositeEncoder.encodeLongElement(serialDescriptor, 1, localMusicPackage.fileSize);
                }
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || localMusicPackage.duration != 0) {
                    compositeEncoder.encodeLongElement(serialDescriptor, 2, localMusicPackage.duration);
                }
                // For example, a value with only a non-empty title writes just element 3 when
                // defaults are not requested. Decoding that gives seen = 8 and an object equal to
                // the original.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(localMusicPackage.title, "")) {
                    compositeEncoder.encodeStringElement(serialDescriptor, 3, localMusicPackage.title);
                }
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(localMusicPackage.artist, "")) {
                    compositeEncoder.encodeStringElement(serialDescriptor, 4, localMusicPackage.artist);
                }
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || !Intrinsics.areEqual(localMusicPackage.album, "")) {
                    compositeEncoder.encodeStringElement(serialDescriptor, 5, localMusicPackage.album);
                }
                // Closes the structure after whichever of the six elements passed their checks.
                compositeEncoder.endStructure(serialDescriptor);
            }
        }
    }
}
