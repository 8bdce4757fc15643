/*
 * Holds one chat log record: two user ids, a message id, message content and two long times, all
 * immutable. The nested Serializer converts it to and from any kotlinx.serialization format.
 * Decoding records which elements arrived in a bit mask and passes the mask to the seen1
 * constructor, so absent elements fall back to "" or 0. Encoding skips elements that still hold
 * those defaults unless the encoder asks for them. toString, hashCode, equals and both serializer
 * entry points first call PatchProxy and return its result whenever that result is not the
 * PatchProxyResult.class sentinel.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.LongSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class ChatPackage {
    /**
     * Gives access to serializer(). It is built through the marker constructor, which only
     * delegates to the no-argument one.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Both times are plain longs whose default is 0. A 0 is left out when encoding unless the
     * encoder asks for defaults.
     */
    public final long sendTime;
    public final long showTime;
    /**
     * The string fields stay non-null on every path: absent elements get "", and a present one was
     * read by decodeStringElement.
     */
    @NotNull
    public final String messageContent;
    @NotNull
    public final String messageId;
    @NotNull
    public final String receiveUserId;

    @NotNull
    public final String sendUserId;

    /**
     * Builds the all-default record: every string "" and both times 0. These are exactly the
     * values serialize compares against, so encoding this instance writes no elements unless the
     * encoder asks for defaults.
     */
    public ChatPackage() {
        Intrinsics.checkNotNullParameter("", "sendUserId");
        Intrinsics.checkNotNullParameter("", "messageId");
        Intrinsics.checkNotNullParameter("", "messageContent");
        Intrinsics.checkNotNullParameter("", "receiveUserId");
        this.sendUserId = "";
        this.sendTime = 0L;
        this.showTime = 0L;
        this.messageId = "";
        this.messageContent = "";
        this.receiveUserId = "";
    }

    // Used by the serializer; each bit of seen1 marks an element that was decoded.
    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(imports = {}, expression = "")
    )
    public ChatPackage(int seen1,
                       String sendUserId,
                       long sendTime,
                       long showTime,
                       String messageId,
                       String messageContent,
                       String receiveUserId,
                       SerializationConstructorMarker serializationConstructorMarker) {
        if (0 != (seen1 & 0)) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.INSTANCE.getDescriptor());
        }
        // Each bit stands for one element index: 1 sendUserId, 2 sendTime, 4 showTime, 8
        // messageId, 16 messageContent, 32 receiveUserId. A clear bit replaces the placeholder the
        // decoder passed (null or 0) with the default. Example: seen1 = 17 (1 | 16) keeps
        // sendUserId and messageContent and resets the other four to "" or 0.
        if ((1 & seen1) == 0) {
            this.sendUserId = "";
        } else {
            this.sendUserId = sendUserId;
        }
        if ((2 & seen1) == 0) {
            this.sendTime = 0;
        } else {
            this.sendTime = sendTime;
        }
        if ((4 & seen1) == 0) {
            this.showTime = 0;
        } else {
            this.showTime = showTime;
        }
        if ((8 & seen1) == 0) {
            this.messageId = "";
        } else {
            this.messageId = messageId;
        }
        if ((16 & seen1) == 0) {
            this.messageContent = "";
        } else {
            this.messageContent = messageContent;
        }
        if ((32 & seen1) == 0) {
            this.receiveUserId = "";
        } else {
            this.receiveUserId = receiveUserId;
        }
    }

    @Override
    @NotNull
    public String toString() {
        // Whenever PatchProxy returns anything but the PatchProxyResult.class sentinel, that value
        // is cast and returned and the text below is never built.
        Object object = PatchProxy.apply(this, ChatPackage.class, "3");
        if (object != PatchProxyResult.class) {
            return (String) object;
        }
        // Fields appear in descriptor element order, with each long printed in decimal.
        return "ChatPackage(sendUserId=" + this.sendUserId + ", sendTime=" + this.sendTime + ", showTime=" + this.showTime + ", messageId=" + this.messageId + ", messageContent=" + this.messageContent + ", receiveUserId=" + this.receiveUserId + ')';
    }

    @Override
    public int hashCode() {
        Object object = PatchProxy.apply(this, ChatPackage.class, "4");
        if (object != PatchProxyResult.class) {
            return ((Number) object).intValue();
        }
        // Combines the six fields in descriptor order with a multiplier of 31. Each long is folded
        // to 32 bits by XORing its halves. Example: sendTime 0x1_00000005 gives 0x1_00000004 after
        // the XOR, which casts to 4.
        int hashCode = ((this.sendUserId.hashCode() * 31) + (int) (this.sendTime ^ (this.sendTime >>> 32)))
                * 31;
        return ((((((hashCode + (int) (this.showTime ^ (this.showTime >>> 32))) * 31) + this.messageId.hashCode()) * 31) + this.messageContent.hashCode()) * 31)
                + this.receiveUserId.hashCode();
    }

    @Override
    public boolean equals(@Nullable Object object) {
        // A non-sentinel PatchProxy result decides equality on its own.
        Object patchResult = PatchProxy.applyOneRefs(object, this, ChatPackage.class, "5");
        if (patchResult != PatchProxyResult.class) {
            return ((Boolean) patchResult).booleanValue();
        }
        // The same instance is equal at once. Otherwise the same six fields that hashCode uses are
        // compared, so equal records always hash alike. Intrinsics.areEqual handles null like
        // Objects.equals.
        if (this != object) {
            if (!(object instanceof ChatPackage)) {
                return false;
            }
            ChatPackage other = (ChatPackage) object;
            if (!Intrinsics.areEqual(this.sendUserId, other.sendUserId)) {
                return false;
            }
            if (this.sendTime != other.sendTime) {
                return false;
            }
            if (this.showTime != other.showTime) {
                return false;
            }
            if (!Intrinsics.areEqual(this.messageId, other.messageId)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.messageContent, other.messageContent)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.receiveUserId, other.receiveUserId)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Maps the fields to element indexes 0–5 in the order sendUserId, sendTime, showTime,
     * messageId, messageContent, receiveUserId. The descriptor, childSerializers, deserialize and
     * serialize must all keep that order.
     */
    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(imports = {}, expression = "")
    )
    public static final class Serializer implements GeneratedSerializer {
        // Static fields initialize in textual order, so INSTANCE exists before the block below
        // passes it to the descriptor. Moving this line below the block would hand the descriptor
        // null.
        @NotNull
        public static final Serializer INSTANCE = new Serializer();
        @NotNull
        public static final PluginGeneratedSerialDescriptor descriptor;

        static {
            // The count 6 must match the number of addElement calls that follow.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor(
                    "com.kuaishou.client.log.content.packages.ChatPackage",
                    INSTANCE,
                    6
            );
            // Passing true marks each element optional, so input lacking it still decodes. Each
            // pushAnnotation attaches a ProtoNumberAnnotation to the element just added, numbering
            // the six elements 1 to 6.
            pluginGeneratedSerialDescriptor.addElement("sendUserId", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            pluginGeneratedSerialDescriptor.addElement("sendTime", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            pluginGeneratedSerialDescriptor.addElement("showTime", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            pluginGeneratedSerialDescriptor.addElement("messageId", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            pluginGeneratedSerialDescriptor.addElement("messageContent", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            pluginGeneratedSerialDescriptor.addElement("receiveUserId", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // Positions line up with element indexes: strings at 0, 3, 4 and 5, longs at 1 and 2.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            LongSerializer longSerializer = LongSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, longSerializer, longSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            // Without a patch result, falls back to the library default for a class with no type
            // parameters.
            Object object = PatchProxy.apply(this, Serializer.class, "1");
            if (object != PatchProxyResult.class) {
                return (KSerializer<?>[]) object;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public ChatPackage deserialize(@NotNull Decoder decoder) {
            Object object = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            if (object != PatchProxyResult.class) {
                return (ChatPackage) object;
            }
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
            String sendUserId;
            long sendTime;
            long showTime;
            String messageId;
            String messageContent;
            String receiveUserId;
            int seen;
            // In sequential mode the decoder supplies every element in index order. Each one is
            // read once, and 63 (bits 1 through 32) marks all six as seen.
            if (beginStructure.decodeSequentially()) {
                sendUserId = beginStructure.decodeStringElement(serialDesc, 0);
                sendTime = beginStructure.decodeLongElement(serialDesc, 1);
                showTime = beginStructure.decodeLongElement(serialDesc, 2);
                messageId = beginStructure.decodeStringElement(serialDesc, 3);
                messageContent = beginStructure.decodeStringElement(serialDesc, 4);
                receiveUserId = beginStructure.decodeStringElement(serialDesc, 5);
                seen = 63;
            } else {
                // These nulls and zeros are only placeholders. The constructor overwrites any
                // whose bit stays clear.
                sendUserId = null;
                messageContent = null;
                sendTime = 0L;
                showTime = 0L;
                seen = 0;
                receiveUserId = null;
                messageId = null;
                boolean decoding = true;
                while (decoding) {
                    // Elements may arrive in any order, and a repeated one overwrites the earlier
                    // value. DECODE_DONE ends the loop: continue goes back to the loop test, which
                    // is now false. Any index outside 0–5 throws UnknownFieldException.
                    int elementIndex = beginStructure.decodeElementIndex(serialDesc);
                    switch (elementIndex) {
                        case kotlinx.serialization.encoding.CompositeDecoder.DECODE_DONE:
                            decoding = false;
                            continue;
                        case 0:
                            sendUserId = beginStructure.decodeStringElement(serialDesc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            sendTime = beginStructure.decodeLongElement(serialDesc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            showTime = beginStructure.decodeLongElement(serialDesc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            messageId = beginStructure.decodeStringElement(serialDesc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            messageContent = beginStructure.decodeStringElement(serialDesc, 4);
                            seen |= 16;
                            break;
                        case 5:
                            receiveUserId = beginStructure.decodeStringElement(serialDesc, 5);
                            seen |= 32;
                            break;
                        default:
                            throw new UnknownFieldException(elementIndex);
                    }
                }
            }
            // Closes the structure after all reads and before the object is built.
            beginStructure.endStructure(serialDesc);
            // The null marker only selects the seen-mask constructor.
            return new ChatPackage(seen, sendUserId, sendTime, showTime, messageId, messageContent, receiveUserId, null);
        }

        @Override
        public void serialize(@NotNull Encoder encoder, @NotNull Object value) {
            ChatPackage chatPackage = (ChatPackage) value;
            // The cast runs before any check, so a value of another type fails with
            // ClassCastException. A true result from PatchProxy means the patch did the work and
            // nothing is written here.
            if (PatchProxy.applyVoidTwoRefs(encoder, chatPackage, this, Serializer.class, "3")) {
                return;
            }
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(chatPackage, "value");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
            ChatPackage.Companion companion = ChatPackage.Companion;
            // An element is written only when the encoder wants defaults or the value differs from
            // its default. Example: sendTime 0 is omitted by a default-skipping encoder, and
            // decoding restores 0 through the clear bit, so the value survives the round trip.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(chatPackage.sendUserId, "")) {
                beginStructure.encodeStringElement(serialDesc, 0, chatPackage.sendUserId);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || chatPackage.sendTime != 0) {
                beginStructure.encodeLongElement(serialDesc, 1, chatPackage.sendTime);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || chatPackage.showTime != 0) {
                beginStructure.encodeLongElement(serialDesc, 2, chatPackage.showTime);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(chatPackage.messageId, "")) {
                beginStructure.encodeStringElement(serialDesc, 3, chatPackage.messageId);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(chatPackage.messageContent, "")) {
                beginStructure.encodeStringElement(serialDesc, 4, chatPackage.messageContent);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 5) || !Intrinsics.areEqual(chatPackage.receiveUserId, "")) {
                beginStructure.encodeStringElement(serialDesc, 5, chatPackage.receiveUserId);
            }
            // Finishes the structure once all six checks have run.
            beginStructure.endStructure(serialDesc);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the shared INSTANCE, never a new serializer.
         */
        @NotNull
        public final KSerializer<ChatPackage> serializer() {
            return Serializer.INSTANCE;
        }
    }
}
