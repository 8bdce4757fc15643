/*
 * Holds a list of UserPackage values as an immutable value object and pairs it with a
 * kotlinx.serialization serializer. The Companion returns the single serializer instance.
 * serialize writes the list as element 0 only when the format encodes defaults or the list is
 * non-empty. deserialize records in a bit mask whether that element arrived, and the seen-mask
 * constructor falls back to an empty list when it did not. Each overridden method first asks
 * PatchProxy for a result and runs its own logic only when PatchProxyResult.class comes back.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.DeprecationLevel;

import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.KSerializer;
import kotlin.jvm.JvmField;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.ReplaceWith;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlin.collections.CollectionsKt;

@kotlinx.serialization.Serializable
public final class BatchUserPackage {
    @NotNull
    public static final BatchUserPackageCompanion Companion = new BatchUserPackageCompanion(null);
    /**
     * Shared by childSerializers, deserialize and serialize; index 0 is the list serializer, which
     * reads and writes an ArrayList of items through UserPackage.Serializer.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers = {new ArrayListSerializer<>(UserPackage.Serializer.INSTANCE)};

    /**
     * Never null: the public constructor checks it, and the seen-mask constructor substitutes an
     * empty list when the element was not read.
     */
    @NotNull
    public final List<UserPackage> userPackage;

    public static final class BatchUserPackageCompanion {
        public BatchUserPackageCompanion() {
        }

        @NotNull
        public final KSerializer<BatchUserPackage> serializer() {
            return BatchUserPackage.BatchUserPackageSerializer.INSTANCE;
        }

        /**
         * Used only for the static Companion field; the marker argument is ignored.
         */
        public BatchUserPackageCompanion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * The default is an empty list, the same value serialize treats as the default and may leave
     * out.
     */
    public BatchUserPackage() {
        this(CollectionsKt.emptyList());
    }


    /**
     * Called by deserialize: bit 0 of seen0 tells whether element 0 was decoded; for example seen0
     * = 0 leaves userPackage as the empty list even though the passed list is null, while seen0 =
     * 1 keeps the list that was passed.
     */
    @kotlin.Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public /* synthetic */ BatchUserPackage(int seen0, List userPackage, SerializationConstructorMarker serializationConstructorMarker) {
        // The only element is optional, so the mask of required bits is 0 and no value of seen0
        // reaches the throw.
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, BatchUserPackageSerializer.INSTANCE.getDescriptor());
        }

        if ((seen0 & 1) == 0) {
            this.userPackage = CollectionsKt.emptyList();
        } else {
            this.userPackage = userPackage;
        }
    }

    /**
     * Rejects null through the Kotlin null-check helper, then stores the list as given.
     */
    public BatchUserPackage(@NotNull List<UserPackage> userPackage) {
        Intrinsics.checkNotNullParameter(userPackage, "userPackage");
        this.userPackage = userPackage;
    }

    @kotlin.Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public static final class BatchUserPackageSerializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        @NotNull
        public static final BatchUserPackageSerializer INSTANCE = new BatchUserPackageSerializer();

        static {
            // Describes one element under the class's serial name; INSTANCE is already assigned
            // here because its initializer is declared before this static block.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchUserPackage", INSTANCE, 1);
            // The true flag marks userPackage optional, which is why decoding accepts input
            // without it.
            pluginGeneratedSerialDescriptor.addElement("userPackage", true);
            // pushAnnotation attaches to the element added just before it, so this call must stay
            // after addElement.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        // GeneratedSerializer
        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            // Whatever PatchProxy returns is used unless it is the PatchProxyResult.class
            // sentinel; only then does the library default apply.
            Object proxyResult = PatchProxy.apply(this, BatchUserPackageSerializer.class, "1");
            if (proxyResult != PatchProxyResult.class) {
                return (KSerializer[]) proxyResult;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            KSerializer[] serializerArray = serializers;
            // A new one-element array is built on each call, so callers never hold the shared
            // serializers array itself.
            return new KSerializer[]{serializerArray[0]};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object proxyResult = PatchProxy.applyOneRefs(decoder, this, BatchUserPackageSerializer.class, "2");
            if (proxyResult != PatchProxyResult.class) {
                return (BatchUserPackage) proxyResult;
            }
            List userPackages;
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
            KSerializer[] serializerArray = serializers;

            // In sequential mode the decoder delivers element 0 in order, so it is read directly
            // and its bit is set without a loop.
            if (compositeDecoder.decodeSequentially()) {
                userPackages = (java.util.List) compositeDecoder.decodeSerializableElement(serialDesc, 0, serializerArray[0], null);
                seenMask = 1;

            } else {

                boolean flag = true;
                int readMask = 0;
                List decodedList = null;

                // Otherwise elements arrive by index until -1 marks the end; any index other than
                // 0 throws UnknownFieldException.
                while (flag) {
                    int index = compositeDecoder.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        flag = false;
                    } else {

                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }

                        // The list decoded so far is passed as the old value, so a repeated
                        // element 0 reaches the serializer together with what was read before.
                        decodedList = compositeDecoder.decodeSerializableElement(serialDesc, 0, serializerArray[0], decodedList);
                        readMask |= 1;
                    }

                }

                // If element 0 never appeared, readMask stays 0 and decodedList stays null; the
                // constructor then uses the empty list instead.
                seenMask = readMask;
                userPackages = decodedList;
            }
            // Closes the structure after the last element is read and before the object is built
            // from the mask.
            compositeDecoder.endStructure(serialDesc);
            return new BatchUserPackage(seenMask, userPackages, null);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            BatchUserPackage batchUserPackage = (BatchUserPackage) value;
            // The body runs only when PatchProxy reports that it did not handle the call.
            if (!PatchProxy.applyVoidTwoRefs(encoder, batchUserPackage, this, BatchUserPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(batchUserPackage, "value");
                SerialDescriptor serialDesc = getDescriptor();

                CompositeEncoder output = encoder.beginStructure(serialDesc);
                KSerializer[] serializerArray = serializers;
                // The element is skipped when it equals the default empty list, unless the format
                // asks for defaults; an empty list with defaults off writes nothing, and decoding
                // that gives mask 0 and an empty list again, so the round trip compares equal.
                if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(batchUserPackage.userPackage, CollectionsKt.emptyList())) {
                    output.encodeSerializableElement(serialDesc, 0, serializerArray[0], batchUserPackage.userPackage);
                }

                output.endStructure(serialDesc);
            }
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A PatchProxy result decides first; otherwise identity, then type, then list equality
        // decide.
        Object proxyResult = PatchProxy.applyOneRefs(obj, this, BatchUserPackage.class, "5");
        if (proxyResult != PatchProxyResult.class) {
            return (Boolean) proxyResult;
        }

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof BatchUserPackage)) {
            return false;
        }

        BatchUserPackage batchUserPackage = (BatchUserPackage) obj;

        // areEqual compares the two lists by equals and is null-tolerant.
        if (!Intrinsics.areEqual(this.userPackage, batchUserPackage.userPackage)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        Object proxyResult = PatchProxy.apply(this, BatchUserPackage.class, "4");
        if (proxyResult != PatchProxyResult.class) {
            return ((Number) proxyResult).intValue();
        }

        // Uses only the list's hash, in step with equals, which compares only the list.
        return this.userPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object proxyResult = PatchProxy.apply(this, BatchUserPackage.class, "3");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        // Prints the list through its own toString; a default instance gives
        // BatchUserPackage(userPackage=[]).
        return "BatchUserPackage(userPackage=" + this.userPackage + ")";
    }

}
