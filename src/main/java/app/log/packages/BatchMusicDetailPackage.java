/*
 * Holds a list of MusicDetailPackage entries and converts it to and from a kotlinx.serialization
 * encoded form. The nested Serializer describes one optional element, musicDetailPackage, tagged
 * with ProtoNumberAnnotation(1), and takes that element's list serializer from the shared
 * serializers array. Decoding records in a bit mask whether the element appeared and hands that
 * mask to the marker-taking constructor, which falls back to an empty list when the element is
 * absent. Encoding leaves out an empty list unless the format asks for defaults, so both
 * directions agree on the default. equals, hashCode, toString and the serializer methods first ask
 * PatchProxy for a replacement result and run their own body only when it returns
 * PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class BatchMusicDetailPackage {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * One slot per element, in descriptor order. Slot 0 wraps the MusicDetailPackage serializer in
     * ArrayListSerializer, so the whole list is handled as a single element. childSerializers,
     * deserialize and serialize all read it from here.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers = {new ArrayListSerializer<>(MusicDetailPackage.MusicDetailPackageSerializer.serializerInstance)};
    @NotNull
    public final List<MusicDetailPackage> musicDetailPackage;

    /**
     * Starts with an empty list, the same value decoding uses when the element is absent, so a
     * default instance and a decoded empty message compare equal.
     */
    public BatchMusicDetailPackage() {
        this(CollectionsKt.emptyList());
    }

    public BatchMusicDetailPackage(@NotNull List<MusicDetailPackage> musicDetailPackage) {
        Intrinsics.checkNotNullParameter(musicDetailPackage, "musicDetailPackage");
        this.musicDetailPackage = musicDetailPackage;
    }

    /**
     * Used by deserialize. Bit 0 of seen1 says whether musicDetailPackage was read. With seen1 = 0
     * the passed list is ignored, which is null at that point, and an empty list is stored
     * instead.
     */
    @kotlin.Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public BatchMusicDetailPackage(int seen1, List musicDetailPackage, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seen1 & 1) == 0) {
            this.musicDetailPackage = CollectionsKt.emptyList();
        } else {
            this.musicDetailPackage = musicDetailPackage;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Any value other than the PatchProxyResult.class sentinel becomes the result. The
        // sentinel means the normal comparison below runs.
        Object apply = PatchProxy.applyOneRefs(other, this, BatchMusicDetailPackage.class, "5");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        if (this == other) {
            return true;
        }
        // Intrinsics.areEqual tolerates null and otherwise defers to List.equals, so two instances
        // match when their lists hold equal entries in the same order.
        return (other instanceof BatchMusicDetailPackage) && Intrinsics.areEqual(this.musicDetailPackage, ((BatchMusicDetailPackage) other).musicDetailPackage);
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BatchMusicDetailPackage.class, "4");
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.musicDetailPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BatchMusicDetailPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "BatchMusicDetailPackage(musicDetailPackage=" + this.musicDetailPackage + ")";
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<BatchMusicDetailPackage> serializer() {
            return Serializer.INSTANCE;
        }
    }

    @kotlin.Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public static final class Serializer implements GeneratedSerializer {
        // The single shared serializer, returned by Companion.serializer() and used for the
        // descriptor in the constructor's field check.
        @NotNull
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Descriptor with one element. Formats see the serial name passed here, not the Java
            // class name.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchMusicDetailPackage", serializer, 1);
            // Passing true marks the element optional, which is why a missing list decodes to the
            // empty default instead of failing.
            pluginGeneratedSerialDescriptor.addElement("musicDetailPackage", true);
            // pushAnnotation tags the most recently added element, so it must come right after
            // addElement to give musicDetailPackage ProtoNumberAnnotation(1).
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            return new KSerializer[]{BatchMusicDetailPackage.serializers[0]};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, BatchMusicDetailPackage.Serializer.class, "1");
            return apply != PatchProxyResult.class ? (KSerializer[]) apply : GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object apply = PatchProxy.applyOneRefs(decoder, this, BatchMusicDetailPackage.Serializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (BatchMusicDetailPackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDesc);
            KSerializer[] kSerializerArr = BatchMusicDetailPackage.serializers;
            // Starts at 1 because the sequential branch always reads element 0. The other branch
            // replaces it with the bits actually seen.
            int seenMask = 1;
            List entries = null;
            // In sequential mode the format promises every element in order, so the single element
            // is read directly without asking for an index.
            if (compositeDecoderBeginStructure.decodeSequentially()) {
                entries = (List) compositeDecoderBeginStructure.decodeSerializableElement(serialDesc, 0, kSerializerArr[0], null);
            } else {
                boolean decoding = true;
                int readMask = 0;
                while (decoding) {
                    // -1 signals the end of the structure. Index 0 is the only known element, and
                    // any other index raises UnknownFieldException.
                    int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDesc);
                    if (iDecodeElementIndex == -1) {
                        decoding = false;
                    } else {
                        if (iDecodeElementIndex != 0) {
                            throw new UnknownFieldException(iDecodeElementIndex);
                        }
                        // Passing the list decoded so far lets the list serializer add to it when
                        // the element shows up again, rather than dropping the earlier entries.
                        entries = compositeDecoderBeginStructure.decodeSerializableElement(serialDesc, 0, kSerializerArr[0], entries);
                        readMask |= 1;
                    }
                }
                seenMask = readMask;
            }
            // The structure is closed after the last element is read and before the instance is
            // built.
            compositeDecoderBeginStructure.endStructure(serialDesc);
            return new BatchMusicDetailPackage(seenMask, entries, null);
        }

        @Override
        public void serialize(Encoder encoder, Object serializedValue) {
            BatchMusicDetailPackage value = (BatchMusicDetailPackage) serializedValue;
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, BatchMusicDetailPackage.Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor serialDesc = getDescriptor();
                CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDesc);
                KSerializer[] kSerializerArr = BatchMusicDetailPackage.serializers;
                // An empty list is skipped unless the format asks for defaults. On the way back an
                // absent element becomes an empty list, so the value survives the round trip. For
                // example, a batch with two entries writes element 0, while a batch with none
                // writes nothing for it.
                if (compositeEncoderBeginStructure.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(value.musicDetailPackage, CollectionsKt.emptyList())) {
                    compositeEncoderBeginStructure.encodeSerializableElement(serialDesc, 0, kSerializerArr[0], value.musicDetailPackage);
                }
                compositeEncoderBeginStructure.endStructure(serialDesc);
            }
        }
    }
}
