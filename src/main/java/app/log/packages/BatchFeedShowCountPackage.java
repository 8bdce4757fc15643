/*
 * Holds one list of FeedShowCountPackage entries and converts it to and from a
 * kotlinx.serialization format through the nested Serializer. The Serializer's descriptor declares
 * a single optional element tagged with ProtoNumberAnnotation(1). Decoding collects the list and a
 * bit mask of seen elements, then passes both to the hidden seen-mask constructor, which
 * substitutes an empty list when the element was absent. Encoding writes the list only when it is
 * non-empty or the format asks for defaults, so an empty list and a missing field decode to equal
 * objects. equals, hashCode, toString, typeParametersSerializers, deserialize and serialize first
 * ask PatchProxy, and use its answer in place of their own work when it gives one.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.util.List;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class BatchFeedShowCountPackage {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Slot 0 holds the list serializer for element 0. childSerializers, deserialize and serialize
     * all read this one array, so its order must follow the descriptor's element order.
     */
    @kotlin.jvm.JvmField
    @NotNull
    public static final kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[]{new kotlinx.serialization.internal.ArrayListSerializer<>(FeedShowCountPackage.Serializer.INSTANCE)};
    /**
     * Built without arguments or decoded without element 0, this is an empty list rather than
     * null.
     */
    @NotNull
    public final List<FeedShowCountPackage> feedShowCountPackage;

    /**
     * kotlin.collections.CollectionsKt.emptyList() is also the fallback in the seen-mask constructor and the value serialize
     * compares against. All three must match, or a default object will not round-trip the same
     * way.
     */
    public BatchFeedShowCountPackage() {
        this((List) kotlin.collections.CollectionsKt.emptyList());
    }

    /**
     * Bit 0 of seen1 records whether element 0 was decoded. When that bit is clear the passed list
     * is ignored: for example, seen1 = 0 with a non-empty list still yields an empty list.
     * Serializer.deserialize calls this with the mask it accumulated.
     */
    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public BatchFeedShowCountPackage(int seen1, List feedShowCountPackage2, kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen1 & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.INSTANCE.getDescriptor());
        }
        if ((seen1 & 1) == 0) {
            this.feedShowCountPackage = kotlin.collections.CollectionsKt.emptyList();
        } else {
            this.feedShowCountPackage = feedShowCountPackage2;
        }
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // A patch result other than PatchProxyResult.class replaces the whole method body.
        // hashCode and toString are guarded the same way.
        Object patchResult = PatchProxy.applyOneRefs(other, this, BatchFeedShowCountPackage.class, "5");
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof BatchFeedShowCountPackage)) {
            return false;
        }
        BatchFeedShowCountPackage that = (BatchFeedShowCountPackage) other;
        // areEqual is a null-safe equals, and List.equals compares elements position by position,
        // so the same entries in a different order make the objects unequal.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.feedShowCountPackage, that.feedShowCountPackage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Object patchResult = PatchProxy.apply(this, BatchFeedShowCountPackage.class, "4");
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        // Depends only on the list, matching equals, so equal objects hash alike.
        return this.feedShowCountPackage.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object patchResult = PatchProxy.apply(this, BatchFeedShowCountPackage.class, "3");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        }
        return "BatchFeedShowCountPackage(feedShowCountPackage=" + this.feedShowCountPackage + ")";
    }

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public static final class Serializer implements kotlinx.serialization.internal.GeneratedSerializer {
        @NotNull
        public static final Serializer INSTANCE = new Serializer();

        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // The serial name given here, not the Java class name, is what formats see. The
            // element count 1 must equal the number of addElement calls below.
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.BatchFeedShowCountPackage", INSTANCE, 1);
            // The true flag marks the element optional, so input without it decodes without error
            // and the constructor falls back to the empty list.
            pluginGeneratedSerialDescriptor.addElement("feedShowCountPackage", true);
            // pushAnnotation attaches to the element added most recently, so it must stay after
            // its addElement call.
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] childSerializers() {
            return new kotlinx.serialization.KSerializer[]{BatchFeedShowCountPackage.serializers[0]};
        }

        @Override
        @NotNull
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            Object patchResult = PatchProxy.apply(this, Serializer.class, "1");
            if (patchResult != PatchProxyResult.class) {
                return (kotlinx.serialization.KSerializer[]) patchResult;
            }
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            int index = 0;
            List entries = null;
            Object patchResult = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (patchResult != PatchProxyResult.class) {
                return (BatchFeedShowCountPackage) patchResult;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
            kotlinx.serialization.descriptors.SerialDescriptor serialDescriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(serialDescriptor);
            kotlinx.serialization.KSerializer[] typeSerial0 = BatchFeedShowCountPackage.serializers;
            // The format picks sequential mode when elements arrive in descriptor order with none
            // missing. Element 0 is then read directly and the mask is set to 1 without looping.
            if (input.decodeSequentially()) {
                entries = (List) input.decodeSerializableElement(serialDescriptor, 0, typeSerial0[0], (Object) null);
                index = 1;
            } else {
                boolean done = true;
                // Reads element indices until the decoder returns -1, which ends the structure.
                // Any index other than 0 raises UnknownFieldException.
                while (done) {
                    int decodeElementIndex = input.decodeElementIndex(serialDescriptor);
                    switch (decodeElementIndex) {
                        case -1:
                            done = false;
                            continue;
                        case 0:
                            // Passes the list decoded so far as the previous value, so a repeated
                            // element 0 reaches the list serializer together with what was already
                            // read.
                            entries = input.decodeSerializableElement(serialDescriptor, 0, typeSerial0[0], entries);
                            index |= 1;
                            continue;
                        default:
                            throw new UnknownFieldException(decodeElementIndex);
                    }
                }
            }
            // endStructure closes the composite before the object is built. A decoder may use that
            // call to check that the input was consumed.
            input.endStructure(serialDescriptor);
            return new BatchFeedShowCountPackage(index, entries, null);
        }

        @Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
            BatchFeedShowCountPackage self$SDKLogContent_release = (BatchFeedShowCountPackage) value;
            if (PatchProxy.applyVoidTwoRefs(encoder, self$SDKLogContent_release, this, Serializer.class, "3")) {
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(self$SDKLogContent_release, "value");
            kotlinx.serialization.descriptors.SerialDescriptor classDescriptor = getDescriptor();
            kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(classDescriptor);
            kotlinx.serialization.KSerializer[] fieldSerializers = BatchFeedShowCountPackage.serializers;
            boolean shouldEncode = true;
            // The list is written when the format encodes defaults or the list differs from an
            // empty list. Because List.equals compares contents, any empty list is skipped
            // whatever its class: a new ArrayList with no entries produces no element.
            if (output.shouldEncodeElementDefault(classDescriptor, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(self$SDKLogContent_release.feedShowCountPackage, kotlin.collections.CollectionsKt.emptyList())) {
            } else {
                shouldEncode = false;
            }
            if (shouldEncode) {
                output.encodeSerializableElement(classDescriptor, 0, fieldSerializers[0], self$SDKLogContent_release.feedShowCountPackage);
            }
            output.endStructure(classDescriptor);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor. The marker parameter only selects this
         * overload, and the static Companion field passes null for it.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker $constructor_marker) {
            this();
        }

        @NotNull
        public final kotlinx.serialization.KSerializer<BatchFeedShowCountPackage> serializer() {
            return Serializer.INSTANCE;
        }
    }

    /**
     * Rejects a null list with checkNotNullParameter. The given list is stored as is, so later
     * changes to it show through this object.
     */
    public BatchFeedShowCountPackage(@NotNull List<FeedShowCountPackage> feedShowCountPackage2) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(feedShowCountPackage2, "feedShowCountPackage");
        this.feedShowCountPackage = feedShowCountPackage2;
    }
}
