/*
 * Describes a makeup state in a log record: an int, a list of BeautyMakeUpSubFeaturesPackage items
 * and three strings, all final. It is read and written through kotlinx.serialization by the nested
 * serializer. Decoding collects elements into locals and a bit mask, and the hidden constructor
 * replaces each absent field with 0, an empty list or "" as its default. Encoding leaves out
 * fields that equal those defaults unless the format asks for defaults. The list goes through the
 * shared fieldSerializers table; the other fields use built-in serializers. equals, hashCode,
 * toString and parts of the serializer first ask PatchProxy for a result and use their own body
 * only when it returns PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.DeprecationLevel;
import kotlin.Deprecated;
import kotlin.ReplaceWith;

import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlinx.serialization.Serializable
public final class BeautyMakeUpStatusPackage {
    @NotNull
    public static final BeautyMakeUpStatusPackageCompanion Companion = new BeautyMakeUpStatusPackageCompanion(null);
    /**
     * Every field is final and non-null once constructed; element indices run 0 to 4 in
     * declaration order, and 0, an empty list and "" are the defaults left out on encoding.
     */
    public final int primaryType;
    @NotNull
    public final List<BeautyMakeUpSubFeaturesPackage> beautyMakeUpSubFeaturesPackage;
    @NotNull
    public final String primaryTypeNew;
    @NotNull
    public final String primaryIndex;
    @NotNull
    public final String primaryLiveValue;
    @NotNull
    @kotlin.jvm.JvmField
    public static final kotlinx.serialization.KSerializer[] fieldSerializers = new kotlinx.serialization.KSerializer[]{null, new kotlinx.serialization.internal.ArrayListSerializer<>(BeautyMakeUpSubFeaturesPackage.BeautyMakeUpSubFeaturesPackageSerializer.INSTANCE), null, null, null};

    public BeautyMakeUpStatusPackage() {
        // A new instance holds 0, the shared empty list and three empty strings, the same values
        // the hidden constructor uses for absent fields.
        List<BeautyMakeUpSubFeaturesPackage> list = kotlin.collections.CollectionsKt.emptyList();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "beautyMakeUpSubFeaturesPackage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "primaryTypeNew");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "primaryIndex");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "primaryLiveValue");
        this.primaryType = 0;
        this.beautyMakeUpSubFeaturesPackage = list;
        this.primaryTypeNew = "";
        this.primaryIndex = "";
        this.primaryLiveValue = "";
    }

    // seen is a bit mask of the fields that were present in the decoded input
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BeautyMakeUpStatusPackage(int seen, int primaryType, List beautyMakeUpSubFeaturesPackage, String primaryTypeNew, String primaryIndex, String primaryLiveValue, kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 0, BeautyMakeUpStatusPackageSerializer.INSTANCE.getDescriptor());
        }
        // Bits 1, 2, 4, 8 and 16 stand for elements 0 to 4. For example, mask 10 (2 | 8) keeps
        // only the passed list and primaryIndex; primaryType becomes 0 and the other two strings
        // become "".
        this.primaryType = (seen & 1) == 0 ? 0 : primaryType;
        if ((seen & 2) == 0) {
            // An absent list is replaced with an empty list, so the field is never null even
            // though the decode loop starts with a null local.
            this.beautyMakeUpSubFeaturesPackage = kotlin.collections.CollectionsKt.emptyList();
        } else {
            this.beautyMakeUpSubFeaturesPackage = beautyMakeUpSubFeaturesPackage;
        }
        if ((seen & 4) == 0) {
            this.primaryTypeNew = "";
        } else {
            this.primaryTypeNew = primaryTypeNew;
        }
        if ((seen & 8) == 0) {
            this.primaryIndex = "";
        } else {
            this.primaryIndex = primaryIndex;
        }
        if ((seen & 16) == 0) {
            this.primaryLiveValue = "";
        } else {
            this.primaryLiveValue = primaryLiveValue;
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class BeautyMakeUpStatusPackageSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
        @NotNull
        public static final BeautyMakeUpStatusPackageSerializer INSTANCE = new BeautyMakeUpStatusPackageSerializer();
        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count of 5 has to match the addElement calls below; each element is
            // optional, and the pushAnnotation that follows it attaches the numbers 1 to 5 in
            // order.
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor fqsCarrier = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BeautyMakeUpStatusPackage", INSTANCE, 5);
            fqsCarrier.addElement("primaryType", true);
            fqsCarrier.pushAnnotation(new ProtoNumberAnnotation(1));
            fqsCarrier.addElement("beautyMakeUpSubFeaturesPackage", true);
            fqsCarrier.pushAnnotation(new ProtoNumberAnnotation(2));
            fqsCarrier.addElement("primaryTypeNew", true);
            fqsCarrier.pushAnnotation(new ProtoNumberAnnotation(3));
            fqsCarrier.addElement("primaryIndex", true);
            fqsCarrier.pushAnnotation(new ProtoNumberAnnotation(4));
            fqsCarrier.addElement("primaryLiveValue", true);
            fqsCarrier.pushAnnotation(new ProtoNumberAnnotation(5));
            descriptor = fqsCarrier;
        }

        @Override
        @NotNull
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer<?>[] childSerializers() {
            // Array positions must line up with element indices; slot 1 reuses the list serializer
            // from fieldSerializers, so both paths share one instance.
            return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.IntSerializer.INSTANCE, fieldSerializers[1], kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            Object applyRes = PatchProxy.apply(this, BeautyMakeUpStatusPackageSerializer.class, "1");
            if (applyRes != PatchProxyResult.class) {
                return (kotlinx.serialization.KSerializer[]) applyRes;
            }
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Object applyRes = PatchProxy.applyOneRefs(decoder, this, BeautyMakeUpStatusPackageSerializer.class, "2");
            BeautyMakeUpStatusPackage result;
            if (applyRes != PatchProxyResult.class) {
                result = (BeautyMakeUpStatusPackage) applyRes;
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
                kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                // The table is read once per call so that both the sequential path and the loop
                // use the same list serializer at slot 1.
                kotlinx.serialization.KSerializer[] kSerializerArr = BeautyMakeUpStatusPackage.fieldSerializers;
                // null here means no list has been decoded yet; it is also the previous value
                // handed to the first list read.
                List beautyMakeUpSubFeaturesPackage = null;
                int primaryType;
                String primaryTypeNew;
                String primaryIndex;
                String primaryLiveValue;
                int i;
                if (beginStructure.decodeSequentially()) {
                    primaryType = beginStructure.decodeIntElement(descriptor, 0);
                    // In sequential mode the list is read exactly once, so no earlier value is
                    // passed in.
                    beautyMakeUpSubFeaturesPackage = (List) beginStructure.decodeSerializableElement(descriptor, 1, kSerializerArr[1], null);
                    primaryTypeNew = beginStructure.decodeStringElement(descriptor, 2);
                    primaryIndex = beginStructure.decodeStringElement(descriptor, 3);
                    primaryLiveValue = beginStructure.decodeStringElement(descriptor, 4);
                    // 31 is 1 | 2 | 4 | 8 | 16, marking all five fields as present.
                    i = 31;
                } else {
                    // The string locals start as null, and the list stays null; that is harmless
                    // because a clear mask bit makes the constructor use the default instead.
                    primaryTypeNew = null;
                    primaryIndex = null;
                    primaryLiveValue = null;
                    primaryType = 0;
                    i = 0;
                    boolean loop = true;
                    while (loop) {
                        int index = beginStructure.decodeElementIndex(descriptor);
                        if (index == -1) {
                            loop = false;
                        } else if (index == 0) {
                            primaryType = beginStructure.decodeIntElement(descriptor, 0);
                            i |= 1;
                        } else if (index == 1) {
                            // The list decoded so far is passed back in, so if index 1 appears
                            // more than once the serializer receives the earlier value instead of
                            // starting from scratch.
                            beautyMakeUpSubFeaturesPackage = beginStructure.decodeSerializableElement(descriptor, 1, kSerializerArr[1], beautyMakeUpSubFeaturesPackage);
                            i |= 2;
                        } else if (index == 2) {
                            primaryTypeNew = beginStructure.decodeStringElement(descriptor, 2);
                            i |= 4;
                        } else if (index == 3) {
                            primaryIndex = beginStructure.decodeStringElement(descriptor, 3);
                            i |= 8;
                        } else if (index == 4) {
                            primaryLiveValue = beginStructure.decodeStringElement(descriptor, 4);
                            i |= 16;
                        } else {
                            // An index outside 0 to 4 aborts decoding with an exception instead of
                            // being skipped.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                beginStructure.endStructure(descriptor);
                // The mask decides which locals are kept, so a null local for a field never seen
                // does not reach the object.
                result = new BeautyMakeUpStatusPackage(i, primaryType, beautyMakeUpSubFeaturesPackage, primaryTypeNew, primaryIndex, primaryLiveValue, null);
            }
            return result;
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
            BeautyMakeUpStatusPackage value = (BeautyMakeUpStatusPackage) obj;
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, BeautyMakeUpStatusPackageSerializer.class, "3")) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
                kotlinx.serialization.encoding.CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                kotlinx.serialization.KSerializer[] kSerializerArr = BeautyMakeUpStatusPackage.fieldSerializers;
                if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.primaryType != 0) {
                    beginStructure.encodeIntElement(descriptor, 0, value.primaryType);
                }
                // The list counts as default when it equals an empty list by List equality, so any
                // empty list is omitted and decodes back to emptyList; a non-empty list is always
                // written.
                if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || !kotlin.jvm.internal.Intrinsics.areEqual(value.beautyMakeUpSubFeaturesPackage, kotlin.collections.CollectionsKt.emptyList())) {
                    beginStructure.encodeSerializableElement(descriptor, 1, kSerializerArr[1], value.beautyMakeUpSubFeaturesPackage);
                }
                // A string is written only if it is not "" or the format asks for defaults; for
                // example, primaryIndex "3" is written while the other two empty strings are left
                // out.
                if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || !kotlin.jvm.internal.Intrinsics.areEqual(value.primaryTypeNew, "")) {
                    beginStructure.encodeStringElement(descriptor, 2, value.primaryTypeNew);
                }
                if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || !kotlin.jvm.internal.Intrinsics.areEqual(value.primaryIndex, "")) {
                    beginStructure.encodeStringElement(descriptor, 3, value.primaryIndex);
                }
                if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || !kotlin.jvm.internal.Intrinsics.areEqual(value.primaryLiveValue, "")) {
                    beginStructure.encodeStringElement(descriptor, 4, value.primaryLiveValue);
                }
                beginStructure.endStructure(descriptor);
            }
        }
    }

    public static final class BeautyMakeUpStatusPackageCompanion {
        public BeautyMakeUpStatusPackageCompanion() {
        }

        public BeautyMakeUpStatusPackageCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final kotlinx.serialization.KSerializer<BeautyMakeUpStatusPackage> serializer() {
            return BeautyMakeUpStatusPackageSerializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A PatchProxy result, when one is given, decides equality before any field is compared.
        Object applyRes = PatchProxy.applyOneRefs(other, this, BeautyMakeUpStatusPackage.class, "5");
        if (applyRes != PatchProxyResult.class) {
            return (Boolean) applyRes;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof BeautyMakeUpStatusPackage)) {
            return false;
        }
        BeautyMakeUpStatusPackage fis = (BeautyMakeUpStatusPackage) other;
        if (this.primaryType != fis.primaryType) {
            return false;
        }
        // areEqual compares the lists element by element through List equality, so two different
        // list objects holding equal items count as equal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.beautyMakeUpSubFeaturesPackage, fis.beautyMakeUpSubFeaturesPackage)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.primaryTypeNew, fis.primaryTypeNew)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.primaryIndex, fis.primaryIndex)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.primaryLiveValue, fis.primaryLiveValue)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object applyRes = PatchProxy.apply(this, BeautyMakeUpStatusPackage.class, "4");
        if (applyRes != PatchProxyResult.class) {
            return ((Number) applyRes).intValue();
        }
        // Fields are combined in declaration order with multiplier 31. For example, primaryType 1,
        // an empty list (List hash 1) and three empty strings (hash 0) give
        // (((1*31+1)*31+0)*31+0)*31+0 = 953312.
        return ((((((((this.primaryType) * 31) + this.beautyMakeUpSubFeaturesPackage.hashCode()) * 31) + this.primaryTypeNew.hashCode()) * 31) + this.primaryIndex.hashCode()) * 31) + this.primaryLiveValue.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object applyRes = PatchProxy.apply(this, BeautyMakeUpStatusPackage.class, "3");
        if (applyRes != PatchProxyResult.class) {
            return (String) applyRes;
        }
        // The list is shown through its own toString, and the fields appear in declaration order.
        return "BeautyMakeUpStatusPackage(primaryType=" + this.primaryType + ", beautyMakeUpSubFeaturesPackage=" + this.beautyMakeUpSubFeaturesPackage + ", primaryTypeNew=" + this.primaryTypeNew + ", primaryIndex=" + this.primaryIndex + ", primaryLiveValue=" + this.primaryLiveValue + ')';
    }

}
