/*
 * Holds the sampling and blocking settings that ReportManager checks before sending a report, plus
 * a kotlinx.serialization serializer that reads and writes them as a structure of four optional
 * elements. Missing elements fall back to an empty block list and 0.0 rates, whether the object is
 * built directly or decoded. The encoder leaves out elements still at those defaults unless the
 * format asks for defaults. The nested $serializer is a single instance created in a static
 * initialiser. Its descriptor order, child serializers and element indices 0 to 3 must match the
 * presence bits used by the mask constructor.
 */
package app.switchlog;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.DeprecationLevel;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import kotlin.ReplaceWith;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.DoubleSerializer;

@kotlinx.serialization.Serializable
@SourceDebugExtension("SMAP\nChangeInfo.kt\nKotlin\n*S Kotlin\n*F\n+ 1 ChangeInfo.kt\ncom/kwai/kmp/switchconfig/loggerII/ChangeInfo\n+ 2 SerialFormat.kt\nkotlinx/serialization/SerialFormatKt\n*L\n1#1,95:1\n113#2:96\n*S KotlinDebug\n*F\n+ 1 ChangeInfo.kt\ncom/kwai/kmp/switchconfig/loggerII/ChangeInfo\n*L\n37#1:96\n*E\n")
public final class ChangeInfo {
    /**
     * Shared entry point whose serializer() hands out the single $serializer instance, which
     * toString also uses.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Switch keys for which ReportManager sends nothing; it checks them at the sampling gate and
     * again when deciding whether to report.
     */
    @NotNull
    public List<String> reportBlockKswitches;
    /**
     * Rates are compared against a random draw in [0, 1). ReportManager reads affectSampleRate: a
     * report passes only when its draw is at most this value, so 0.0 blocks nearly every report
     * and 1.0 lets every one through.
     */
    public double updateSampleRate;
    public double validSampleRate;
    public double affectSampleRate;

    /**
     * Per-element serializers indexed like the descriptor: slot 0 is the list-of-strings
     * serializer, and the three null slots belong to the doubles, which childSerializers() fills
     * with DoubleSerializer.
     */
    @NotNull
    @kotlin.jvm.JvmField
    public static final KSerializer[] CHILD_SERIALIZERS = {new kotlinx.serialization.internal.ArrayListSerializer<>(StringSerializer.INSTANCE), null, null, null};

    /**
     * Defaults are an empty mutable block list and, through Java field defaults, 0.0 for every
     * rate; when PatchProxy.applyVoid returns true, the list is not assigned.
     */
    public ChangeInfo() {
        if (PatchProxy.applyVoid(this, ChangeInfo.class, "1")) {
            return;
        }
        this.reportBlockKswitches = new ArrayList();
    }

    /**
     * Used by the deserializer. In seen1, bit 1 marks the list, 2 updateSampleRate, 4
     * validSampleRate and 8 affectSampleRate, and each clear bit gives that field its default
     * instead of the passed argument. Example: seen1 = 8 yields an empty list, 0.0, 0.0 and the
     * passed affectSampleRate.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public ChangeInfo(int seen1, List reportBlockKswitches, double updateSampleRate, double validSampleRate, double affectSampleRate, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, $serializer.INSTANCE.getDescriptor());
        }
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
        // Any PatchProxy result other than PatchProxyResult.class replaces the encoded string.
        Object apply = PatchProxy.apply(this, ChangeInfo.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        kotlinx.serialization.json.Json.Default json = kotlinx.serialization.json.Json.Default;
        json.getSerializersModule();
        // Encodes with the default Json configuration, which does not encode defaults, so a fresh
        // instance prints as {} and only changed fields appear, e.g. {"affectSampleRate":0.5}.
        return json.encodeToString(Companion.serializer(), this);
    }


    public static
    final class Companion {
        public Companion() {
        }

        /**
         * Returns the one shared $serializer rather than building a serializer per call.
         */
        @NotNull
        public final KSerializer<ChangeInfo> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Reads and writes ChangeInfo element by element against DESCRIPTOR; deserialize collects a
     * presence mask that the mask constructor turns into defaults for absent elements.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class $serializer implements GeneratedSerializer {

        @NotNull
        public static final $serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor DESCRIPTOR;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Four elements, each registered as optional so absent keys are accepted on decode;
            // the order of the addElement calls fixes the indices 0 to 3 used throughout this
            // class.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kwai.kmp.switchconfig.loggerII.ChangeInfo", $serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("reportBlockKswitches", true);
            pluginGeneratedSerialDescriptor.addElement("updateSampleRate", true);
            pluginGeneratedSerialDescriptor.addElement("validSampleRate", true);
            pluginGeneratedSerialDescriptor.addElement("affectSampleRate", true);
            DESCRIPTOR = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            KSerializer[] childSerializers = ChangeInfo.CHILD_SERIALIZERS;
            // Reuses the shared list serializer and supplies DoubleSerializer for the three rate
            // slots left null in CHILD_SERIALIZERS.
            return new KSerializer[]{childSerializers[0], DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE, DoubleSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, $serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            // Without a PatchProxy result, falls back to the interface's default implementation,
            // since ChangeInfo has no type parameters.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return DESCRIPTOR;
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            // A PatchProxy result other than PatchProxyResult.class is returned directly as the
            // decoded object.
            Object result = PatchProxy.applyOneRefs(decoder, this, $serializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (ChangeInfo) result;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            KSerializer[] childSerializers = ChangeInfo.CHILD_SERIALIZERS;
            List blockedSwitches = null;
            double updateSampleRate;
            double validSampleRate;
            double affectSampleRate;
            int seenMask;
            // Formats that promise elements in declaration order are read straight through, and
            // all four bits (15) are marked as seen.
            if (compositeDecoder.decodeSequentially()) {
                blockedSwitches = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0], null);
                updateSampleRate = compositeDecoder.decodeDoubleElement(descriptor, 1);
                validSampleRate = compositeDecoder.decodeDoubleElement(descriptor, 2);
                affectSampleRate = compositeDecoder.decodeDoubleElement(descriptor, 3);
                seenMask = 15;
            } else {
                boolean reading = true;
                updateSampleRate = 0.0d;
                validSampleRate = 0.0d;
                affectSampleRate = 0.0d;
                seenMask = 0;
                while (reading) {
                    // In indexed mode the decoder names each element as it arrives and -1 ends the
                    // structure. Each read sets that element's bit, so a repeated key overwrites
                    // the earlier value, and the list read so far is passed in as the previous
                    // value.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        blockedSwitches = compositeDecoder.decodeSerializableElement(descriptor, 0, childSerializers[0], blockedSwitches);
                        seenMask |= 1;
                    } else if (index == 1) {
                        updateSampleRate = compositeDecoder.decodeDoubleElement(descriptor, 1);
                        seenMask |= 2;
                    } else if (index == 2) {
                        validSampleRate = compositeDecoder.decodeDoubleElement(descriptor, 2);
                        seenMask |= 4;
                    } else {
                        // Any index beyond the four declared elements is rejected with
                        // UnknownFieldException.
                        if (index != 3) {
                            throw new UnknownFieldException(index);
                        }
                        affectSampleRate = compositeDecoder.decodeDoubleElement(descriptor, 3);
                        seenMask |= 8;
                    }
                }
            }
            // endStructure has to follow the last read so the decoder can close the structure
            // before the object is built from the collected values and mask.
            compositeDecoder.endStructure(descriptor);
            return new ChangeInfo(seenMask, blockedSwitches, updateSampleRate, validSampleRate, affectSampleRate, null);
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
            ChangeInfo value = (ChangeInfo) obj;
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, $serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            KSerializer[] childSerializers = ChangeInfo.CHILD_SERIALIZERS;
            // Default values are only written when the format asks for them
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.reportBlockKswitches, new ArrayList<>())) {
                compositeEncoder.encodeSerializableElement(descriptor, 0, childSerializers[0], value.reportBlockKswitches);
            }
            // Double.compare treats -0.0 and NaN as different from 0.0, so those values are
            // written even when defaults are skipped.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || Double.compare(value.updateSampleRate, 0.0) != 0) {
                compositeEncoder.encodeDoubleElement(descriptor, 1, value.updateSampleRate);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || Double.compare(value.validSampleRate, 0.0) != 0) {
                compositeEncoder.encodeDoubleElement(descriptor, 2, value.validSampleRate);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || Double.compare(value.affectSampleRate, 0.0) != 0) {
                compositeEncoder.encodeDoubleElement(descriptor, 3, value.affectSampleRate);
            }
            compositeEncoder.endStructure(descriptor);
        }
    }
}
