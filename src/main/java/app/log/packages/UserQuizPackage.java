/*
 * Holds one quiz record, three strings and two ints, as an immutable value object, and converts it
 * to and from kotlinx.serialization formats through the nested Serializer singleton. Element
 * indices 0 to 4 follow declaration order: id, index, content, answer, score. The descriptor,
 * childSerializers, the decoding bits and the encoding checks all depend on that order. The empty
 * string and zero are the defaults: serialize skips fields holding them unless the format asks for
 * defaults, and the marker constructor restores them for any field the decoder did not read.
 * Several methods first ask PatchProxy for an answer and use it whenever it is not
 * PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;
import kotlin.Deprecated;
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
public final class UserQuizPackage {
    /**
     * Element 0 and decoding bit 1; its default is the empty string.
     */
    @NotNull
    public final String id;
    /**
     * Element 1 and bit 2; its default is zero.
     */
    public final int index;
    /**
     * Element 2 and bit 4; its default is the empty string.
     */
    @NotNull
    public final String content;
    /**
     * Element 3 and bit 8; its default is the empty string.
     */
    @NotNull
    public final String answer;
    /**
     * Element 4 and bit 16; its default is zero.
     */
    public final int score;
    @NotNull
    public static final Companion Companion = new Companion(null);

    /**
     * Bits 1, 2, 4, 8 and 16 of seen1 stand for id, index, content, answer and score, and each
     * clear bit gives that field its default. For seen1 = 17 (1 + 16) only id and score keep their
     * decoded values; index becomes 0, and content and answer become empty strings. This replaces
     * the null placeholders that Serializer.deserialize starts the strings with.
     */
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = @ReplaceWith(
            imports = {},
            expression = ""
        )
    )
    public UserQuizPackage(int seen1, String id, int index, String content, String answer, int score, SerializationConstructorMarker serializationConstructorMarker) {
        // seen1 holds one bit per field that was present in the input
        if ((seen1 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.INSTANCE.getDescriptor());
        }

        if ((seen1 & 1) == 0) {
            this.id = "";
        } else {
            this.id = id;
        }

        if ((seen1 & 2) == 0) {
            this.index = 0;
        } else {
            this.index = index;
        }

        if ((seen1 & 4) == 0) {
            this.content = "";
        } else {
            this.content = content;
        }

        if ((seen1 & 8) == 0) {
            this.answer = "";
        } else {
            this.answer = answer;
        }

        if ((seen1 & 16) == 0) {
            this.score = 0;
        } else {
            this.score = score;
        }

    }

    /**
     * Builds the all-default record. The only other constructor is the marker constructor used
     * during deserialization, so no constructor here takes caller-chosen field values.
     */
    public UserQuizPackage() {
        Intrinsics.checkNotNullParameter("", "id");
        Intrinsics.checkNotNullParameter("", "content");
        Intrinsics.checkNotNullParameter("", "answer");
        this.id = "";
        this.index = 0;
        this.content = "";
        this.answer = "";
        this.score = 0;
    }

    /**
     * After the PatchProxy hook declines, compares the fields in declaration order and returns
     * false at the first difference. Strings are compared with the null-safe Intrinsics.areEqual
     * and ints with !=.
     */
    @Override
    public boolean equals(@Nullable Object other) {
        Object result = PatchProxy.applyOneRefs(other, this, UserQuizPackage.class, "5");
        if (result != PatchProxyResult.class) {
            return (Boolean) result;
        }
        if (this == other) {
            return true;
        } else if (!(other instanceof UserQuizPackage)) {
            return false;
        } else {
            UserQuizPackage that = (UserQuizPackage) other;
            if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (this.index != that.index) {
                return false;
            } else if (!Intrinsics.areEqual(this.content, that.content)) {
                return false;
            } else if (!Intrinsics.areEqual(this.answer, that.answer)) {
                return false;
            } else {
                return this.score == that.score;
            }
        }
    }

    /**
     * Folds the fields in declaration order with multiplier 31, using String.hashCode for the
     * strings. The empty string hashes to 0, so id "", index 1, content "", answer "", score 2
     * gives ((1*31)*31)*31 + 2 = 29793. Overflow wraps silently, and the result stays consistent
     * with equals, which compares the same five fields.
     */
    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, UserQuizPackage.class, "4");
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return (((this.id.hashCode() * 31 + this.index) * 31 + this.content.hashCode()) * 31 + this.answer.hashCode()) * 31 + this.score;
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, UserQuizPackage.class, "3");
        if (result != PatchProxyResult.class) {
            return (String) result;
        }
        // Produces, for example, UserQuizPackage(id=, index=0, content=, answer=, score=0) for the
        // default record, because empty strings print as nothing.
        return "UserQuizPackage(id=" + this.id + ", index=" + this.index + ", content=" + this.content + ", answer=" + this.answer + ", score=" + this.score + ")";
    }

    public static final class Companion {
        @NotNull
        public final KSerializer<UserQuizPackage> serializer() {
            return UserQuizPackage.Serializer.INSTANCE;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Stateless singleton tied to the five-element descriptor built in the static block; every
     * index it uses refers to that descriptor.
     */
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "This synthesized declaration should not be used directly",
        replaceWith = @ReplaceWith(
            imports = {},
            expression = ""
        )
    )
    public static final class Serializer implements GeneratedSerializer {
        @NotNull
        public static final Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            // String, Int, String, String, Int, which must match element indices 0 to 4.
            return new KSerializer[]{StringSerializer.INSTANCE, IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        // Starts the strings at null and the ints at 0, and sets one bit for each element it
        // reads. A null placeholder is never stored, because the marker constructor uses an empty
        // string wherever the matching bit is clear. If the decoder reports decodeSequentially,
        // all five elements are read in order and the mask becomes 31. Otherwise the loop runs
        // until -1, throws UnknownFieldException for any index outside 0 to 4, and lets a repeated
        // index overwrite the value read earlier.
        @Override
        public Object deserialize(Decoder decoder) {
            Object result = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
            Object value;
            if (result != PatchProxyResult.class) {
                value = (UserQuizPackage) result;
            } else {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeDecoder composite = decoder.beginStructure(descriptor);
                String id = null;
                int index = 0;
                String content = null;
                String answer = null;
                int score = 0;
                boolean running = true;
                int bitMask = 0;
                if (composite.decodeSequentially()) {
                    id = composite.decodeStringElement(descriptor, 0);
                    bitMask |= 1;
                    index = composite.decodeIntElement(descriptor, 1);
                    bitMask |= 2;
                    content = composite.decodeStringElement(descriptor, 2);
                    bitMask |= 4;
                    answer = composite.decodeStringElement(descriptor, 3);
                    bitMask |= 8;
                    score = composite.decodeIntElement(descriptor, 4);
                    bitMask |= 16;
                } else {
                    while (running) {
                        int elementIndex = composite.decodeElementIndex(descriptor);
                        switch (elementIndex) {
                            case -1:
                                running = false;
                                break;
                            case 0:
                                id = composite.decodeStringElement(descriptor, 0);
                                bitMask |= 1;
                                break;
                            case 1:
                                index = composite.decodeIntElement(descriptor, 1);
                                bitMask |= 2;
                                break;
                            case 2:
                                content = composite.decodeStringElement(descriptor, 2);
                                bitMask |= 4;
                                break;
                            case 3:
                                answer = composite.decodeStringElement(descriptor, 3);
                                bitMask |= 8;
                                break;
                            case 4:
                                score = composite.decodeIntElement(descriptor, 4);
                                bitMask |= 16;
                                break;
                            default:
                                throw new UnknownFieldException(elementIndex);
                        }
                    }
                }

                // Closes the structure before the record is built; the bit mask is final at this
                // point.
                composite.endStructure(descriptor);
                value = new UserQuizPackage(bitMask, id, index, content, answer, score, null);
            }

            return value;
        }

        // Checks each field against its default, the empty string or zero, and writes it unless it
        // holds that default and shouldEncodeElementDefault returns false. The check takes the
        // element index, so a format can ask for defaults at some indices and not at others.
        @Override
        public void serialize(Encoder encoder, Object obj) {
            UserQuizPackage value = (UserQuizPackage) obj;
            if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(value, "value");
                SerialDescriptor descriptor = this.getDescriptor();
                CompositeEncoder output = encoder.beginStructure(descriptor);
                // areEqual uses String.equals, so any empty string counts as the default, not only
                // the literal "" instance.
                if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.id, "")) {
                    output.encodeStringElement(descriptor, 0, value.id);
                }

                if (output.shouldEncodeElementDefault(descriptor, 1) || value.index != 0) {
                    output.encodeIntElement(descriptor, 1, value.index);
                }

                if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(value.content, "")) {
                    output.encodeStringElement(descriptor, 2, value.content);
                }

                if (output.shouldEncodeElementDefault(descriptor, 3) || !Intrinsics.areEqual(value.answer, "")) {
                    output.encodeStringElement(descriptor, 3, value.answer);
                }

                if (output.shouldEncodeElementDefault(descriptor, 4) || value.score != 0) {
                    output.encodeIntElement(descriptor, 4, value.score);
                }

                output.endStructure(descriptor);
            }
        }

        // When the hook gives no answer, falls back to the library's default implementation.
        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, Serializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer[]) result;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        static {
            // INSTANCE is created first because the descriptor is built with it as its serializer.
            // All five elements are added as optional, which matches their defaults, and each
            // addElement is followed by a pushAnnotation that gives the element just added its
            // proto number, 1 to 5 in declaration order.
            INSTANCE = new Serializer();
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.UserQuizPackage", INSTANCE, 5);
            serialDescriptor.addElement("id", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            serialDescriptor.addElement("index", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            serialDescriptor.addElement("content", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
            serialDescriptor.addElement("answer", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
            serialDescriptor.addElement("score", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
            descriptor = serialDescriptor;
        }
    }
}
