/*
 * Holds nine values, three strings, three ints, two booleans and a float, and converts them to and
 * from any kotlinx.serialization format through the nested Serializer. The static descriptor fixes
 * element indices 0 to 8 in declaration order, and childSerializers, deserialize, serialize and
 * the mask constructor all rely on that same order. Decoding records each field it sees as bit
 * 1<<k for index k and hands the mask to a constructor that resets unseen fields to the
 * no-argument defaults. Encoding omits any field still at its default unless the format requests
 * defaults. Most methods first ask PatchProxy for a replacement result and return it when one is
 * given.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Immutable value: all nine fields are final and set only in the constructors, and equals,
 * hashCode and toString each cover all nine.
 */
@Serializable
public final class FilterDetailPackage {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Empty string is the default here and for name and tabName; serialize treats it as absent.
     */
    @NotNull
    public final String id;

    @NotNull
    public final String name;

    /**
     * Zero is the default for index, segmentIndex and tabId, and serialize omits these ints when
     * they are 0.
     */
    public final int index;

    public final int segmentIndex;

    /**
     * False is the default for both booleans, and serialize writes them only when they are true.
     */
    public final boolean isAdjusted;

    /**
     * Defaults to 0.0f; comparisons against that default use Float.compare, so -0.0f counts as a
     * non-default value.
     */
    public final float value;

    public final boolean isCommonlyUsed;

    public final int tabId;

    @NotNull
    public final String tabName;

    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored; the static Companion field is built through this form
         * with null.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        @NotNull
        public final KSerializer<FilterDetailPackage> serializer() {
            // Every call returns the same shared Serializer, created once in its static block.
            return Serializer.INSTANCE;
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {

        @NotNull
        public static final Serializer INSTANCE;
        // Built once in the static block below; its element indices 0 to 8 are the ones every
        // encode and decode call uses.
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // The count 9 must match the addElement calls that follow, and the true flag marks
            // each element optional, so none can be reported missing.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.FilterDetailPackage", serializer, 9);
            pluginGeneratedSerialDescriptor.addElement("id", true);
            // Each pushAnnotation applies to the element added just before it, and the number is
            // index plus one, so id gets 1 and tabName at index 8 gets 9.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("name", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("index", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("segmentIndex", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            pluginGeneratedSerialDescriptor.addElement("isAdjusted", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            pluginGeneratedSerialDescriptor.addElement("value", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            pluginGeneratedSerialDescriptor.addElement("isCommonlyUsed", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(7));
            pluginGeneratedSerialDescriptor.addElement("tabId", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(8));
            pluginGeneratedSerialDescriptor.addElement("tabName", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(9));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        @NotNull
        public KSerializer[] childSerializers() {
            // Array position k must match descriptor index k: string, string, int, int, boolean,
            // float, boolean, int, string; reordering either side breaks decoding.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, FloatSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override // kotlinx.serialization.internal.GeneratedSerializer
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            // The class has no type parameters; unless PatchProxy supplies an answer, the
            // interface default is used.
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override // kotlinx.serialization.DeserializationStrategy
        @NotNull
        public Object deserialize(@NotNull Decoder decoder) {
            // A non-sentinel result from PatchProxy is returned as the decoded object and the
            // decoder is never touched.
            Object apply = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (FilterDetailPackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            CompositeDecoder composite = decoder.beginStructure(desc);
            // In sequential mode the format supplies all nine elements in index order, so they are
            // read directly without a loop.
            if (composite.decodeSequentially()) {
                String id = composite.decodeStringElement(desc, 0);
                String name = composite.decodeStringElement(desc, 1);
                int index = composite.decodeIntElement(desc, 2);
                int segmentIndex = composite.decodeIntElement(desc, 3);
                boolean isAdjusted = composite.decodeBooleanElement(desc, 4);
                float value = composite.decodeFloatElement(desc, 5);
                boolean isCommonlyUsed = composite.decodeBooleanElement(desc, 6);
                int tabId = composite.decodeIntElement(desc, 7);
                String tabName = composite.decodeStringElement(desc, 8);
                composite.endStructure(desc);
                // 511 is 2^9 - 1, every one of the nine bits set, so the constructor keeps every
                // decoded value.
                return new FilterDetailPackage(511, id, name, index, segmentIndex, isAdjusted, value, isCommonlyUsed, tabId, tabName, null);
            }
            // Locals start empty or zero; a field the loop never meets keeps its bit clear, and
            // the constructor replaces its value, including a null string, with the default.
            String id = null;
            String name = null;
            boolean reading = true;
            boolean isAdjusted = false;
            int mask = 0;
            int index = 0;
            int segmentIndex = 0;
            boolean isCommonlyUsed = false;
            int tabId = 0;
            float value = 0.0f;
            String tabName = null;
            // Elements may come in any order and any may be missing; the loop ends when
            // decodeElementIndex returns -1 (DECODE_DONE).
            while (reading) {
                int elementIndex = composite.decodeElementIndex(desc);
                switch (elementIndex) {
                    case -1:
                        reading = false;
                        break;
                    case 0:
                        id = composite.decodeStringElement(desc, 0);
                        // The bit for index k is 1<<k: id 1, name 2, index 4, segmentIndex 8,
                        // isAdjusted 16, value 32, isCommonlyUsed 64, tabId 128, tabName 256.
                        mask |= 1;
                        break;
                    case 1:
                        name = composite.decodeStringElement(desc, 1);
                        mask |= 2;
                        break;
                    case 2:
                        index = composite.decodeIntElement(desc, 2);
                        mask |= 4;
                        break;
                    case 3:
                        segmentIndex = composite.decodeIntElement(desc, 3);
                        mask |= 8;
                        break;
                    case 4:
                        isAdjusted = composite.decodeBooleanElement(desc, 4);
                        mask |= 16;
                        break;
                    case 5:
                        value = composite.decodeFloatElement(desc, 5);
                        mask |= 32;
                        break;
                    case 6:
                        isCommonlyUsed = composite.decodeBooleanElement(desc, 6);
                        mask |= 64;
                        break;
                    case 7:
                        tabId = composite.decodeIntElement(desc, 7);
                        mask |= 128;
                        break;
                    case 8:
                        tabName = composite.decodeStringElement(desc, 8);
                        mask |= 256;
                        break;
                    default:
                        // Only indices 0 to 8 exist in the descriptor, so any other index stops
                        // decoding with an exception.
                        throw new UnknownFieldException(elementIndex);
                }
            }
            composite.endStructure(desc);
            // For example, input with only name and tabId gives mask 2 | 128 = 130, so the
            // constructor keeps those two and resets the other seven to defaults.
            return new FilterDetailPackage(mask, id, name, index, segmentIndex, isAdjusted, value, isCommonlyUsed, tabId, tabName, null);
        }

        @Override // kotlinx.serialization.SerializationStrategy
        public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
            FilterDetailPackage filterDetailPackage = (FilterDetailPackage) value;
            // A true result means PatchProxy took over the call, so nothing is written to the
            // encoder.
            if (PatchProxy.applyVoidTwoRefs(encoder, filterDetailPackage, this, Serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(filterDetailPackage, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            // a field still at its default is written only when the format asks for defaults
            if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(filterDetailPackage.id, "")) {
                composite.encodeStringElement(desc, 0, filterDetailPackage.id);
            }
            if (composite.shouldEncodeElementDefault(desc, 1) || !Intrinsics.areEqual(filterDetailPackage.name, "")) {
                composite.encodeStringElement(desc, 1, filterDetailPackage.name);
            }
            // The same skip rule holds for each int field: 0 is left out unless the format asks
            // for defaults.
            if (composite.shouldEncodeElementDefault(desc, 2) || filterDetailPackage.index != 0) {
                composite.encodeIntElement(desc, 2, filterDetailPackage.index);
            }
            if (composite.shouldEncodeElementDefault(desc, 3) || filterDetailPackage.segmentIndex != 0) {
                composite.encodeIntElement(desc, 3, filterDetailPackage.segmentIndex);
            }
            // Booleans are written only when true, or when defaults are requested.
            if (composite.shouldEncodeElementDefault(desc, 4) || filterDetailPackage.isAdjusted) {
                composite.encodeBooleanElement(desc, 4, filterDetailPackage.isAdjusted);
            }
            // Float.compare separates -0.0f from 0.0f: Float.compare(-0.0f, 0.0f) is -1, so a
            // value of -0.0f is written, while 0.0f is skipped.
            if (composite.shouldEncodeElementDefault(desc, 5) || Float.compare(filterDetailPackage.value, 0.0f) != 0) {
                composite.encodeFloatElement(desc, 5, filterDetailPackage.value);
            }
            if (composite.shouldEncodeElementDefault(desc, 6) || filterDetailPackage.isCommonlyUsed) {
                composite.encodeBooleanElement(desc, 6, filterDetailPackage.isCommonlyUsed);
            }
            if (composite.shouldEncodeElementDefault(desc, 7) || filterDetailPackage.tabId != 0) {
                composite.encodeIntElement(desc, 7, filterDetailPackage.tabId);
            }
            if (composite.shouldEncodeElementDefault(desc, 8) || !Intrinsics.areEqual(filterDetailPackage.tabName, "")) {
                composite.encodeStringElement(desc, 8, filterDetailPackage.tabName);
            }
            // endStructure closes the structure opened above and must come after the last element
            // is written.
            composite.endStructure(desc);
        }
    }

    /**
     * Produces the all-default value, the same as the mask constructor given mask 0.
     */
    public FilterDetailPackage() {
        this.id = "";
        this.name = "";
        this.index = 0;
        this.segmentIndex = 0;
        this.isAdjusted = false;
        this.value = 0.0f;
        this.isCommonlyUsed = false;
        this.tabId = 0;
        this.tabName = "";
    }

    /**
     * deserialize calls this with the collected mask; each field takes its argument only when its
     * bit is set, so mask 130 keeps name and tabId and resets the rest.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public FilterDetailPackage(int mask, String id, String name, int index, int segmentIndex, boolean isAdjusted, float value, boolean isCommonlyUsed, int tabId, String tabName, SerializationConstructorMarker marker) {
        // no field is required, so this check never fires
        if ((mask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(mask, 0, Serializer.INSTANCE.getDescriptor());
        }
        // each set bit of mask marks a field read from the input; the others keep their defaults
        if ((mask & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }
        if ((mask & 2) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((mask & 4) == 0) {
            this.index = 0;
        } else {
            this.index = index;
        }
        if ((mask & 8) == 0) {
            this.segmentIndex = 0;
        } else {
            this.segmentIndex = segmentIndex;
        }
        if ((mask & 16) == 0) {
            this.isAdjusted = false;
        } else {
            this.isAdjusted = isAdjusted;
        }
        if ((mask & 32) == 0) {
            this.value = 0.0f;
        } else {
            this.value = value;
        }
        if ((mask & 64) == 0) {
            this.isCommonlyUsed = false;
        } else {
            this.isCommonlyUsed = isCommonlyUsed;
        }
        if ((mask & 128) == 0) {
            this.tabId = 0;
        } else {
            this.tabId = tabId;
        }
        if ((mask & 256) == 0) {
            this.tabName = "";
        } else {
            this.tabName = tabName;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A non-sentinel PatchProxy result is unboxed and returned as the answer.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, FilterDetailPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        // The same reference is equal at once; any object that is not a FilterDetailPackage, null
        // included, is unequal.
        if (this != obj) {
            if (!(obj instanceof FilterDetailPackage)) {
                return false;
            }
            FilterDetailPackage filterDetailPackage = (FilterDetailPackage) obj;
            // value uses Float.compare, so NaN equals NaN and 0.0f differs from -0.0f, which
            // matches Float.hashCode and keeps equal objects hashing alike.
            return Intrinsics.areEqual(this.id, filterDetailPackage.id) && Intrinsics.areEqual(this.name, filterDetailPackage.name) && this.index == filterDetailPackage.index && this.segmentIndex == filterDetailPackage.segmentIndex && this.isAdjusted == filterDetailPackage.isAdjusted && Float.compare(this.value, filterDetailPackage.value) == 0 && this.isCommonlyUsed == filterDetailPackage.isCommonlyUsed && this.tabId == filterDetailPackage.tabId && Intrinsics.areEqual(this.tabName, filterDetailPackage.tabName);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A non-sentinel PatchProxy result is returned as the hash.
        Object apply = PatchProxy.apply(this, FilterDetailPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Folds the fields in declaration order: h starts as id's hash, each later field gives h =
        // h * 31 + its hash, and tabName's hash is added last with no further multiply.
        return (((Integer.hashCode(this.tabId) + ((Boolean.hashCode(this.isCommonlyUsed) + ((Float.hashCode(this.value) + ((Boolean.hashCode(this.isAdjusted) + ((Integer.hashCode(this.segmentIndex) + ((Integer.hashCode(this.index) + ((this.name.hashCode() + (this.id.hashCode() * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) + this.tabName.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        // A non-sentinel PatchProxy result is returned as the text.
        Object apply = PatchProxy.apply(this, FilterDetailPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String id = this.id;
        String name = this.name;
        int index = this.index;
        int segmentIndex = this.segmentIndex;
        boolean isAdjusted = this.isAdjusted;
        float value = this.value;
        boolean isCommonlyUsed = this.isCommonlyUsed;
        int tabId = this.tabId;
        String tabName = this.tabName;
        // The all-default value prints as FilterDetailPackage(id=, name=, index=0, segmentIndex=0,
        // isAdjusted=false, value=0.0, isCommonlyUsed=false, tabId=0, tabName=).
        StringBuilder builder = new StringBuilder("FilterDetailPackage(id=");
        builder.append(id);
        builder.append(", name=");
        builder.append(name);
        builder.append(", index=");
        builder.append(index);
        builder.append(", segmentIndex=");
        builder.append(segmentIndex);
        builder.append(", isAdjusted=");
        builder.append(isAdjusted);
        builder.append(", value=");
        builder.append(value);
        builder.append(", isCommonlyUsed=");
        builder.append(isCommonlyUsed);
        builder.append(", tabId=");
        builder.append(tabId);
        // The tabName label is appended in three pieces, but the output keeps the same name=value
        // shape as the other fields.
        builder.append(", ");
        builder.append("tabName");
        builder.append("=");
        builder.append(tabName);
        builder.append(")");
        return builder.toString();
    }
}
