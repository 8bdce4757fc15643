/*
 * Holds nine string fields and one int field, which default to empty strings and zero, and
 * converts them to and from any kotlinx.serialization format. The nested serializer owns one
 * shared descriptor that lists the elements in field order, each marked optional and given a
 * number from 1 to 10. serialize writes only the values that differ from their defaults unless the
 * encoder asks for defaults. deserialize collects whatever elements arrive, records them in a bit
 * mask and passes both to the mask-taking constructor, which fills the gaps with defaults. equals,
 * hashCode and toString first consult PatchProxy and return its value whenever it is not the
 * PatchProxyResult.class marker.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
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
public final class MomentMessagePackage {
    /**
     * Holder whose serializer() returns the nested serializer singleton; it is created when the
     * class is initialized, using the marker-taking constructor.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Element 0 in the descriptor. It becomes "" when absent from the input and is skipped on
     * output while it is still "", unless the encoder asks for defaults.
     */
    @NotNull
    public final String id;

    @NotNull
    public final String authorId;

    @NotNull
    public final String status;

    @NotNull
    public final String tagId;

    /**
     * Element 4 and the only int element, so it is read and written with the int element methods
     * and defaults to 0 rather than "".
     */
    public final int index;

    @NotNull
    public final String reason;

    @NotNull
    public final String pictureId;

    @NotNull
    public final String type;

    @NotNull
    public final String location;

    @NotNull
    public final String atId;

    /**
     * Builds the all-defaults instance: every string is "" and index is 0, which are exactly the
     * values serialize treats as defaults. Encoding this object without default encoding therefore
     * writes no elements, and decoding that back yields an equal object.
     */
    public MomentMessagePackage() {
        Intrinsics.checkNotNullParameter("", "id");
        Intrinsics.checkNotNullParameter("", "authorId");
        Intrinsics.checkNotNullParameter("", "status");
        Intrinsics.checkNotNullParameter("", "tagId");
        Intrinsics.checkNotNullParameter("", "reason");
        Intrinsics.checkNotNullParameter("", "pictureId");
        Intrinsics.checkNotNullParameter("", "type");
        Intrinsics.checkNotNullParameter("", "location");
        Intrinsics.checkNotNullParameter("", "atId");
        this.id = "";
        this.authorId = "";
        this.status = "";
        this.tagId = "";
        this.index = 0;
        this.reason = "";
        this.pictureId = "";
        this.type = "";
        this.location = "";
        this.atId = "";
    }

    // Bit n of seen is set when element n was decoded; unset elements take their defaults.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public MomentMessagePackage(int seen, String id, String authorId, String status, String tagId, int index, String reason, String pictureId, String type, String location, String atId, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, MomentMessagePackage$$serializer.INSTANCE.getDescriptor());
        }
        // Example: seen = 20 (0x4 | 0x10) keeps the passed status and index and sets the other
        // eight fields to "", even when their arguments are null. This is how the null locals left
        // in deserialize never reach the fields.
        this.id = (seen & 1) == 0 ? "" : id;
        this.authorId = (seen & 2) == 0 ? "" : authorId;
        this.status = (seen & 4) == 0 ? "" : status;
        this.tagId = (seen & 8) == 0 ? "" : tagId;
        this.index = (seen & 16) == 0 ? 0 : index;
        this.reason = (seen & 32) == 0 ? "" : reason;
        this.pictureId = (seen & 64) == 0 ? "" : pictureId;
        this.type = (seen & 128) == 0 ? "" : type;
        this.location = (seen & 256) == 0 ? "" : location;
        this.atId = (seen & 512) == 0 ? "" : atId;
    }

    /**
     * Compares all ten fields in declaration order and returns false at the first difference;
     * strings go through Intrinsics.areEqual and index through ==.
     */
    @Override
    public boolean equals(@Nullable final Object other) {
        // A result from PatchProxy other than the marker replaces the whole comparison and is
        // unboxed as a Boolean.
        final Object patchResult = PatchProxy.applyOneRefs(other, this, MomentMessagePackage.class, "5");
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof MomentMessagePackage)) {
            return false;
        }
        final MomentMessagePackage momentMessagePackage = (MomentMessagePackage)other;
        if (!Intrinsics.areEqual(this.id, momentMessagePackage.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authorId, momentMessagePackage.authorId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.status, momentMessagePackage.status)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.tagId, momentMessagePackage.tagId)) {
            return false;
        }
        if (this.index != momentMessagePackage.index) {
            return false;
        }
        if (!Intrinsics.areEqual(this.reason, momentMessagePackage.reason)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pictureId, momentMessagePackage.pictureId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, momentMessagePackage.type)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.location, momentMessagePackage.location)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.atId, momentMessagePackage.atId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A result from PatchProxy other than the marker is returned as the hash in place of the
        // computed one.
        final Object patchResult = PatchProxy.apply(this, MomentMessagePackage.class, "4");
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        // Folds the ten fields in declaration order with multiplier 31, so every field that equals
        // compares also feeds the hash, and int overflow simply wraps. With all strings "" (hash
        // 0) and index 5, the result is 5 × 31^5 = 143145755, because five more fields follow
        // index, each adding a multiplication.
        return ((((((((this.id.hashCode() * 31 + this.authorId.hashCode()) * 31 + this.status.hashCode()) * 31 + this.tagId.hashCode()) * 31 + this.index) * 31 + this.reason.hashCode()) * 31 + this.pictureId.hashCode()) * 31 + this.type.hashCode()) * 31 + this.location.hashCode()) * 31 + this.atId.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        final Object apply = PatchProxy.apply(this, MomentMessagePackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String)apply;
        }
        // Lists the fields in declaration order inside "MomentMessagePackage(...)". Strings are
        // inserted as they are, so an empty id shows as "id=,".
        return "MomentMessagePackage(id=" + this.id + ", authorId=" + this.authorId + ", status=" + this.status + ", tagId=" + this.tagId + ", index=" + this.index + ", reason=" + this.reason + ", pictureId=" + this.pictureId + ", type=" + this.type + ", location=" + this.location + ", atId=" + this.atId + ')';
    }

    /**
     * Stateless serializer: INSTANCE and descriptor are set once in the static block and shared by
     * every call.
     */
    @Deprecated(level=DeprecationLevel.HIDDEN, message="This synthesized declaration should not be used directly", replaceWith=@ReplaceWith(expression="", imports={}))
    public static final class MomentMessagePackage$$serializer
    implements GeneratedSerializer<MomentMessagePackage> {
        @NotNull
        public static final MomentMessagePackage$$serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            MomentMessagePackage$$serializer momentMessagePackage$$serializer;
            INSTANCE = momentMessagePackage$$serializer = new MomentMessagePackage$$serializer();
            // The third argument, 10, is the element count and has to match the ten addElement
            // calls below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.MomentMessagePackage", momentMessagePackage$$serializer, 10);
            // Each addElement passes true to mark the element optional, and the pushAnnotation
            // after it attaches a ProtoNumberAnnotation to the element just added, giving numbers
            // 1 to 10 in element order. Adding an element in the middle shifts every later element
            // index, while these annotation numbers stay the literals written here.
            pluginGeneratedSerialDescriptor.addElement("id", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("authorId", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("status", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("tagId", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            pluginGeneratedSerialDescriptor.addElement("index", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            pluginGeneratedSerialDescriptor.addElement("reason", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            pluginGeneratedSerialDescriptor.addElement("pictureId", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(7));
            pluginGeneratedSerialDescriptor.addElement("type", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(8));
            pluginGeneratedSerialDescriptor.addElement("location", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(9));
            pluginGeneratedSerialDescriptor.addElement("atId", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(10));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @NotNull
        @Override
        public KSerializer<?>[] childSerializers() {
            // The position in this array is the element index: slot 4 holds IntSerializer for
            // index, and every other slot reuses the one StringSerializer instance, matching the
            // descriptor order.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public MomentMessagePackage deserialize(@NotNull final Decoder decoder) {
            // When PatchProxy returns anything but the marker, that value is cast and returned and
            // no decoding happens.
            final Object apply = PatchProxy.applyOneRefs(decoder, this, MomentMessagePackage$$serializer.class, "2");
            final Object deserialize = apply;
            if (apply == PatchProxyResult.class) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                final SerialDescriptor descriptor = this.getDescriptor();
                int index;
                final CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
                // Locals start as null or 0. An element that never arrives leaves its local unset
                // and its bit in seen clear, so the constructor substitutes the default.
                String id = null;
                String authorId;
                String status;
                String tagId;
                String reason;
                String pictureId;
                String type;
                String location;
                String atId;
                int seen;
                // When the decoder reports sequential decoding, all ten elements are read in index
                // order without asking for indices. seen = 1023 (ten one-bits) then marks every
                // element as present.
                if (compositeDecoder.decodeSequentially()) {
                    id = compositeDecoder.decodeStringElement(descriptor, 0);
                    authorId = compositeDecoder.decodeStringElement(descriptor, 1);
                    status = compositeDecoder.decodeStringElement(descriptor, 2);
                    tagId = compositeDecoder.decodeStringElement(descriptor, 3);
                    index = compositeDecoder.decodeIntElement(descriptor, 4);
                    reason = compositeDecoder.decodeStringElement(descriptor, 5);
                    pictureId = compositeDecoder.decodeStringElement(descriptor, 6);
                    type = compositeDecoder.decodeStringElement(descriptor, 7);
                    location = compositeDecoder.decodeStringElement(descriptor, 8);
                    atId = compositeDecoder.decodeStringElement(descriptor, 9);
                    seen = 1023;
                }
                else {
                    // Otherwise the elements may arrive in any order and any may be missing, so
                    // each one read sets its own bit.
                    boolean reading = true;
                    seen = 0;
                    authorId = null;
                    status = null;
                    tagId = null;
                    index = 0;
                    reason = null;
                    pictureId = null;
                    type = null;
                    location = null;
                    atId = null;
                    while (reading) {
                        // The decoder names the next element. -1 ends the structure, and an index
                        // outside 0..9 throws UnknownFieldException. A repeated element overwrites
                        // the earlier value while its bit stays set.
                        final int elementIndex = compositeDecoder.decodeElementIndex(descriptor);
                        switch (elementIndex) {
                            default:
                                throw new UnknownFieldException(elementIndex);
                            case -1:
                                reading = false;
                                continue;
                            // Example: input carrying only status and index leaves seen at 0x4 |
                            // 0x10 = 20, so the other eight fields default to "".
                            case 0:
                                id = compositeDecoder.decodeStringElement(descriptor, 0);
                                seen |= 0x1;
                                continue;
                            case 1:
                                authorId = compositeDecoder.decodeStringElement(descriptor, 1);
                                seen |= 0x2;
                                continue;
                            case 2:
                                status = compositeDecoder.decodeStringElement(descriptor, 2);
                                seen |= 0x4;
                                continue;
                            case 3:
                                tagId = compositeDecoder.decodeStringElement(descriptor, 3);
                                seen |= 0x8;
                                continue;
                            case 4:
                                index = compositeDecoder.decodeIntElement(descriptor, 4);
                                seen |= 0x10;
                                continue;
                            case 5:
                                reason = compositeDecoder.decodeStringElement(descriptor, 5);
                                seen |= 0x20;
                                continue;
                            case 6:
                                pictureId = compositeDecoder.decodeStringElement(descriptor, 6);
                                seen |= 0x40;
                                continue;
                            case 7:
                                type = compositeDecoder.decodeStringElement(descriptor, 7);
                                seen |= 0x80;
                                continue;
                            case 8:
                                location = compositeDecoder.decodeStringElement(descriptor, 8);
                                seen |= 0x100;
                                continue;
                            case 9:
                                atId = compositeDecoder.decodeStringElement(descriptor, 9);
                                seen |= 0x200;
                                continue;
                        }
                    }
                }
                // endStructure runs on both paths, after all reading and before the object is
                // built.
                compositeDecoder.endStructure(descriptor);
                // The trailing null only selects the mask-taking constructor; seen decides which
                // arguments are kept.
                return new MomentMessagePackage(seen, id, authorId, status, tagId, index, reason, pictureId, type, location, atId, null);
            }
            return (MomentMessagePackage)deserialize;
        }

        @NotNull
        @Override
        public SerialDescriptor getDescriptor() {
            return MomentMessagePackage$$serializer.descriptor;
        }

        @Override
        public void serialize(@NotNull final Encoder encoder, @NotNull final MomentMessagePackage momentMessagePackage) {
            // A true result from PatchProxy means the value was handled there, so nothing is
            // written here.
            if (PatchProxy.applyVoidTwoRefs(encoder, momentMessagePackage, this, MomentMessagePackage$$serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(momentMessagePackage, "value");
            final SerialDescriptor descriptor = this.getDescriptor();
            // Elements are written inside this structure and closed by the endStructure call at
            // the end; the two calls must stay paired.
            final CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            final Companion companion = MomentMessagePackage.Companion;
            // Each element is written when the encoder asks for defaults or when its value differs
            // from the default ("" for strings, 0 for index). An omitted element is restored to
            // that same default by deserialize, so a round trip keeps equality.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(momentMessagePackage.id, "")) {
                compositeEncoder.encodeStringElement(descriptor, 0, momentMessagePackage.id);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(momentMessagePackage.authorId, "")) {
                compositeEncoder.encodeStringElement(descriptor, 1, momentMessagePackage.authorId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(momentMessagePackage.status, "")) {
                compositeEncoder.encodeStringElement(descriptor, 2, momentMessagePackage.status);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(momentMessagePackage.tagId, "")) {
                compositeEncoder.encodeStringElement(descriptor, 3, momentMessagePackage.tagId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || momentMessagePackage.index != 0) {
                compositeEncoder.encodeIntElement(descriptor, 4, momentMessagePackage.index);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(momentMessagePackage.reason, "")) {
                compositeEncoder.encodeStringElement(descriptor, 5, momentMessagePackage.reason);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || !Intrinsics.areEqual(momentMessagePackage.pictureId, "")) {
                compositeEncoder.encodeStringElement(descriptor, 6, momentMessagePackage.pictureId);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(momentMessagePackage.type, "")) {
                compositeEncoder.encodeStringElement(descriptor, 7, momentMessagePackage.type);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || !Intrinsics.areEqual(momentMessagePackage.location, "")) {
                compositeEncoder.encodeStringElement(descriptor, 8, momentMessagePackage.location);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || !Intrinsics.areEqual(momentMessagePackage.atId, "")) {
                compositeEncoder.encodeStringElement(descriptor, 9, momentMessagePackage.atId);
            }
            compositeEncoder.endStructure(descriptor);
        }

        @NotNull
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // A result from PatchProxy other than the marker is cast to the array and returned.
            final Object apply = PatchProxy.apply(this, MomentMessagePackage$$serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                final Object o = apply;
                return (KSerializer<?>[])o;
            }
            // Otherwise the result comes from the GeneratedSerializer interface's default
            // implementation.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Entry point for obtaining the serializer of this class.
     */
    public static final class Companion {
        public Companion() {
        }

        /**
         * Only forwards to the no-argument constructor; the static Companion field is created
         * through it.
         */
        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<MomentMessagePackage> serializer() {
            // Returns the same INSTANCE on every call, so all callers share one descriptor.
            return MomentMessagePackage$$serializer.INSTANCE;
        }
    }

}
