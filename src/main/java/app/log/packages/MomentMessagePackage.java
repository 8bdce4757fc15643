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

/**
 * Immutable value of ten fields, each optional in serialized form. An absent element decodes to ""
 * or, for index, to 0.
 */
@Serializable
public final class MomentMessagePackage {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final String id;

    @NotNull
    public final String authorId;

    @NotNull
    public final String status;

    @NotNull
    public final String tagId;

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
     * Builds the all-default instance. It equals what decoding an input with no elements produces,
     * where seen stays 0.
     */
    public MomentMessagePackage() {
        Intrinsics.p("", "id");
        Intrinsics.p("", "authorId");
        Intrinsics.p("", "status");
        Intrinsics.p("", "tagId");
        Intrinsics.p("", "reason");
        Intrinsics.p("", "pictureId");
        Intrinsics.p("", "type");
        Intrinsics.p("", "location");
        Intrinsics.p("", "atId");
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
            PluginExceptionsKt.b(seen, 0, MomentMessagePackage$$serializer.INSTANCE.getDescriptor());
        }
        this.id = (seen & 1) == 0 ? "" : id;
        this.authorId = (seen & 2) == 0 ? "" : authorId;
        this.status = (seen & 4) == 0 ? "" : status;
        this.tagId = (seen & 8) == 0 ? "" : tagId;
        // index is element 4, so its bit is 16 (1 << 4), and its default is 0 rather than "".
        this.index = (seen & 16) == 0 ? 0 : index;
        this.reason = (seen & 32) == 0 ? "" : reason;
        this.pictureId = (seen & 64) == 0 ? "" : pictureId;
        this.type = (seen & 128) == 0 ? "" : type;
        this.location = (seen & 256) == 0 ? "" : location;
        this.atId = (seen & 512) == 0 ? "" : atId;
    }

    @Override
    public boolean equals(@Nullable final Object other) {
        // Any result other than the PatchProxyResult.class marker replaces the rest of this
        // method. The same pattern guards hashCode, toString and the serializer methods.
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
        // Fields are compared in declaration order, and the first difference returns false. Every
        // field that hashCode uses must also be compared here so that equal objects hash alike.
        if (!Intrinsics.g(this.id, momentMessagePackage.id)) {
            return false;
        }
        if (!Intrinsics.g(this.authorId, momentMessagePackage.authorId)) {
            return false;
        }
        if (!Intrinsics.g(this.status, momentMessagePackage.status)) {
            return false;
        }
        if (!Intrinsics.g(this.tagId, momentMessagePackage.tagId)) {
            return false;
        }
        if (this.index != momentMessagePackage.index) {
            return false;
        }
        if (!Intrinsics.g(this.reason, momentMessagePackage.reason)) {
            return false;
        }
        if (!Intrinsics.g(this.pictureId, momentMessagePackage.pictureId)) {
            return false;
        }
        if (!Intrinsics.g(this.type, momentMessagePackage.type)) {
            return false;
        }
        if (!Intrinsics.g(this.location, momentMessagePackage.location)) {
            return false;
        }
        if (!Intrinsics.g(this.atId, momentMessagePackage.atId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final Object patchResult = PatchProxy.apply(this, MomentMessagePackage.class, "4");
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        // A 31-multiplier chain over the same ten fields in the same order as equals, with the int
        // index added directly. It calls hashCode on every string, so it relies on no string field
        // being null.
        return ((((((((this.id.hashCode() * 31 + this.authorId.hashCode()) * 31 + this.status.hashCode()) * 31 + this.tagId.hashCode()) * 31 + this.index) * 31 + this.reason.hashCode()) * 31 + this.pictureId.hashCode()) * 31 + this.type.hashCode()) * 31 + this.location.hashCode()) * 31 + this.atId.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        final Object apply = PatchProxy.apply(this, MomentMessagePackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String)apply;
        }
        // Prints all ten fields in declaration order without quoting or escaping. A value that
        // contains ", " therefore cannot be told apart from a field separator.
        return "MomentMessagePackage(id=" + this.id + ", authorId=" + this.authorId + ", status=" + this.status + ", tagId=" + this.tagId + ", index=" + this.index + ", reason=" + this.reason + ", pictureId=" + this.pictureId + ", type=" + this.type + ", location=" + this.location + ", atId=" + this.atId + ')';
    }

    @Deprecated(level=DeprecationLevel.HIDDEN, message="This synthesized declaration should not be used directly", replaceWith=@ReplaceWith(expression="", imports={}))
    public static final class MomentMessagePackage$$serializer
    implements GeneratedSerializer<MomentMessagePackage> {
        @NotNull
        public static final MomentMessagePackage$$serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            MomentMessagePackage$$serializer momentMessagePackage$$serializer;
            INSTANCE = momentMessagePackage$$serializer = new MomentMessagePackage$$serializer();
            // The descriptor carries this serial name, not the Java class name. The element count
            // 10 must equal the number of elements added below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.MomentMessagePackage", momentMessagePackage$$serializer, 10);
            pluginGeneratedSerialDescriptor.j("id", true);
            // Each element is followed by a ProtoNumberAnnotation one above its element index; for
            // example, index (element 4) carries 5. The element order here must match
            // childSerializers, the indices in deserialize and serialize, and the seen bits.
            pluginGeneratedSerialDescriptor.p(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.j("authorId", true);
            pluginGeneratedSerialDescriptor.p(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.j("status", true);
            pluginGeneratedSerialDescriptor.p(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.j("tagId", true);
            pluginGeneratedSerialDescriptor.p(new ProtoNumberAnnotation(4));
            pluginGeneratedSerialDescriptor.j("index", true);
            pluginGeneratedSerialDescriptor.p(new ProtoNumberAnnotation(5));
            pluginGeneratedSerialDescriptor.j("reason", true);
            pluginGeneratedSerialDescriptor.p(new ProtoNumberAnnotation(6));
            pluginGeneratedSerialDescriptor.j("pictureId", true);
            pluginGeneratedSerialDescriptor.p(new ProtoNumberAnnotation(7));
            pluginGeneratedSerialDescriptor.j("type", true);
            pluginGeneratedSerialDescriptor.p(new ProtoNumberAnnotation(8));
            pluginGeneratedSerialDescriptor.j("location", true);
            pluginGeneratedSerialDescriptor.p(new ProtoNumberAnnotation(9));
            pluginGeneratedSerialDescriptor.j("atId", true);
            pluginGeneratedSerialDescriptor.p(new ProtoNumberAnnotation(10));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @NotNull
        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.a;
            // One serializer per element, in element order. Slot 4 is IntSerializer for index and
            // all others are StringSerializer, so reordering fields means reordering this array.
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.a, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public MomentMessagePackage deserialize(@NotNull final Decoder decoder) {
            final Object apply = PatchProxy.applyOneRefs(decoder, this, MomentMessagePackage$$serializer.class, "2");
            final Object deserialize = apply;
            if (apply == PatchProxyResult.class) {
                Intrinsics.p(decoder, "decoder");
                final SerialDescriptor descriptor = this.getDescriptor();
                int index;
                final CompositeDecoder compositeDecoder = decoder.b(descriptor);
                // Starts null like the other strings. The synthetic constructor replaces any
                // string whose bit is unset with "", so a missing element never leaves a null
                // field.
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
                // When this returns true, all ten elements are read in sequence without the index
                // loop.
                if (compositeDecoder.j()) {
                    id = compositeDecoder.G(descriptor, 0);
                    authorId = compositeDecoder.G(descriptor, 1);
                    status = compositeDecoder.G(descriptor, 2);
                    tagId = compositeDecoder.G(descriptor, 3);
                    index = compositeDecoder.B(descriptor, 4);
                    reason = compositeDecoder.G(descriptor, 5);
                    pictureId = compositeDecoder.G(descriptor, 6);
                    type = compositeDecoder.G(descriptor, 7);
                    location = compositeDecoder.G(descriptor, 8);
                    atId = compositeDecoder.G(descriptor, 9);
                    // All ten elements were read in order, so every bit is set: 1023 is 2^10 - 1,
                    // which covers bits 0 through 9.
                    seen = 1023;
                }
                else {
                    boolean reading = true;
                    // Elements may arrive in any order or be absent, and seen records which
                    // indices were read. A repeated index overwrites the earlier value while its
                    // bit stays set.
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
                        // -1 ends the loop. Any other index outside 0 to 9 throws
                        // UnknownFieldException rather than being ignored.
                        final int elementIndex = compositeDecoder.N(descriptor);
                        switch (elementIndex) {
                            default:
                                throw new UnknownFieldException(elementIndex);
                            case -1:
                                reading = false;
                                continue;
                            case 0:
                                id = compositeDecoder.G(descriptor, 0);
                                seen |= 0x1;
                                continue;
                            case 1:
                                authorId = compositeDecoder.G(descriptor, 1);
                                seen |= 0x2;
                                continue;
                            case 2:
                                status = compositeDecoder.G(descriptor, 2);
                                seen |= 0x4;
                                continue;
                            case 3:
                                tagId = compositeDecoder.G(descriptor, 3);
                                seen |= 0x8;
                                continue;
                            case 4:
                                index = compositeDecoder.B(descriptor, 4);
                                seen |= 0x10;
                                continue;
                            case 5:
                                reason = compositeDecoder.G(descriptor, 5);
                                seen |= 0x20;
                                continue;
                            case 6:
                                pictureId = compositeDecoder.G(descriptor, 6);
                                seen |= 0x40;
                                continue;
                            case 7:
                                type = compositeDecoder.G(descriptor, 7);
                                seen |= 0x80;
                                continue;
                            case 8:
                                location = compositeDecoder.G(descriptor, 8);
                                seen |= 0x100;
                                continue;
                            case 9:
                                atId = compositeDecoder.G(descriptor, 9);
                                seen |= 0x200;
                                continue;
                        }
                    }
                }
                // Runs on both branches after the last element is read. The object is built only
                // after this call.
                compositeDecoder.c(descriptor);
                // The constructor does not use the trailing SerializationConstructorMarker; it
                // only selects this overload.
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
            if (PatchProxy.applyVoidTwoRefs(encoder, momentMessagePackage, this, MomentMessagePackage$$serializer.class, "3")) {
                return;
            }
            Intrinsics.p(encoder, "encoder");
            Intrinsics.p(momentMessagePackage, "value");
            final SerialDescriptor descriptor = this.getDescriptor();
            final CompositeEncoder compositeEncoder = encoder.b(descriptor);
            final Companion companion = MomentMessagePackage.Companion;
            // A field equal to its default is written only when this call on the encoder returns
            // true for its index. Otherwise it is left out, and decoding restores the default
            // because its seen bit stays unset.
            if (compositeEncoder.l(descriptor, 0) || !Intrinsics.g(momentMessagePackage.id, "")) {
                compositeEncoder.o(descriptor, 0, momentMessagePackage.id);
            }
            if (compositeEncoder.l(descriptor, 1) || !Intrinsics.g(momentMessagePackage.authorId, "")) {
                compositeEncoder.o(descriptor, 1, momentMessagePackage.authorId);
            }
            if (compositeEncoder.l(descriptor, 2) || !Intrinsics.g(momentMessagePackage.status, "")) {
                compositeEncoder.o(descriptor, 2, momentMessagePackage.status);
            }
            if (compositeEncoder.l(descriptor, 3) || !Intrinsics.g(momentMessagePackage.tagId, "")) {
                compositeEncoder.o(descriptor, 3, momentMessagePackage.tagId);
            }
            // index is compared with 0, the int default that both constructors use.
            if (compositeEncoder.l(descriptor, 4) || momentMessagePackage.index != 0) {
                compositeEncoder.T(descriptor, 4, momentMessagePackage.index);
            }
            if (compositeEncoder.l(descriptor, 5) || !Intrinsics.g(momentMessagePackage.reason, "")) {
                compositeEncoder.o(descriptor, 5, momentMessagePackage.reason);
            }
            if (compositeEncoder.l(descriptor, 6) || !Intrinsics.g(momentMessagePackage.pictureId, "")) {
                compositeEncoder.o(descriptor, 6, momentMessagePackage.pictureId);
            }
            if (compositeEncoder.l(descriptor, 7) || !Intrinsics.g(momentMessagePackage.type, "")) {
                compositeEncoder.o(descriptor, 7, momentMessagePackage.type);
            }
            if (compositeEncoder.l(descriptor, 8) || !Intrinsics.g(momentMessagePackage.location, "")) {
                compositeEncoder.o(descriptor, 8, momentMessagePackage.location);
            }
            if (compositeEncoder.l(descriptor, 9) || !Intrinsics.g(momentMessagePackage.atId, "")) {
                compositeEncoder.o(descriptor, 9, momentMessagePackage.atId);
            }
            compositeEncoder.c(descriptor);
        }

        @NotNull
        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            final Object apply = PatchProxy.apply(this, MomentMessagePackage$$serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                final Object o = apply;
                return (KSerializer<?>[])o;
            }
            return GeneratedSerializer.DefaultImpls.a(this);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(final DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<MomentMessagePackage> serializer() {
            // Returns the single serializer instance created in the serializer's static
            // initializer.
            return MomentMessagePackage$$serializer.INSTANCE;
        }
    }

}
