package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.DeprecationLevel;

import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps a single list field: element 0, proto number 1. When the list is missing from the input,
 * it takes the same default source as the no-argument constructor.
 */
@kotlinx.serialization.a_2
public final class BatchSeekBarDragPackage {
    @NotNull
    public final List<PhotoSeekBarDragPackage> seekBarDragPackage;
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Slot 0 serializes the list with PhotoSeekBarDragPackage's serializer for each element.
     * childSerializers, deserialize and serialize all read this slot.
     */
    @NotNull
    @qo3.f_2
    public static final oq3.h_2[] serializers = {new sq3.f_2<>(PhotoSeekBarDragPackage.PhotoSeekBarDragPackageSerializer.INSTANCE)};

    /**
     * Delegates so that the default list comes from the same call the decoding constructor uses
     * when the field is absent.
     */
    public BatchSeekBarDragPackage() {
        this(vn3.w_2.H());
    }

    // Each bit of seen marks a field that was present in the input; absent fields take their defaults.
    @kotlin.a_2(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public BatchSeekBarDragPackage(int seen, List seekBarDragPackage, sq3.g2_2 marker) {
        if ((seen & 0) != 0) {
            sq3.u1_2.b(seen, 0, BatchSeekBarDragPackage.BatchSeekBarDragPackageSerializer.INSTANCE.getDescriptor());
        }
        // Bit 0 is the only field bit. When it is clear, the null passed in by the decoder is
        // discarded.
        if ((seen & 1) == 0) {
            this.seekBarDragPackage = vn3.w_2.H();
        } else {
            this.seekBarDragPackage = seekBarDragPackage;
        }
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BatchSeekBarDragPackage.class, "3");
        // Any result other than PatchProxyResult.class replaces the generated text.
        return apply != PatchProxyResult.class ? (String) apply : "BatchSeekBarDragPackage(seekBarDragPackage=" + this.seekBarDragPackage + ")";
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BatchSeekBarDragPackage.class, "4");
        return apply != PatchProxyResult.class ? ((Number) apply).intValue() : this.seekBarDragPackage.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object other) {
        Object applyOneRefs = PatchProxy.applyOneRefs(other, this, BatchSeekBarDragPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatchSeekBarDragPackage)) {
            return false;
        }
        return so3.l0_2.g(this.seekBarDragPackage, ((BatchSeekBarDragPackage) other).seekBarDragPackage);
    }

    /**
     * Stores the given list reference itself.
     */
    public BatchSeekBarDragPackage(@NotNull List<PhotoSeekBarDragPackage> seekBarDragPackage) {
        so3.l0_2.p(seekBarDragPackage, "seekBarDragPackage");
        this.seekBarDragPackage = seekBarDragPackage;
    }

    @kotlin.a_2(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public static final class BatchSeekBarDragPackageSerializer implements sq3.i0_2 {
        @NotNull
        public static final BatchSeekBarDragPackageSerializer INSTANCE;
        public static final sq3.v1_2 descriptor;

        static {
            BatchSeekBarDragPackageSerializer batchSeekBarDragPackageSerializer = new BatchSeekBarDragPackageSerializer();
            INSTANCE = batchSeekBarDragPackageSerializer;
            // The count 1 must match the single element added below.
            sq3.v1_2 serialDescriptor = new sq3.v1_2("com.kuaishou.client.log.content.packages.BatchSeekBarDragPackage", batchSeekBarDragPackageSerializer, 1);
            serialDescriptor.j("seekBarDragPackage", true);
            serialDescriptor.p(new ProtoNumberAnnotation(1));
            descriptor = serialDescriptor;
        }

        @Override
        @NotNull
        public oq3.h_2[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, BatchSeekBarDragPackageSerializer.class, "1");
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
            return new oq3.h_2[]{BatchSeekBarDragPackage.serializers[0]};
        }

        @Override
        public Object deserialize(rq3.f_2 decoder) {
            int seen;
            List seekBarDragPackage;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, BatchSeekBarDragPackageSerializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (BatchSeekBarDragPackage) applyOneRefs;
            }
            so3.l0_2.p(decoder, "decoder");
            qq3.f_2 serialDescriptor = getDescriptor();
            rq3.d_2 input = decoder.b(serialDescriptor);
            oq3.h_2[] fieldSerializers = BatchSeekBarDragPackage.serializers;
            List decoded = null;
            if (input.j()) {
                // Fields come in declaration order, all of them present.
                decoded = (List) input.P(serialDescriptor, 0, fieldSerializers[0], null);
                seekBarDragPackage = decoded;
                // The sequential path always supplies the field, so bit 0 is set.
                seen = 1;
            } else {
                boolean reading = true;
                int seenFields = 0;
                // Read fields by index until the decoder reports the end (-1).
                while (reading) {
                    int fieldIndex = input.N(serialDescriptor);
                    if (fieldIndex != -1) {
                        // Only index 0 exists, so any other index ends decoding with an exception.
                        if (fieldIndex != 0) {
                            throw new UnknownFieldException(fieldIndex);
                        }
                        // decoded is handed back in, so a repeated element receives the list read
                        // so far.
                        decoded = (List) input.P(serialDescriptor, 0, fieldSerializers[0], decoded);
                        seenFields |= 1;
                    } else {
                        reading = false;
                    }
                }
                seen = seenFields;
                seekBarDragPackage = decoded;
            }
            // Runs on both paths, after the field is read and before the instance is built.
            input.c(serialDescriptor);
            return new BatchSeekBarDragPackage(seen, seekBarDragPackage, (sq3.g2_2) null);
        }

        @Override
        public void serialize(rq3.h_2 encoder, Object obj) {
            BatchSeekBarDragPackage value = (BatchSeekBarDragPackage) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, BatchSeekBarDragPackageSerializer.class, "3")) {
                return;
            }
            so3.l0_2.p(encoder, "encoder");
            so3.l0_2.p(value, "value");
            qq3.f_2 serialDescriptor = getDescriptor();
            rq3.e_2 output = encoder.b(serialDescriptor);
            // An empty list is written only if the format asks for default values.
            if (output.l(serialDescriptor, 0) || !so3.l0_2.g(value.seekBarDragPackage, vn3.w_2.H())) {
                output.I(serialDescriptor, 0, BatchSeekBarDragPackage.serializers[0], value.seekBarDragPackage);
            }
            output.c(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final oq3.h_2<BatchSeekBarDragPackage> serializer() {
            return BatchSeekBarDragPackage.BatchSeekBarDragPackageSerializer.INSTANCE;
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }
    }
}
