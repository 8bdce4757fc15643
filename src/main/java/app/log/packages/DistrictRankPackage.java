/*
 * Holds a ranking record for a live stream: anchor user and stream ids, the rank within the
 * district, the text that follows the rank, and two further int fields. Each value is converted to
 * and from kotlinx.serialization by DistrictRankPackageSerializer. serialize omits any field equal
 * to its default ("" or 0) unless the format asks for defaults. deserialize reads fields either in
 * declaration order or by element index, setting bit i of seen0 for element i. The mask-taking
 * constructor then substitutes "" or 0 for every element whose bit is clear. equals, hashCode,
 * toString and most serializer methods first ask PatchProxy for a result and return it when one is
 * supplied.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Only two constructors exist: the no-argument one gives all defaults, so instances carrying other
 * values come through the mask-taking constructor that deserialize calls.
 */
@kotlinx.serialization.Serializable
public final class DistrictRankPackage {

    /**
     * Single companion instance built through the marker constructor; Companion.serializer()
     * returns the shared serializer.
     */
    @org.jetbrains.annotations.NotNull
    public static final DistrictRankPackageCompanion Companion = new DistrictRankPackageCompanion(null);

    /**
     * Element 0 (seen0 bit 1); defaults to "" and is left out on write when empty.
     */
    @org.jetbrains.annotations.NotNull
    public final java.lang.String anchorUserId;

    /**
     * Element 1 (seen0 bit 2); defaults to "" and is left out on write when empty.
     */
    @org.jetbrains.annotations.NotNull
    public final java.lang.String liveStreamId;

    /**
     * 所在地区的排行
     */
    public final int rank;

    /**
     * 所在地区排行后面的位置描述
     */
    @org.jetbrains.annotations.NotNull
    public final java.lang.String text;

    /**
     * Element 4 (seen0 bit 0x10), held as an int rather than a boolean; 0 is the default, and any
     * non-zero value is written.
     */
    public final int isDistrictrankExpandGiftDialog;

    /**
     * Element 5 (seen0 bit 0x20); 0 is the default and is omitted on write.
     */
    public final int rankType;

    /**
     * Used by deserialize. The seen0 bits are 1 for anchorUserId, 2 for liveStreamId, 4 for rank,
     * 8 for text, 0x10 for isDistrictrankExpandGiftDialog and 0x20 for rankType. Example: seen0 =
     * 0x0C keeps rank and text, and resets both ids to "" and the other ints to 0.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}), level = kotlin.DeprecationLevel.HIDDEN)
    public DistrictRankPackage(int seen0, java.lang.String anchorUserId, java.lang.String liveStreamId, int rank, java.lang.String text, int isDistrictrankExpandGiftDialog, int rankType, kotlinx.serialization.internal.SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, DistrictRankPackageSerializer.INSTANCE.getDescriptor());
        }
        // For unread elements deserialize passes null strings, so testing the bit rather than the
        // value is what turns those nulls into empty strings.
        if ((seen0 & 1) == 0) {
            this.anchorUserId = "";
        } else {
            this.anchorUserId = anchorUserId;
        }
        if ((seen0 & 2) == 0) {
            this.liveStreamId = "";
        } else {
            this.liveStreamId = liveStreamId;
        }
        if ((seen0 & 4) == 0) {
            this.rank = 0;
        } else {
            this.rank = rank;
        }
        if ((seen0 & 8) == 0) {
            this.text = "";
        } else {
            this.text = text;
        }
        if ((seen0 & 0x10) == 0) {
            this.isDistrictrankExpandGiftDialog = 0;
        } else {
            this.isDistrictrankExpandGiftDialog = isDistrictrankExpandGiftDialog;
        }
        if ((seen0 & 0x20) == 0) {
            this.rankType = 0;
        } else {
            this.rankType = rankType;
        }
    }

    /**
     * Gives the same values the mask-taking constructor produces for seen0 = 0.
     */
    public DistrictRankPackage() {
        anchorUserId = "";
        liveStreamId = "";
        rank = 0;
        text = "";
        isDistrictrankExpandGiftDialog = 0;
        rankType = 0;
    }

    @java.lang.Override
    public boolean equals(@org.jetbrains.annotations.Nullable
    java.lang.Object other) {
        // A PatchProxy result other than the PatchProxyResult.class marker is cast and returned,
        // and the field comparison is skipped.
        Object patchResult = PatchProxy.applyOneRefs(other, this, DistrictRankPackage.class, "5");
        if (patchResult != PatchProxyResult.class) {
            return (Boolean) patchResult;
        }
        if (this == other) {
            return true;
        }
        if (!(other instanceof DistrictRankPackage)) {
            return false;
        }
        DistrictRankPackage that = (DistrictRankPackage) other;
        // Strings are compared with the null-tolerant Intrinsics.areEqual and ints with !=; fields
        // are checked in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(anchorUserId, that.anchorUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(liveStreamId, that.liveStreamId)) {
            return false;
        }
        if (rank != that.rank) {
            return false;
        }
        if (!Intrinsics.areEqual(text, that.text)) {
            return false;
        }
        if (isDistrictrankExpandGiftDialog != that.isDistrictrankExpandGiftDialog) {
            return false;
        }
        return rankType == that.rankType;
    }

    @java.lang.Override
    public int hashCode() {
        Object patchResult = PatchProxy.apply(this, DistrictRankPackage.class, "4");
        if (patchResult != PatchProxyResult.class) {
            return ((Number) patchResult).intValue();
        }
        // Folds the fields in declaration order with multiplier 31, using the same fields as
        // equals. Example: an all-default instance hashes to 0, because "".hashCode() is 0 and
        // every int is 0.
        return ((((anchorUserId.hashCode() * 31 + liveStreamId.hashCode()) * 31 + rank) * 31 + text.hashCode()) * 31
                + isDistrictrankExpandGiftDialog) * 31 + rankType;
    }

    @org.jetbrains.annotations.NotNull
    @java.lang.Override
    public java.lang.String toString() {
        Object patchResult = PatchProxy.apply(this, DistrictRankPackage.class, "3");
        if (patchResult != PatchProxyResult.class) {
            return (String) patchResult;
        }
        return "DistrictRankPackage(anchorUserId=" + anchorUserId + ", liveStreamId=" + liveStreamId + ", rank=" + rank
                + ", text=" + text + ", isDistrictrankExpandGiftDialog=" + isDistrictrankExpandGiftDialog
                + ", rankType=" + rankType + ")";
    }

    /**
     * Stateless serializer reached through INSTANCE; the descriptor is built once in the static
     * block.
     */
    @kotlin.Deprecated(message = "This synthesized declaration should not be used directly", replaceWith = @kotlin.ReplaceWith(expression = "", imports = {}), level = kotlin.DeprecationLevel.HIDDEN)
    public static final class DistrictRankPackageSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
        @org.jetbrains.annotations.NotNull
        public static final app.log.packages.DistrictRankPackage.DistrictRankPackageSerializer INSTANCE = new DistrictRankPackageSerializer();
        public static final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count of 6 must match the six addElement calls; element indexes 0 to 5 line up
            // with the seen0 bits, the childSerializers slots and the switch cases in deserialize.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.DistrictRankPackage", INSTANCE, 6);
            // addElement with true marks the element optional, and the ProtoNumberAnnotation
            // pushed right after attaches to it; this numbers the elements 1 to 6 in declaration
            // order.
            serialDescriptor.addElement("anchorUserId", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            serialDescriptor.addElement("liveStreamId", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            serialDescriptor.addElement("rank", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            serialDescriptor.addElement("text", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            serialDescriptor.addElement("isDistrictrankExpandGiftDialog", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            serialDescriptor.addElement("rankType", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            descriptor = serialDescriptor;
        }

        @org.jetbrains.annotations.NotNull
        @java.lang.Override
        public kotlinx.serialization.KSerializer[] childSerializers() {
            // Slot i holds the serializer for element i: strings at 0, 1 and 3, ints at 2, 4 and
            // 5. One shared instance per type is reused.
            KSerializer[] serializers = new KSerializer[6];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            IntSerializer intSerializer = IntSerializer.INSTANCE;
            serializers[2] = intSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = intSerializer;
            serializers[5] = intSerializer;
            return serializers;
        }

        @org.jetbrains.annotations.NotNull
        @java.lang.Override
        public kotlinx.serialization.KSerializer[] typeParametersSerializers() {
            // Returns a PatchProxy result when one is supplied; otherwise it falls back to the
            // interface default.
            Object patchResult = PatchProxy.apply(this, DistrictRankPackageSerializer.class, "1");
            if (patchResult != PatchProxyResult.class) {
                return (KSerializer[]) patchResult;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }
        
        @org.jetbrains.annotations.NotNull
        @java.lang.Override
        public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
            return descriptor;
        }
        
        @java.lang.Override
        public void serialize(@org.jetbrains.annotations.NotNull
        kotlinx.serialization.encoding.Encoder encoder, @org.jetbrains.annotations.NotNull
        java.lang.Object value) {
            DistrictRankPackage packageValue = (DistrictRankPackage) value;
            // When applyVoidTwoRefs returns true, the call counts as handled and nothing is
            // encoded here.
            if (!PatchProxy.applyVoidTwoRefs(encoder, packageValue, this, DistrictRankPackageSerializer.class, "3")) {
                SerialDescriptor descriptor = getDescriptor();
                CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
                // Each element is skipped when it equals its default, unless
                // shouldEncodeElementDefault asks for it. An all-default package therefore encodes
                // with no elements, and decoding that restores the same values through the seen0
                // defaults.
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(packageValue.anchorUserId, "")) {
                    compositeEncoder.encodeStringElement(descriptor, 0, packageValue.anchorUserId);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(packageValue.liveStreamId, "")) {
                    compositeEncoder.encodeStringElement(descriptor, 1, packageValue.liveStreamId);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || packageValue.rank != 0) {
                    compositeEncoder.encodeIntElement(descriptor, 2, packageValue.rank);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(packageValue.text, "")) {
                    compositeEncoder.encodeStringElement(descriptor, 3, packageValue.text);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || packageValue.isDistrictrankExpandGiftDialog != 0) {
                    compositeEncoder.encodeIntElement(descriptor, 4, packageValue.isDistrictrankExpandGiftDialog);
                }
                if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || packageValue.rankType != 0) {
                    compositeEncoder.encodeIntElement(descriptor, 5, packageValue.rankType);
                }
                // Closes the structure opened by beginStructure; it must follow the last element
                // write.
                compositeEncoder.endStructure(descriptor);
            }
        }
        
        @java.lang.Override
        public java.lang.Object deserialize(@org.jetbrains.annotations.NotNull
        kotlinx.serialization.encoding.Decoder decoder) {
            // A PatchProxy result replaces decoding entirely when supplied.
            Object patchResult = PatchProxy.applyOneRefs(decoder, this, DistrictRankPackageSerializer.class, "2");
            if (patchResult != PatchProxyResult.class) {
                return (DistrictRankPackage) patchResult;
            }
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            String anchorUserId;
            String liveStreamId;
            int rank;
            String text;
            int isDistrictrankExpandGiftDialog;
            int rankType;
            int seen0;
            // Sequential mode reads all six elements in order and sets seen0 = 63 (bits 0 through
            // 5 set), so the constructor keeps every decoded value.
            if (compositeDecoder.decodeSequentially()) {
                anchorUserId = compositeDecoder.decodeStringElement(descriptor, 0);
                liveStreamId = compositeDecoder.decodeStringElement(descriptor, 1);
                rank = compositeDecoder.decodeIntElement(descriptor, 2);
                text = compositeDecoder.decodeStringElement(descriptor, 3);
                isDistrictrankExpandGiftDialog = compositeDecoder.decodeIntElement(descriptor, 4);
                rankType = compositeDecoder.decodeIntElement(descriptor, 5);
                seen0 = 63;
            } else {
                // Unread strings stay null and unread ints stay 0; the constructor decides what to
                // keep from seen0, not from these starting values.
                anchorUserId = null;
                text = null;
                liveStreamId = null;
                rankType = 0;
                rank = 0;
                isDistrictrankExpandGiftDialog = 0;
                seen0 = 0;
                boolean readNext = true;
                while (readNext) {
                    // Indexes may arrive in any order, and each case sets its own bit. Example: 3,
                    // then 0, then -1 gives seen0 = 8 | 1 = 9, so text and anchorUserId are kept.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            readNext = false;
                            break;
                        case 0:
                            anchorUserId = compositeDecoder.decodeStringElement(descriptor, 0);
                            seen0 |= 1;
                            break;
                        case 1:
                            liveStreamId = compositeDecoder.decodeStringElement(descriptor, 1);
                            seen0 |= 2;
                            break;
                        case 2:
                            rank = compositeDecoder.decodeIntElement(descriptor, 2);
                            seen0 |= 4;
                            break;
                        case 3:
                            text = compositeDecoder.decodeStringElement(descriptor, 3);
                            seen0 |= 8;
                            break;
                        case 4:
                            isDistrictrankExpandGiftDialog = compositeDecoder.decodeIntElement(descriptor, 4);
                            seen0 |= 0x10;
                            break;
                        case 5:
                            rankType = compositeDecoder.decodeIntElement(descriptor, 5);
                            seen0 |= 0x20;
                            break;
                        // Any index outside 0 to 5 is not in the descriptor, so decoding stops
                        // with UnknownFieldException instead of skipping it.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // null is passed for the serialization marker; the constructor does not read it.
            return new DistrictRankPackage(seen0, anchorUserId, liveStreamId, rank, text, isDistrictrankExpandGiftDialog, rankType, null);
        }
    }
    
    public static final class DistrictRankPackageCompanion {
        
        public DistrictRankPackageCompanion() {
        }
        
        @org.jetbrains.annotations.NotNull
        public final kotlinx.serialization.KSerializer<app.log.packages.DistrictRankPackage> serializer() {
            return DistrictRankPackageSerializer.INSTANCE;
        }

        /**
         * Marker overload used with null for the Companion field; the argument is ignored.
         */
        public DistrictRankPackageCompanion(DefaultConstructorMarker marker) {
        }
    }
}
