/*
 * Immutable record of eight fields with value-based equals, hashCode and toString, plus a
 * kotlinx.serialization serializer that maps each field to a protobuf field number.
 * ElementPackageSerializer.deserialize records which fields arrived in a bit mask and passes it to
 * the synthetic constructor, where each missing field takes its default of 0, 0.0 or the empty
 * string. serialize writes only fields that differ from those defaults, unless the format asks for
 * defaults. Most methods first ask PatchProxy for a replacement result and run their own code only
 * when it returns the PatchProxyResult.class sentinel.
 */
package event.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.ReplaceWith;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class ElementPackage {
    /**
     * Descriptor element 5, proto field 6; 0 when absent.
     */
    public final int action;
    /**
     * Descriptor element 6, but proto field 8; empty string when absent.
     */
    @NotNull
    public final String action2;
    /**
     * Descriptor element 2, proto field 3; empty string when absent.
     */
    @NotNull
    public final String name;
    /**
     * Descriptor element 7, proto field 7; empty string when absent.
     */
    @NotNull
    public final String params;
    /**
     * Descriptor element 4, proto field 5; 0 when absent.
     */
    public final int status;
    /**
     * Descriptor element 0, proto field 1; 0 when absent.
     */
    public final int type;
    /**
     * Descriptor element 3, proto field 4; 0.0 when absent, and compared with Double.compare
     * rather than ==.
     */
    public final double value;

    /**
     * Bit i of seen is set when descriptor element i was decoded (1 type, 2 index, 4 name, 8
     * value, 16 status, 32 action, 64 action2, 128 params). Each clear bit makes its field take
     * the default instead of the argument, so the null strings the decoder passes for absent
     * fields never reach the final fields.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public ElementPackage(int seen, int type, int index, String name, double value, int status, int action, String action2, String params, SerializationConstructorMarker serializationConstructorMarker) {
        // The required-field mask is 0, so this test is never true and no field is mandatory.
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, ElementPackage.Companion.serializer().getDescriptor());
        }
        // Example: seen = 20 (4 | 16) keeps name and status; type, index, value and action become
        // 0, and action2 and params become the empty string.
        if ((seen & 1) == 0) {
            this.type = 0;
        } else {
            this.type = type;
        }
        if ((seen & 2) == 0) {
            this.index = 0;
        } else {
            this.index = index;
        }
        if ((seen & 4) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seen & 8) == 0) {
            this.value = 0.0d;
        } else {
            this.value = value;
        }
        if ((seen & 16) == 0) {
            this.status = 0;
        } else {
            this.status = status;
        }
        if ((seen & 32) == 0) {
            this.action = 0;
        } else {
            this.action = action;
        }
        if ((seen & 64) == 0) {
            this.action2 = "";
        } else {
            this.action2 = action2;
        }
        if ((seen & 128) == 0) {
            this.params = "";
        } else {
            this.params = params;
        }
    }

    /**
     * Singleton holder whose serializer() returns ElementPackageSerializer.instance.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Descriptor element 1, proto field 2; 0 when absent.
     */
    public final int index;

    /**
     * All eight fields must match. Double.compare makes NaN equal to NaN and 0.0 different from
     * -0.0, which agrees with the doubleToLongBits step in hashCode.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        // When PatchProxy returns anything but the PatchProxyResult.class sentinel, that result
        // replaces the whole method; the other proxied methods below follow the same pattern.
        Object proxy = PatchProxy.applyOneRefs(other, this, ElementPackage.class, "5");
        if (proxy != PatchProxyResult.class) {
            return (Boolean) proxy;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof ElementPackage)) {
            return false;
        }
        ElementPackage elementPackage = (ElementPackage) other;
        if (this.type != elementPackage.type) {
            return false;
        }
        if (this.index != elementPackage.index) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, elementPackage.name)) {
            return false;
        }
        if (Double.compare(this.value, elementPackage.value) != 0) {
            return false;
        }
        if (this.status != elementPackage.status) {
            return false;
        }
        if (this.action != elementPackage.action) {
            return false;
        }
        if (!Intrinsics.areEqual(this.action2, elementPackage.action2)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.params, elementPackage.params)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object proxy = PatchProxy.apply(this, ElementPackage.class, "4");
        if (proxy != PatchProxyResult.class) {
            return ((Number) proxy).intValue();
        }
        // Folds the fields in the order type, index, name, value, status, action, action2, params,
        // multiplying by 31 between terms. A default instance hashes to 0 because every term is 0.
        int result = ((this.type * 31 + this.index) * 31 + this.name.hashCode()) * 31;
        // XORs the high and low 32 bits of the double's bit pattern into one int, the same folding
        // Double.hashCode uses.
        long valueBits = Double.doubleToLongBits(this.value);
        return ((((result + (int) (valueBits ^ valueBits >>> 32)) * 31 + this.status) * 31 + this.action) * 31 + this.action2.hashCode()) * 31
                + this.params.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object proxy = PatchProxy.apply(this, ElementPackage.class, "3");
        if (proxy != PatchProxyResult.class) {
            return (String) proxy;
        }
        // For a default instance this gives ElementPackage(type=0, index=0, name=, value=0.0,
        // status=0, action=0, action2=, params=).
        return "ElementPackage(type=" + this.type + ", index=" + this.index + ", name=" + this.name + ", value=" + this.value + ", status=" + this.status
                + ", action=" + this.action + ", action2=" + this.action2 + ", params=" + this.params + ")";
    }

    /**
     * Generated serializer; its single instance and descriptor are created once, when the nested
     * class is loaded.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class ElementPackageSerializer implements GeneratedSerializer {

        @NotNull
        public static final ElementPackageSerializer instance;
        // Describes eight optional elements with indexes 0 to 7, each tagged with a ProtoNumber
        // annotation.
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            ElementPackageSerializer elementPackageSerializer = new ElementPackageSerializer();
            instance = elementPackageSerializer;
            // The element count 8 must equal the number of addElement calls below.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.event.packages.ElementPackage", elementPackageSerializer, 8);
            pluginGeneratedSerialDescriptor.addElement("type", true);
            // pushAnnotation attaches to the element added just before it, so each addElement and
            // pushAnnotation pair must stay together and in this order.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(1));
            pluginGeneratedSerialDescriptor.addElement("index", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(2));
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(3));
            pluginGeneratedSerialDescriptor.addElement("value", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(4));
            pluginGeneratedSerialDescriptor.addElement("status", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(5));
            pluginGeneratedSerialDescriptor.addElement("action", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(6));
            pluginGeneratedSerialDescriptor.addElement("action2", true);
            // Here element index and wire number diverge: action2 (element 6) carries proto number
            // 8, and params (element 7) carries 7.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(8));
            pluginGeneratedSerialDescriptor.addElement("params", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(7));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object proxy = PatchProxy.apply(this, ElementPackageSerializer.class, "1");
            if (proxy != PatchProxyResult.class) {
                return (KSerializer[]) proxy;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // Order must match the descriptor indexes; for example, index 3 is DoubleSerializer
            // for value, and indexes 2, 6 and 7 are the strings.
            return new KSerializer[]{IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, DoubleSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public ElementPackage deserialize(Decoder decoder) {
            Object proxy = PatchProxy.applyOneRefs(decoder, this, ElementPackageSerializer.class, "2");
            if (proxy != PatchProxyResult.class) {
                return (ElementPackage) proxy;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
            // In sequential mode the decoder supplies every element in index order, so all eight
            // are read and mask 255 marks each one as present.
            if (compositeDecoder.decodeSequentially()) {
                int type = compositeDecoder.decodeIntElement(descriptor2, 0);
                int index = compositeDecoder.decodeIntElement(descriptor2, 1);
                String name = compositeDecoder.decodeStringElement(descriptor2, 2);
                double value = compositeDecoder.decodeDoubleElement(descriptor2, 3);
                int status = compositeDecoder.decodeIntElement(descriptor2, 4);
                int action = compositeDecoder.decodeIntElement(descriptor2, 5);
                String action2 = compositeDecoder.decodeStringElement(descriptor2, 6);
                String params = compositeDecoder.decodeStringElement(descriptor2, 7);
                compositeDecoder.endStructure(descriptor2);
                return new ElementPackage(255, type, index, name, value, status, action, action2, params, null);
            }
            // Otherwise elements may arrive in any order or be missing. Missing strings stay null
            // and missing numbers stay 0 until the constructor applies the defaults.
            String name = null;
            String action2 = null;
            String params = null;
            double value = 0.0d;
            int seen = 0;
            int index = 0;
            int type = 0;
            int action = 0;
            boolean reading = true;
            int status = 0;
            while (reading) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop. An index outside 0 to 7
                // throws UnknownFieldException. A repeated element overwrites the earlier value
                // and leaves its bit set.
                int elementIndex = compositeDecoder.decodeElementIndex(descriptor2);
                switch (elementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        type = compositeDecoder.decodeIntElement(descriptor2, 0);
                        seen |= 1;
                        break;
                    case 1:
                        index = compositeDecoder.decodeIntElement(descriptor2, 1);
                        seen |= 2;
                        break;
                    case 2:
                        name = compositeDecoder.decodeStringElement(descriptor2, 2);
                        seen |= 4;
                        break;
                    case 3:
                        value = compositeDecoder.decodeDoubleElement(descriptor2, 3);
                        seen |= 8;
                        break;
                    case 4:
                        status = compositeDecoder.decodeIntElement(descriptor2, 4);
                        seen |= 16;
                        break;
                    case 5:
                        action = compositeDecoder.decodeIntElement(descriptor2, 5);
                        seen |= 32;
                        break;
                    case 6:
                        action2 = compositeDecoder.decodeStringElement(descriptor2, 6);
                        seen |= 64;
                        break;
                    case 7:
                        params = compositeDecoder.decodeStringElement(descriptor2, 7);
                        seen |= 128;
                        break;
                    default:
                        throw new UnknownFieldException(elementIndex);
                }
            }
            // endStructure must run after the last element is read and before the object is built.
            compositeDecoder.endStructure(descriptor2);
            return new ElementPackage(seen, type, index, name, value, status, action, action2, params, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            // The cast comes before the proxy check, so an argument that is not an ElementPackage
            // fails here with ClassCastException.
            ElementPackage elementPackage = (ElementPackage) value;
            if (PatchProxy.applyVoidTwoRefs(encoder, elementPackage, this, ElementPackageSerializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(elementPackage, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
            // Fields holding their default value are skipped unless the format asks for defaults
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 0) || elementPackage.type != 0) {
                compositeEncoder.encodeIntElement(descriptor2, 0, elementPackage.type);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 1) || elementPackage.index != 0) {
                compositeEncoder.encodeIntElement(descriptor2, 1, elementPackage.index);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(elementPackage.name, "")) {
                compositeEncoder.encodeStringElement(descriptor2, 2, elementPackage.name);
            }
            // Because Double.compare against 0.0 is used, -0.0 counts as non-default and is
            // written, while 0.0 is skipped.
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 3) || Double.compare(elementPackage.value, 0.0d) != 0) {
                compositeEncoder.encodeDoubleElement(descriptor2, 3, elementPackage.value);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 4) || elementPackage.status != 0) {
                compositeEncoder.encodeIntElement(descriptor2, 4, elementPackage.status);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 5) || elementPackage.action != 0) {
                compositeEncoder.encodeIntElement(descriptor2, 5, elementPackage.action);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 6) || !Intrinsics.areEqual(elementPackage.action2, "")) {
                compositeEncoder.encodeStringElement(descriptor2, 6, elementPackage.action2);
            }
            if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 7) || !Intrinsics.areEqual(elementPackage.params, "")) {
                compositeEncoder.encodeStringElement(descriptor2, 7, elementPackage.params);
            }
            compositeEncoder.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        public Companion() {}

        @NotNull
        public final KSerializer<ElementPackage> serializer() {
            return ElementPackageSerializer.instance;
        }

        /**
         * This marker constructor is the one used to create the static Companion field.
         */
        public Companion(DefaultConstructorMarker marker) {}
    }

    /**
     * Builds the all-default instance, the same state the synthetic constructor produces with seen
     * = 0. The null checks run on literal empty strings, so they cannot fail.
     */
    public ElementPackage() {
        Intrinsics.checkNotNullParameter("", "name");
        Intrinsics.checkNotNullParameter("", "action2");
        Intrinsics.checkNotNullParameter("", "params");
        this.type = 0;
        this.index = 0;
        this.name = "";
        this.value = 0.0d;
        this.status = 0;
        this.action = 0;
        this.action2 = "";
        this.params = "";
    }


}
