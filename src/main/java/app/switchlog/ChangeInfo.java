package app.switchlog;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.DeprecationLevel;

import kotlinx.serialization.UnknownFieldException;

import oq3.h_2;

import org.jetbrains.annotations.NotNull;

import kotlin.ReplaceWith;

import so3.l0_2;
import so3.r1_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import sq3.g2_2;
import sq3.i0_2;
import sq3.m2_2;
import sq3.u1_2;
import sq3.v1_2;
import sq3.z_2;

@kotlinx.serialization.a_2
@r1_2("SMAP\nChangeInfo.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ChangeInfo.kt\ncom/kwai/kmp/switchconfig/loggerII/ChangeInfo\n+ 2 SerialFormat.kt\nkotlinx/serialization/SerialFormatKt\n*L\n1#1,95:1\n113#2:96\n*S KotlinDebug\n*F\n+ 1 ChangeInfo.kt\ncom/kwai/kmp/switchconfig/loggerII/ChangeInfo\n*L\n37#1:96\n*E\n")
public final class ChangeInfo {
    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public List<String> reportBlockKswitches;
    public double updateSampleRate;
    public double validSampleRate;
    public double affectSampleRate;

    /**
     * Serializers indexed by field. Only the list needs its own entry; the three doubles use the
     * shared double serializer added in childSerializers.
     */
    @NotNull
    @qo3.f_2
    public static final h_2[] CHILD_SERIALIZERS = {new sq3.f_2<>(m2_2.a), null, null, null};

    public ChangeInfo() {
        // If PatchProxy handles the call, the constructor returns before the list is created.
        if (PatchProxy.applyVoid(this, ChangeInfo.class, "1")) {
            return;
        }
        this.reportBlockKswitches = new ArrayList();
    }

    @kotlin.a_2(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public ChangeInfo(int seen1, List reportBlockKswitches, double updateSampleRate, double validSampleRate, double affectSampleRate, g2_2 serializationConstructorMarker) {
        if ((seen1 & 0) != 0) {
            u1_2.b(seen1, 0, $serializer.INSTANCE.getDescriptor());
        }
        // Each bit of seen1 marks a field present in the input: 1 list, 2 update rate, 4 valid
        // rate, 8 affect rate. Absent fields get the same defaults as the no-arg constructor.
        if ((seen1 & 1) == 0) {
            this.reportBlockKswitches = new ArrayList();
        } else {
            this.reportBlockKswitches = reportBlockKswitches;
        }
        if ((seen1 & 2) == 0) {
            this.updateSampleRate = 0.0d;
        } else {
            this.updateSampleRate = updateSampleRate;
        }
        if ((seen1 & 4) == 0) {
            this.validSampleRate = 0.0d;
        } else {
            this.validSampleRate = validSampleRate;
        }
        if ((seen1 & 8) == 0) {
            this.affectSampleRate = 0.0d;
        } else {
            this.affectSampleRate = affectSampleRate;
        }
    }

    @NotNull
    public final List<String> getReportBlockKswitches() {
        return this.reportBlockKswitches;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, ChangeInfo.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Renders the object as JSON through the shared Json instance.
        tq3.a_2.a_3 json = tq3.a_2.d;
        json.a();
        return json.c(Companion.serializer(), this);
    }


    public static
    final class Companion {
        public Companion() {
        }

        @NotNull
        public final h_2<ChangeInfo> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @kotlin.a_2(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class $serializer implements i0_2 {

        @NotNull
        public static final $serializer INSTANCE;
        public static final v1_2 DESCRIPTOR;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The serial name and the four element names form the JSON keys, so renaming any of
            // them changes the wire format. True marks each element as optional.
            v1_2 pluginGeneratedSerialDescriptor = new v1_2("com.kwai.kmp.switchconfig.loggerII.ChangeInfo", $serializer, 4);
            pluginGeneratedSerialDescriptor.j("reportBlockKswitches", true);
            pluginGeneratedSerialDescriptor.j("updateSampleRate", true);
            pluginGeneratedSerialDescriptor.j("validSampleRate", true);
            pluginGeneratedSerialDescriptor.j("affectSampleRate", true);
            DESCRIPTOR = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public h_2[] childSerializers() {
            h_2[] childSerializers = ChangeInfo.CHILD_SERIALIZERS;
            // Order must match descriptor indices 0 to 3.
            return new h_2[]{childSerializers[0], z_2.a, z_2.a, z_2.a};
        }

        @Override
        @NotNull
        public h_2[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, $serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (h_2[]) apply;
            }
            return i0_2.a_2.a(this);
        }

        @Override
        @NotNull
        public qq3.f_2 getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public Object deserialize(rq3.f_2 decoder) {
            Object result = PatchProxy.applyOneRefs(decoder, this, $serializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (ChangeInfo) result;
            }
            l0_2.p(decoder, "decoder");
            qq3.f_2 descriptor = getDescriptor();
            rq3.d_2 d = decoder.b(descriptor);
            h_2[] childSerializers = ChangeInfo.CHILD_SERIALIZERS;
            List list = null;
            double updateSampleRate;
            double validSampleRate;
            double affectSampleRate;
            int i;
            // Sequential mode reads all four fields in index order, so every presence bit is set:
            // 1|2|4|8 = 15.
            if (d.j()) {
                list = (List) d.P(descriptor, 0, childSerializers[0], null);
                updateSampleRate = d.k(descriptor, 1);
                validSampleRate = d.k(descriptor, 2);
                affectSampleRate = d.k(descriptor, 3);
                i = 15;
            } else {
                boolean reading = true;
                updateSampleRate = 0.0d;
                validSampleRate = 0.0d;
                affectSampleRate = 0.0d;
                i = 0;
                while (reading) {
                    // Otherwise fields arrive in any order. Index -1 ends the object, and an index
                    // outside 0..3 throws UnknownFieldException.
                    int index = d.N(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        list = (List) d.P(descriptor, 0, childSerializers[0], list);
                        i |= 1;
                    } else if (index == 1) {
                        updateSampleRate = d.k(descriptor, 1);
                        i |= 2;
                    } else if (index == 2) {
                        validSampleRate = d.k(descriptor, 2);
                        i |= 4;
                    } else {
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        affectSampleRate = d.k(descriptor, 3);
                        i |= 8;
                    }
                }
            }
            // Ends the structure after the last element has been read.
            d.c(descriptor);
            return new ChangeInfo(i, list, updateSampleRate, validSampleRate, affectSampleRate, null);
        }

        @Override
        public void serialize(rq3.h_2 encoder, Object obj) {
            ChangeInfo value = (ChangeInfo) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, $serializer.class, "3")) {
                return;
            }
            l0_2.p(encoder, "encoder");
            l0_2.p(value, "value");
            qq3.f_2 descriptor = getDescriptor();
            rq3.e_2 d = encoder.b(descriptor);
            h_2[] childSerializers = ChangeInfo.CHILD_SERIALIZERS;
            // Default values are only written when the format asks for them
            if (d.l(descriptor, 0) || !l0_2.g(value.reportBlockKswitches, new ArrayList<>())) {
                d.I(descriptor, 0, childSerializers[0], value.reportBlockKswitches);
            }
            // Double.compare treats -0.0 and NaN as different from 0.0, so those values are
            // written even when defaults are skipped.
            if (d.l(descriptor, 1) || Double.compare(value.updateSampleRate, 0.0) != 0) {
                d.y(descriptor, 1, value.updateSampleRate);
            }
            if (d.l(descriptor, 2) || Double.compare(value.validSampleRate, 0.0) != 0) {
                d.y(descriptor, 2, value.validSampleRate);
            }
            if (d.l(descriptor, 3) || Double.compare(value.affectSampleRate, 0.0) != 0) {
                d.y(descriptor, 3, value.affectSampleRate);
            }
            d.c(descriptor);
        }
    }
}
