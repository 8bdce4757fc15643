/*
 * Holds a client timestamp and a URL string, and lets kotlinx.serialization encode and decode them
 * as a structure with two optional elements, index 0 a long and index 1 a string. deserialize
 * collects whichever elements appear into locals and records each in a bitmask (bit 1 for the
 * timestamp, bit 2 for the url), and the hidden constructor replaces any unseen value with 0 or an
 * empty string. serialize leaves out values equal to those defaults unless the encoder requests
 * defaults, so the constructor restores them on the way back. equals, hashCode, toString and most
 * serializer methods first ask PatchProxy for a result and return it when it is anything other
 * than PatchProxyResult.class.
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
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class VisitDetailPackage {
    @NotNull
    public static final Companion Companion = new Companion(null);
    public final long clientTimestamp;
    @NotNull
    public final String url;

    /**
     * The no-argument constructor produces the same values that the hidden constructor assigns to
     * elements missing from the input.
     */
    public VisitDetailPackage() {
        Intrinsics.checkNotNullParameter("", "url");
        this.clientTimestamp = 0L;
        this.url = "";
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public VisitDetailPackage(int seenMask, long clientTimestamp, String url, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, VisitDetailPackageSerializer.INSTANCE.getDescriptor());
        }
        if ((seenMask & 1) == 0) {
            this.clientTimestamp = 0;
        } else {
            this.clientTimestamp = clientTimestamp;
        }
        if ((seenMask & 2) == 0) {
            this.url = "";
        } else {
            this.url = url;
        }
    }

    public boolean equals(@Nullable Object obj) {
        Object result = PatchProxy.applyOneRefs(obj, this, VisitDetailPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VisitDetailPackage)) {
            return false;
        }
        VisitDetailPackage other = (VisitDetailPackage) obj;
        // Compares the long first and the url second; the url comparison is Intrinsics.areEqual,
        // which calls String.equals.
        if (this.clientTimestamp != other.clientTimestamp) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, other.url)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        Object result = PatchProxy.apply(this, VisitDetailPackage.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        long timestamp = this.clientTimestamp;
        // The cast binds before the multiplication, so the long is folded to an int first and then
        // multiplied by 31. Example: timestamp 5 and url "a" give 5 * 31 + 97 = 252, and timestamp
        // 4294967296 folds to 4294967297, whose low 32 bits give 1.
        return (int) (timestamp ^ timestamp >>> 32) * 31 + this.url.hashCode();
    }

    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, VisitDetailPackage.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        return "VisitDetailPackage(clientTimestamp=" + this.clientTimestamp + ", url=" + this.url + ')';
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class VisitDetailPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final VisitDetailPackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            VisitDetailPackageSerializer visitDetailPackageSerializer = new VisitDetailPackageSerializer();
            INSTANCE = visitDetailPackageSerializer;
            // The element count of 2 must match the two addElement calls, and the serial name here
            // is what formats see in place of the Java class name.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.VisitDetailPackage", visitDetailPackageSerializer, 2);
            pluginGeneratedSerialDescriptor.addElement("clientTimestamp", true);
            // Each annotation is pushed right after its element, because pushAnnotation applies to
            // the most recently added element; swapping the order would attach the numbers to the
            // wrong fields.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("url", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Index 0 is a long and index 1 a string, matching decodeLongElement and
            // decodeStringElement at those indices below.
            return new KSerializer[]{LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, VisitDetailPackageSerializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        public Object deserialize(Decoder decoder) {
            Object result = PatchProxy.applyOneRefs(decoder, this, VisitDetailPackageSerializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (VisitDetailPackage) result;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            // Both locals start out as placeholders; the hidden constructor reads them only when
            // the matching bit in seenMask is set, so a null url never reaches the field.
            long timestamp = 0;
            String url = null;
            int seenMask;
            if (beginStructure.decodeSequentially()) {
                // All elements are present and in order
                timestamp = beginStructure.decodeLongElement(serialDescriptor, 0);
                url = beginStructure.decodeStringElement(serialDescriptor, 1);
                // The value 3 sets bits 1 and 2, because the sequential path always reads both
                // elements.
                seenMask = 3;
            } else {
                boolean reading = true;
                seenMask = 0;
                while (reading) {
                    int index = beginStructure.decodeElementIndex(serialDescriptor);
                    // A result of -1 ends the loop, and any index other than 0 or 1 throws
                    // UnknownFieldException instead of being skipped. A repeated index overwrites
                    // the earlier value, so the last occurrence wins.
                    if (index != -1) {
                        if (index == 0) {
                            timestamp = beginStructure.decodeLongElement(serialDescriptor, 0);
                            seenMask |= 1;
                        } else if (index == 1) {
                            url = beginStructure.decodeStringElement(serialDescriptor, 1);
                            seenMask |= 2;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    } else {
                        reading = false;
                    }
                }
            }
            // The structure is closed only after every element is consumed, and before the object
            // is built from what was read.
            beginStructure.endStructure(serialDescriptor);
            return new VisitDetailPackage(seenMask, timestamp, url, (SerializationConstructorMarker) null);
        }

        public void serialize(Encoder encoder, Object obj) {
            VisitDetailPackage value = (VisitDetailPackage) obj;
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, VisitDetailPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
                // Each element is written only when the encoder wants defaults or the value
                // differs from its default. Example: timestamp 0 with url "x" and defaults off
                // writes only index 1, and decoding that gives seenMask 2, so timestamp returns as
                // 0.
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || value.clientTimestamp != 0L) {
                    beginStructure.encodeLongElement(serialDescriptor, 0, value.clientTimestamp);
                }
                if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.url, "")) {
                    beginStructure.encodeStringElement(serialDescriptor, 1, value.url);
                }
                beginStructure.endStructure(serialDescriptor);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<VisitDetailPackage> serializer() {
            // Gives callers the serializer singleton without naming the hidden nested class.
            return VisitDetailPackageSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
