/*
 * Holds an immutable pair of a string id and an int index, and converts it to and from any
 * kotlinx.serialization format through the nested serializer singleton that the companion hands
 * out. Decoding collects elements into locals along with a presence bit mask, then passes both to
 * the hidden constructor, which keeps present values and fills absent ones with "" and 0. Encoding
 * writes an element only when the format asks for defaults or the value differs from its default,
 * so a round trip restores the same fields. Several methods first ask PatchProxy for a replacement
 * result and return it when one comes back.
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
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class EditEffectPackage {

    /**
     * Never null: both constructors assign a non-null string, and the deserializing one
     * substitutes "" when element 0 is absent.
     */
    @NotNull
    public final String id;

    /**
     * Zero when the input omitted element 1; no range is enforced, so a negative value is kept as
     * read.
     */
    public final int index;
    @NotNull
    public static final EditEffectPackageCompanion Companion = new EditEffectPackageCompanion(null);

    /**
     * Builds the all-default value, which is equal under equals to what decoding an empty
     * structure yields.
     */
    public EditEffectPackage() {
        Intrinsics.checkNotNullParameter("", "id");
        this.id = "";
        this.index = 0;
    }

    /**
     * Called from deserialize with the presence mask it built. An argument whose bit is clear is
     * ignored, which is why a null id from the loop path never reaches the field.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public EditEffectPackage(int seen, String id, int index, SerializationConstructorMarker marker) {
        // bit n of seen is set when element n was present in the input
        if ((seen & 0) != 0) {
            // The required-element mask here is 0, so this throw is not reached and no element is
            // required.
            PluginExceptionsKt.throwMissingFieldException(seen, 0, EditEffectPackageSerializer.INSTANCE.getDescriptor());
        }

        // Example: seen = 2 means only index arrived, so id becomes "" and index keeps the decoded
        // value.
        if ((seen & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }

        if ((seen & 2) == 0) {
            this.index = 0;
        } else {
            this.index = index;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A non-sentinel result from PatchProxy replaces the whole comparison; only
        // PatchProxyResult.class lets the field checks below run.
        Object applyOneRefs = PatchProxy.applyOneRefs(obj, this, EditEffectPackage.class, "5");
        if (applyOneRefs != PatchProxyResult.class) {
            return ((Boolean) applyOneRefs).booleanValue();
        }
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EditEffectPackage)) {
            return false;
        }
        EditEffectPackage editEffectPackage = (EditEffectPackage) obj;
        // Intrinsics.areEqual compares the strings by content, so two separately decoded packages
        // with the same id and index are equal.
        if (!Intrinsics.areEqual(this.id, editEffectPackage.id)) {
            return false;
        }
        if (this.index != editEffectPackage.index) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object apply = PatchProxy.apply(this, EditEffectPackage.class, "4");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Uses only id and index, matching equals. Example: id "ab" hashes to 3105, so with index
        // 2 the result is 3105 * 31 + 2 = 96257; larger values wrap in int arithmetic.
        return (this.id.hashCode() * 31) + this.index;
    }

    @Override
    @NotNull
    public String toString() {
        // Same sentinel rule as in equals: any other returned value is used as the string.
        Object apply = PatchProxy.apply(this, EditEffectPackage.class, "3");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        String id = this.id;
        int index = this.index;
        return "EditEffectPackage(id=" + id + ", index=" + index + ")";
    }

    public static final class EditEffectPackageCompanion {
        public EditEffectPackageCompanion() {
        }
        public EditEffectPackageCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the one shared serializer instance, which callers pass to a format to encode or
         * decode this class.
         */
        @NotNull
        public final KSerializer<EditEffectPackage> serializer() {
            return EditEffectPackage.EditEffectPackageSerializer.INSTANCE;
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class EditEffectPackageSerializer implements GeneratedSerializer {
        @NotNull
        public static final EditEffectPackageSerializer INSTANCE = new EditEffectPackageSerializer();
        // Built once in the static block. Element indices 0 and 1 here must line up with
        // childSerializers, the seen bits and the encode and decode calls.
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The 2 is the element count and must match the addElement calls below.
            PluginGeneratedSerialDescriptor serialClassDesc = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.EditEffectPackage", INSTANCE, 2);
            // The true flag marks the element optional, which is what lets decoding leave it out.
            serialClassDesc.addElement("id", true);
            // pushAnnotation attaches to the element added just before it, so each annotation must
            // follow its own addElement; id gets number 1 and index gets number 2.
            serialClassDesc.pushAnnotation(new ProtoNumberAnnotation(1));
            serialClassDesc.addElement("index", true);
            serialClassDesc.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor = serialClassDesc;
        }

        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object apply = PatchProxy.apply(this, EditEffectPackageSerializer.class, "1");
            if (apply != PatchProxyResult.class) {
                return (KSerializer[]) apply;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // Order matches element indices: StringSerializer for 0 (id), IntSerializer for 1
            // (index).
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            // An overriding result from PatchProxy is returned without reading anything from the
            // decoder.
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder, this, EditEffectPackageSerializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (EditEffectPackage) applyOneRefs;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
            int seen;
            String id;
            int index;
            // the format delivers all elements in declaration order
            if (beginStructure.decodeSequentially()) {
                // This path reads both elements directly, so both bits are marked present; 3 is
                // bits 0 and 1.
                id = beginStructure.decodeStringElement(serialDesc, 0);
                index = beginStructure.decodeIntElement(serialDesc, 1);
                seen = 3;
            } else {
                seen = 0;
                // null is only a placeholder: if element 0 never arrives, bit 0 stays clear and
                // the constructor stores "" instead.
                id = null;
                index = 0;
                boolean decoding = true;
                while (decoding) {
                    // Indices arrive in whatever order the input holds them, and -1 ends the
                    // structure. A repeated index overwrites the earlier value, and its bit is
                    // already set.
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDesc);
                    if (decodeElementIndex == -1) {
                        decoding = false;
                    } else if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            // Any index beyond the two declared elements aborts decoding with an
                            // exception instead of being skipped.
                            throw new UnknownFieldException(decodeElementIndex);
                        }
                        index = beginStructure.decodeIntElement(serialDesc, 1);
                        seen |= 2;
                    } else {
                        id = beginStructure.decodeStringElement(serialDesc, 0);
                        seen |= 1;
                    }
                }
            }
            // endStructure must close the structure after the last read and before the object is
            // built.
            beginStructure.endStructure(serialDesc);
            return new EditEffectPackage(seen, id, index, null);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            EditEffectPackage editEffectPackage = (EditEffectPackage) value;
            // When PatchProxy reports that it handled the call, nothing is written; otherwise the
            // body encodes the value.
            if (!PatchProxy.applyVoidTwoRefs(encoder, editEffectPackage, this, EditEffectPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(editEffectPackage, "value");
                SerialDescriptor serialDesc = getDescriptor();
                CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
                EditEffectPackageCompanion companion = EditEffectPackage.Companion;
                // An element equal to its default ("" or 0) is left out unless the format asks for
                // defaults. Example: id "" and index 5 writes only element 1, and decoding that
                // gives back id "" through the constructor's absent-bit branch.
                if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) ||
                                !Intrinsics.areEqual(editEffectPackage.id, "")) {
                    beginStructure.encodeStringElement(serialDesc, 0, editEffectPackage.id);
                }
                if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) ||
                                editEffectPackage.index != 0) {
                    beginStructure.encodeIntElement(serialDesc, 1, editEffectPackage.index);
                }
                beginStructure.endStructure(serialDesc);
            }
        }
    }
}
