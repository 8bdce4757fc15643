/*
 * Holds a list of ThemePackage values and makes it serializable with kotlinx.serialization as one
 * optional element named "themePackage" at index 0. Serializer.serialize writes the list only when
 * it is non-empty or the format asks for defaults. Serializer.deserialize reads it back and passes
 * a seen-mask to the hidden constructor, which fills in an empty list when the element was absent.
 * The static serializers array is shared by childSerializers, serialize and deserialize, so its
 * index 0 must stay the list serializer. Several methods first ask PatchProxy and return its value
 * whenever it gives anything other than the PatchProxyResult.class sentinel.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmField;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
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

@kotlinx.serialization.Serializable
public final class BatchThemePackage {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Index 0 handles a List<ThemePackage> as an ArrayList of ThemePackage elements and must line
     * up with element 0 of the descriptor.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers = {new ArrayListSerializer<>(ThemePackage.ThemePackageSerializer.INSTANCE)};
    @NotNull
    public final List<ThemePackage> themes;

    /**
     * Called only by deserialize, where bit 0 of seenMask says whether element 0 was read. The
     * required mask is 0, so the missing-field check cannot throw. Example: seenMask 0 with a null
     * list yields emptyList(), and seenMask 1 keeps the decoded list.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BatchThemePackage(int seenMask, List themePackages, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seenMask & 1) == 0) {
            this.themes = CollectionsKt.emptyList();
        } else {
            this.themes = themePackages;
        }
    }

    public BatchThemePackage() {
        this(CollectionsKt.emptyList());
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it show through themes; a
     * null list fails the check, which names the parameter "themePackage".
     */
    public BatchThemePackage(@NotNull List<ThemePackage> themePackages) {
        Intrinsics.checkNotNullParameter(themePackages, "themePackage");
        this.themes = themePackages;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, BatchThemePackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchThemePackage)) {
            return false;
        }
        // Lists are compared with List.equals, so two instances with equal themes in the same
        // order are equal; hashCode below uses the same list.
        if (!Intrinsics.areEqual(this.themes, ((BatchThemePackage) obj).themes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BatchThemePackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        return this.themes.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BatchThemePackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "BatchThemePackage(themePackage=" + this.themes + ")";
    }

    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer<BatchThemePackage> {
        @NotNull
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // INSTANCE is assigned before the descriptor is built because the descriptor holds a
            // reference to this serializer; 1 is the element count.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchThemePackage", serializer, 1);
            // The serial name is "themePackage", not "themes", and the element is optional, which
            // lets serialize skip it and the constructor default it.
            pluginGeneratedSerialDescriptor.addElement("themePackage", true);
            // The annotation attaches to the element just added, so element 0 carries proto number
            // 1.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{BatchThemePackage.serializers[0]};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public BatchThemePackage deserialize(Decoder decoder) {
            Object apply = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            Object decodedThemes;
            int seenFlags;
            BatchThemePackage batchThemePackage;
            if (apply == PatchProxyResult.class) {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                KSerializer[] serializers = BatchThemePackage.serializers;
                // In sequential mode the decoder gives elements in declaration order, so element 0
                // is read directly and marked seen with no index lookup.
                if (composite.decodeSequentially()) {
                    decodedThemes = composite.decodeSerializableElement(descriptor, 0, serializers[0], (Object) null);
                    seenFlags = 1;
                } else {
                    decodedThemes = null;
                    seenFlags = 0;
                    boolean reading = true;
                    while (reading) {
                        // -1 ends the structure; any index other than 0 is unknown here and aborts
                        // decoding.
                        int index = composite.decodeElementIndex(descriptor);
                        if (index == -1) {
                            reading = false;
                        } else if (index == 0) {
                            // The value read so far is passed in as the old value, so a repeated
                            // index 0 may merge into it; bit 0 is set either way.
                            decodedThemes = composite.decodeSerializableElement(descriptor, 0, serializers[0], decodedThemes);
                            seenFlags |= 1;
                        } else {
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                // If the element never appeared, decodedThemes is still null and seenFlags 0, and
                // the constructor turns that into an empty list.
                composite.endStructure(descriptor);
                batchThemePackage = new BatchThemePackage(seenFlags, (List) decodedThemes, (SerializationConstructorMarker) null);
            } else {
                batchThemePackage = (BatchThemePackage) apply;
            }
            return batchThemePackage;
        }

        @Override
        public void serialize(Encoder encoder, BatchThemePackage batchThemePackage) {
            if (!PatchProxy.applyVoidTwoRefs(encoder, batchThemePackage, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(batchThemePackage, "value");
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(descriptor);
                KSerializer[] serializers = BatchThemePackage.serializers;
                // Example: with themes empty and defaults off, nothing is written; decoding then
                // sees no element, seenFlags stays 0 and the result again holds an empty list, so
                // the value round-trips.
                if (composite.shouldEncodeElementDefault(descriptor, 0) ? true : !Intrinsics.areEqual(batchThemePackage.themes, CollectionsKt.emptyList())) {
                    composite.encodeSerializableElement(descriptor, 0, serializers[0], batchThemePackage.themes);
                }
                composite.endStructure(descriptor);
            }
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<BatchThemePackage> serializer() {
            return Serializer.INSTANCE;
        }

        /**
         * Used with null by the static Companion field; the marker is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
