package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.DeprecationLevel;

import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value with ten fields, all optional in serialized form. A field missing from the input
 * takes its default: empty for strings, zero for numbers. Those are the same values the
 * no-argument constructor sets.
 */
@kotlinx.serialization.a_2
public final class TagPackage {
    @NotNull
    public final String identity;
    @NotNull
    public final String name;
    @NotNull
    public final String expTag;
    public final long index;
    @NotNull
    public final String llsid;
    public final long photoCount;
    public final int type;
    @NotNull
    public final List<PhotoPackage> photoPackage;
    @NotNull
    public final String secondaryType;
    @NotNull
    public final String params;
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Holds one slot per descriptor element, indexed the same way. Only element 7, the
     * photoPackage list, needs a serializer built here, so the other slots stay null.
     * childSerializers, deserialize and serialize all read slot 7, so it must move if the element
     * order changes.
     */
    @NotNull
    @qo3.f_2
    public static final oq3.h_2[] serializers = new oq3.h_2[]{null, null, null, null, null, null, null, new sq3.f_2<>(PhotoPackage.PhotoPackageSerializer.INSTANCE), null, null};

    /**
     * Sets the same string and number defaults that the decoding constructor uses for absent
     * fields. A default-built instance and one decoded from empty input therefore agree on those
     * fields.
     */
    public TagPackage() {
        List<PhotoPackage> photoPackage = vn3.w_2.H();
        so3.l0_2.p("", "identity");
        so3.l0_2.p("", "name");
        so3.l0_2.p("", "expTag");
        so3.l0_2.p("", "llsid");
        so3.l0_2.p(photoPackage, "photoPackage");
        so3.l0_2.p("", "secondaryType");
        so3.l0_2.p("", "params");
        this.identity = "";
        this.name = "";
        this.expTag = "";
        this.index = 0L;
        this.llsid = "";
        this.photoCount = 0L;
        this.type = 0;
        this.photoPackage = photoPackage;
        this.secondaryType = "";
        this.params = "";
    }

    // Each bit of seen marks a field that was present in the input; absent fields take their defaults.
    @kotlin.a_2(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public TagPackage(int seen, String identity, String name, String expTag, long index, String llsid, long photoCount, int type, List photoPackage, String secondaryType, String params, sq3.g2_2 marker) {
        if ((seen & 0) != 0) {
            sq3.u1_2.b(seen, 0, TagPackage.TagPackageSerializer.INSTANCE.getDescriptor());
        }
        if ((seen & 1) == 0) {
            this.identity = "";
        } else {
            this.identity = identity;
        }
        if ((seen & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen & 4) == 0) {
            this.expTag = "";
        } else {
            this.expTag = expTag;
        }
        if ((seen & 8) == 0) {
            this.index = 0L;
        } else {
            this.index = index;
        }
        if ((seen & 0x10) == 0) {
            this.llsid = "";
        } else {
            this.llsid = llsid;
        }
        this.photoCount = (seen & 0x20) == 0 ? 0L : photoCount;
        if ((seen & 0x40) == 0) {
            this.type = 0;
        } else {
            this.type = type;
        }
        // A missing list gets its value from the same call the no-argument constructor uses, never
        // the null the decoder loop passes in.
        this.photoPackage = (seen & 0x80) == 0 ? vn3.w_2.H() : photoPackage;
        if ((seen & 0x100) == 0) {
            this.secondaryType = "";
        } else {
            this.secondaryType = secondaryType;
        }
        if ((seen & 0x200) == 0) {
            this.params = "";
        } else {
            this.params = params;
        }
    }

    @Override
    @NotNull
    public String toString() {
        // Any result other than PatchProxyResult.class replaces the whole method body. The same
        // guard opens hashCode, equals and the serializer methods.
        Object applyOneRefs = PatchProxy.apply(this, TagPackage.class, "3");
        if (applyOneRefs != PatchProxyResult.class) {
            return (String) applyOneRefs;
        }
        String identity = this.identity;
        String name = this.name;
        String expTag = this.expTag;
        long index = this.index;
        String llsid = this.llsid;
        long photoCount = this.photoCount;
        int type = this.type;
        List<PhotoPackage> photoPackage = this.photoPackage;
        String secondaryType = this.secondaryType;
        String params = this.params;
        return "TagPackage(identity=" + identity + ", name=" + name + ", expTag=" + expTag + ", index=" + index + ", llsid=" + llsid + ", photoCount=" + photoCount + ", type=" + type + ", photoPackage=" + photoPackage + ", secondaryType=" + secondaryType + ", params=" + params + ")";
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, TagPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Hashes the same ten fields, in the same order, that equals compares. Each step
        // multiplies by 31 before adding the next field.
        int firstPart = ((this.identity.hashCode() * 31) + this.name.hashCode()) * 31;
        String expTag = this.expTag;
        long index = this.index;
        // Each long is folded by XOR-ing its high half into its low half. For example, index
        // 0x100000001 gives 0x100000000, which casts to int 0.
        int secondPart = ((((((firstPart + expTag.hashCode()) * 31) + ((int) (index ^ (index >>> 32)))) * 31) + this.llsid.hashCode()) * 31) + ((int) (this.photoCount ^ (this.photoCount >>> 32)));
        return (((((((secondPart * 31) + this.type) * 31) + this.photoPackage.hashCode()) * 31) + this.secondaryType.hashCode()) * 31) + this.params.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, TagPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof TagPackage)) {
            return false;
        }
        TagPackage tagPackage = (TagPackage) other;
        // Compares all ten fields. When a field is added, update this list, hashCode, toString,
        // both constructors, the descriptor, childSerializers and both serializer paths together.
        return so3.l0_2.g(this.identity, tagPackage.identity) && so3.l0_2.g(this.name, tagPackage.name) && so3.l0_2.g(this.expTag, tagPackage.expTag) && this.index == tagPackage.index && so3.l0_2.g(this.llsid, tagPackage.llsid) && this.photoCount == tagPackage.photoCount && this.type == tagPackage.type && so3.l0_2.g(this.photoPackage, tagPackage.photoPackage) && so3.l0_2.g(this.secondaryType, tagPackage.secondaryType) && so3.l0_2.g(this.params, tagPackage.params);
    }

    @kotlin.a_2(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public static final class TagPackageSerializer implements sq3.i0_2 {
        @NotNull
        public static final TagPackageSerializer INSTANCE;
        public static final sq3.v1_2 descriptor;

        static {
            TagPackageSerializer tagPackageSerializer = new TagPackageSerializer();
            INSTANCE = tagPackageSerializer;
            // The count 10 must match the ten elements added below. An element's position is its
            // index in the seen bits and in the serializer arrays.
            sq3.v1_2 serialDescriptor = new sq3.v1_2("com.kuaishou.client.log.content.packages.TagPackage", tagPackageSerializer, 10);
            serialDescriptor.j("identity", true);
            // Each proto number is the element index plus one. Keep them fixed so that data
            // already written still maps to the same fields.
            serialDescriptor.p(new ProtoNumberAnnotation(1));
            serialDescriptor.j("name", true);
            serialDescriptor.p(new ProtoNumberAnnotation(2));
            serialDescriptor.j("expTag", true);
            serialDescriptor.p(new ProtoNumberAnnotation(3));
            serialDescriptor.j("index", true);
            serialDescriptor.p(new ProtoNumberAnnotation(4));
            serialDescriptor.j("llsid", true);
            serialDescriptor.p(new ProtoNumberAnnotation(5));
            serialDescriptor.j("photoCount", true);
            serialDescriptor.p(new ProtoNumberAnnotation(6));
            serialDescriptor.j("type", true);
            serialDescriptor.p(new ProtoNumberAnnotation(7));
            serialDescriptor.j("photoPackage", true);
            serialDescriptor.p(new ProtoNumberAnnotation(8));
            serialDescriptor.j("secondaryType", true);
            serialDescriptor.p(new ProtoNumberAnnotation(9));
            serialDescriptor.j("params", true);
            serialDescriptor.p(new ProtoNumberAnnotation(10));
            descriptor = serialDescriptor;
        }

        @Override
        @NotNull
        public oq3.h_2[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, TagPackageSerializer.class, "1");
            return apply != PatchProxyResult.class ? (oq3.h_2[]) apply : sq3.i0_2.a_2.a(this);
        }

        @Override
        @NotNull
        public qq3.f_2 getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public oq3.h_2[] childSerializers() {
            sq3.m2_2 stringSerializer = sq3.m2_2.a;
            // Must follow descriptor order, with a string serializer for String fields and a long
            // or int serializer for index, photoCount and type. The list serializer sits at index
            // 7.
            return new oq3.h_2[]{stringSerializer, stringSerializer, stringSerializer, sq3.d1_2.a, stringSerializer, sq3.d1_2.a, sq3.r0_2.a, TagPackage.serializers[7], stringSerializer, stringSerializer};
        }

        @Override
        public Object deserialize(rq3.f_2 decoder) {
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, TagPackageSerializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (TagPackage) applyOneRefs;
            }
            so3.l0_2.p(decoder, "decoder");
            qq3.f_2 serialDescriptor = getDescriptor();
            rq3.d_2 input = decoder.b(serialDescriptor);
            oq3.h_2[] fieldSerializers = TagPackage.serializers;
            String identity;
            String name;
            String expTag;
            long index;
            String llsid;
            long photoCount;
            int type;
            List photoPackage;
            String secondaryType;
            String params;
            int seen;
            if (input.j()) {
                // Fields come in declaration order, all of them present.
                identity = input.G(serialDescriptor, 0);
                name = input.G(serialDescriptor, 1);
                expTag = input.G(serialDescriptor, 2);
                index = input.g0(serialDescriptor, 3);
                llsid = input.G(serialDescriptor, 4);
                photoCount = input.g0(serialDescriptor, 5);
                type = input.B(serialDescriptor, 6);
                photoPackage = (List) input.P(serialDescriptor, 7, fieldSerializers[7], null);
                secondaryType = input.G(serialDescriptor, 8);
                params = input.G(serialDescriptor, 9);
                // 1023 is 0x3FF, which sets bits 0 to 9, so the constructor keeps every value
                // decoded above.
                seen = 1023;
            } else {
                // These are placeholders only. The constructor ignores any field whose bit stays
                // clear, so a null here never reaches a field.
                identity = null;
                name = null;
                expTag = null;
                index = 0L;
                llsid = null;
                photoCount = 0L;
                type = 0;
                photoPackage = null;
                secondaryType = null;
                params = null;
                seen = 0;
                boolean reading = true;
                // Read fields by index until the decoder reports the end (-1).
                while (reading) {
                    int fieldIndex = input.N(serialDescriptor);
                    switch (fieldIndex) {
                        case -1:
                            reading = false;
                            continue;
                        case 0:
                            identity = input.G(serialDescriptor, 0);
                            seen |= 1;
                            continue;
                        case 1:
                            name = input.G(serialDescriptor, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            expTag = input.G(serialDescriptor, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            index = input.g0(serialDescriptor, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            llsid = input.G(serialDescriptor, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            photoCount = input.g0(serialDescriptor, 5);
                            seen |= 32;
                            continue;
                        case 6:
                            type = input.B(serialDescriptor, 6);
                            seen |= 64;
                            continue;
                        case 7:
                            // Passes in the list decoded so far rather than null, so a repeated
                            // element receives the earlier value.
                            photoPackage = (List) input.P(serialDescriptor, 7, fieldSerializers[7], photoPackage);
                            seen |= 128;
                            continue;
                        case 8:
                            secondaryType = input.G(serialDescriptor, 8);
                            seen |= 256;
                            continue;
                        case 9:
                            params = input.G(serialDescriptor, 9);
                            seen |= 512;
                            continue;
                        default:
                            // An index outside 0 to 9 means the input and the descriptor disagree,
                            // and decoding stops here.
                            throw new UnknownFieldException(fieldIndex);
                    }
                }
            }
            // Runs on both paths, after all fields are read and before the instance is built.
            input.c(serialDescriptor);
            return new TagPackage(seen, identity, name, expTag, index, llsid, photoCount, type, photoPackage, secondaryType, params, (sq3.g2_2) null);
        }

        @Override
        public void serialize(rq3.h_2 encoder, Object obj) {
            TagPackage value = (TagPackage) obj;
            // A true result means the call was handled through PatchProxy, and nothing below is
            // written.
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, TagPackageSerializer.class, "3")) {
                return;
            }
            so3.l0_2.p(encoder, "encoder");
            so3.l0_2.p(value, "value");
            qq3.f_2 serialDescriptor = getDescriptor();
            rq3.e_2 output = encoder.b(serialDescriptor);
            // Fields still holding their default value are written only if the format asks for them.
            if (output.l(serialDescriptor, 0) || !so3.l0_2.g(value.identity, "")) {
                output.o(serialDescriptor, 0, value.identity);
            }
            if (output.l(serialDescriptor, 1) || !so3.l0_2.g(value.name, "")) {
                output.o(serialDescriptor, 1, value.name);
            }
            if (output.l(serialDescriptor, 2) || !so3.l0_2.g(value.expTag, "")) {
                output.o(serialDescriptor, 2, value.expTag);
            }
            if (output.l(serialDescriptor, 3) || value.index != 0) {
                output.U(serialDescriptor, 3, value.index);
            }
            if (output.l(serialDescriptor, 4) || !so3.l0_2.g(value.llsid, "")) {
                output.o(serialDescriptor, 4, value.llsid);
            }
            if (output.l(serialDescriptor, 5) || value.photoCount != 0) {
                output.U(serialDescriptor, 5, value.photoCount);
            }
            if (output.l(serialDescriptor, 6) || value.type != 0) {
                output.T(serialDescriptor, 6, value.type);
            }
            if (output.l(serialDescriptor, 7) || !so3.l0_2.g(value.photoPackage, vn3.w_2.H())) {
                output.I(serialDescriptor, 7, TagPackage.serializers[7], value.photoPackage);
            }
            if (output.l(serialDescriptor, 8) || !so3.l0_2.g(value.secondaryType, "")) {
                output.o(serialDescriptor, 8, value.secondaryType);
            }
            if (output.l(serialDescriptor, 9) || !so3.l0_2.g(value.params, "")) {
                output.o(serialDescriptor, 9, value.params);
            }
            output.c(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Returns the shared singleton, so no serializer is created per call.
         */
        @NotNull
        public final oq3.h_2<TagPackage> serializer() {
            return TagPackage.TagPackageSerializer.INSTANCE;
        }

        /**
         * Ignores its argument; the static Companion field is created through this constructor.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
