package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds a list of FilterDetailPackage entries as proto field 1.
 */
@Serializable
public final class BatchFilterDetailPackage {
    @NotNull
    public static final BatchFilterDetailPackageCompanion Companion = new BatchFilterDetailPackageCompanion(null);
    @NotNull
    @qo3.f_2
    public static final oq3.h_2[] serializers = {new sq3.f_2<>(FilterDetailPackage.FilterDetailPackageSerializer.INSTANCE)};
    @NotNull
    public final List<FilterDetailPackage> filterDetailPackage;

    public BatchFilterDetailPackage() {
        // vn3.w_2.H() is also the decoding constructor's fallback for an absent field and the
        // value serialize compares against to skip writing. All three uses must stay the same
        // value.
        this(vn3.w_2.H());
    }

    public BatchFilterDetailPackage(@NotNull List<FilterDetailPackage> filterDetailPackage) {
        so3.l0_2.p(filterDetailPackage, "filterDetailPackage");
        // The list is kept by reference, so later changes made through the caller's list show in
        // equals, hashCode and encoding.
        this.filterDetailPackage = filterDetailPackage;
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public BatchFilterDetailPackage(int seenFields, List list, sq3.g2_2 serializationConstructorMarker) {
        if ((0 & seenFields) != 0) {
            sq3.u1_2.b(seenFields, 0, BatchFilterDetailPackageSerializer.INSTANCE.getDescriptor());
        }
        // A clear bit 0 means index 0 never appeared in input; the list argument is then ignored,
        // even when it is null.
        if ((seenFields & 1) == 0) {
            this.filterDetailPackage = vn3.w_2.H();
        } else {
            this.filterDetailPackage = list;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, BatchFilterDetailPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchFilterDetailPackage)) {
            return false;
        }
        return so3.l0_2.g(this.filterDetailPackage, ((BatchFilterDetailPackage) obj).filterDetailPackage);
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BatchFilterDetailPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // This follows List.hashCode, so element order counts, matching equals on the same field.
        return this.filterDetailPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BatchFilterDetailPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        StringBuilder sb = new StringBuilder("BatchFilterDetailPackage(filterDetailPackage=");
        sb.append(this.filterDetailPackage);
        sb.append(")");
        return sb.toString();
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public static final class BatchFilterDetailPackageSerializer implements sq3.i0_2 {
        @NotNull
        public static final BatchFilterDetailPackageSerializer INSTANCE;
        public static final sq3.v1_2 descriptor;

        static {
            BatchFilterDetailPackageSerializer batchFilterDetailPackageSerializer = new BatchFilterDetailPackageSerializer();
            INSTANCE = batchFilterDetailPackageSerializer;
            sq3.v1_2 pluginGeneratedSerialDescriptor = new sq3.v1_2("com.kuaishou.client.log.content.packages.BatchFilterDetailPackage", batchFilterDetailPackageSerializer, 1);
            pluginGeneratedSerialDescriptor.j("filterDetailPackage", true);
            pluginGeneratedSerialDescriptor.p(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public oq3.h_2[] childSerializers() {
            return new oq3.h_2[]{BatchFilterDetailPackage.serializers[0]};
        }

        @Override
        @NotNull
        public qq3.f_2 getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public oq3.h_2[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, BatchFilterDetailPackageSerializer.class, "1");
            return apply != PatchProxyResult.class ? (oq3.h_2[]) apply : sq3.i0_2.a_2.a(this);
        }

        @Override
        public Object deserialize(rq3.f_2 decoder) {
            List list;
            int seenFields;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, BatchFilterDetailPackageSerializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (BatchFilterDetailPackage) applyOneRefs;
            }
            so3.l0_2.p(decoder, "decoder");
            qq3.f_2 serialDescriptor = getDescriptor();
            rq3.d_2 compositeDecoder = decoder.b(serialDescriptor);
            oq3.h_2[] fieldSerializers = BatchFilterDetailPackage.serializers;
            if (compositeDecoder.j()) {
                // The sequential path reads once and passes null as the earlier value.
                list = (List) compositeDecoder.P(serialDescriptor, 0, fieldSerializers[0], null);
                seenFields = 1;
            } else {
                boolean readNext = true;
                int readFields = 0;
                // list stays null if index 0 never appears. Bit 0 then stays clear, so the
                // constructor substitutes the default and null never reaches the field.
                list = null;
                while (readNext) {
                    int index = compositeDecoder.N(serialDescriptor);
                    if (index == -1) {
                        readNext = false;
                    } else if (index == 0) {
                        // The list already read is passed back in, so a repeated index 0 hands its
                        // earlier value to P rather than null.
                        list = (List) compositeDecoder.P(serialDescriptor, 0, fieldSerializers[0], list);
                        readFields |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                seenFields = readFields;
            }
            compositeDecoder.c(serialDescriptor);
            return new BatchFilterDetailPackage(seenFields, list, null);
        }

        @Override
        public void serialize(rq3.h_2 encoder, Object obj) {
            BatchFilterDetailPackage value = (BatchFilterDetailPackage) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, BatchFilterDetailPackageSerializer.class, "3")) {
                return;
            }
            so3.l0_2.p(encoder, "encoder");
            so3.l0_2.p(value, "value");
            qq3.f_2 serialDescriptor = getDescriptor();
            rq3.e_2 compositeEncoder = encoder.b(serialDescriptor);
            oq3.h_2[] fieldSerializers = BatchFilterDetailPackage.serializers;
            // The list is written when l(...) returns true or when it differs from the default. A
            // list equal to the default is omitted and reads back as the default.
            if (compositeEncoder.l(serialDescriptor, 0) || !so3.l0_2.g(value.filterDetailPackage, vn3.w_2.H())) {
                compositeEncoder.I(serialDescriptor, 0, fieldSerializers[0], value.filterDetailPackage);
            }
            compositeEncoder.c(serialDescriptor);
        }
    }

    public static final class BatchFilterDetailPackageCompanion {
        public BatchFilterDetailPackageCompanion() {
        }

        @NotNull
        public final oq3.h_2<BatchFilterDetailPackage> serializer() {
            return BatchFilterDetailPackageSerializer.INSTANCE;
        }

        public BatchFilterDetailPackageCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
