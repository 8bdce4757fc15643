/*
 * Describes one item in a log record: an int source, a string userId and a long position, all
 * final. It is read and written through kotlinx.serialization by the nested serializer. Decoding
 * gathers elements into locals and a bit mask, and the hidden constructor puts 0, "" or 0L in each
 * field whose bit is clear. Encoding leaves out any field equal to its default unless the format
 * asks for defaults, so the two halves agree on what an omitted field means. equals, hashCode,
 * toString and parts of the serializer first ask PatchProxy for a result and fall back to their
 * own body when it returns PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;
import kotlin.Deprecated;
import kotlin.ReplaceWith;

import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlinx.serialization.Serializable
public final class ThirdPartyRecommendUserListItemPackage {
    @NotNull
    public static final ThirdPartyRecommendUserListItemPackageCompanion Companion = new ThirdPartyRecommendUserListItemPackageCompanion(null);
    /**
     * Fields are final and map to element indices 0, 1 and 2; userId is non-null, with "" as its
     * default.
     */
    public final int source;
    @NotNull
    public final String userId;
    public final long position;

    public ThirdPartyRecommendUserListItemPackage() {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter("", "userId");
        this.source = 0;
        this.userId = "";
        this.position = 0L;
    }

    // seen is a bit mask of the fields that were present in the decoded input
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public ThirdPartyRecommendUserListItemPackage(int seen, int source, String userId, long position, kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 0, ThirdPartyRecommendUserListItemPackageSerializer.INSTANCE.getDescriptor());
        }
        // Bit 1 stands for source, 2 for userId and 4 for position; a clear bit makes the matching
        // default win over the passed argument.
        this.source = (seen & 1) == 0 ? 0 : source;
        if ((seen & 2) == 0) {
            // This keeps userId non-null when it never appeared in the input, even though the
            // decode loop hands over a null local in that case.
            this.userId = "";
        } else {
            this.userId = userId;
        }
        if ((seen & 4) == 0) {
            this.position = 0L;
        } else {
            this.position = position;
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class ThirdPartyRecommendUserListItemPackageSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
        @NotNull
        public static final ThirdPartyRecommendUserListItemPackageSerializer INSTANCE = new ThirdPartyRecommendUserListItemPackageSerializer();
        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count of 3 has to match the three addElement calls; each element is
            // optional, and the pushAnnotation after it attaches the numbers 1, 2 and 3 in that
            // order.
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor fqsCarrier = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.ThirdPartyRecommendUserListItemPackage", INSTANCE, 3);
            fqsCarrier.addElement("source", true);
            fqsCarrier.pushAnnotation(new ProtoNumberAnnotation(1));
            fqsCarrier.addElement("userId", true);
            fqsCarrier.pushAnnotation(new ProtoNumberAnnotation(2));
            fqsCarrier.addElement("position", true);
            fqsCarrier.pushAnnotation(new ProtoNumberAnnotation(3));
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
            // Array positions follow the element indices: int for source, string for userId, long
            // for position.
            return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.IntSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.LongSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            // A PatchProxy result replaces the library's default answer; otherwise
            // GeneratedSerializer's default implementation is used.
            Object applyRes = PatchProxy.apply(this, ThirdPartyRecommendUserListItemPackageSerializer.class, "1");
            if (applyRes != PatchProxyResult.class) {
                return (kotlinx.serialization.KSerializer[]) applyRes;
            }
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Object applyRes = PatchProxy.applyOneRefs(decoder, this, ThirdPartyRecommendUserListItemPackageSerializer.class, "2");
            ThirdPartyRecommendUserListItemPackage result;
            if (applyRes != PatchProxyResult.class) {
                result = (ThirdPartyRecommendUserListItemPackage) applyRes;
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
                kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                int source;
                String userId;
                long position;
                int i;
                // When the decoder promises every element in index order, the three are read
                // directly and 7 (1 | 2 | 4) marks them all as present.
                if (beginStructure.decodeSequentially()) {
                    source = beginStructure.decodeIntElement(descriptor, 0);
                    userId = beginStructure.decodeStringElement(descriptor, 1);
                    position = beginStructure.decodeLongElement(descriptor, 2);
                    i = 7;
                } else {
                    // userId starts as null. For example, input holding only position yields mask
                    // 4, and the constructor then turns the null userId into "" and source into 0.
                    position = 0L;
                    i = 0;
                    userId = null;
                    source = 0;
                    boolean loop = true;
                    while (loop) {
                        int index = beginStructure.decodeElementIndex(descriptor);
                        // -1 is the decoder's end-of-structure signal; a repeated index simply
                        // overwrites the earlier value.
                        if (index == -1) {
                            loop = false;
                        } else if (index == 0) {
                            source = beginStructure.decodeIntElement(descriptor, 0);
                            i |= 1;
                        } else if (index == 1) {
                            userId = beginStructure.decodeStringElement(descriptor, 1);
                            i |= 2;
                        } else if (index == 2) {
                            position = beginStructure.decodeLongElement(descriptor, 2);
                            i |= 4;
                        } else {
                            // An index outside 0 to 2 aborts decoding with an exception.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                // The structure is closed after the last element, before the object is built from
                // the locals and the mask.
                beginStructure.endStructure(descriptor);
                result = new ThirdPartyRecommendUserListItemPackage(i, source, userId, position, null);
            }
            return result;
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
            ThirdPartyRecommendUserListItemPackage value = (ThirdPartyRecommendUserListItemPackage) obj;
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, ThirdPartyRecommendUserListItemPackageSerializer.class, "3")) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
                kotlinx.serialization.encoding.CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                // Each field is written only if it differs from its default or the format asks for
                // defaults; for example, source 0, userId "u" and position 0 writes element 1
                // alone.
                if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.source != 0) {
                    beginStructure.encodeIntElement(descriptor, 0, value.source);
                }
                if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || !kotlin.jvm.internal.Intrinsics.areEqual(value.userId, "")) {
                    beginStructure.encodeStringElement(descriptor, 1, value.userId);
                }
                if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.position != 0L) {
                    beginStructure.encodeLongElement(descriptor, 2, value.position);
                }
                beginStructure.endStructure(descriptor);
            }
        }
    }

    public static final class ThirdPartyRecommendUserListItemPackageCompanion {
        public ThirdPartyRecommendUserListItemPackageCompanion() {
        }

        public ThirdPartyRecommendUserListItemPackageCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final kotlinx.serialization.KSerializer<ThirdPartyRecommendUserListItemPackage> serializer() {
            return ThirdPartyRecommendUserListItemPackageSerializer.INSTANCE;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A PatchProxy result, when one is given, decides equality before any field is compared.
        Object applyRes = PatchProxy.applyOneRefs(other, this, ThirdPartyRecommendUserListItemPackage.class, "5");
        if (applyRes != PatchProxyResult.class) {
            return (Boolean) applyRes;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof ThirdPartyRecommendUserListItemPackage)) {
            return false;
        }
        ThirdPartyRecommendUserListItemPackage fis = (ThirdPartyRecommendUserListItemPackage) other;
        if (this.source != fis.source) {
            return false;
        }
        // userId is compared by string content through areEqual, while the two numbers are
        // compared with !=.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.userId, fis.userId)) {
            return false;
        }
        if (this.position != fis.position) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object applyRes = PatchProxy.apply(this, ThirdPartyRecommendUserListItemPackage.class, "4");
        if (applyRes != PatchProxyResult.class) {
            return ((Number) applyRes).intValue();
        }
        // Combines fields in declaration order with multiplier 31, folding the long as x ^ (x >>>
        // 32). For example, source 1, userId "" (hash 0) and position 5 give (1*31+0)*31+5 = 966.
        return ((((this.source) * 31) + this.userId.hashCode()) * 31) + (int) (this.position ^ (this.position >>> 32));
    }

    @Override
    @NotNull
    public String toString() {
        Object applyRes = PatchProxy.apply(this, ThirdPartyRecommendUserListItemPackage.class, "3");
        if (applyRes != PatchProxyResult.class) {
            return (String) applyRes;
        }
        // Produces the form ThirdPartyRecommendUserListItemPackage(source=…, userId=…,
        // position=…); an empty userId shows as nothing after the equals sign.
        return "ThirdPartyRecommendUserListItemPackage(source=" + this.source + ", userId=" + this.userId + ", position=" + this.position + ')';
    }

}
