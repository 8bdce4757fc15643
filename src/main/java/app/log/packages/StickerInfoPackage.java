package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable record with five fields. The String fields are never null and default to empty, and
 * the int fields default to zero. Field order is shared by equals, hashCode, toString and
 * descriptor element order 0 to 4, so the orders must change together.
 */
@Serializable
public final class StickerInfoPackage
{
    @NotNull
    public static final StickerInfoPackageCompanion Companion = new StickerInfoPackageCompanion(null);
    public final int type;
    @NotNull
    public final String secondaryType;
    @NotNull
    public final String id;
    public final int pageIndex;
    public final int index;

    /**
     * These values match the defaults the mask constructor uses for absent fields, so a decoded
     * record with nothing present equals new StickerInfoPackage().
     */
    public StickerInfoPackage() {
        super();
        this.type = 0;
        this.secondaryType = "";
        this.id = "";
        this.pageIndex = 0;
        this.index = 0;
    }

    // Bit n of the mask is set when field n was present in the decoded input.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public StickerInfoPackage(final int mask, final int type, final String secondaryType, final String id, final int pageIndex, final int index, final sq3.g2_2 serializationConstructorMarker) {
        super();
        if ((mask & 0x0) != 0x0) {
            sq3.u1_2.b(mask, 0, StickerInfoPackageSerializer.serializerInstance.getDescriptor());
        }
        // An absent field takes its no-arg default, so null String locals from deserialize never
        // reach a field. Example: mask 0x6 keeps secondaryType and id and zeroes the three ints.
        if ((mask & 0x1) == 0x0) {
            this.type = 0;
        }
        else {
            this.type = type;
        }
        if ((mask & 0x2) == 0x0) {
            this.secondaryType = "";
        }
        else {
            this.secondaryType = secondaryType;
        }
        if ((mask & 0x4) == 0x0) {
            this.id = "";
        }
        else {
            this.id = id;
        }
        if ((mask & 0x8) == 0x0) {
            this.pageIndex = 0;
        }
        else {
            this.pageIndex = pageIndex;
        }
        if ((mask & 0x10) == 0x0) {
            this.index = 0;
        }
        else {
            this.index = index;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Any result other than PatchProxyResult.class is returned in place of the comparison
        // below.
        final Object proxyResult = PatchProxy.applyOneRefs(other, this, StickerInfoPackage.class, "5");
        if (proxyResult != PatchProxyResult.class) {
            return (Boolean)proxyResult;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof StickerInfoPackage)) {
            return false;
        }
        final StickerInfoPackage that = (StickerInfoPackage)other;
        // All five fields are compared, the same set hashCode uses.
        if (this.type != that.type) {
            return false;
        }
        if (!so3.l0_2.g(this.secondaryType, that.secondaryType)) {
            return false;
        }
        if (!so3.l0_2.g(this.id, that.id)) {
            return false;
        }
        if (this.pageIndex != that.pageIndex) {
            return false;
        }
        return this.index == that.index;
    }

    @Override
    public int hashCode() {
        final Object apply;
        if ((apply = PatchProxy.apply(this, StickerInfoPackage.class, "4")) != PatchProxyResult.class) {
            return ((Number)apply).intValue();
        }
        // The int fields enter the hash as they are. With type 2, pageIndex 1, index 3 and String
        // hashes s and i, the result is ((((2*31+s)*31+i)*31+1)*31+3).
        return (((this.type * 31 + this.secondaryType.hashCode()) * 31 + this.id.hashCode()) * 31 + this.pageIndex) * 31 + this.index;
    }

    @NotNull
    @Override
    public String toString() {
        final Object apply;
        if ((apply = PatchProxy.apply(this, StickerInfoPackage.class, "3")) != PatchProxyResult.class) {
            return (String)apply;
        }
        final StringBuilder sb = new StringBuilder();
        sb.append("StickerInfoPackage(type=");
        sb.append(this.type);
        sb.append(", secondaryType=");
        sb.append(this.secondaryType);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", pageIndex=");
        sb.append(this.pageIndex);
        sb.append(", index=");
        sb.append(this.index);
        sb.append(')');
        return sb.toString();
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class StickerInfoPackageSerializer implements sq3.i0_2
    {
        @NotNull
        public static final StickerInfoPackageSerializer serializerInstance;
        public static final sq3.v1_2 descriptor;

        static {
            // This is assigned before the descriptor because the descriptor takes the instance as
            // an argument.
            serializerInstance = new StickerInfoPackageSerializer();
            // The count 5 must equal the number of j calls below and the five bits of mask 31 in
            // deserialize.
            final sq3.v1_2 descriptor2 = new sq3.v1_2("com.kuaishou.client.log.content.packages.StickerInfoPackage", StickerInfoPackageSerializer.serializerInstance, 5);
            descriptor2.j("type", true);
            // Each proto number is the element index plus one. For example, pageIndex is element
            // 3, mask bit 0x8 and number 4.
            descriptor2.p(new ProtoNumberAnnotation(1));
            descriptor2.j("secondaryType", true);
            descriptor2.p(new ProtoNumberAnnotation(2));
            descriptor2.j("id", true);
            descriptor2.p(new ProtoNumberAnnotation(3));
            descriptor2.j("pageIndex", true);
            descriptor2.p(new ProtoNumberAnnotation(4));
            descriptor2.j("index", true);
            descriptor2.p(new ProtoNumberAnnotation(5));
            descriptor = descriptor2;
        }

        public StickerInfoPackageSerializer() {
        }

        @NotNull
        @Override
        public oq3.h_2<?>[] childSerializers() {
            // The array is positional: entry n belongs to element n. Positions 0, 3 and 4 are the
            // int fields and share one object.
            return new oq3.h_2<?>[] { sq3.r0_2.a, sq3.m2_2.a, sq3.m2_2.a, sq3.r0_2.a, sq3.r0_2.a };
        }

        @NotNull
        @Override
        public qq3.f_2 getDescriptor() {
            return StickerInfoPackageSerializer.descriptor;
        }

        @NotNull
        @Override
        public oq3.h_2<?>[] typeParametersSerializers() {
            Object apply;
            if ((apply = PatchProxy.apply(this, StickerInfoPackageSerializer.class, "1")) != PatchProxyResult.class) {
                return (oq3.h_2<?>[])apply;
            }
            return sq3.i0_2.a_2.a(this);
        }

        @Override
        public Object deserialize(rq3.f_2 decoder) {
            // When the proxy answers, the decoder is never touched.
            final Object proxyResult = PatchProxy.applyOneRefs(decoder, this, StickerInfoPackageSerializer.class, "2");
            StickerInfoPackage result;
            if (proxyResult != PatchProxyResult.class) {
                result = (StickerInfoPackage)proxyResult;
            }
            else {
                final qq3.f_2 descriptor = getDescriptor();
                final rq3.d_2 input = decoder.b(descriptor);
                int type;
                String secondaryType;
                String id;
                int pageIndex;
                int index;
                int mask;
                // This branch reads all five elements in index order; 31 is 0x1F, bits 0 through
                // 4.
                if (input.j()) {
                    type = input.B(descriptor, 0);
                    secondaryType = input.G(descriptor, 1);
                    id = input.G(descriptor, 2);
                    pageIndex = input.B(descriptor, 3);
                    index = input.B(descriptor, 4);
                    mask = 31;
                }
                else {
                    // Strings start as null here. Any still null after the loop has its bit clear
                    // and becomes empty in the constructor.
                    type = 0;
                    secondaryType = null;
                    id = null;
                    pageIndex = 0;
                    index = 0;
                    mask = 0;
                    boolean reading = true;
                    while (reading) {
                        final int elementIndex = input.N(descriptor);
                        // -1 ends the loop, and any other index outside 0 to 4 throws. A repeated
                        // index overwrites the earlier value.
                        switch (elementIndex) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                type = input.B(descriptor, 0);
                                mask |= 0x1;
                                break;
                            case 1:
                                secondaryType = input.G(descriptor, 1);
                                mask |= 0x2;
                                break;
                            case 2:
                                id = input.G(descriptor, 2);
                                mask |= 0x4;
                                break;
                            case 3:
                                pageIndex = input.B(descriptor, 3);
                                mask |= 0x8;
                                break;
                            case 4:
                                index = input.B(descriptor, 4);
                                mask |= 0x10;
                                break;
                            default:
                                throw new UnknownFieldException(elementIndex);
                        }
                    }
                }
                input.c(descriptor);
                result = new StickerInfoPackage(mask, type, secondaryType, id, pageIndex, index, null);
            }
            return result;
        }

        @Override
        public void serialize(rq3.h_2 encoder, Object value) {
            final StickerInfoPackage stickerInfoPackage = (StickerInfoPackage)value;
            // When the proxy handles the call, nothing is written to the encoder.
            if (!PatchProxy.applyVoidTwoRefs(encoder, stickerInfoPackage, this, StickerInfoPackageSerializer.class, "3")) {
                final qq3.f_2 descriptor = getDescriptor();
                final rq3.e_2 output = encoder.b(descriptor);
                // Default values are written only when the format asks for them.
                if (output.l(descriptor, 0) || stickerInfoPackage.type != 0) {
                    output.T(descriptor, 0, stickerInfoPackage.type);
                }
                if (output.l(descriptor, 1) || !so3.l0_2.g(stickerInfoPackage.secondaryType, "")) {
                    output.o(descriptor, 1, stickerInfoPackage.secondaryType);
                }
                if (output.l(descriptor, 2) || !so3.l0_2.g(stickerInfoPackage.id, "")) {
                    output.o(descriptor, 2, stickerInfoPackage.id);
                }
                if (output.l(descriptor, 3) || stickerInfoPackage.pageIndex != 0) {
                    output.T(descriptor, 3, stickerInfoPackage.pageIndex);
                }
                if (output.l(descriptor, 4) || stickerInfoPackage.index != 0) {
                    output.T(descriptor, 4, stickerInfoPackage.index);
                }
                output.c(descriptor);
            }
        }
    }

    public static final class StickerInfoPackageCompanion
    {
        public StickerInfoPackageCompanion() {
        }

        @NotNull
        public final oq3.h_2<StickerInfoPackage> serializer() {
            // This is always the single instance created in the serializer's static block.
            return StickerInfoPackage.StickerInfoPackageSerializer.serializerInstance;
        }

        /**
         * The argument is ignored; the static Companion field passes null.
         */
        public StickerInfoPackageCompanion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
