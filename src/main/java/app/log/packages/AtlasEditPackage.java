/*
 * Holds three numeric counters for a log record and converts them to and from any
 * kotlinx.serialization format through the nested serializer. Decoding reads elements in whatever
 * order the format supplies, notes each one seen in a bit mask, and passes locals and mask to the
 * hidden constructor, which puts 0 in every field whose bit is clear. Encoding skips a field equal
 * to 0 unless the format asks for defaults, so zeros survive a round trip by being omitted.
 * Several methods first ask PatchProxy for a result and run their own body only when it returns
 * PatchProxyResult.class. The companion hands out the one serializer instance.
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
public final class AtlasEditPackage {
    @NotNull
    public static final AtlasEditPackageCompanion Companion = new AtlasEditPackageCompanion(null);
    /**
     * The three counters are not final, so callers may change them after construction; they map to
     * element indices 0, 1 and 2, and 0 is the default that encoding omits.
     */
    public int type;
    public long importedCount;
    public long clippedCount;

    public AtlasEditPackage() {
        // The defaults are assigned unless PatchProxy is supported and applyVoidThreeRefs reports
        // that it handled construction, in which case this body is skipped.
        if (!PatchProxy.isSupport(AtlasEditPackage.class) || !PatchProxy.applyVoidThreeRefs(0, 0L, 0L, this, AtlasEditPackage.class, "1")) {
            this.type = 0;
            this.importedCount = 0L;
            this.clippedCount = 0L;
        }
    }

    // seen is a bit mask of the fields that were present in the decoded input
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public AtlasEditPackage(int seen, int type, long importedCount, long clippedCount, kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 0, AtlasEditPackageSerializer.INSTANCE.getDescriptor());
        }
        // Bit 1 stands for type, 2 for importedCount and 4 for clippedCount. For example, mask 5
        // keeps the passed type and clippedCount but sets importedCount to 0 even if a nonzero
        // value was passed.
        this.type = (seen & 1) == 0 ? 0 : type;
        if ((seen & 2) == 0) {
            this.importedCount = 0;
        } else {
            this.importedCount = importedCount;
        }
        if ((seen & 4) == 0) {
            this.clippedCount = 0;
        } else {
            this.clippedCount = clippedCount;
        }
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
    public static final class AtlasEditPackageSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
        @NotNull
        public static final AtlasEditPackageSerializer INSTANCE = new AtlasEditPackageSerializer();
        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // The element count of 3 has to match the three addElement calls below, and indices
            // follow call order: type is 0, importedCount 1, clippedCount 2.
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor fqsCarrier = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.AtlasEditPackage", INSTANCE, 3);
            // Passing true marks the element optional, so input that leaves it out still decodes
            // and gets the default instead of an error.
            fqsCarrier.addElement("type", true);
            // pushAnnotation attaches to the element added just before it, so each number must
            // follow its own addElement; here type carries 1, importedCount 2 and clippedCount 3.
            fqsCarrier.pushAnnotation(new ProtoNumberAnnotation(1));
            fqsCarrier.addElement("importedCount", true);
            fqsCarrier.pushAnnotation(new ProtoNumberAnnotation(2));
            fqsCarrier.addElement("clippedCount", true);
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
            // Array positions must line up with the element indices: an int serializer for type,
            // then long serializers for the two counts.
            return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.IntSerializer.INSTANCE, kotlinx.serialization.internal.LongSerializer.INSTANCE, kotlinx.serialization.internal.LongSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer<?>[] typeParametersSerializers() {
            // A PatchProxy result replaces the library's default answer; otherwise
            // GeneratedSerializer's default implementation is used.
            Object applyRes = PatchProxy.apply(this, AtlasEditPackageSerializer.class, "1");
            if (applyRes != PatchProxyResult.class) {
                return (kotlinx.serialization.KSerializer[]) applyRes;
            }
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Object applyRes = PatchProxy.applyOneRefs(decoder, this, AtlasEditPackageSerializer.class, "2");
            AtlasEditPackage result;
            if (applyRes != PatchProxyResult.class) {
                result = (AtlasEditPackage) applyRes;
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
                kotlinx.serialization.encoding.CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
                int type;
                long importedCount;
                long clippedCount;
                int i;
                // When the decoder promises every element in index order, each one is read
                // directly with no index lookup.
                if (beginStructure.decodeSequentially()) {
                    type = beginStructure.decodeIntElement(descriptor, 0);
                    importedCount = beginStructure.decodeLongElement(descriptor, 1);
                    clippedCount = beginStructure.decodeLongElement(descriptor, 2);
                    // 7 is 1 | 2 | 4, marking all three fields as present.
                    i = 7;
                } else {
                    // The locals start at the defaults so that a field missing from the input is
                    // still 0 if the constructor were to read it.
                    clippedCount = 0L;
                    type = 0;
                    importedCount = 0L;
                    i = 0;
                    boolean loop = true;
                    while (loop) {
                        int index = beginStructure.decodeElementIndex(descriptor);
                        // -1 is the decoder's end-of-structure signal and ends the loop.
                        if (index == -1) {
                            loop = false;
                        } else if (index == 0) {
                            // If an index shows up twice, the later value overwrites the earlier
                            // one; the mask bit is simply set again.
                            type = beginStructure.decodeIntElement(descriptor, 0);
                            i |= 1;
                        } else if (index == 1) {
                            importedCount = beginStructure.decodeLongElement(descriptor, 1);
                            i |= 2;
                        } else if (index == 2) {
                            clippedCount = beginStructure.decodeLongElement(descriptor, 2);
                            i |= 4;
                        } else {
                            // Any index outside 0 to 2 aborts decoding with an exception instead
                            // of being skipped.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
                // The structure is closed only after every element has been read, and the object
                // is built afterwards from the locals and the mask.
                beginStructure.endStructure(descriptor);
                result = new AtlasEditPackage(i, type, importedCount, clippedCount, null);
            }
            return result;
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
            AtlasEditPackage value = (AtlasEditPackage) obj;
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, AtlasEditPackageSerializer.class, "3")) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
                kotlinx.serialization.encoding.CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
                // A field is written only if it differs from 0 or the format asks for defaults.
                // For example, type 2 with both counts 0 writes only element 0, and decoding
                // restores the counts to 0 through the clear mask bits.
                if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || value.type != 0) {
                    beginStructure.encodeIntElement(descriptor, 0, value.type);
                }
                if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || value.importedCount != 0L) {
                    beginStructure.encodeLongElement(descriptor, 1, value.importedCount);
                }
                if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || value.clippedCount != 0L) {
                    beginStructure.encodeLongElement(descriptor, 2, value.clippedCount);
                }
                beginStructure.endStructure(descriptor);
            }
        }
    }

    public static final class AtlasEditPackageCompanion {
        public AtlasEditPackageCompanion() {
        }

        public AtlasEditPackageCompanion(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final kotlinx.serialization.KSerializer<AtlasEditPackage> serializer() {
            return AtlasEditPackageSerializer.INSTANCE;
        }
    }

    /**
     * Equality compares all three fields by value and, unlike the other overrides here, never
     * consults PatchProxy.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AtlasEditPackage)) {
            return false;
        }
        AtlasEditPackage fis = (AtlasEditPackage) other;
        if (this.type != fis.type) {
            return false;
        }
        if (this.importedCount != fis.importedCount) {
            return false;
        }
        if (this.clippedCount != fis.clippedCount) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object applyRes = PatchProxy.apply(this, AtlasEditPackage.class, "5");
        if (applyRes != PatchProxyResult.class) {
            return ((Number) applyRes).intValue();
        }
        // Each long is folded to an int as x ^ (x >>> 32), then combined with multiplier 31. For
        // example, type 2, importedCount 3 and clippedCount 0 give (2*31+3)*31+0 = 2015, and
        // importedCount 1L<<32 folds to 1.
        return ((((this.type) * 31) + (int) (this.importedCount ^ (this.importedCount >>> 32))) * 31) + (int) (this.clippedCount ^ (this.clippedCount >>> 32));
    }

    @Override
    @NotNull
    public String toString() {
        Object applyRes = PatchProxy.apply(this, AtlasEditPackage.class, "4");
        if (applyRes != PatchProxyResult.class) {
            return (String) applyRes;
        }
        // Produces the form AtlasEditPackage(type=…, importedCount=…, clippedCount=…) with fields
        // in declaration order.
        return "AtlasEditPackage(type=" + this.type + ", importedCount=" + this.importedCount + ", clippedCount=" + this.clippedCount + ')';
    }

}
