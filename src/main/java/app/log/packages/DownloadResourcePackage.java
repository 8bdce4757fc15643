/*
 * Holds a list of ResourceProgressPackage values as an immutable value object and pairs it with a
 * kotlinx.serialization serializer reached through the Companion. serialize writes the list as its
 * single element 0 unless it is empty and the format leaves out defaults. deserialize reads
 * elements into a one-bit seen mask and passes it to a constructor that restores the empty list
 * for a missing element. equals, hashCode and toString depend only on the list. Each override
 * first offers PatchProxy the call and keeps its own logic for when PatchProxyResult.class is
 * returned.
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
public final class DownloadResourcePackage {
    @NotNull
    public static final DownloadResourcePackageCompanion Companion = new DownloadResourcePackageCompanion(null);
    /**
     * Index 0 holds the serializer for the list field, an ArrayList serializer whose items go
     * through ResourceProgressPackage's serializer; childSerializers, deserialize and serialize
     * all read it from here.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers = {new ArrayListSerializer<>(ResourceProgressPackage.ResourceProgressPackage$$serializer.INSTANCE)};

    /**
     * Non-null by construction: checked in the public constructor, and replaced by the empty list
     * in the seen-mask constructor when not decoded.
     */
    @NotNull
    public final List<ResourceProgressPackage> resourceProgressPackage;

    public static final class DownloadResourcePackageCompanion {
        public DownloadResourcePackageCompanion() {
        }

        @NotNull
        public final KSerializer<DownloadResourcePackage> serializer() {
            return DownloadResourcePackage.DownloadResourcePackageSerializer.INSTANCE;
        }

        /**
         * Backs the static Companion field; the marker parameter is not used.
         */
        public DownloadResourcePackageCompanion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Delegates with an empty list, the value that serialize may omit and that decoding restores.
     */
    public DownloadResourcePackage() {
        this(CollectionsKt.emptyList());
    }


    /**
     * Used by deserialize: when bit 0 of seen0 is clear the passed list is ignored and the field
     * becomes the empty list; for example seen0 = 0 with a null list still yields a non-null
     * field, and seen0 = 1 keeps the argument.
     */
    @kotlin.Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public /* synthetic */ DownloadResourcePackage(int seen0, List resourcePackage, SerializationConstructorMarker serializationConstructorMarker) {
        // With no required element the required mask is 0, so ANDing with it always gives 0 and
        // the throw is not reached.
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, DownloadResourcePackageSerializer.INSTANCE.getDescriptor());
        }

        if ((seen0 & 1) == 0) {
            this.resourceProgressPackage = CollectionsKt.emptyList();
        } else {
            this.resourceProgressPackage = resourcePackage;
        }
    }

    /**
     * Checks for null, then keeps the given list as the field value.
     */
    public DownloadResourcePackage(@NotNull List<ResourceProgressPackage> resourceProgressPackage) {
        Intrinsics.checkNotNullParameter(resourceProgressPackage, "resourceProgressPackage");
        this.resourceProgressPackage = resourceProgressPackage;
    }

    @kotlin.Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public static final class DownloadResourcePackageSerializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        @NotNull
        public static final DownloadResourcePackageSerializer INSTANCE = new DownloadResourcePackageSerializer();

        static {
            // One element under the class's serial name; INSTANCE is set before this block runs
            // because its field initializer comes first in declaration order.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.DownloadResourcePackage", INSTANCE, 1);
            // Marking the element optional lets input without resourceProgressPackage decode
            // successfully.
            pluginGeneratedSerialDescriptor.addElement("resourceProgressPackage", true);
            // The annotation goes to the most recently added element, so it has to follow
            // addElement.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        // GeneratedSerializer
        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            // A non-sentinel PatchProxy result replaces the library's type-parameter serializers.
            Object proxyResult = PatchProxy.apply(this, DownloadResourcePackageSerializer.class, "1");
            if (proxyResult != PatchProxyResult.class) {
                return (KSerializer[]) proxyResult;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            KSerializer[] serializerArray = serializers;
            // Copies the shared serializer into a new array on every call.
            return new KSerializer[]{serializerArray[0]};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            // When PatchProxy supplies an object, decoding is skipped entirely and nothing is read
            // from the decoder.
            Object proxyResult = PatchProxy.applyOneRefs(decoder, this, DownloadResourcePackageSerializer.class, "2");
            if (proxyResult != PatchProxyResult.class) {
                return (DownloadResourcePackage) proxyResult;
            }
            List resourcePackages;
            int seenMask;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
            KSerializer[] serializerArray = serializers;

            // A sequential decoder guarantees element 0 comes in order, so it is read at once and
            // seenMask is set to 1.
            if (compositeDecoder.decodeSequentially()) {
                resourcePackages = (java.util.List) compositeDecoder.decodeSerializableElement(serialDesc, 0, serializerArray[0], null);
                seenMask = 1;

            }  else {

                boolean flag = true;
                int readMask = 0;
                List decodedList = null;

                // Reads indices until -1 signals the end; only index 0 is known, anything else
                // throws UnknownFieldException.
                while (flag) {
                    int index = compositeDecoder.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        flag = false;
                    } else {

                        if (index != 0) {
                            throw new UnknownFieldException(index);
                        }

                        // Passing the earlier list as the old value hands a repeated element 0 to
                        // the serializer along with what was already decoded.
                        decodedList = compositeDecoder.decodeSerializableElement(serialDesc, 0, serializerArray[0], decodedList);
                        readMask |= 1;
                    }

                }

                // A structure without element 0 leaves the mask at 0 and the list null, which the
                // constructor turns into the empty list.
                seenMask = readMask;
                resourcePackages = decodedList;
            }
            // Must come after the last element is read and before the object is built.
            compositeDecoder.endStructure(serialDesc);
            return new DownloadResourcePackage(seenMask, resourcePackages, null);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            DownloadResourcePackage downloadResourcePackage = (DownloadResourcePackage) value;
            // The encoding steps run only if PatchProxy did not take over the call.
            if (!PatchProxy.applyVoidTwoRefs(encoder, downloadResourcePackage, this, DownloadResourcePackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(downloadResourcePackage, "value");
                SerialDescriptor serialDesc = getDescriptor();

                CompositeEncoder output = encoder.beginStructure(serialDesc);
                KSerializer[] serializerArray = serializers;
                // Writes the list when the format encodes defaults or the list is non-empty; for
                // instance a list with one ResourceProgressPackage is always written, while an
                // empty one with defaults off is left out and decodes back to an empty list.
                if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(downloadResourcePackage.resourceProgressPackage, CollectionsKt.emptyList())) {
                    output.encodeSerializableElement(serialDesc, 0, serializerArray[0], downloadResourcePackage.resourceProgressPackage);
                }

                output.endStructure(serialDesc);
            }
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A PatchProxy answer wins; otherwise same reference is equal, another type is not, and
        // equal lists decide the rest.
        Object proxyResult = PatchProxy.applyOneRefs(obj, this, DownloadResourcePackage.class, "5");
        if (proxyResult != PatchProxyResult.class) {
            return (Boolean) proxyResult;
        }

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof DownloadResourcePackage)) {
            return false;
        }

        DownloadResourcePackage downloadResourcePackage = (DownloadResourcePackage) obj;

        // Null-tolerant list comparison through the list's own equals.
        if (!Intrinsics.areEqual(this.resourceProgressPackage, downloadResourcePackage.resourceProgressPackage)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        Object proxyResult = PatchProxy.apply(this, DownloadResourcePackage.class, "4");
        if (proxyResult != PatchProxyResult.class) {
            return ((Number) proxyResult).intValue();
        }

        // Hashes only the list, matching equals, so equal packages produce equal hashes.
        return this.resourceProgressPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object proxyResult = PatchProxy.apply(this, DownloadResourcePackage.class, "3");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        // A default instance prints as DownloadResourcePackage(resourceProgressPackage=[]).
        return "DownloadResourcePackage(resourceProgressPackage=" + this.resourceProgressPackage + ")";
    }

}
