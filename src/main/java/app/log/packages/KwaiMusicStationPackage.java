/*
 * Holds fourteen immutable values (six strings, five ints, a long and two booleans) as a record
 * that kotlinx.serialization can write and read. The nested Serializer reads elements in any order
 * the decoder yields, marks each read element in a bit mask, and passes that mask to the hidden
 * constructor, which fills every unread field with its default: "" for strings, 0, 0L or false. On
 * output it leaves out values equal to those defaults, so an element left out on writing comes
 * back as the same default on reading. The static descriptor fixes element indices 0 to 13, which
 * childSerializers, serialize and deserialize must all follow. toString, hashCode, equals and the
 * serializer's serialize, deserialize and typeParametersSerializers first consult PatchProxy, and
 * a patched answer replaces their normal work.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlinx.serialization.UnknownFieldException;

/**
 * Instances are only built through the two constructors. Every field is final, so a changed value
 * means a new object, and equals and hashCode depend on all fourteen fields.
 */
@kotlinx.serialization.Serializable
public final class KwaiMusicStationPackage {
    /**
     * The five string fields here, and missionId below, are never null after either constructor
     * runs: a string the decoder did not read is replaced by "" instead of the null that
     * deserialize passes in.
     */
    @org.jetbrains.annotations.NotNull
    public final java.lang.String type;
    @org.jetbrains.annotations.NotNull
    public final java.lang.String authorId;
    @org.jetbrains.annotations.NotNull
    public final java.lang.String photoId;
    @org.jetbrains.annotations.NotNull
    public final java.lang.String musicName;
    @org.jetbrains.annotations.NotNull
    public final java.lang.String detailType;
    /**
     * The five int fields default to 0 when absent, and serialize omits them when they are 0.
     */
    public final int feedType;
    public final int sourceType;
    public final int tabType;
    public final int likeStatus;
    public final int userBehaveMoment;
    public final long totalConsumeDuration;
    @org.jetbrains.annotations.NotNull
    public final java.lang.String missionId;
    public final boolean missionCompleteStatus;
    public final boolean isEnterSelected;
    /**
     * Built once with the marker constructor; its serializer() returns the shared
     * Serializer.INSTANCE.
     */
    @org.jetbrains.annotations.NotNull
    public static final Companion Companion = new Companion(null);
    
    /**
     * Used by the serializer; bit n of {@code seen1} is set when field n was read.
     */
    @kotlin.Deprecated(level = kotlin.DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}))
    public KwaiMusicStationPackage(int seen1, java.lang.String type, java.lang.String authorId, java.lang.String photoId, java.lang.String musicName, java.lang.String detailType, int feedType, int sourceType, int tabType, int likeStatus, int userBehaveMoment, long totalConsumeDuration, java.lang.String missionId, boolean missionCompleteStatus, boolean isEnterSelected, kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        // Each field below is chosen by its own bit of seen1, bit n for element n. For example,
        // seen1 = 0b101 keeps type and photoId from the arguments and sets authorId and everything
        // above bit 2 to their defaults.
        super();
        // No field is required, so the mask never reports a missing one
        if ((seen1 & 0) != 0) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.INSTANCE.getDescriptor());
        }
        // The argument is ignored whenever its bit is clear. This matters because deserialize
        // passes null for strings it never read, and this check turns them into "".
        if ((seen1 & 1) == 0) {
            this.type = "";
        } else {
            this.type = type;
        }
        if ((seen1 & 2) == 0) {
            this.authorId = "";
        } else {
            this.authorId = authorId;
        }
        if ((seen1 & 4) == 0) {
            this.photoId = "";
        } else {
            this.photoId = photoId;
        }
        if ((seen1 & 8) == 0) {
            this.musicName = "";
        } else {
            this.musicName = musicName;
        }
        if ((seen1 & 0x10) == 0) {
            this.detailType = "";
        } else {
            this.detailType = detailType;
        }
        if ((seen1 & 0x20) == 0) {
            this.feedType = 0;
        } else {
            this.feedType = feedType;
        }
        if ((seen1 & 0x40) == 0) {
            this.sourceType = 0;
        } else {
            this.sourceType = sourceType;
        }
        if ((seen1 & 0x80) == 0) {
            this.tabType = 0;
        } else {
            this.tabType = tabType;
        }
        if ((seen1 & 0x100) == 0) {
            this.likeStatus = 0;
        } else {
            this.likeStatus = likeStatus;
        }
        if ((seen1 & 0x200) == 0) {
            this.userBehaveMoment = 0;
        } else {
            this.userBehaveMoment = userBehaveMoment;
        }
        // The same bit-test pattern in one expression: bit 0x400 is element 10, and without it the
        // long falls back to 0L.
        this.totalConsumeDuration = (seen1 & 0x400) == 0 ? 0L : totalConsumeDuration;
        if ((seen1 & 0x800) == 0) {
            this.missionId = "";
        } else {
            this.missionId = missionId;
        }
        if ((seen1 & 0x1000) == 0) {
            this.missionCompleteStatus = false;
        } else {
            this.missionCompleteStatus = missionCompleteStatus;
        }
        if ((seen1 & 0x2000) == 0) {
            this.isEnterSelected = false;
        } else {
            this.isEnterSelected = isEnterSelected;
        }
    }
    
    /**
     * Produces the same object as the serializer constructor given seen1 = 0, so a decode of empty
     * input equals new KwaiMusicStationPackage().
     */
    public KwaiMusicStationPackage() {
        super();
        this.type = "";
        this.authorId = "";
        this.photoId = "";
        this.musicName = "";
        this.detailType = "";
        this.feedType = 0;
        this.sourceType = 0;
        this.tabType = 0;
        this.likeStatus = 0;
        this.userBehaveMoment = 0;
        this.totalConsumeDuration = 0L;
        this.missionId = "";
        this.missionCompleteStatus = false;
        this.isEnterSelected = false;
    }
    
    /**
     * Lists the fields in declaration order, with strings printed without quotes.
     */
    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public java.lang.String toString() {
        // PatchProxy.apply returns the PatchProxyResult.class object itself when it has nothing to
        // supply, and that identity check is the only signal that the normal body should run.
        Object patched = PatchProxy.apply(this, KwaiMusicStationPackage.class, "3");
        if (patched != PatchProxyResult.class) {
            return (String) patched;
        }
        return "KwaiMusicStationPackage(type=" + type + ", authorId=" + authorId + ", photoId=" + photoId + ", musicName=" + musicName
                + ", detailType=" + detailType + ", feedType=" + feedType + ", sourceType=" + sourceType + ", tabType=" + tabType + ", likeStatus=" + likeStatus
                + ", userBehaveMoment=" + userBehaveMoment + ", totalConsumeDuration=" + totalConsumeDuration + ", missionId=" + missionId
                + ", missionCompleteStatus=" + missionCompleteStatus + ", isEnterSelected=" + isEnterSelected + ")";
    }
    
    /**
     * Combines the fields in declaration order with the usual multiply-by-31 scheme, so it agrees
     * with equals, which compares the same fourteen fields.
     */
    @java.lang.Override
    public int hashCode() {
        Object patched = PatchProxy.apply(this, KwaiMusicStationPackage.class, "4");
        if (patched != PatchProxyResult.class) {
            return ((Number) patched).intValue();
        }
        // The running value starts from type.hashCode(). Each later field is added after
        // multiplying by 31, and the trailing * 31 makes room for the long that follows.
        int result = (((((((((type.hashCode() * 31 + authorId.hashCode()) * 31 + photoId.hashCode()) * 31 + musicName.hashCode()) * 31
                + detailType.hashCode()) * 31 + feedType) * 31 + sourceType) * 31 + tabType) * 31 + likeStatus) * 31 + userBehaveMoment) * 31;
        // The long is folded as high word XOR low word, as Long.hashCode does. For example,
        // 4294967298 (0x1_0000_0002) gives 1 ^ 2 = 3.
        long duration = this.totalConsumeDuration;
        // Booleans add 1231 for true and 1237 for false, the values Boolean.hashCode uses. The
        // last term is written with the test negated but gives the same mapping.
        return (((result + (int) (duration ^ duration >>> 32)) * 31 + missionId.hashCode()) * 31 + (missionCompleteStatus ? 1231 : 1237)) * 31 + (!isEnterSelected ? 1237 : 1231);
    }
    
    /**
     * Compares field by field in declaration order and stops at the first difference. Subclasses
     * cannot exist because the class is final, so the instanceof test is enough.
     */
    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        // applyOneRefs passes other along, so a patched answer can depend on the compared object.
        // A non-sentinel result is unboxed as a Boolean.
        Object patched = PatchProxy.applyOneRefs(other, this, KwaiMusicStationPackage.class, "5");
        if (patched != PatchProxyResult.class) {
            return (Boolean) patched;
        }
        // An object is equal to itself without reading any fields.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(other instanceof KwaiMusicStationPackage)) {
            return false;
        }
        KwaiMusicStationPackage that = (KwaiMusicStationPackage) other;
        // Intrinsics.areEqual handles nulls on either side before calling equals. After
        // construction the strings are never null, though.
        if (!kotlin.jvm.internal.Intrinsics.areEqual(type, that.type)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(authorId, that.authorId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(photoId, that.photoId)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(musicName, that.musicName)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(detailType, that.detailType)) {
            return false;
        }
        if (feedType != that.feedType) {
            return false;
        }
        if (sourceType != that.sourceType) {
            return false;
        }
        if (tabType != that.tabType) {
            return false;
        }
        if (likeStatus != that.likeStatus) {
            return false;
        }
        if (userBehaveMoment != that.userBehaveMoment) {
            return false;
        }
        // Longs and primitives are compared with != directly. There is no boxing, and no tolerance
        // for the duration.
        if (totalConsumeDuration != that.totalConsumeDuration) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(missionId, that.missionId)) {
            return false;
        }
        if (missionCompleteStatus != that.missionCompleteStatus) {
            return false;
        }
        return isEnterSelected == that.isEnterSelected;
    }
    
    /**
     * One stateless instance handles every encode and decode. Its element indices 0 to 13 must
     * match the field order used in the constructor, the descriptor and childSerializers.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}), level = kotlin.DeprecationLevel.HIDDEN)
    public static final class Serializer implements kotlinx.serialization.internal.GeneratedSerializer {
        @org.jetbrains.annotations.NotNull
        public static final KwaiMusicStationPackage.Serializer INSTANCE = new KwaiMusicStationPackage.Serializer();
        // Assigned once in the static block below, after INSTANCE exists, because the descriptor
        // is built with INSTANCE as its serializer.
        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;
        
        public Serializer() {
            super();
        }
        
        // Produces a KwaiMusicStationPackage from any decoder. Every path ends in the bit-mask
        // constructor, so defaults for missing elements are applied in one place.
        @java.lang.Override
        public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
            Object patched = PatchProxy.applyOneRefs(decoder, this, KwaiMusicStationPackage.Serializer.class, "2");
            KwaiMusicStationPackage result;
            if (patched != PatchProxyResult.class) {
                result = (KwaiMusicStationPackage) patched;
            } else {
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
                // beginStructure must be paired with endStructure below. Decoding an element
                // outside that pair is not possible with the CompositeDecoder.
                kotlinx.serialization.encoding.CompositeDecoder input = decoder.beginStructure(descriptor);
                // A decoder that reports sequential mode supplies every element in index order, so
                // no index lookup is needed.
                boolean sequential = input.decodeSequentially();
                int seen = 0;
                String missionId;
                boolean missionCompleteStatus;
                int userBehaveMoment;
                int tabType;
                int sourceType;
                int feedType;
                String authorId;
                String detailType;
                int likeStatus;
                boolean isEnterSelected;
                long totalConsumeDuration;
                String type;
                String musicName;
                String photoId;
                // All fourteen elements are read in a fixed order matching their indices;
                // reordering these calls would put values into the wrong fields.
                if (sequential) {
                    type = input.decodeStringElement(descriptor, 0);
                    authorId = input.decodeStringElement(descriptor, 1);
                    photoId = input.decodeStringElement(descriptor, 2);
                    musicName = input.decodeStringElement(descriptor, 3);
                    detailType = input.decodeStringElement(descriptor, 4);
                    feedType = input.decodeIntElement(descriptor, 5);
                    sourceType = input.decodeIntElement(descriptor, 6);
                    tabType = input.decodeIntElement(descriptor, 7);
                    likeStatus = input.decodeIntElement(descriptor, 8);
                    userBehaveMoment = input.decodeIntElement(descriptor, 9);
                    totalConsumeDuration = input.decodeLongElement(descriptor, 10);
                    missionId = input.decodeStringElement(descriptor, 11);
                    missionCompleteStatus = input.decodeBooleanElement(descriptor, 12);
                    isEnterSelected = input.decodeBooleanElement(descriptor, 13);
                    // 16383 is 0x3FFF, bits 0 through 13 all set, so the constructor keeps every
                    // decoded value.
                    seen = 16383;
                } else {
                    // These starting values are placeholders for elements that never arrive; the
                    // constructor discards them because their bits stay clear.
                    type = null;
                    musicName = null;
                    authorId = null;
                    photoId = null;
                    detailType = null;
                    totalConsumeDuration = 0L;
                    missionCompleteStatus = false;
                    userBehaveMoment = 0;
                    tabType = 0;
                    sourceType = 0;
                    feedType = 0;
                    likeStatus = 0;
                    isEnterSelected = false;
                    boolean reading = true;
                    missionId = null;
                    while (reading) {
                        // The decoder says which element comes next, so elements may arrive in any
                        // order or not at all. Repeated indices simply overwrite the earlier
                        // value, and the bit is set again.
                        int index = input.decodeElementIndex(descriptor);
                        switch (index) {
                            // -1 is the library's end-of-structure signal, so the loop ends. Any
                            // index above 13 falls through to the default branch.
                            case -1:
                                reading = false;
                                continue;
                            case 0:
                                type = input.decodeStringElement(descriptor, 0);
                                seen |= 1;
                                continue;
                            case 1:
                                authorId = input.decodeStringElement(descriptor, 1);
                                seen |= 2;
                                continue;
                            case 2:
                                photoId = input.decodeStringElement(descriptor, 2);
                                seen |= 4;
                                continue;
                            case 3:
                                musicName = input.decodeStringElement(descriptor, 3);
                                seen |= 8;
                                continue;
                            case 4:
                                detailType = input.decodeStringElement(descriptor, 4);
                                seen |= 0x10;
                                continue;
                            case 5:
                                feedType = input.decodeIntElement(descriptor, 5);
                                seen |= 0x20;
                                continue;
                            case 6:
                                sourceType = input.decodeIntElement(descriptor, 6);
                                seen |= 0x40;
                                continue;
                            case 7:
                                tabType = input.decodeIntElement(descriptor, 7);
                                seen |= 0x80;
                                continue;
                            case 8:
                                likeStatus = input.decodeIntElement(descriptor, 8);
                                seen |= 0x100;
                                continue;
                            case 9:
                                userBehaveMoment = input.decodeIntElement(descriptor, 9);
                                seen |= 0x200;
                                continue;
                            case 10:
                                totalConsumeDuration = input.decodeLongElement(descriptor, 10);
                                seen |= 0x400;
                                continue;
                            case 11:
                                missionId = input.decodeStringElement(descriptor, 11);
                                seen |= 0x800;
                                continue;
                            case 12:
                                missionCompleteStatus = input.decodeBooleanElement(descriptor, 12);
                                seen |= 0x1000;
                                continue;
                            case 13:
                                isEnterSelected = input.decodeBooleanElement(descriptor, 13);
                                seen |= 0x2000;
                                continue;
                            // An index with no matching element aborts decoding with an exception
                            // instead of skipping the value.
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }
                }
                // Closing the structure before construction lets the decoder finish its own
                // bookkeeping for this object.
                input.endStructure(descriptor);
                // The final null is the unused serialization marker. The mask decides which of the
                // passed values survive, as traced in the constructor.
                result = new KwaiMusicStationPackage(seen, type, authorId, photoId, musicName, detailType, feedType, sourceType, tabType, likeStatus, userBehaveMoment, totalConsumeDuration, missionId, missionCompleteStatus, isEnterSelected, null);
            }
            return result;
        }
        
        @org.jetbrains.annotations.NotNull
        @java.lang.Override
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            // A patched array replaces the result; otherwise the library default for a class with
            // no type parameters is used.
            Object patched = PatchProxy.apply(this, KwaiMusicStationPackage.Serializer.class, "1");
            if (patched != PatchProxyResult.class) {
                return (kotlinx.serialization.KSerializer[]) patched;
            }
            return kotlinx.serialization.internal.GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
        
        // Writes each of the fourteen elements only when it differs from its default or the format
        // wants defaults. This mirrors deserialize, which restores those same defaults for
        // anything not written.
        @java.lang.Override
        public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object object) {
            // The cast fails with ClassCastException if called with any other type. The cast
            // happens before PatchProxy is consulted.
            KwaiMusicStationPackage value = (KwaiMusicStationPackage) object;
            // applyVoidTwoRefs returns true when it handled the call itself, and in that case
            // nothing is written at all.
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, KwaiMusicStationPackage.Serializer.class, "3")) {
                kotlinx.serialization.descriptors.SerialDescriptor descriptor = getDescriptor();
                kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor);
                // Default values are skipped unless the format asks for them
                if (output.shouldEncodeElementDefault(descriptor, 0) || !kotlin.jvm.internal.Intrinsics.areEqual(value.type, "")) {
                    output.encodeStringElement(descriptor, 0, value.type);
                }
                if (output.shouldEncodeElementDefault(descriptor, 1) || !kotlin.jvm.internal.Intrinsics.areEqual(value.authorId, "")) {
                    output.encodeStringElement(descriptor, 1, value.authorId);
                }
                if (output.shouldEncodeElementDefault(descriptor, 2) || !kotlin.jvm.internal.Intrinsics.areEqual(value.photoId, "")) {
                    output.encodeStringElement(descriptor, 2, value.photoId);
                }
                if (output.shouldEncodeElementDefault(descriptor, 3) || !kotlin.jvm.internal.Intrinsics.areEqual(value.musicName, "")) {
                    output.encodeStringElement(descriptor, 3, value.musicName);
                }
                if (output.shouldEncodeElementDefault(descriptor, 4) || !kotlin.jvm.internal.Intrinsics.areEqual(value.detailType, "")) {
                    output.encodeStringElement(descriptor, 4, value.detailType);
                }
                if (output.shouldEncodeElementDefault(descriptor, 5) || value.feedType != 0) {
                    output.encodeIntElement(descriptor, 5, value.feedType);
                }
                if (output.shouldEncodeElementDefault(descriptor, 6) || value.sourceType != 0) {
                    output.encodeIntElement(descriptor, 6, value.sourceType);
                }
                if (output.shouldEncodeElementDefault(descriptor, 7) || value.tabType != 0) {
                    output.encodeIntElement(descriptor, 7, value.tabType);
                }
                if (output.shouldEncodeElementDefault(descriptor, 8) || value.likeStatus != 0) {
                    output.encodeIntElement(descriptor, 8, value.likeStatus);
                }
                if (output.shouldEncodeElementDefault(descriptor, 9) || value.userBehaveMoment != 0) {
                    output.encodeIntElement(descriptor, 9, value.userBehaveMoment);
                }
                // A duration of exactly 0L is treated as absent, just like the int fields are at
                // 0.
                if (output.shouldEncodeElementDefault(descriptor, 10) || value.totalConsumeDuration != 0L) {
                    output.encodeLongElement(descriptor, 10, value.totalConsumeDuration);
                }
                if (output.shouldEncodeElementDefault(descriptor, 11) || !kotlin.jvm.internal.Intrinsics.areEqual(value.missionId, "")) {
                    output.encodeStringElement(descriptor, 11, value.missionId);
                }
                // A boolean is written only when true, so false values stay implicit unless
                // defaults are requested.
                if (output.shouldEncodeElementDefault(descriptor, 12) || value.missionCompleteStatus) {
                    output.encodeBooleanElement(descriptor, 12, value.missionCompleteStatus);
                }
                if (output.shouldEncodeElementDefault(descriptor, 13) || value.isEnterSelected) {
                    output.encodeBooleanElement(descriptor, 13, value.isEnterSelected);
                }
                // Ends the structure opened above; both are skipped together when the patch
                // handles the call.
                output.endStructure(descriptor);
            }
        }
        
        // Returns the single static descriptor, which both serialize and deserialize fetch before
        // reading or writing.
        @org.jetbrains.annotations.NotNull
        @java.lang.Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        // Index positions must match the descriptor: 0 to 4 and 11 are strings, 5 to 9 are ints,
        // 10 is the long, and 12 and 13 are booleans. A new array is built on each call.
        @org.jetbrains.annotations.NotNull
        @java.lang.Override
        public kotlinx.serialization.KSerializer[] childSerializers() {
            kotlinx.serialization.KSerializer[] serializers = new kotlinx.serialization.KSerializer[14];
            kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            kotlinx.serialization.internal.IntSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
            serializers[5] = intSerializer;
            serializers[6] = intSerializer;
            serializers[7] = intSerializer;
            serializers[8] = intSerializer;
            serializers[9] = intSerializer;
            serializers[10] = kotlinx.serialization.internal.LongSerializer.INSTANCE;
            serializers[11] = stringSerializer;
            // The chained assignment stores the same BooleanSerializer in slots 12 and 13.
            serializers[13] = serializers[12] = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
            return serializers;
        }
        
        static {
            // The serial name given here, not the Java class name, identifies the structure to
            // formats. The count 14 must equal the number of addElement calls below.
            kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.KwaiMusicStationPackage", INSTANCE, 14);
            // The true flag marks each element optional, which is why a missing element is
            // defaulted instead of raising a missing-field error.
            serialDescriptor.addElement("type", true);
            // pushAnnotation attaches to the element added just before it. Each proto number is
            // the element index plus one, so type is 1 and isEnterSelected is 14.
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            serialDescriptor.addElement("authorId", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            serialDescriptor.addElement("photoId", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            serialDescriptor.addElement("musicName", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            serialDescriptor.addElement("detailType", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            serialDescriptor.addElement("feedType", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            serialDescriptor.addElement("sourceType", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(7));
            serialDescriptor.addElement("tabType", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(8));
            serialDescriptor.addElement("likeStatus", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(9));
            serialDescriptor.addElement("userBehaveMoment", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(10));
            serialDescriptor.addElement("totalConsumeDuration", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(11));
            serialDescriptor.addElement("missionId", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(12));
            serialDescriptor.addElement("missionCompleteStatus", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(13));
            serialDescriptor.addElement("isEnterSelected", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(14));
            // Publishing the descriptor last means it is only seen with all fourteen elements and
            // annotations in place.
            descriptor = serialDescriptor;
        }
    }
    
    /**
     * Exposes the serializer as a static entry point, so callers need not reach the hidden
     * Serializer type.
     */
    public static final class Companion {
        
        public Companion() {
            super();
        }
        
        /**
         * Always returns the same Serializer.INSTANCE and never creates a new serializer.
         */
        @org.jetbrains.annotations.NotNull
        public final kotlinx.serialization.KSerializer<KwaiMusicStationPackage> serializer() {
            return Serializer.INSTANCE;
        }
        
        /**
         * The marker argument is ignored; this overload exists so the static Companion field can
         * be built with null.
         */
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            super();
        }
    }
}
