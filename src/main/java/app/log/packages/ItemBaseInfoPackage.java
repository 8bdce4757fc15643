/*
 * Holds four strings, rootCategoryName, itemId, expTag and params, and supplies their generated
 * kotlinx.serialization serializer, which numbers them as elements 0 to 3 and tracks them with
 * seen-mask bits 1, 2, 4 and 8 in that order. Each field defaults to the empty string: serialize
 * skips a field equal to it unless the encoder asks for defaults, and deserialize leaves unseen
 * fields null so the hidden mask constructor can put the empty string in their place. Apart from
 * that hidden constructor there is only a no-arg one, so values other than empty strings arrive
 * through deserialization. equals, hashCode, toString and several serializer methods return a
 * PatchProxy answer instead whenever it is not PatchProxyResult.class.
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlinx.serialization.Serializable
public final class ItemBaseInfoPackage {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Final and non-null, like the three fields below; each holds the empty string unless
     * deserialization supplied a value.
     */
    @NotNull
    public final String expTag;

    @NotNull
    public final String itemId;

    @NotNull
    public final String params;

    @NotNull
    public final String rootCategoryName;

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public ItemBaseInfoPackage(int seenMask, String rootCategoryName, String itemId, String expTag, String params, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seenMask & 1) == 0) {
            this.rootCategoryName = "";
        } else {
            this.rootCategoryName = rootCategoryName;
        }
        if ((seenMask & 2) == 0) {
            this.itemId = "";
        } else {
            this.itemId = itemId;
        }
        if ((seenMask & 4) == 0) {
            this.expTag = "";
        } else {
            this.expTag = expTag;
        }
        if ((seenMask & 8) == 0) {
            this.params = "";
        } else {
            this.params = params;
        }
    }

    public ItemBaseInfoPackage() {
        Intrinsics.checkNotNullParameter("", "rootCategoryName");
        Intrinsics.checkNotNullParameter("", "itemId");
        Intrinsics.checkNotNullParameter("", "expTag");
        Intrinsics.checkNotNullParameter("", "params");
        // Uses the same empty-string defaults as the mask constructor and the serializer, so an
        // instance built here encodes no elements unless the encoder requests defaults.
        this.rootCategoryName = "";
        this.itemId = "";
        this.expTag = "";
        this.params = "";
    }

    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, ItemBaseInfoPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemBaseInfoPackage)) {
            return false;
        }
        ItemBaseInfoPackage itemBaseInfoPackage = (ItemBaseInfoPackage) obj;
        // All four fields must match, compared in declaration order; the first mismatch ends the
        // check.
        return Intrinsics.areEqual(this.rootCategoryName, itemBaseInfoPackage.rootCategoryName) && Intrinsics.areEqual(this.itemId, itemBaseInfoPackage.itemId) && Intrinsics.areEqual(this.expTag, itemBaseInfoPackage.expTag) && Intrinsics.areEqual(this.params, itemBaseInfoPackage.params);
    }

    public int hashCode() {
        Object apply = PatchProxy.apply(this, ItemBaseInfoPackage.class, "4");
        // Combines the field hashes in declaration order as ((h1*31 + h2)*31 + h3)*31 + h4, and
        // int overflow wraps without error. Instances equal under the four-field equals get equal
        // hashes.
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : (((((this.rootCategoryName.hashCode() * 31) + this.itemId.hashCode()) * 31) + this.expTag.hashCode()) * 31) + this.params.hashCode();
    }

    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, ItemBaseInfoPackage.class, "3");
        return apply != PatchProxyResult.class ? (String) apply : "ItemBaseInfoPackage(rootCategoryName=" + this.rootCategoryName + ", itemId=" + this.itemId + ", expTag=" + this.expTag + ", params=" + this.params + ")";
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        @NotNull
        public static final Serializer INSTANCE;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Declares four elements, each flagged optional by true, so any of them may be absent
            // on decode or skipped on encode. Each pushAnnotation attaches its
            // ProtoNumberAnnotation, 1 to 4, to the element added just before it, so every
            // addElement must stay paired with the annotation that follows it.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.ItemBaseInfoPackage", serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("rootCategoryName", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("itemId", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("expTag", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("params", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // GeneratedSerializer
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            return apply != PatchProxyResult.class ? (KSerializer[]) apply : GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.KSerializer
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        public Object deserialize(Decoder decoder) {
            String rootCategoryName;
            String itemId;
            String expTag;
            String params;
            int seenMask;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (ItemBaseInfoPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Sequential mode reads all four strings in index order and sets the mask to 15, that
            // is 1|2|4|8, so no field falls back to its default.
            if (compositeDecoder.decodeSequentially()) {
                rootCategoryName = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                itemId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                expTag = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                params = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                seenMask = 15;
            } else {
                // Null marks a field not yet read; one still null at the end reaches the
                // constructor with its bit clear and is replaced by the empty string.
                rootCategoryName = null;
                itemId = null;
                expTag = null;
                params = null;
                seenMask = 0;
                boolean hasMore = true;
                // Elements may arrive in any order and may repeat, with a later read overwriting
                // an earlier one. The loop ends at -1, CompositeDecoder.DECODE_DONE, and any index
                // outside 0 to 3 throws UnknownFieldException.
                while (hasMore) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        hasMore = false;
                    } else if (index == 0) {
                        rootCategoryName = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                        seenMask |= 1;
                    } else if (index == 1) {
                        itemId = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                        seenMask |= 2;
                    } else if (index == 2) {
                        expTag = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                        seenMask |= 4;
                    } else {
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        // Example: indexes 3, then 0, then -1 give seenMask 9, so only params and
                        // rootCategoryName keep decoded values, and itemId and expTag default to
                        // the empty string.
                        params = compositeDecoder.decodeStringElement(serialDescriptor, 3);
                        seenMask |= 8;
                    }
                }
            }
            // Closes the structure after the last read and before the object is built from the
            // collected values.
            compositeDecoder.endStructure(serialDescriptor);
            return new ItemBaseInfoPackage(seenMask, rootCategoryName, itemId, expTag, params, null);
        }

        @Override // GeneratedSerializer
        @NotNull
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // One StringSerializer per element, in index order; the same instance serves all four.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(Encoder encoder, Object obj) {
            ItemBaseInfoPackage value = (ItemBaseInfoPackage) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, Serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            Companion companion = ItemBaseInfoPackage.Companion;
            // Each field is written under its descriptor index only when it is non-empty or the
            // encoder requests defaults. For example, itemId "x" with the other three empty writes
            // just element 1, and decoding that restores the three empty strings.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.rootCategoryName, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 0, value.rootCategoryName);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.itemId, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 1, value.itemId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(value.expTag, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 2, value.expTag);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.params, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 3, value.params);
            }
            // Closes the structure however many of the four elements were written, including none.
            compositeEncoder.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<ItemBaseInfoPackage> serializer() {
            return Serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
