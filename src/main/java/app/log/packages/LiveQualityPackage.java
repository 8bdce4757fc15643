/*
 * Holds two quality strings and an immutable list of available quality strings, and converts them
 * to and from any kotlinx.serialization format through the nested Serializer. The defaults are
 * empty strings and an empty list. The no-arg constructor sets them, and the hidden mask
 * constructor sets them for each field whose bit is clear. deserialize collects the three values
 * and a mask, with bits 1, 2 and 4 for elements 0 to 2, before calling that constructor. serialize
 * skips any field still at its default unless the format asks for defaults. Only the list needs an
 * entry in the shared serializers array, because the strings use StringSerializer directly.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class LiveQualityPackage
{

    /**
     * One slot per element, but only slot 2 is filled, with a list-of-strings serializer. The two
     * string elements go through the string-specific encoder and decoder calls instead.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers;

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public final String currentQuality;
    @NotNull
    public final String previousQuality;
    /**
     * Never null after construction: it is an empty list when the input lacks element 2 and when
     * built by the no-arg constructor.
     */
    @NotNull
    public final List<String> availableQuality;

    public static final class Companion
    {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final KSerializer<LiveQualityPackage> serializer() {
            // Returns the shared singleton rather than building a serializer per call.
            return Serializer.INSTANCE;
        }
    }

    public LiveQualityPackage() {
        // The same empty-list default that serialize compares against, so a default instance
        // writes no elements.
        List<String> emptyQualities = CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter("", "currentQuality");
        Intrinsics.checkNotNullParameter("", "previousQuality");
        Intrinsics.checkNotNullParameter(emptyQualities, "availableQuality");
        this.currentQuality = "";
        this.previousQuality = "";
        this.availableQuality = emptyQualities;
    }
    // Serialization constructor: each set bit of i marks a field that was present in the input.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public LiveQualityPackage(int i, String currentQuality, String previousQuality, List availableQuality, SerializationConstructorMarker serializationConstructorMarker) {
        if ((i & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(i, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Bits 1, 2 and 4 map to elements 0, 1 and 2. A clear bit stores the default and ignores
        // the argument, which can be null on the non-sequential decode path.
        if ((i & 1) == 0) {
            this.currentQuality = "";
        } else {
            this.currentQuality = currentQuality;
        }
        if ((i & 2) == 0) {
            this.previousQuality = "";
        } else {
            this.previousQuality = previousQuality;
        }
        // Example: a mask of 3 keeps both strings from the arguments and replaces the list
        // argument with an empty list.
        if ((i & 4) == 0) {
            this.availableQuality = CollectionsKt.emptyList();
        } else {
            this.availableQuality = availableQuality;
        }
    }


    @Override
    public boolean equals(@Nullable Object obj) {
        // A non-sentinel result from PatchProxy replaces the built-in logic. hashCode, toString
        // and the serializer methods begin with the same check.
        Object result = PatchProxy.applyOneRefs(obj, this, LiveQualityPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LiveQualityPackage)) {
            return false;
        }
        LiveQualityPackage liveQualityPackage = (LiveQualityPackage) obj;
        if (!Intrinsics.areEqual(this.currentQuality, liveQualityPackage.currentQuality)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.previousQuality, liveQualityPackage.previousQuality)) {
            return false;
        }
        // Lists compare element by element in order, so the same qualities in a different order
        // make the instances unequal.
        return Intrinsics.areEqual(this.availableQuality, liveQualityPackage.availableQuality);
    }

    @Override
    public int hashCode()
    {
        Object result = PatchProxy.apply(this, LiveQualityPackage.class, "4");
        // Folds the three hashes with the multiplier 31. Example: for the default instance both
        // strings hash to 0 and the empty list to 1, giving (0 * 31 + 0) * 31 + 1 = 1.
        return result != PatchProxyResult.class ? ((Number) result).intValue() : (((this.currentQuality.hashCode()
                * 31) + this.previousQuality.hashCode()) * 31)
                        + this.availableQuality.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, LiveQualityPackage.class, "3");
        return result != PatchProxyResult.class ? (String) result : "LiveQualityPackage(currentQuality=" + this.currentQuality + ", previousQuality=" + this.previousQuality + ", availableQuality=" + this.availableQuality + ")";
    }


            static {
        // Slots 0 and 1 stay null. childSerializers puts StringSerializer in their place, and the
        // decode and encode paths here use only slot 2.
        KSerializer[] serializerArray = new KSerializer[3];
        serializerArray[0] = null;
        serializerArray[1] = null;
        serializerArray[2] = new ArrayListSerializer<>(StringSerializer.INSTANCE);
        serializers = serializerArray;
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer<LiveQualityPackage> {
        @NotNull
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // The order matches descriptor indexes 0 to 2. The list entry comes from the shared
            // array, so every path uses the same list serializer.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LiveQualityPackage.serializers[2]};
        }

        static {
            // The element count of 3 sizes the descriptor for the three addElement calls, and
            // their order fixes indexes 0, 1 and 2.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.LiveQualityPackage", INSTANCE, 3);
            // Every element is optional, in line with the constructor defaults. Each pushed
            // annotation attaches to the element just added and carries a number from 1 to 3.
            pluginGeneratedSerialDescriptor.addElement("currentQuality", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("previousQuality", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("availableQuality", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
        @Override // kotlinx.serialization.internal.GeneratedSerializer
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, Serializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public LiveQualityPackage deserialize(@NotNull Decoder decoder) {
            Object availableQualities;
            int seenMask;
            String currentQuality;
            String previousQuality;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (LiveQualityPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] fieldSerializers = LiveQualityPackage.serializers;
            // Sequential decoding delivers every field in declaration order.
            boolean sequential = compositeDecoder.decodeSequentially();
            // Stays null if element 2 never arrives. The clear bit 4 then makes the constructor
            // use an empty list instead.
            List decodedQualities = null;
            if (sequential) {
                // All three elements are read in index order on this path, so the mask is 7
                // (1|2|4).
                currentQuality = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                previousQuality = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                availableQualities = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, fieldSerializers[2], (Object) null);
                seenMask = 7;
            } else {
                boolean running = true;
                seenMask = 0;
                // The strings start null, and each one gets its bit set only when it is read. An
                // absent string becomes the empty default in the constructor.
                currentQuality = null;
                previousQuality = null;
                while (running) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    // -1 is CompositeDecoder.DECODE_DONE. An index above 2 is not in the
                    // descriptor and raises UnknownFieldException.
                    if (index == -1) {
                        running = false;
                    } else if (index == 0) {
                        currentQuality = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        previousQuality = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                    } else if (index == 2) {
                        // The list decoded so far is passed as the previous value, so a repeated
                        // element 2 reaches the list serializer together with the earlier result.
                        decodedQualities = compositeDecoder.decodeSerializableElement(serialDescriptor, 2, fieldSerializers[2], decodedQualities);
                        seenMask |= 4;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                availableQualities = decodedQualities;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // Example: input carrying only currentQuality gives mask 1, with previousQuality and
            // the list still null. The constructor fills these in with an empty string and an
            // empty list.
            return new LiveQualityPackage(seenMask, currentQuality, previousQuality,(List) availableQualities, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull LiveQualityPackage liveQualityPackage) {
            if (!PatchProxy.applyVoidTwoRefs(encoder, liveQualityPackage, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(liveQualityPackage, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                KSerializer[] fieldSerializers = LiveQualityPackage.serializers;
                // A field equal to its default is written only when the format asks for defaults.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(liveQualityPackage.currentQuality, "")) {
                    compositeEncoder.encodeStringElement(serialDescriptor, 0, liveQualityPackage.currentQuality);
                }
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(liveQualityPackage.previousQuality, "")) {
                    compositeEncoder.encodeStringElement(serialDescriptor, 1, liveQualityPackage.previousQuality);
                }
                // Any empty list equals the default under List.equals, so an empty
                // availableQuality is skipped whatever list type holds it. A non-empty one is
                // written through slot 2.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(liveQualityPackage.availableQuality, CollectionsKt.emptyList())) {
                    compositeEncoder.encodeSerializableElement(serialDescriptor, 2, fieldSerializers[2],
                            liveQualityPackage.availableQuality);
                }
                // Closes the structure after the last optional element, even if no element was
                // written.
                compositeEncoder.endStructure(serialDescriptor);
            }
        }
    }
}
