/*
 * Holds a list of MoreInfoPackage entries and its kotlinx.serialization serializer.
 * Serializer.deserialize reads element 0 through the shared serializers array, records in a bit
 * mask whether the element was present, and passes both to the marker constructor, which falls
 * back to an empty list when it was absent. serialize writes the list back but leaves out an empty
 * list unless the format asks for defaults. equals, hashCode, toString and most Serializer methods
 * first call PatchProxy and return its value whenever that value is not the PatchProxyResult.class
 * sentinel. Companion.serializer returns the single Serializer instance.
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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class BatchMoreInfoPackage {

    /**
     * Serializers indexed by element number. Slot 0 holds a list serializer over
     * MoreInfoPackage.Serializer; it is filled by the static block at the end of the class and
     * read by childSerializers, deserialize and serialize.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers;

    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Stored by reference exactly as passed in; this class makes no copy of it.
     */
    @NotNull
    public final List<MoreInfoPackage> moreInfoPackage;

    /**
     * Uses the same empty-list default as the decoder, so this instance equals one decoded from
     * input with no elements, and serialize skips its list unless defaults are requested.
     */
    public BatchMoreInfoPackage() {
        this(CollectionsKt.emptyList());
    }

    public BatchMoreInfoPackage(@NotNull List<MoreInfoPackage> entries) {
        // A null list fails here, and the error names the parameter "moreInfoPackage".
        Intrinsics.checkNotNullParameter(entries, "moreInfoPackage");
        this.moreInfoPackage = entries;
    }

    // Bit 0 of seen marks whether the list was present in the decoded input.
    @Deprecated(message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}), level = DeprecationLevel.HIDDEN)
    public BatchMoreInfoPackage(int seen, List entries, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        // With seen 0 the decoded argument is ignored and the list becomes empty; with seen 1 the
        // decoded list is kept as given.
        if ((seen & 1) == 0) {
            this.moreInfoPackage = CollectionsKt.emptyList();
        } else {
            this.moreInfoPackage = entries;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Any hook value other than the sentinel is taken as the answer and cast to Boolean;
        // otherwise the normal comparison below runs.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, BatchMoreInfoPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchMoreInfoPackage)) {
            return false;
        }
        BatchMoreInfoPackage batchMoreInfoPackage = (BatchMoreInfoPackage) obj;
        // Only the list decides equality. List.equals compares elements in order, so the same
        // entries in a different order are not equal.
        if (!Intrinsics.areEqual(this.moreInfoPackage, batchMoreInfoPackage.moreInfoPackage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, BatchMoreInfoPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Matches equals, which also looks at nothing but the list.
        return this.moreInfoPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, BatchMoreInfoPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        return "BatchMoreInfoPackage(moreInfoPackage=" + this.moreInfoPackage + ")";
    }

    @Deprecated(message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}), level = DeprecationLevel.HIDDEN)
    public static final class Serializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;

        @NotNull
        public static final Serializer INSTANCE;

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            KSerializer[] fieldSerializers;
            // Returns a new one-element array that holds the shared list serializer instead of
            // building another one.
            fieldSerializers = BatchMoreInfoPackage.serializers;
            return new KSerializer[]{fieldSerializers[0]};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (BatchMoreInfoPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = getDescriptor();
            // Every path that does not throw reaches endStructure below, which closes the
            // structure opened here.
            CompositeDecoder composite = decoder.beginStructure(desc);
            KSerializer[] fieldSerializers = BatchMoreInfoPackage.serializers;
            List entries = null;
            // Serves as the loop flag first and then holds the mask of decoded fields.
            int seen = 1;
            // In sequential mode the format delivers the elements in order, so element 0 is read
            // directly and seen stays 1, marking the list present.
            if (composite.decodeSequentially()) {
                entries = (List) composite.decodeSerializableElement(desc, 0, fieldSerializers[0], null);
            } else {
                int found = 0;
                while (seen != 0) {
                    int index = composite.decodeElementIndex(desc);
                    if (index == -1) {
                        seen = 0;
                    } else if (index == 0) {
                        // The list decoded so far is passed as the old value, so a repeated index
                        // 0 is decoded with the earlier result available instead of null.
                        entries = composite.decodeSerializableElement(desc, 0, fieldSerializers[0], entries);
                        found |= 1;
                    } else {
                        // Any index other than 0 or -1 stops decoding with an exception.
                        throw new UnknownFieldException(index);
                    }
                }
                // For input with no elements, found stays 0, so seen becomes 0 and the constructor
                // supplies an empty list.
                seen = found;
            }
            composite.endStructure(desc);
            return new BatchMoreInfoPackage(seen, entries, null);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            // Declares one element. Passing true to addElement marks it optional, which agrees
            // with the empty-list default in the marker constructor.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchMoreInfoPackage", serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("moreInfoPackage", true);
            // pushAnnotation applies to the most recently added element, so it has to come after
            // addElement.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object obj) {
            BatchMoreInfoPackage value = (BatchMoreInfoPackage) obj;
            // A true result means the hook handled the call, and nothing is written.
            if (PatchProxy.applyVoidTwoRefs(encoder, value, this, Serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = getDescriptor();
            CompositeEncoder composite = encoder.beginStructure(desc);
            KSerializer[] fieldSerializers = BatchMoreInfoPackage.serializers;
            // An empty list is the default and is written only when the format asks for defaults.
            if (composite.shouldEncodeElementDefault(desc, 0) || !Intrinsics.areEqual(value.moreInfoPackage, CollectionsKt.emptyList())) {
                composite.encodeSerializableElement(desc, 0, fieldSerializers[0], value.moreInfoPackage);
            }
            composite.endStructure(desc);
        }
    }

    /**
     * The static Companion field is built with this constructor; both constructors do nothing.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        public Companion() {
        }

        @NotNull
        public final KSerializer<BatchMoreInfoPackage> serializer() {
            return Serializer.INSTANCE;
        }
    }

    static {
        // Runs when the class is initialised, so the array is filled before any Serializer method
        // can read it.
        KSerializer[] fieldSerializers = new KSerializer[1];
        fieldSerializers[0] = new ArrayListSerializer(MoreInfoPackage.Serializer.INSTANCE);
        serializers = fieldSerializers;
    }
}
