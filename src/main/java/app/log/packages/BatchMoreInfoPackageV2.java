/*
 * Holds an immutable list of MoreInfoPackage2 entries and converts it to and from any
 * kotlinx.serialization format through the nested Serializer. The Companion returns the single
 * Serializer instance. That serializer reads and writes one optional element, index 0, whose list
 * serializer sits in the shared static serializers array. Decoding collects the element and a
 * presence bit mask, then calls the hidden mask constructor, which stores an empty list when the
 * bit is clear. Encoding leaves out a list equal to the empty default unless the format asks for
 * defaults, so an empty instance still round-trips.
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

@Serializable
public final class BatchMoreInfoPackageV2 {
    /**
     * Per-field serializers shared by decode, encode and childSerializers. Slot 0 wraps
     * MoreInfoPackage2's serializer in a list serializer and is filled in by the static
     * initializer below.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] serializers;

    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * The public constructor rejects null, and the mask constructor stores an empty list when the
     * field was absent from the input.
     */
    @NotNull
    public final List<MoreInfoPackage2> moreInfoPackage;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        @NotNull
        public final KSerializer<BatchMoreInfoPackageV2> serializer() {
            // Returns the shared singleton rather than building a new serializer on each call.
            return Serializer.INSTANCE;
        }
    }

    public BatchMoreInfoPackageV2() {
        // Default instance holding an empty list, the same value serialize compares against and
        // leaves out.
        this(CollectionsKt.emptyList());
    }

    // Serialization constructor: each set bit of i marks a field that was present in the input.
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public BatchMoreInfoPackageV2(int seen, List moreInfoPackage, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Bit 1 is set only when element 0 was decoded. Without it the list falls back to empty,
        // so input with no entries still yields a non-null field.
        if ((seen & 1) == 0) {
            this.moreInfoPackage = CollectionsKt.emptyList();
        } else {
            this.moreInfoPackage = moreInfoPackage;
        }
    }

    public BatchMoreInfoPackageV2(@NotNull List<MoreInfoPackage2> entries) {
        // Throws when given null, with the message naming moreInfoPackage. The list is then stored
        // as given, with no copy made here.
        Intrinsics.checkNotNullParameter(entries, "moreInfoPackage");
        this.moreInfoPackage = entries;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Any value other than the PatchProxyResult.class sentinel returned by PatchProxy replaces
        // the built-in comparison. hashCode, toString and the serializer methods open with the
        // same check.
        Object result = PatchProxy.applyOneRefs(obj, this, BatchMoreInfoPackageV2.class, "5");
        if (result != PatchProxyResult.class) {
            return ((Boolean) result).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BatchMoreInfoPackageV2)) {
            return false;
        }
        BatchMoreInfoPackageV2 batchMoreInfoPackage = (BatchMoreInfoPackageV2) obj;
        // Equality rests on List.equals, so two instances holding equal elements in the same order
        // are equal whatever list type holds them.
        return Intrinsics.areEqual(this.moreInfoPackage, batchMoreInfoPackage.moreInfoPackage);
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, BatchMoreInfoPackageV2.class, "4");
        // Returns the list's own hash code. For the default empty list that is 1, the value
        // List.hashCode gives for no elements.
        return result != PatchProxyResult.class ? ((Number) result).intValue() : this.moreInfoPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, BatchMoreInfoPackageV2.class, "3");
        if (result == PatchProxyResult.class) {
            return  "BatchMoreInfoPackageV2(moreInfoPackage=" + this.moreInfoPackage + ")";
        }
        return (String) result;
    }

    static {
        KSerializer[] serializerArray = new KSerializer[1];
        // There is only one field, so the array has one slot; its element serializer comes from
        // MoreInfoPackage2.
        serializerArray[0] = new ArrayListSerializer<>(MoreInfoPackage2.Serializer.INSTANCE);
        serializers = serializerArray;
    }


    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements GeneratedSerializer<BatchMoreInfoPackageV2> {
        @NotNull
        public static final Serializer INSTANCE = new Serializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Reuses the shared list serializer, so childSerializers and the decode and encode
            // paths agree on the element's form.
            return new KSerializer[]{BatchMoreInfoPackageV2.serializers[0]};
        }

        static {
            // Formats see the serial name given here rather than the Java class name. The element
            // count of 1 sizes the descriptor for its single addElement call.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchMoreInfoPackageV2", INSTANCE, 1);
            // Marking the element optional matches the empty-list fallback in the mask
            // constructor. The annotation pushed next attaches to this element and carries the
            // number 1.
            pluginGeneratedSerialDescriptor.addElement("moreInfoPackage", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override // kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }
        @Override // kotlinx.serialization.internal.GeneratedSerializer
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, Serializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public BatchMoreInfoPackageV2 deserialize(@NotNull Decoder decoder) {
            Object decoded;
            int seen;
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (BatchMoreInfoPackageV2) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            KSerializer[] fieldSerializers = BatchMoreInfoPackageV2.serializers;
            // Sequential decoding delivers every field in declaration order.
            boolean sequential = compositeDecoder.decodeSequentially();
            // Stays null if element 0 never arrives. The constructor then ignores it because the
            // presence bit is clear.
            List entries = null;
            if (sequential) {
                // The element is read unconditionally on this path, so presence bit 1 is set
                // without a check.
                decoded = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], (Object) null);
                seen = 1;
            } else {
                boolean running = true;
                seen = 0;
                while (running) {
                    // -1 is CompositeDecoder.DECODE_DONE, which ends the loop. Any index other
                    // than 0 is not in the descriptor and raises UnknownFieldException.
                    int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                    if (index == -1) {
                        running = false;
                    } else if (index == 0) {
                        // The list read so far is passed as the previous value, so a repeated
                        // occurrence of the field reaches the list serializer together with the
                        // earlier result.
                        entries = compositeDecoder.decodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], entries);
                        seen |= 1;
                    } else {
                        throw new UnknownFieldException(index);
                    }
                }
                decoded = entries;
            }
            // Closes the structure opened by beginStructure only after every element has been
            // read.
            compositeDecoder.endStructure(serialDescriptor);
            // Example: input without the field gives seen 0 and a null list, which the constructor
            // turns into an empty list.
            return new BatchMoreInfoPackageV2(seen, (List) decoded, (SerializationConstructorMarker) null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull BatchMoreInfoPackageV2 batchMoreInfoPackageV2) {
            if (!PatchProxy.applyVoidTwoRefs(encoder, batchMoreInfoPackageV2, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(batchMoreInfoPackageV2, "value");
                SerialDescriptor serialDescriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
                KSerializer[] fieldSerializers = BatchMoreInfoPackageV2.serializers;
                // A field equal to its default is written only when the format asks for defaults.
                if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(batchMoreInfoPackageV2.moreInfoPackage, CollectionsKt.emptyList())) {
                    compositeEncoder.encodeSerializableElement(serialDescriptor, 0, fieldSerializers[0], batchMoreInfoPackageV2.moreInfoPackage);
                }
                compositeEncoder.endStructure(serialDescriptor);
            }
        }
    }
}
