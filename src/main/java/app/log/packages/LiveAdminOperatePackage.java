/*
 * Holds a list of integers plus three int codes as an immutable value and converts it to and from
 * kotlinx.serialization formats through the nested Serializer. The static serializers array
 * supplies the list serializer both to childSerializers and to the decode and encode paths.
 * deserialize collects elements in any order and marks each one in a four-bit mask. It hands the
 * values and the mask to the hidden constructor, which falls back to emptyList() or 0 for unmarked
 * fields. serialize skips a field equal to that fallback unless the encoder asks for defaults, so
 * an omitted field decodes back to an equal object. A PatchProxy check fronts the object methods
 * and the serializer's methods.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.DeprecationLevel;
import kotlin.Deprecated;
import kotlin.ReplaceWith;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class LiveAdminOperatePackage {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Indexed by element position: slot 0 holds the list serializer and slots 1 to 3 are null.
     * childSerializers substitutes IntSerializer for those slots, while the decode and encode
     * paths read only slot 0.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers;
    /**
     * Element index order is operateType, recordType, switchTabType, pageSourceType (0 to 3),
     * which differs from the field declaration order here. equals, hashCode, toString and the
     * serializer all follow the index order.
     */
    @NotNull
    public final List<Integer> operateType;
    public final int pageSourceType;
    public final int recordType;
    public final int switchTabType;

    static {
        // Only the list field needs its own serializer; the int fields use the primitive one
        serializers = new KSerializer[]{new ArrayListSerializer<>(IntSerializer.INSTANCE), null, null, null};
    }

    /**
     * operateType defaults to the result of kotlin.collections.CollectionsKt.emptyList(), the same call the seen-mask constructor
     * falls back to and serialize compares against. The three ints default to 0.
     */
    public LiveAdminOperatePackage() {
        List<Integer> operateType = kotlin.collections.CollectionsKt.emptyList();
        Intrinsics.checkNotNullParameter(operateType, "operateType");
        this.operateType = operateType;
        this.recordType = 0;
        this.switchTabType = 0;
        this.pageSourceType = 0;
    }

    /**
     * Called by Serializer.deserialize with mask bits 1, 2, 4 and 8 for operateType, recordType,
     * switchTabType and pageSourceType. For example, seen = 6 keeps recordType and switchTabType,
     * sets operateType to emptyList(), and sets pageSourceType to 0.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public LiveAdminOperatePackage(int seen, List operateTypes, int recordType, int switchTabType, int pageSourceType, SerializationConstructorMarker serializationConstructorMarker) {
        // seen is the bitmask of the fields that were present in the input
        if ((seen & 0) != 0) {
            // The mask 0 makes this test false for every seen, so no element is required.
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seen & 1) == 0) {
            this.operateType = kotlin.collections.CollectionsKt.emptyList();
        } else {
            this.operateType = operateTypes;
        }
        if ((seen & 2) == 0) {
            this.recordType = 0;
        } else {
            this.recordType = recordType;
        }
        if ((seen & 4) == 0) {
            this.switchTabType = 0;
        } else {
            this.switchTabType = switchTabType;
        }
        if ((seen & 8) == 0) {
            this.pageSourceType = 0;
        } else {
            this.pageSourceType = pageSourceType;
        }
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // A PatchProxy result other than the PatchProxyResult.class marker replaces the comparison
        // below. hashCode and toString follow the same pattern.
        Object apply = PatchProxy.applyOneRefs(object, this, LiveAdminOperatePackage.class, "5");
        if (apply != PatchProxyResult.class) {
            return (Boolean) apply;
        }
        if (this == object) {
            return true;
        }
        if (!(object instanceof LiveAdminOperatePackage)) {
            return false;
        }
        LiveAdminOperatePackage liveAdminOperatePackage = (LiveAdminOperatePackage) object;
        // Lists compare by List.equals, element by element in order, so [1, 2] and [2, 1] are not
        // equal.
        if (!Intrinsics.areEqual(this.operateType, liveAdminOperatePackage.operateType)) {
            return false;
        }
        if (this.recordType != liveAdminOperatePackage.recordType) {
            return false;
        }
        if (this.switchTabType != liveAdminOperatePackage.switchTabType) {
            return false;
        }
        return this.pageSourceType == liveAdminOperatePackage.pageSourceType;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, LiveAdminOperatePackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Combines the fields in index order with multiplier 31. For an empty operateType (List
        // hashCode 1), recordType 2, switchTabType 0 and pageSourceType 1, it gives
        // ((1*31+2)*31+0)*31+1 = 31714.
        return (((((this.operateType.hashCode() * 31) + this.recordType) * 31) + this.switchTabType) * 31) + this.pageSourceType;
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, LiveAdminOperatePackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // The list prints through its own toString, for example as [1, 2].
        return "LiveAdminOperatePackage(operateType=" + this.operateType + ", recordType=" + this.recordType + ", switchTabType=" + this.switchTabType + ", pageSourceType=" + this.pageSourceType + ")";
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        @NotNull
        public static final Serializer INSTANCE = new Serializer();

        static {
            // Defines four optional elements in index order 0 to 3, each followed by a
            // ProtoNumberAnnotation numbered 1 to 4. Reordering these lines changes every element
            // index used in deserialize, serialize and childSerializers.
            PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.LiveAdminOperatePackage", INSTANCE, 4);
            d.addElement("operateType", true);
            d.pushAnnotation(new ProtoNumberAnnotation(1));
            d.addElement("recordType", true);
            d.pushAnnotation(new ProtoNumberAnnotation(2));
            d.addElement("switchTabType", true);
            d.pushAnnotation(new ProtoNumberAnnotation(3));
            d.addElement("pageSourceType", true);
            d.pushAnnotation(new ProtoNumberAnnotation(4));
            descriptor = d;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            KSerializer[] serializers = LiveAdminOperatePackage.serializers;
            // Slot 0 comes from the shared array. The three int slots, which are null there, are
            // filled with IntSerializer.INSTANCE so that every entry is non-null.
            KSerializer[] result = {serializers[0], IntSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
            return result;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            // The class has no type parameters, so the library default applies unless PatchProxy
            // supplies an array.
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object apply = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (apply != PatchProxyResult.class) {
                return (LiveAdminOperatePackage) apply;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            // list stays null when element 0 is absent. The constructor then substitutes
            // kotlin.collections.CollectionsKt.emptyList().
            List operateTypes = null;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            // Only slot 0 of this array is read below, for the list element.
            KSerializer[] serializers = LiveAdminOperatePackage.serializers;
            int seen;
            int recordType;
            int switchTabType;
            int pageSourceType;
            // Sequential mode reads all four elements in index order, passing null as the previous
            // list. It then marks all four present with mask 15 (1|2|4|8).
            if (compositeDecoder.decodeSequentially()) {
                operateTypes = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], null);
                recordType = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                switchTabType = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                pageSourceType = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                seen = 15;
            } else {
                boolean decoding = true;
                seen = 0;
                recordType = 0;
                switchTabType = 0;
                pageSourceType = 0;
                // Reads elements in input order until decodeElementIndex returns -1. Indexes 0 to
                // 3 each set one mask bit, and any other index throws UnknownFieldException. The
                // ints keep 0 until read, which matches the constructor's fallback.
                while (decoding) {
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index != -1) {
                        if (index != 0) {
                            if (index != 1) {
                                if (index != 2) {
                                    if (index != 3) {
                                        throw new UnknownFieldException(index);
                                    }
                                    pageSourceType = compositeDecoder.decodeIntElement(serialDescriptor, 3);
                                    seen |= 8;
                                } else {
                                    switchTabType = compositeDecoder.decodeIntElement(serialDescriptor, 2);
                                    seen |= 4;
                                }
                            } else {
                                recordType = compositeDecoder.decodeIntElement(serialDescriptor, 1);
                                seen |= 2;
                            }
                        } else {
                            // Passes the list read so far as the previous value. If element 0
                            // arrives more than once, the list serializer therefore receives the
                            // earlier list and can merge into it rather than start over.
                            operateTypes = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, serializers[0], operateTypes);
                            seen |= 1;
                        }
                    } else {
                        decoding = false;
                    }
                }
            }
            // The structure is closed after the last element and before the object is built.
            compositeDecoder.endStructure(serialDescriptor);
            return new LiveAdminOperatePackage(seen, operateTypes, recordType, switchTabType, pageSourceType, null);
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            // The cast runs before PatchProxy, so an object of another type fails with
            // ClassCastException. A null is rejected by checkNotNullParameter unless PatchProxy
            // handled the call.
            LiveAdminOperatePackage liveAdminOperatePackage = (LiveAdminOperatePackage) obj;
            if (!PatchProxy.applyVoidTwoRefs(encoder, liveAdminOperatePackage, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(liveAdminOperatePackage, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                KSerializer[] serializers = LiveAdminOperatePackage.serializers;
                // Default values are written only when the format asks for them
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(liveAdminOperatePackage.operateType, kotlin.collections.CollectionsKt.emptyList())) {
                    compositeEncoder.encodeSerializableElement(serialDescriptor, 0, serializers[0], liveAdminOperatePackage.operateType);
                }
                // Each int is written only when it is nonzero or when the encoder asks for
                // defaults. For example, recordType 0, switchTabType 3 and pageSourceType 0 write
                // only element 2 among the ints.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || liveAdminOperatePackage.recordType != 0) {
                    compositeEncoder.encodeIntElement(serialDescriptor, 1, liveAdminOperatePackage.recordType);
                }
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || liveAdminOperatePackage.switchTabType != 0) {
                    compositeEncoder.encodeIntElement(serialDescriptor, 2, liveAdminOperatePackage.switchTabType);
                }
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || liveAdminOperatePackage.pageSourceType != 0) {
                    compositeEncoder.encodeIntElement(serialDescriptor, 3, liveAdminOperatePackage.pageSourceType);
                }
                // Closes the structure opened above once all elements that pass their checks are
                // written.
                compositeEncoder.endStructure(serialDescriptor);
            }
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final KSerializer<LiveAdminOperatePackage> serializer() {
            // Each call returns the same Serializer.INSTANCE singleton.
            return Serializer.INSTANCE;
        }
    }
}
