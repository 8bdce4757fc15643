/*
 * Holds an immutable record of four strings (fid, cc, docId, redPacketId) and two integers (cover,
 * status), together with the kotlinx serialization code that writes and reads it as six optional
 * elements. When writing, a field is left out if it equals its default of empty string or 0,
 * unless the format asks for defaults. When reading, a six-bit mask of the elements seen lets the
 * mask constructor fill the rest with those same defaults. Reading, writing, toString, hashCode
 * and equals each first offer the call to PatchProxy. They return its result when it is not the
 * PatchProxyResult.class sentinel.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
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
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class OutsideH5PagePackage {
    /**
     * Single Companion instance, built through the marker constructor. Its serializer() method is
     * how callers obtain the serializer for this type.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Elements 0 to 5 follow the declaration order fid, cc, cover, docId, redPacketId, status.
     * Each string field defaults to empty and each int field to 0.
     */
    @NotNull
    public final String fid;
    @NotNull
    public final String cc;
    /**
     * Element 2, read and written with IntSerializer. It is 0 when absent.
     */
    public final int cover;
    @NotNull
    public final String docId;
    @NotNull
    public final String redPacketId;
    /**
     * Element 5, tied to mask bit 32. It is 0 when absent.
     */
    public final int status;

    /**
     * Only deserialize calls this constructor. Bits 1, 2, 4, 8, 16 and 32 stand for elements 0 to
     * 5, and a clear bit replaces the passed argument with the default. For example, mask 9 (1 +
     * 8) keeps fid and docId, sets cc and redPacketId to empty strings, and sets cover and status
     * to 0.
     */
    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {}))
    public /* synthetic */ OutsideH5PagePackage(
            int mask,
            String fid,
            String cc,
            int cover,
            String docId,
            String redPacketId,
            int status,
            SerializationConstructorMarker serializationConstructorMarker) {
        if ((0 & mask) != 0) {
            PluginExceptionsKt.throwMissingFieldException(
                    mask,
                    0,
                    OutsideH5PagePackageSerializer.INSTANCE.getDescriptor());
        }
        if ((1 & mask) == 0) {
            this.fid = "";
        } else {
            this.fid = fid;
        }
        if ((2 & mask) == 0) {
            this.cc = "";
        } else {
            this.cc = cc;
        }
        if ((4 & mask) == 0) {
            this.cover = 0;
        } else {
            this.cover = cover;
        }
        if ((8 & mask) == 0) {
            this.docId = "";
        } else {
            this.docId = docId;
        }
        if ((16 & mask) == 0) {
            this.redPacketId = "";
        } else {
            this.redPacketId = redPacketId;
        }
        if ((32 & mask) == 0) {
            this.status = 0;
        } else {
            this.status = status;
        }
    }

    /**
     * Builds the all-default instance. serialize compares against exactly these values, so this
     * object writes no elements unless the format forces defaults.
     */
    public OutsideH5PagePackage() {
        this.fid = "";
        cc = "";
        this.cover = 0;
        this.docId = "";
        this.redPacketId = "";
        this.status = 0;
    }

    /**
     * Stateless serializer reached through INSTANCE. Its element indexes 0 to 5, the mask bits and
     * the descriptor order must all stay aligned.
     */
    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class OutsideH5PagePackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final OutsideH5PagePackageSerializer INSTANCE = new OutsideH5PagePackageSerializer();
        // Assigned once in the static block below, after INSTANCE has been created, because the
        // descriptor is built with a reference to INSTANCE.
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        // The six entries must stay in element order. The one string serializer fills indexes 0,
        // 1, 3 and 4, and IntSerializer fills 2 and 5.
        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = new KSerializer[6];
            KSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = IntSerializer.INSTANCE;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            serializers[5] = IntSerializer.INSTANCE;
            return serializers;
        }

        // The class has no type parameters, so unless PatchProxy supplies an array, the library
        // default answer is returned.
        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, OutsideH5PagePackageSerializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            // A result other than the PatchProxyResult.class sentinel replaces the whole decode
            // and is returned as is.
            Object result = PatchProxy.applyOneRefs(decoder, this, OutsideH5PagePackageSerializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (OutsideH5PagePackage) result;
            } else {
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder input = decoder.beginStructure(descriptor);
                // These are placeholders. An element that is never read keeps null or 0 here, and
                // the mask constructor ignores that value in favor of the field default.
                String fid = null;
                String cc = null;
                String docId = null;
                String redPacketId = null;
                int cover = 0;
                int mask = 0;
                int status = 0;
                boolean reading = true;
                // In sequential mode all six elements are read in index order, and mask is set to
                // 63, the sum of the six bits 1 + 2 + 4 + 8 + 16 + 32.
                if (input.decodeSequentially()) {
                    fid = input.decodeStringElement(descriptor, 0);
                    cc = input.decodeStringElement(descriptor, 1);
                    cover = input.decodeIntElement(descriptor, 2);
                    docId = input.decodeStringElement(descriptor, 3);
                    redPacketId = input.decodeStringElement(descriptor, 4);
                    status = input.decodeIntElement(descriptor, 5);
                    mask = 63;
                } else {
                    // Otherwise elements may arrive in any order or be missing. The loop asks for
                    // indexes until the decoder returns -1.
                    while (reading) {
                        int index = input.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                fid = input.decodeStringElement(descriptor, 0);
                                mask |= 1;
                                break;
                            case 1:
                                cc = input.decodeStringElement(descriptor, 1);
                                mask |= 2;
                                break;
                            case 2:
                                cover = input.decodeIntElement(descriptor, 2);
                                mask |= 4;
                                break;
                            case 3:
                                docId = input.decodeStringElement(descriptor, 3);
                                mask |= 8;
                                break;
                            // If an index appears twice, the later value overwrites the earlier
                            // one and the same mask bit is set again.
                            case 4:
                                redPacketId = input.decodeStringElement(descriptor, 4);
                                mask |= 16;
                                break;
                            case 5:
                                status = input.decodeIntElement(descriptor, 5);
                                mask |= 32;
                                break;
                            // An index other than -1 or 0 to 5 is not defined by this descriptor,
                            // so decoding stops with UnknownFieldException.
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                }

                // The structure is closed before the object is built, after the last element has
                // been read.
                input.endStructure(descriptor);
                return new OutsideH5PagePackage(mask, fid, cc, cover, docId, redPacketId, status, (SerializationConstructorMarker) null);
            }
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            OutsideH5PagePackage value = (OutsideH5PagePackage) obj;
            // When the PatchProxy hook returns true it has handled the write, and none of the
            // encoding below runs.
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, OutsideH5PagePackageSerializer.class, "3")) {
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor);
                // Each field is written only if the format asks for defaults or the value differs
                // from its default. For example, fid "a" and status 3 with every other field at
                // its default write only elements 0 and 5. Reading that back gives mask 33 (1 +
                // 32) and an equal object.
                if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.fid, "")) {
                    output.encodeStringElement(descriptor, 0, value.fid);
                }

                if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(value.cc, "")) {
                    output.encodeStringElement(descriptor, 1, value.cc);
                }

                if (output.shouldEncodeElementDefault(descriptor, 2) || value.cover != 0) {
                    output.encodeIntElement(descriptor, 2, value.cover);
                }

                if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(value.docId, "")) {
                    output.encodeStringElement(descriptor, 3, value.docId);
                }

                if (output.shouldEncodeElementDefault(descriptor, 4) || !Intrinsics.areEqual(value.redPacketId, "")) {
                    output.encodeStringElement(descriptor, 4, value.redPacketId);
                }

                if (output.shouldEncodeElementDefault(descriptor, 5) || value.status != 0) {
                    output.encodeIntElement(descriptor, 5, value.status);
                }

                output.endStructure(descriptor);
            }
        }

        static {
            // Declares six elements, each made optional by the true flag and added in the same
            // order as the mask bits and childSerializers. Each ProtoNumberAnnotation pushed right
            // after an element applies to that element, so the numbers run 1 to 6.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.OutsideH5PagePackage", INSTANCE, 6);
            serialDescriptor.addElement("fid", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            serialDescriptor.addElement("cc", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            serialDescriptor.addElement("cover", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            serialDescriptor.addElement("docId", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            serialDescriptor.addElement("redPacketId", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            serialDescriptor.addElement("status", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            descriptor = serialDescriptor;
        }
    }

    @Override
    @NotNull
    public String toString() {
        // Otherwise every field is listed in declaration order, as in OutsideH5PagePackage(fid=f,
        // cc=c, cover=1, docId=d, redPacketId=r, status=0).
        Object result = PatchProxy.apply(this, OutsideH5PagePackage.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("OutsideH5PagePackage(fid=");
            sb.append(this.fid);
            sb.append(", cc=");
            sb.append(this.cc);
            sb.append(", cover=");
            sb.append(this.cover);
            sb.append(", docId=");
            sb.append(this.docId);
            sb.append(", redPacketId=");
            sb.append(this.redPacketId);
            sb.append(", status=");
            sb.append(this.status);
            sb.append(')');
            return sb.toString();
        }
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, OutsideH5PagePackage.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        } else {
            // Folds the six fields in declaration order, multiplying the running value by 31
            // before adding each next string hash or int, with int overflow wrapping. It uses
            // exactly the fields that equals compares, so equal objects hash alike.
            int fidHash = this.fid.hashCode();
            int ccHash = this.cc.hashCode();
            int cover = this.cover;
            int docIdHash = this.docId.hashCode();
            int redPacketIdHash = this.redPacketId.hashCode();
            int status = this.status;
            return ((((fidHash * 31 + ccHash) * 31 + cover) * 31 + docIdHash) * 31 + redPacketIdHash) * 31 + status;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Stops at the first field that differs, checking fid, cc, cover, docId, redPacketId and
        // status in that order. Strings are compared by value through Intrinsics.areEqual.
        Object result = PatchProxy.applyOneRefs(other, this, OutsideH5PagePackage.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        } else if (this == other) {
            return true;
        } else if (!(other instanceof OutsideH5PagePackage)) {
            return false;
        }
        OutsideH5PagePackage that = (OutsideH5PagePackage) other;
        if (!Intrinsics.areEqual(this.fid, that.fid)) {
            return false;
        } else if (!Intrinsics.areEqual(this.cc, that.cc)) {
            return false;
        } else if (this.cover != that.cover) {
            return false;
        } else if (!Intrinsics.areEqual(this.docId, that.docId)) {
            return false;
        } else if (!Intrinsics.areEqual(this.redPacketId, that.redPacketId)) {
            return false;
        } else {
            return this.status == that.status;
        }
    }


    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the one shared serializer object, which holds no per-call state.
         */
        @NotNull
        public final KSerializer<OutsideH5PagePackage> serializer() {
            return OutsideH5PagePackageSerializer.INSTANCE;
        }

        /**
         * Used only to create the static Companion field; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
