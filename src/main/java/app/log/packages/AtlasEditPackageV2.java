/*
 * Holds one int type and two long counts and converts them to and from a kotlinx.serialization
 * format through the nested Serializer singleton. The descriptor fixes element indices 0, 1 and 2
 * for type, importedCount and clippedCount, tagged with proto numbers 1 to 3, and
 * childSerializers, deserialize and serialize all depend on that same index order. Decoding
 * records which elements arrived in a bit mask and passes it to the mask-taking constructor, which
 * fills each absent element with zero. Encoding leaves out zero values unless the encoder asks for
 * defaults, so decoding the output restores them as zero.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;

import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlinx.serialization.Serializable
public final class AtlasEditPackageV2 {
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * All three fields are public and mutable. Zero is the default for each, so serialize may omit
     * a zero value and decoding restores an absent element as zero.
     */
    public long clippedCount;

    public int type;

    public long importedCount;

    /**
     * Stateless singleton; the static INSTANCE and descriptor are shared by every caller and built
     * once in the static block below.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements kotlinx.serialization.internal.GeneratedSerializer {

        @NotNull
        public static final Serializer INSTANCE;
        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // INSTANCE is assigned before the descriptor is built because the descriptor
            // constructor takes the serializer itself; the final argument 3 is the element count
            // that the three addElement calls fill.
            Serializer serializer = new Serializer();
            INSTANCE = serializer;
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor2 = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.AtlasEditPackageV2", serializer, 3);
            // Each element carries its field number as an annotation
            descriptor2.addElement("type", true);
            // Each pushAnnotation tags the element added just before it, so every addElement and
            // pushAnnotation pair must stay together and in this order, or a proto number would
            // land on the wrong element.
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor2.addElement("importedCount", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor2.addElement("clippedCount", true);
            descriptor2.pushAnnotation(new ProtoNumberAnnotation(3));
            descriptor = descriptor2;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] childSerializers() {
            kotlinx.serialization.internal.IntSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
            kotlinx.serialization.internal.LongSerializer longSerializer = kotlinx.serialization.internal.LongSerializer.INSTANCE;
            // Array position n must match descriptor index n: the int serializer for type at 0,
            // and the long serializer for the two counts at 1 and 2.
            return new kotlinx.serialization.KSerializer[]{intSerializer, longSerializer, longSerializer};
        }

        @Override
        @NotNull
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            // Any result from PatchProxy other than the PatchProxyResult.class sentinel is
            // returned as the array; only the sentinel lets the default implementation run.
            Object apply = PatchProxy.apply(this, Serializer.class, "1");
            return apply != PatchProxyResult.class ? (kotlinx.serialization.KSerializer[]) apply : kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder2) {
            // Same sentinel rule: any other result is cast and returned as the decoded object, and
            // nothing is read from the decoder here.
            Object applyOneRefs = PatchProxy.applyOneRefs(decoder2, this, Serializer.class, "2");
            if (applyOneRefs != PatchProxyResult.class) {
                return (AtlasEditPackageV2) applyOneRefs;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder2, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = getDescriptor();
            kotlinx.serialization.encoding.CompositeDecoder compositeDecoder = decoder2.beginStructure(descriptor2);
            int type;
            long importedCount;
            long clippedCount;
            int mask;
            // A sequential decoder delivers every element in index order, so all three are read
            // directly and mask 7 (bits 0, 1 and 2) marks them all present.
            if (compositeDecoder.decodeSequentially()) {
                type = compositeDecoder.decodeIntElement(descriptor2, 0);
                importedCount = compositeDecoder.decodeLongElement(descriptor2, 1);
                clippedCount = compositeDecoder.decodeLongElement(descriptor2, 2);
                mask = 7;
            } else {
                boolean reading = true;
                int seen = 0;
                importedCount = 0;
                clippedCount = 0;
                int readType = 0;
                while (reading) {
                    // A return of -1 ends the loop; otherwise the index selects which local to
                    // fill and which bit to set. A repeated element overwrites the earlier value
                    // while its bit stays set, and an index above 2 aborts with
                    // UnknownFieldException.
                    int elementIndex = compositeDecoder.decodeElementIndex(descriptor2);
                    if (elementIndex == -1) {
                        reading = false;
                    } else if (elementIndex == 0) {
                        readType = compositeDecoder.decodeIntElement(descriptor2, 0);
                        seen |= 1;
                    } else if (elementIndex == 1) {
                        importedCount = compositeDecoder.decodeLongElement(descriptor2, 1);
                        seen |= 2;
                    } else if (elementIndex == 2) {
                        clippedCount = compositeDecoder.decodeLongElement(descriptor2, 2);
                        seen |= 4;
                    } else {
                        throw new UnknownFieldException(elementIndex);
                    }
                }
                // Example: input holding only clippedCount leaves seen at 4, so the constructor
                // keeps clippedCount and sets type and importedCount to zero.
                mask = seen;
                type = readType;
            }
            // The structure is closed after the last element is read and before the object is
            // built.
            compositeDecoder.endStructure(descriptor2);
            return new AtlasEditPackageV2(mask, type, importedCount, clippedCount, null);
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            AtlasEditPackageV2 atlasEditPackageV2 = (AtlasEditPackageV2) value;
            // When applyVoidTwoRefs returns true, the whole body is skipped and this method writes
            // nothing.
            if (!PatchProxy.applyVoidTwoRefs(encoder, atlasEditPackageV2, this, Serializer.class, "3")) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(atlasEditPackageV2, "value");
                kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = getDescriptor();
                kotlinx.serialization.encoding.CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor2);
                // Example: type 0, importedCount 3 and clippedCount 0 with a format that skips
                // defaults writes only element 1; decoding that gives a mask of 2, and the
                // constructor supplies the two zeros, so the result equals the original.
                Companion companion = AtlasEditPackageV2.Companion;
                // Default values are skipped unless the format asks for them
                if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 0) || atlasEditPackageV2.type != 0) {
                    compositeEncoder.encodeIntElement(descriptor2, 0, atlasEditPackageV2.type);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 1) || atlasEditPackageV2.importedCount != 0) {
                    compositeEncoder.encodeLongElement(descriptor2, 1, atlasEditPackageV2.importedCount);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor2, 2) || atlasEditPackageV2.clippedCount != 0) {
                    compositeEncoder.encodeLongElement(descriptor2, 2, atlasEditPackageV2.clippedCount);
                }
                compositeEncoder.endStructure(descriptor2);
            }
        }

        public Serializer() {
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final kotlinx.serialization.KSerializer<AtlasEditPackageV2> serializer() {
            // Returns the shared singleton rather than a new serializer, so every caller gets the
            // same descriptor.
            return Serializer.INSTANCE;
        }

        /**
         * Used by the static Companion field with a null marker; the marker is ignored and the
         * no-arg constructor runs.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Called by deserialize with the presence mask as seen0; the trailing marker argument is
     * passed as null and only sets this signature apart from the no-arg constructor.
     */
    @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public AtlasEditPackageV2(int seen0, int type, long importedCount, long clippedCount, kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        // Bit n of seen0 is set when element n was present in the input
        if ((seen0 & 0) != 0) {
            // Masking with zero always yields zero, so this call is never reached. No element is
            // required, which matches the true flag passed to each addElement.
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen0, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Each bit chooses between the decoded value and zero; for example, seen0 = 5 keeps type
        // and clippedCount and zeroes importedCount.
        if ((seen0 & 1) == 0) {
            this.type = 0;
        } else {
            this.type = type;
        }
        if ((seen0 & 2) == 0) {
            this.importedCount = 0;
        } else {
            this.importedCount = importedCount;
        }
        if ((seen0 & 4) == 0) {
            this.clippedCount = 0;
        } else {
            this.clippedCount = clippedCount;
        }
    }

    public AtlasEditPackageV2() {
        // The body runs unless PatchProxy is supported and applyVoidThreeRefs returns true. Java
        // also starts the fields at zero.
        if (!PatchProxy.isSupport(AtlasEditPackageV2.class) || !PatchProxy.applyVoidThreeRefs(0, 0L, 0L, this, AtlasEditPackageV2.class, "1")) {
            this.type = 0;
            this.importedCount = 0;
            this.clippedCount = 0;
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Instances are equal only when type, importedCount and clippedCount all match, and the
        // first field that differs returns false.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AtlasEditPackageV2)) {
            return false;
        }
        AtlasEditPackageV2 other = (AtlasEditPackageV2) obj;
        if (this.type != other.type) {
            return false;
        }
        if (this.importedCount != other.importedCount) {
            return false;
        }
        if (this.clippedCount == other.clippedCount) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A PatchProxy result other than the sentinel is used as the hash; otherwise the three
        // fields are combined below.
        Object apply = PatchProxy.apply(this, AtlasEditPackageV2.class, "5");
        if (apply != PatchProxyResult.class) {
            return ((Number) apply).intValue();
        }
        // Each long is folded to an int as high half XOR low half; small non-negative values fold
        // to themselves, while -1 folds to 0. Example: type 2, importedCount 5 and clippedCount 1
        // give (2*31+5)*31+1 = 2078.
        return (((this.type * 31) + (int) (this.importedCount ^ (this.importedCount >>> 32))) * 31) + (int) (this.clippedCount ^ (this.clippedCount >>> 32));
    }

    @Override
    @NotNull
    public String toString() {
        Object apply = PatchProxy.apply(this, AtlasEditPackageV2.class, "4");
        if (apply != PatchProxyResult.class) {
            return (String) apply;
        }
        // Example: a new instance prints AtlasEditPackageV2(type=0, importedCount=0,
        // clippedCount=0).
        return "AtlasEditPackageV2(type=" + this.type + ", importedCount=" + this.importedCount + ", clippedCount=" + this.clippedCount + ")";
    }
}
