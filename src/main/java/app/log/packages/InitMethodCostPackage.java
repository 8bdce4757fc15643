/*
 * Holds two strings, method and params, both defaulting to the empty string, and pairs them with a
 * kotlinx.serialization serializer returned by the Companion. serialize writes method as element 0
 * and params as element 1, leaving out a value equal to "" unless the format encodes defaults.
 * deserialize records the elements that arrived in a two-bit mask, and the seen-mask constructor
 * fills any missing one with "". equals, hashCode and toString cover both fields. Each override
 * first lets PatchProxy supply a result and returns it when it is anything but
 * PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;

import kotlinx.serialization.UnknownFieldException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.ReplaceWith;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

@kotlinx.serialization.Serializable
public final class InitMethodCostPackage {
    @NotNull
    public static final InitMethodCostPackageCompanion Companion = new InitMethodCostPackageCompanion(null);

    /**
     * Never null: each constructor either stores "" or a value whose mask bit says it was decoded.
     */
    @NotNull
    public final String method;

    @NotNull
    public final String params;

    public static final class InitMethodCostPackageCompanion {
        public InitMethodCostPackageCompanion() {
        }

        @NotNull
        public final KSerializer<InitMethodCostPackage> serializer() {
            return InitMethodCostPackage.InitMethodCostPackageSerializer.INSTANCE;
        }

        /**
         * Backs the static Companion field; the marker is ignored.
         */
        public InitMethodCostPackageCompanion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * Sets both fields to "", the same default serialize omits and the seen-mask constructor
     * restores.
     */
    public InitMethodCostPackage() {

        Intrinsics.checkNotNullParameter("", "method");
        Intrinsics.checkNotNullParameter("", "params");
        this.method = "";
        this.params = "";
    }


    /**
     * Used by deserialize: bit 0 of seen0 stands for method and bit 1 for params; for example
     * seen0 = 2 yields method "" with the given params, and seen0 = 3 keeps both arguments.
     */
    @kotlin.Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public /* synthetic */ InitMethodCostPackage(int seen0, String method, String params, SerializationConstructorMarker serializationConstructorMarker) {
        // Both elements are optional, so the required mask is 0 and no seen0 enters this branch.
        if ((seen0 & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 0, InitMethodCostPackageSerializer.INSTANCE.getDescriptor());
        }

        if ((seen0 & 1) == 0) {
            this.method = "";

        } else {
            this.method = method;
        }

        // Checked separately from bit 0, so either field can fall back to "" on its own.
        if ((seen0 & 2) == 0) {
            this.params = "";

        } else {
            this.params = params;
        }

    }

    @kotlin.Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "This synthesized declaration should not be used directly",
            replaceWith = @ReplaceWith(expression = "", imports = {})
    )
    public static final class InitMethodCostPackageSerializer implements GeneratedSerializer {
        public static final PluginGeneratedSerialDescriptor descriptor;
        @NotNull
        public static final InitMethodCostPackageSerializer INSTANCE = new InitMethodCostPackageSerializer();

        static {
            // Two elements, whose indices 0 and 1 are the ones serialize and deserialize use for
            // method and params.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.InitMethodCostPackage", INSTANCE, 2);
            // true marks method optional; the following pushAnnotation tags this element with 1.
            pluginGeneratedSerialDescriptor.addElement("method", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
            // params is optional too and is tagged with 2; each annotation must directly follow
            // its addElement.
            pluginGeneratedSerialDescriptor.addElement("params", true);
            pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
            descriptor = pluginGeneratedSerialDescriptor;
        }

        // GeneratedSerializer
        @Override
        @NotNull
        public KSerializer[] typeParametersSerializers() {
            Object proxyResult = PatchProxy.apply(this, InitMethodCostPackageSerializer.class, "1");
            if (proxyResult != PatchProxyResult.class) {
                return (KSerializer[]) proxyResult;
            }
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        @NotNull
        public KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Both elements are plain strings, so the same StringSerializer serves index 0 and
            // index 1.
            return new KSerializer[]{stringSerializer, stringSerializer};
        }

        @Override
        public Object deserialize(Decoder decoder) {
            Object proxyResult = PatchProxy.applyOneRefs(decoder, this, InitMethodCostPackageSerializer.class, "2");
            if (proxyResult != PatchProxyResult.class) {
                return (InitMethodCostPackage) proxyResult;
            }
            String methodName;
            String methodParams;
            int seenMask;

            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);

            // A sequential decoder delivers both elements in index order, so both are read and the
            // mask is 1 | 2 = 3.
            if (compositeDecoder.decodeSequentially()) {
                methodName = compositeDecoder.decodeStringElement(serialDesc, 0);
                methodParams = compositeDecoder.decodeStringElement(serialDesc, 1);
                seenMask = 1 | 2;

            } else {

                // Start as null with mask 0; a string never read stays null, and the constructor
                // replaces it with "" because its bit is clear.
                methodName = null;
                methodParams = null;
                seenMask = 0;
                boolean flag = true;

                // Elements may arrive in any order or be missing; -1 ends the loop and any index
                // other than 0 and 1 throws UnknownFieldException.
                while (flag) {
                    int index = compositeDecoder.decodeElementIndex(serialDesc);
                    if (index == -1) {
                        flag = false;
                    } else if (index == 0) {

                        // A repeated index 0 overwrites the earlier value; the bit is simply set
                        // again.
                        methodName = compositeDecoder.decodeStringElement(serialDesc, 0);
                        seenMask |= 1;
                    } else {

                        if (index != 1) {
                            throw new UnknownFieldException(index);
                        }

                        // Only index 1 gets here, since 0 and -1 were handled above.
                        methodParams = compositeDecoder.decodeStringElement(serialDesc, 1);
                        seenMask |= 2;
                    }

                }
            }

            compositeDecoder.endStructure(serialDesc);
            return new InitMethodCostPackage(seenMask, methodName, methodParams, (SerializationConstructorMarker) null);
        }

        @Override
        @NotNull
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            InitMethodCostPackage initMethodCostPackage = (InitMethodCostPackage) value;
            if (!PatchProxy.applyVoidTwoRefs(encoder, initMethodCostPackage, this, InitMethodCostPackageSerializer.class, "3")) {
                Intrinsics.checkNotNullParameter(encoder, "encoder");

                // Both arguments are null-checked before the structure is opened.
                Intrinsics.checkNotNullParameter(initMethodCostPackage, "value");
                SerialDescriptor serialDesc = getDescriptor();

                CompositeEncoder output = encoder.beginStructure(serialDesc);
                InitMethodCostPackageCompanion companion = InitMethodCostPackage.Companion;

                // method is written when defaults are encoded or it differs from ""; for example
                // method "init" with params "" and defaults off writes only element 0, and
                // decoding that sets mask 1 and restores params as "".
                if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(initMethodCostPackage.method, "")) {
                    output.encodeStringElement(serialDesc, 0, initMethodCostPackage.method);
                }

                // Same rule for params at index 1, independent of whether method was written.
                if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(initMethodCostPackage.params, "")) {
                    output.encodeStringElement(serialDesc, 1, initMethodCostPackage.params);
                }

                output.endStructure(serialDesc);
            }
        }
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // A PatchProxy answer wins; otherwise identity, then type, then both strings must match.
        Object proxyResult = PatchProxy.applyOneRefs(obj, this, InitMethodCostPackage.class, "5");
        if (proxyResult != PatchProxyResult.class) {
            return (Boolean) proxyResult;
        }

        if (this == obj) {
            return true;
        }

        if (!(obj instanceof InitMethodCostPackage)) {
            return false;
        }

        InitMethodCostPackage initMethodCostPackage = (InitMethodCostPackage) obj;

        if (!Intrinsics.areEqual(this.method, initMethodCostPackage.method)) {
            return false;
        }

        // Reached only when method matched, so a difference in params alone makes the objects
        // unequal.
        if (!Intrinsics.areEqual(this.params, initMethodCostPackage.params)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        Object proxyResult = PatchProxy.apply(this, InitMethodCostPackage.class, "4");
        if (proxyResult != PatchProxyResult.class) {
            return ((Number) proxyResult).intValue();
        }

        // Combines the two hashes with the factor 31: method "a" (hash 97) with params "" (hash 0)
        // gives 97 * 31 + 0 = 3007.
        return (this.method.hashCode() * 31) + this.params.hashCode();
    }

    @Override
    @NotNull
    public String toString() {
        Object proxyResult = PatchProxy.apply(this, InitMethodCostPackage.class, "3");
        if (proxyResult != PatchProxyResult.class) {
            return (String) proxyResult;
        }
        // Default values print as InitMethodCostPackage(method=, params=).
        return "InitMethodCostPackage(method=" + this.method + ", params=" + this.params + ")";
    }
}
