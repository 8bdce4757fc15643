/*
 * Wraps a list of UserQuizPackage records as one immutable value and converts it to and from
 * kotlinx.serialization formats. The static serializers array holds the list serializer for
 * element 0, and childSerializers, deserialize and serialize all read that one entry. The static
 * descriptor gives the element proto number 1. On decode, a bit mask records whether the list
 * appeared, and the hidden three-argument constructor puts an empty list in its place when it did
 * not. On encode, an empty list is left out unless the format wants defaults. equals, hashCode,
 * toString and the serializer's typeParametersSerializers, deserialize and serialize first let
 * PatchProxy supply the result.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmField;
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
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Its value comes entirely from the list: two packages are equal exactly when their lists hold
 * equal elements in the same order.
 */
@Serializable
public final class BatchUserQuizPackage {

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Shared by the serializer methods below, which index it directly, so position 0 must stay the
     * serializer for userQuizPackage.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers = {new ArrayListSerializer<>(UserQuizPackage.Serializer.INSTANCE)};

    /**
     * The public constructor assigns the given list without copying it, so a mutable list passed
     * in can still change this package's contents and hashCode.
     */
    @NotNull
    public final List<UserQuizPackage> userQuizPackage;

    /**
     * Default package with an empty list; it equals what the decoder builds when the element is
     * absent.
     */
    public BatchUserQuizPackage() {
        this(CollectionsKt.emptyList());
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, BatchUserQuizPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchUserQuizPackage)) {
            return false;
        }
        // Intrinsics.areEqual falls back to List.equals, so lists of different implementations
        // with the same elements in the same order compare equal.
        if (!Intrinsics.areEqual(this.userQuizPackage, ((BatchUserQuizPackage) obj).userQuizPackage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BatchUserQuizPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Delegates to List.hashCode, so the default package with its empty list hashes to 1.
        return this.userQuizPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BatchUserQuizPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "BatchUserQuizPackage(userQuizPackage=" + this.userQuizPackage + ")";
    }

    public BatchUserQuizPackage(@NotNull List<UserQuizPackage> userQuizPackage) {
        // A null list is rejected with an exception, so a package built through this constructor
        // never holds a null field.
        Intrinsics.checkNotNullParameter(userQuizPackage, "userQuizPackage");
        this.userQuizPackage = userQuizPackage;
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<BatchUserQuizPackage> serializer() {
            return BatchUserQuizPackageSerializer.INSTANCE;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class BatchUserQuizPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final BatchUserQuizPackageSerializer INSTANCE = new BatchUserQuizPackageSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // Returns the shared instance from the static array rather than building a new list
            // serializer on each call.
            return new KSerializer[]{BatchUserQuizPackage.serializers[0]};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        static {
            // One element, marked optional and tagged with proto number 1 by the annotation pushed
            // right after it.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchUserQuizPackage", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.addElement("userQuizPackage", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, BatchUserQuizPackageSerializer.class, "1");
            return apply != PatchProxyResult.class ? (KSerializer[]) apply : GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(Decoder decoder) {
            List userQuizPackages;
            int seenFields;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, BatchUserQuizPackageSerializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (BatchUserQuizPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] fieldSerializers = BatchUserQuizPackage.serializers;
            if (compositeDecoder.decodeSequentially()) {
                // A sequential format delivers the list once and in place, so no previous value is
                // passed and bit 1 is set outright.
                userQuizPackages = (List) compositeDecoder.decodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], null);
                seenFields = 1;
            } else {
                List decodedList = null;
                // One bit per element that was present in the input.
                int decodedFields = 0;
                boolean reading = true;
                while (reading) {
                    // The loop ends on -1; any index other than 0 is unknown to this descriptor
                    // and stops decoding with an exception.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The list decoded so far goes back in as the previous value, so a format
                        // can build on it when the element occurs more than once.
                        decodedList = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], decodedList);
                        decodedFields |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                seenFields = decodedFields;
                userQuizPackages = decodedList;
            }
            compositeDecoder.endStructure(serialDescriptor);
            // If the list never appeared, bit 1 stays clear and the constructor ignores the null
            // decodedList.
            return new BatchUserQuizPackage(seenFields, userQuizPackages, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            BatchUserQuizPackage batchUserQuizPackage = (BatchUserQuizPackage) value;
            if (!PatchProxy.applyVoidTwoRefs(encoder, batchUserQuizPackage, this, BatchUserQuizPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(batchUserQuizPackage, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                KSerializer[] fieldSerializers = BatchUserQuizPackage.serializers;
                // An empty list is the default and is written only when the format asks for it.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(batchUserQuizPackage.userQuizPackage, CollectionsKt.emptyList())) {
                    compositeEncoder.encodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], batchUserQuizPackage.userQuizPackage);
                }
                compositeEncoder.endStructure(serialDescriptor);
            }
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BatchUserQuizPackage(int seenFields, List userQuizPackages, SerializationConstructorMarker serializationConstructorMarker) {
        // With a required mask of 0, this check never throws; the list is optional and falls back
        // below.
        if ((seenFields & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 0, BatchUserQuizPackageSerializer.INSTANCE.getDescriptor());
        }
        // For example, an input with no elements gives seenFields = 0, so the field becomes
        // emptyList() and the result equals new BatchUserQuizPackage().
        if ((seenFields & 1) == 0) {
            this.userQuizPackage = CollectionsKt.emptyList();
        } else {
            this.userQuizPackage = userQuizPackages;
        }
    }
}
