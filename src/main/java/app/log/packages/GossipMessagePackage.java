/*
 * Holds one gossip message log entry with eight immutable fields, one of them a list of
 * PhotoPackage records. The nested Serializer converts the entry to and from any
 * kotlinx.serialization format. The list goes through an ArrayListSerializer stored in the static
 * serializers array, and every other field goes through direct primitive calls. Decoding tracks
 * the elements it saw in a bit mask that the seen1 constructor uses to fill in defaults ("", 0,
 * false, empty list). Encoding skips elements still at those defaults unless the encoder asks for
 * them. Each public method first defers to PatchProxy whenever it returns something other than the
 * PatchProxyResult.class sentinel.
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

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class GossipMessagePackage {
    /**
     * Gives access to serializer(). The marker constructor only delegates to the no-argument one.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Slots run parallel to element indexes. Only slot 5, the photoPackage list, holds a
     * serializer, built over PhotoPackage.Serializer.INSTANCE. childSerializers, deserialize and
     * serialize all read slot 5 from this array, so they share one list serializer.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers = new KSerializer[]{
            null,
            null,
            null,
            null,
            null,
            new ArrayListSerializer<>(PhotoPackage.Serializer.INSTANCE),
            null,
            null
    };
    /**
     * aggregation and hasArrow default to false, and the three ints default to 0. serialize omits
     * each field while it holds that value.
     */
    public final boolean aggregation;
    public final int count;
    @NotNull
    public final String id;
    public final int index;
    public final boolean hasArrow;
    /**
     * Never null: when absent, this list becomes CollectionsKt.emptyList().
     */
    @NotNull
    public final List<PhotoPackage> photoPackage;
    @NotNull
    public final String relationType;
    public final int type;

    /**
     * Builds the all-default entry. Its empty list equals the value serialize compares
     * photoPackage against, so encoding this instance writes nothing unless defaults are
     * requested.
     */
    public GossipMessagePackage() {
        List<PhotoPackage> list = CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter("", "id");
        Intrinsics.checkNotNullParameter(list, "photoPackage");
        Intrinsics.checkNotNullParameter("", "realtionType");
        this.id = "";
        this.index = 0;
        this.aggregation = false;
        this.count = 0;
        this.type = 0;
        this.photoPackage = list;
        this.relationType = "";
        this.hasArrow = false;
    }

    // Used by the serializer; each bit of seen1 marks an element that was decoded.
    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(imports = {}, expression = "")
    )
    public GossipMessagePackage(int seen1,
                                String id,
                                int index,
                                boolean aggregation,
                                int count,
                                int type,
                                List photoPackage,
                                String realtionType,
                                boolean hasArrow,
                                SerializationConstructorMarker serializationConstructorMarker) {
        if (0 != (seen1 & 0)) {
            PluginExceptionsKt.throwMissingFieldException(
                    seen1,
                    0,
                    Serializer.INSTANCE.getDescriptor()
            );
        }
        // Bits map to element indexes: 1 id, 2 index, 4 aggregation, 8 count, 16 type, 32
        // photoPackage, 64 relationType, 128 hasArrow. Example: seen1 = 96 (32 | 64) keeps the
        // list and relationType and resets the rest to "", 0 or false.
        if ((1 & seen1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((2 & seen1) == 0) {
            this.index = 0;
        } else {
            this.index = index;
        }
        if ((4 & seen1) == 0) {
            this.aggregation = false;
        } else {
            this.aggregation = aggregation;
        }
        if ((8 & seen1) == 0) {
            this.count = 0;
        } else {
            this.count = count;
        }
        if ((16 & seen1) == 0) {
            this.type = 0;
        } else {
            this.type = type;
        }
        // A missing list becomes an empty list rather than the null the decoder passed as a
        // placeholder.
        if ((32 & seen1) == 0) {
            this.photoPackage = CollectionsKt.emptyList();
        } else {
            this.photoPackage = photoPackage;
        }
        if ((64 & seen1) == 0) {
            this.relationType = "";
        } else {
            // The parameter realtionType feeds the field relationType.
            this.relationType = realtionType;
        }
        if ((seen1 & 128) == 0) {
            this.hasArrow = false;
        } else {
            this.hasArrow = hasArrow;
        }
    }

    @Override
    @NotNull
    public String toString() {
        Object object = PatchProxy.apply(this, GossipMessagePackage.class, "3");
        if (object != PatchProxyResult.class) {
            return (String) object;
        }
        // The label reads realtionType, matching the descriptor element name rather than the field
        // name.
        return "GossipMessagePackage(id=" + this.id + ", index=" + this.index + ", aggregation=" + this.aggregation + ", count=" + this.count + ", type=" + this.type + ", photoPackage=" + this.photoPackage + ", realtionType=" + this.relationType + ", hasArrow=" + this.hasArrow + ')';
    }

    @Override
    public int hashCode() {
        Object object = PatchProxy.apply(this, GossipMessagePackage.class, "4");
        if (object != PatchProxyResult.class) {
            return ((Number) object).intValue();
        }
        // Combines the eight fields in element order with a multiplier of 31. Each boolean adds
        // 1231 or 1237, as Boolean.hashCode does, and the list hash depends on each PhotoPackage's
        // hashCode. Example: the default entry, where id hashes to 0 and the empty list to 1,
        // yields 1054523617 after int overflow.
        return (((((((((((((this.id.hashCode() * 31) + this.index) * 31)
                + (this.aggregation ? 1231 : 1237)) * 31) + this.count) * 31) + this.type) * 31)
                + this.photoPackage.hashCode()) * 31) + this.relationType.hashCode()) * 31)
                + (this.hasArrow ? 1231 : 1237);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // A non-sentinel PatchProxy result decides equality on its own.
        Object result = PatchProxy.applyOneRefs(object, this, GossipMessagePackage.class, "5");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        // Compares the same fields as hashCode. photoPackage uses list equality, so it depends on
        // PhotoPackage.equals element by element.
        if (this != object) {
            if (!(object instanceof GossipMessagePackage)) {
                return false;
            }
            GossipMessagePackage that = (GossipMessagePackage) object;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            }
            if (this.index != that.index) {
                return false;
            }
            if (this.aggregation != that.aggregation) {
                return false;
            }
            if (this.count != that.count) {
                return false;
            }
            if (this.type != that.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.photoPackage, that.photoPackage)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.relationType, that.relationType)) {
                return false;
            }
            if (this.hasArrow != that.hasArrow) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps the fields to element indexes 0–7 in the order id, index, aggregation, count, type,
     * photoPackage, realtionType, hasArrow. The descriptor, childSerializers, deserialize and
     * serialize must agree on that order.
     */
    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(imports = {}, expression = "")
    )
    public static final class Serializer implements GeneratedSerializer {
        // INSTANCE must come before the static block, which passes it to the descriptor during
        // class initialization.
        @NotNull
        public static final Serializer INSTANCE = new Serializer();
        @NotNull
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 8 must match the addElement calls below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.GossipMessagePackage", INSTANCE, 8);
            // Every element is optional. Each annotation applies to the element just added:
            // indexes 0–3 carry proto numbers 1–4, and indexes 4–7 carry 6–9. Formats see element
            // 6 under the name realtionType.
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("index", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("aggregation", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("count", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            pluginGeneratedSerialDescriptor.addElement("photoPackage", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(7));
            pluginGeneratedSerialDescriptor.addElement("realtionType", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(8));
            pluginGeneratedSerialDescriptor.addElement("hasArrow", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(9));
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
            // Slot 5 comes from the shared array, and the other positions hold the primitive
            // serializers for their element types.
            KSerializer[] kSerializers = GossipMessagePackage.serializers;
            return new KSerializer[]{
                    StringSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    IntSerializer.INSTANCE,
                    kSerializers[5],
                    StringSerializer.INSTANCE,
                    BooleanSerializer.INSTANCE
            };
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            // Without a patch result, falls back to the library default for a class with no type
            // parameters.
            Object object = PatchProxy.apply(this, Serializer.class, "1");
            if (object != PatchProxyResult.class) {
                return (KSerializer<?>[]) object;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public GossipMessagePackage deserialize(@NotNull Decoder decoder) {
            Object object = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (object != PatchProxyResult.class) {
                return (GossipMessagePackage) object;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
            KSerializer[] kSerializers = GossipMessagePackage.serializers;
            boolean sequential = beginStructure.decodeSequentially();
            List photoPackage = null;
            int seen = 0;
            String id;
            String relationType;
            int count;
            boolean hasArrow;
            int type;
            boolean aggregation;
            int index;
            // In sequential mode every element is read once in index order, with no previous list.
            // 255 sets all eight bits.
            if (sequential) {
                id = beginStructure.decodeStringElement(serialDesc, 0);
                index = beginStructure.decodeIntElement(serialDesc, 1);
                aggregation = beginStructure.decodeBooleanElement(serialDesc, 2);
                count = beginStructure.decodeIntElement(serialDesc, 3);
                type = beginStructure.decodeIntElement(serialDesc, 4);
                photoPackage = (List) beginStructure.decodeSerializableElement(serialDesc, 5, kSerializers[5], null);
                relationType = beginStructure.decodeStringElement(serialDesc, 6);
                hasArrow = beginStructure.decodeBooleanElement(serialDesc, 7);
                seen = 255;
            } else {
                // Placeholders only. photoPackage stays null when absent, and the constructor
                // substitutes an empty list.
                id = null;
                relationType = null;
                count = 0;
                hasArrow = false;
                type = 0;
                aggregation = false;
                index = 0;
                boolean decoding = true;
                while (decoding) {
                    // Elements may come in any order. A repeated scalar overwrites the earlier
                    // value, and any index outside 0–7 throws UnknownFieldException.
                    int elementIndex = beginStructure.decodeElementIndex(serialDesc);
                    switch (elementIndex) {
                        case kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            continue;
                        case 0:
                            id = beginStructure.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            index = beginStructure.decodeIntElement(serialDesc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            aggregation = beginStructure.decodeBooleanElement(serialDesc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            count = beginStructure.decodeIntElement(serialDesc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            type = beginStructure.decodeIntElement(serialDesc, 4);
                            seen |= 16;
                            break;
                        case 5:
                            // The list decoded so far is passed as the previous value, so the list
                            // serializer can combine a repeated occurrence with it.
                            photoPackage = beginStructure.decodeSerializableElement(serialDesc, 5, kSerializers[5], photoPackage);
                            seen |= 32;
                            break;
                        case 6:
                            relationType = beginStructure.decodeStringElement(serialDesc, 6);
                            seen |= 64;
                            break;
                        case 7:
                            hasArrow = beginStructure.decodeBooleanElement(serialDesc, 7);
                            seen |= 128;
                            break;
                        default:
                            throw new UnknownFieldException(elementIndex);
                    }
                }
            }
            // Closes the structure before building the entry from the mask and values.
            beginStructure.endStructure(serialDesc);
            return new GossipMessagePackage(seen, id, index, aggregation, count, type, photoPackage, relationType, hasArrow, null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
            GossipMessagePackage gossipMessage = (GossipMessagePackage) value;
            // The cast comes first, so a value of another type fails with ClassCastException. A
            // true PatchProxy result skips all writing.
            if (PatchProxy.applyVoidTwoRefs(encoder, gossipMessage, this, Serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(gossipMessage, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
            KSerializer[] kSerializers = GossipMessagePackage.serializers;
            // Each element is written only when the encoder wants defaults or the value differs
            // from its default.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(gossipMessage.id, "")) {
                beginStructure.encodeStringElement(serialDesc, 0, gossipMessage.id);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || gossipMessage.index != 0) {
                beginStructure.encodeIntElement(serialDesc, 1, gossipMessage.index);
            }
            // A boolean is written only when true, unless defaults are requested. Decoding
            // restores false from the clear bit.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || gossipMessage.aggregation) {
                beginStructure.encodeBooleanElement(serialDesc, 2, gossipMessage.aggregation);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || gossipMessage.count != 0) {
                beginStructure.encodeIntElement(serialDesc, 3, gossipMessage.count);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || gossipMessage.type != 0) {
                beginStructure.encodeIntElement(serialDesc, 4, gossipMessage.type);
            }
            // Compares by list equality, so any empty list is omitted, not just the shared empty
            // instance. A list with one photo is always written through the slot-5 serializer.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(gossipMessage.photoPackage, CollectionsKt.emptyList())) {
                beginStructure.encodeSerializableElement(serialDesc, 5, kSerializers[5], gossipMessage.photoPackage);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(gossipMessage.relationType, "")) {
                beginStructure.encodeStringElement(serialDesc, 6, gossipMessage.relationType);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 7) || gossipMessage.hasArrow) {
                beginStructure.encodeBooleanElement(serialDesc, 7, gossipMessage.hasArrow);
            }
            // Ends the structure after all eight checks.
            beginStructure.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared INSTANCE, never a new serializer.
         */
        @NotNull
        public final KSerializer<GossipMessagePackage> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
