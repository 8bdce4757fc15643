/*
 * Wraps one list of MagicFacePackage entries and converts it to and from kotlinx.serialization
 * formats through the nested MagicFaceShowPackageSerializer. The static fieldSerializers array
 * holds the list serializer, and childSerializers, deserialize and serialize all read it from
 * there, so the element type is set in one place. Decoding records in a one-bit mask whether the
 * list appeared and passes that mask to the hidden seen0 constructor, which uses an empty list
 * when it did not. Encoding may leave out a list equal to the empty list. equals, hashCode,
 * toString, deserialize, serialize and typeParametersSerializers first call PatchProxy and return
 * its result when it is not PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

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

/**
 * 魔表曝光
 */
@Serializable
public final class MagicFaceShowPackage{
    /**
     * Compared and hashed through List.equals and List.hashCode, so element order and element
     * equality both count.
     */
    @NotNull
    public final List<MagicFacePackage> magicFacePackage;
    public static final MagicFaceShowPackage.MagicFaceShowPackageCompanion Companion = new MagicFaceShowPackage.MagicFaceShowPackageCompanion((DefaultConstructorMarker)null);

    /**
     * Index 0 matches descriptor element 0. The ArrayListSerializer wraps
     * MagicFacePackageSerializer.INSTANCE, so each list entry goes through that serializer.
     */
    @NotNull
    @JvmField
    public static final KSerializer[] fieldSerializers = {new ArrayListSerializer<>(MagicFacePackage.MagicFacePackageSerializer.INSTANCE)};

    /**
     * Keeps the caller's list reference as it is; this constructor makes no copy.
     */
    public MagicFaceShowPackage(@NotNull List<MagicFacePackage> magicFacePackage) {
        this.magicFacePackage = magicFacePackage;
    }

    /**
     * Uses Kotlin's empty list, the same value serialize compares against to decide whether the
     * field can be left out.
     */
    public MagicFaceShowPackage() {
        this(CollectionsKt.emptyList());
    }

    // Used by the serializer; a missing field falls back to an empty list.
    @kotlin.Deprecated(
            message = "This synthesized declaration should not be used directly",
            level = DeprecationLevel.HIDDEN,
            replaceWith = @ReplaceWith(
                    expression = "",
                    imports = {}
            )
    )
    public MagicFaceShowPackage(int seen0, List magicFacePackage, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, MagicFaceShowPackage.MagicFaceShowPackageSerializer.INSTANCE.getDescriptor());
        }

        // A stream without the element leaves seen0 at 0, so the field becomes an empty list
        // rather than the null argument.
        if ((seen0 & 1) == 0) {
            this.magicFacePackage = CollectionsKt.emptyList();
        } else {
            this.magicFacePackage = magicFacePackage;
        }
    }

    /**
     * Two instances are equal exactly when their lists are equal under List.equals. PatchProxy can
     * override the answer first.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        Object result = PatchProxy.applyOneRefs(other, this, MagicFaceShowPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof MagicFaceShowPackage)) {
            return false;
        }
        MagicFaceShowPackage that = (MagicFaceShowPackage) other;
        if (!Intrinsics.areEqual(this.magicFacePackage, that.magicFacePackage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, MagicFaceShowPackage.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        // Equal lists give equal hashes, which keeps this consistent with equals.
        return this.magicFacePackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, MagicFaceShowPackage.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // The list's own toString supplies the text between the parentheses.
        return "MagicFaceShowPackage(magicFacePackage=" + this.magicFacePackage + ")";
    }

    /**
     * A stateless singleton mapping the single list field to one kotlinx.serialization element.
     * Companion.serializer() returns its INSTANCE.
     */
    @kotlin.Deprecated(
            message = "This synthesized declaration should not be used directly",
            level = DeprecationLevel.HIDDEN,
            replaceWith = @ReplaceWith(
                    expression = "",
                    imports = {}
            )
    )
    public static final class MagicFaceShowPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final MagicFaceShowPackage.MagicFaceShowPackageSerializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            MagicFaceShowPackage.MagicFaceShowPackageSerializer serializer = new MagicFaceShowPackage.MagicFaceShowPackageSerializer();
            INSTANCE = serializer;
            // One element, marked optional so it may be absent on input. The annotation pushed
            // next attaches to it with proto number 1.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.MagicFaceShowPackage", serializer, 1);
            serialDescriptor.addElement("magicFacePackage", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = serialDescriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // Returns the shared list serializer rather than a new one, so the serializer reported
            // to the format is the same instance used for reading and writing.
            return new KSerializer[]{MagicFaceShowPackage.fieldSerializers[0]};
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public Object deserialize(Decoder decoder) {
            Object result = PatchProxy.applyOneRefs(decoder, this, MagicFaceShowPackage.MagicFaceShowPackageSerializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (MagicFaceShowPackage) result;
            } else {
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeDecoder input = decoder.beginStructure(descriptor);
                // The same shared array is used here as in serialize and childSerializers.
                KSerializer[] serializers = MagicFaceShowPackage.fieldSerializers;
                boolean reading = true;
                List magicFaces = null;
                int seen = 0;
                if (input.decodeSequentially()) {
                    // Sequential mode reads the element once, with no previous value, and marks it
                    // seen.
                    magicFaces = (List)input.decodeSerializableElement(descriptor, 0, serializers[0], null);
                    seen = 1;
                } else {
                    while(reading) {
                        int index = input.decodeElementIndex(descriptor);
                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                // Hands the list decoded so far to the list serializer as its
                                // previous value instead of null, so a repeated index 0 is decoded
                                // on top of the earlier result.
                                magicFaces = input.decodeSerializableElement(descriptor, 0, serializers[0], magicFaces);
                                seen |= 1;
                                break;
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                }
                input.endStructure(descriptor);
                // If the element never arrived, magicFaces is still null here, and the constructor
                // swaps it for an empty list.
                return new MagicFaceShowPackage(seen, magicFaces, null);
            }
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull Object obj) {
            MagicFaceShowPackage value = (MagicFaceShowPackage) obj;
            // A true result from applyVoidTwoRefs means PatchProxy handled the call, so nothing is
            // encoded here.
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, MagicFaceShowPackage.MagicFaceShowPackageSerializer.class, "3")) {
                SerialDescriptor serialDescriptor = this.getDescriptor();
                CompositeEncoder output = encoder.beginStructure(serialDescriptor);
                KSerializer[] serializers = MagicFaceShowPackage.fieldSerializers;
                boolean encode;
                // areEqual relies on List.equals, so any empty list, including an empty ArrayList,
                // matches emptyList(). Such a list is skipped unless the format asks for defaults,
                // and it comes back from decoding as Kotlin's empty list.
                if (!output.shouldEncodeElementDefault(serialDescriptor, 0) && Intrinsics.areEqual(value.magicFacePackage, CollectionsKt.emptyList())) {
                    encode = false;
                } else {
                    encode = true;
                }

                if (encode) {
                    output.encodeSerializableElement(serialDescriptor, 0, serializers[0], value.magicFacePackage);
                }

                output.endStructure(serialDescriptor);
            }

        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            // With no type parameters, this falls back to the interface default unless PatchProxy
            // returns a result.
            Object result = PatchProxy.apply(this, MagicFaceShowPackage.MagicFaceShowPackageSerializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
    }

    /**
     * Callers use this to get the serializer singleton without naming the hidden serializer class.
     */
    public static final class MagicFaceShowPackageCompanion {
        @NotNull
        public final KSerializer<MagicFaceShowPackage> serializer() {
            return MagicFaceShowPackage.MagicFaceShowPackageSerializer.INSTANCE;
        }

        public MagicFaceShowPackageCompanion() {
        }

        /**
         * This overload exists for the static Companion initialiser and simply delegates to the
         * no-argument constructor.
         */
        public MagicFaceShowPackageCompanion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
