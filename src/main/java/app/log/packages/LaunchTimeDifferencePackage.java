/*
 * Holds a long time difference and a cold-start flag, and converts them to and from any
 * kotlinx.serialization format. Serializer.deserialize gathers the two elements, recording which
 * arrived in a two-bit mask. The marker constructor then uses 0L or false for whichever is
 * missing. Serializer.serialize skips a value equal to that default unless the format requests
 * defaults. Unlike a fixed record, both fields are public and mutable, and hashCode, toString and
 * most Serializer methods first offer their call to PatchProxy, running their own body only when
 * it returns the PatchProxyResult class sentinel.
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class LaunchTimeDifferencePackage {
    /**
     * Its serializer() is how outside code reaches the single Serializer instance.
     */
    @NotNull
    public static final LaunchTimeDifferencePackage.Companion Companion = new LaunchTimeDifferencePackage.Companion((DefaultConstructorMarker)null);
    /**
     * Both fields are non-final and public, so callers can change them after construction. A
     * change alters equals and hashCode, so an instance should not be changed while it is used as
     * a hash key.
     */
    public long timeDifferenceSinceAppLaunched;
    public boolean isColdStart;

    public LaunchTimeDifferencePackage() {
        // The defaults are assigned unless PatchProxy supports this class and applyVoidTwoRefs
        // reports it handled the call. If it was handled, the fields keep the JVM zero values,
        // which are the same 0L and false.
        if(!PatchProxy.isSupport(LaunchTimeDifferencePackage.class) || !PatchProxy.applyVoidTwoRefs(0L, false, this, LaunchTimeDifferencePackage.class, "1")) {
            this.timeDifferenceSinceAppLaunched = 0L;
            this.isColdStart = false;
        }
    }

    /**
     * Bit i of {@code seenMask} is set when element i was present in the decoded input.
     */
    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public LaunchTimeDifferencePackage(int seenMask, long timeDifferenceSinceAppLaunched, boolean isColdStart, SerializationConstructorMarker serialConstructorMarker) {
        if ((seenMask & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 0, Serializer.INSTANCE.getDescriptor());
        }

        // Bit 1 stands for the time difference and bit 2 for the flag. A mask of 1 keeps the
        // decoded time and sets isColdStart to false.
        if ((seenMask & 1) == 0) {
            this.timeDifferenceSinceAppLaunched = 0L;
        } else {
            this.timeDifferenceSinceAppLaunched = timeDifferenceSinceAppLaunched;
        }

        if ((seenMask & 2) == 0) {
            this.isColdStart = false;
        } else {
            this.isColdStart = isColdStart;
        }

    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Compares the current field values directly, with no PatchProxy step. Two instances are
        // equal when both fields match at the moment of the call.
        if (this == other) {
            return true;
        } else if (!(other instanceof LaunchTimeDifferencePackage)) {
            return false;
        } else {
            LaunchTimeDifferencePackage that = (LaunchTimeDifferencePackage)other;
            if (this.timeDifferenceSinceAppLaunched != that.timeDifferenceSinceAppLaunched) {
                return false;
            } else {
                return this.isColdStart == that.isColdStart;
            }
        }
    }

    @Override
    public int hashCode() {
        Object result = PatchProxy.apply(this, LaunchTimeDifferencePackage.class, "5");
        if (result != PatchProxyResult.class) {
            return ((Number)result).intValue();
        } else {
            // Folds the long into an int the way Long.hashCode does. For 5000 with cold start
            // true: 5000 ^ 0 = 5000, and 5000*31+1231 = 156231. For -1, the two halves cancel to
            // 0, so the result is just 1231 or 1237.
            int timeHash = (int)(timeDifferenceSinceAppLaunched ^ (timeDifferenceSinceAppLaunched >>> 32));
            return timeHash * 31 + (isColdStart ? 1231 : 1237);
        }
    }

    @Override
    @NotNull
    public String toString() {
        Object result = PatchProxy.apply(this, LaunchTimeDifferencePackage.class, "4");
        if (result != PatchProxyResult.class) {
            return (String)result;
        } else {
            // Prints the current field values, which may differ from those at construction since
            // the fields are mutable.
            return "LaunchTimeDifferencePackage(timeDifferenceSinceAppLaunched=" + this.timeDifferenceSinceAppLaunched + ", isColdStart=" + this.isColdStart + ")";
        }
    }

    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public static final class Serializer implements GeneratedSerializer {
        // Both are set once in the static block. Index 0 is the time difference and index 1 is the
        // flag.
        @NotNull
        public static final LaunchTimeDifferencePackage.Serializer INSTANCE;
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        @NotNull
        public KSerializer<?>[] childSerializers() {
            // The order must follow the element indices: long at 0, boolean at 1.
            return new KSerializer[]{LongSerializer.INSTANCE, BooleanSerializer.INSTANCE};
        }

        @Override
        @NotNull
        public KSerializer<?>[] typeParametersSerializers() {
            Object result = PatchProxy.apply(this, LaunchTimeDifferencePackage.Serializer.class, "1");
            if (result != PatchProxyResult.class) {
                return (KSerializer<?>[])result;
            } else {
                // Uses the library's default implementation when the proxy gives no result.
                return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
            }
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object result = PatchProxy.applyOneRefs(decoder, this, LaunchTimeDifferencePackage.Serializer.class, "2");
            if (result != PatchProxyResult.class) {
                return (LaunchTimeDifferencePackage)result;
            } else {
                Intrinsics.checkNotNullParameter(decoder, "decoder");
                SerialDescriptor serialDescriptor = this.getDescriptor();
                long timeDifference;
                boolean isColdStart;
                // Locals start at the same defaults the constructor would apply. The mask still
                // decides which of them are kept.
                isColdStart = false;
                timeDifference = 0L;
                int seenMask = 0;
                CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
                // Sequential formats give both elements in index order, so both are read and the
                // mask is set to 3.
                if (composite.decodeSequentially()) {
                    timeDifference = composite.decodeLongElement(serialDescriptor, 0);
                    isColdStart = composite.decodeBooleanElement(serialDescriptor, 1);
                    seenMask = 3;
                } else {
                    boolean reading = true;
                    int mask = 0;

                    // Elements may appear in any order or be absent. Each one read ORs in its bit
                    // until the decoder returns -1.
                    while(reading) {
                        int index = composite.decodeElementIndex(serialDescriptor);
                        switch (index) {
                            case -1:
                                reading = false;
                                break;
                            case 0:
                                timeDifference = composite.decodeLongElement(serialDescriptor, 0);
                                mask |= 1;
                                break;
                            case 1:
                                isColdStart = composite.decodeBooleanElement(serialDescriptor, 1);
                                mask |= 2;
                                break;
                            // Any other index is rejected with an exception rather than ignored.
                            default:
                                throw new UnknownFieldException(index);
                        }
                    }

                    seenMask = mask;
                }

                // This closes the structure from beginStructure and must run before the result is
                // built.
                composite.endStructure(serialDescriptor);
                // The null marker selects the mask-aware constructor.
                return new LaunchTimeDifferencePackage(seenMask, timeDifference, isColdStart, (SerializationConstructorMarker)null);
            }
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            LaunchTimeDifferencePackage target = (LaunchTimeDifferencePackage)value;
            if (!PatchProxy.applyVoidTwoRefs(encoder, target, this, LaunchTimeDifferencePackage.Serializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");
                Intrinsics.checkNotNullParameter(target, "value");
                SerialDescriptor serialDescriptor = this.getDescriptor();
                CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
                // elements holding their default value are written only when the format asks for defaults
                if (composite.shouldEncodeElementDefault(serialDescriptor, 0) || target.timeDifferenceSinceAppLaunched != 0L) {
                    composite.encodeLongElement(serialDescriptor, 0, target.timeDifferenceSinceAppLaunched);
                }
                // true is always written. false is written only on request.
                if (composite.shouldEncodeElementDefault(serialDescriptor, 1) || target.isColdStart) {
                    composite.encodeBooleanElement(serialDescriptor, 1, target.isColdStart);
                }
                composite.endStructure(serialDescriptor);
            }
        }

        static {
            // The singleton is created before the descriptor that takes it as an argument. Both
            // elements are optional, matching the defaults used for missing input.
            LaunchTimeDifferencePackage.Serializer serializer = new LaunchTimeDifferencePackage.Serializer();
            INSTANCE = serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.LaunchTimeDifferencePackage", serializer, 2);
            serialDescriptor.addElement("timeDifferenceSinceAppLaunched", true);
            // Each pushAnnotation attaches to the element added just before it, giving number 1 to
            // the time difference and 2 to the flag. The call order must be kept.
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            serialDescriptor.addElement("isColdStart", true);
            serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        @NotNull
        public final KSerializer<LaunchTimeDifferencePackage> serializer() {
            // Every call returns the same singleton, so all callers share one descriptor.
            return LaunchTimeDifferencePackage.Serializer.INSTANCE;
        }

        /**
         * Used by the static Companion field initializer. The marker is ignored and the no-arg
         * constructor runs.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
