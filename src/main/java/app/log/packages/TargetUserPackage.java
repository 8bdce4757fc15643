/*
 * Describes a target user by an identity string, a friend flag and an integer relationship type,
 * and converts it to and from kotlinx.serialization formats through a singleton serializer reached
 * via Companion.serializer(). The descriptor lists three optional elements in that order,
 * annotated with ProtoNumberAnnotation values 1, 2 and 3. Decoding accepts the elements in any
 * order and sets bits 1, 2 and 4 of a presence mask; the marker constructor uses the mask to fall
 * back to "", false and 0. Encoding writes only elements that differ from those defaults unless
 * the format asks for defaults, so the two sides agree on what an absent element means.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class TargetUserPackage {

  @NotNull
  public static final Companion Companion = new Companion(null);
  /**
   * Empty by default; a non-empty identity is the only value serialize writes for element 0 when
   * defaults are off.
   */
  @NotNull
  public final String identity;
  public final boolean isFriend;
  public final int relationshipType;

  /**
   * Every field takes the same default the decoding constructor uses for an absent element, so
   * this instance equals one decoded from an empty structure.
   */
  public TargetUserPackage() {
    Intrinsics.checkNotNullParameter("", "identity");
    this.identity = "";
    this.isFriend = false;
    this.relationshipType = 0;
  }

  /**
   * Each field is taken from its argument only when its bit is set: 1 for identity, 2 for
   * isFriend, 4 for relationshipType. Example: seen 5 (1|4) keeps identity and relationshipType
   * and sets isFriend to false, even if a different value was passed.
   */
  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
  public TargetUserPackage(int seen, String identity, boolean isFriend, int relationshipType, SerializationConstructorMarker serializationConstructorMarker) {
    if ((seen & 0) != 0) {
      PluginExceptionsKt.throwMissingFieldException(seen, 0, TargetUserPackageSerializer.INSTANCE.getDescriptor());
    }
    this.identity = (seen & 1) == 0 ? "" : identity;
    if ((seen & 2) == 0) {
      this.isFriend = false;
    } else {
      this.isFriend = isFriend;
    }
    if ((seen & 4) == 0) {
      this.relationshipType = 0;
    } else {
      this.relationshipType = relationshipType;
    }
  }

  public boolean equals(@Nullable Object object) {
    // A PatchProxy result other than the PatchProxyResult.class sentinel is returned without
    // running the comparison; hashCode, toString and the serializer methods begin with the same
    // check.
    Object applyResult = PatchProxy.applyOneRefs(object, this, TargetUserPackage.class, "5");
		if (applyResult != PatchProxyResult.class) {
			return ((Boolean) applyResult).booleanValue();
    }
    if (this == object) {
      return true;
    }
    if (!(object instanceof TargetUserPackage)) {
      return false;
    }
    TargetUserPackage targetUserPackage = (TargetUserPackage) object;
    // All three fields must match; identity is compared by string contents.
    if (!Intrinsics.areEqual(identity, targetUserPackage.identity)) {
      return false;
    }
    if (isFriend != targetUserPackage.isFriend) {
      return false;
    }
    return relationshipType == targetUserPackage.relationshipType;
  }


  public int hashCode() {
    Object applyResult = PatchProxy.apply(this, TargetUserPackage.class, "4");
		if (applyResult != PatchProxyResult.class) {
			return ((Number) applyResult).intValue();
    }
    int result = identity.hashCode();
    // Combines the identity hash, Boolean-style 1231/1237 for the flag, and the type with
    // multiplier 31. Example: identity hash 2, isFriend true, relationshipType 3 gives
    // 31*(31*2+1231)+3 = 40086.
    return (31 * ((31 * result) + (this.isFriend ? 1231 : 1237))) + this.relationshipType;
  }


  @NotNull
  public String toString() {
    Object applyResult = PatchProxy.apply(this, TargetUserPackage.class, "3");
		if (applyResult != PatchProxyResult.class) {
			return (String) applyResult;
    }
    return "TargetUserPackage(identity=" + this.identity + ", isFriend=" + this.isFriend + ", relationshipType=" + this.relationshipType + ')';
  }

  public static final class Companion {
    public Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
    }

    @NotNull
    public final KSerializer<TargetUserPackage> serializer() {
      return TargetUserPackageSerializer.INSTANCE;
    }
  }

  @Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
  public static final class TargetUserPackageSerializer implements GeneratedSerializer {

    @NotNull
    public static final TargetUserPackageSerializer INSTANCE = new TargetUserPackageSerializer();

    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // Three optional elements whose indices 0, 1 and 2 are the indices used by deserialize and
      // serialize; each pushAnnotation call tags the element added just before it.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.TargetUserPackage", INSTANCE, 3);
      pluginGeneratedSerialDescriptor.addElement("identity", true);
      pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
      pluginGeneratedSerialDescriptor.addElement("isFriend", true);
      pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
      pluginGeneratedSerialDescriptor.addElement("relationshipType", true);
      pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
      descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    @NotNull
    public KSerializer<?>[] childSerializers() {
      // Order must match the descriptor indices: string for identity, boolean for isFriend, int
      // for relationshipType.
      return new KSerializer[]{StringSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @NotNull
    public KSerializer<?>[] typeParametersSerializers() {
      Object applyResult = PatchProxy.apply(this, TargetUserPackageSerializer.class, "1");
			if (applyResult != PatchProxyResult.class) {
				return (KSerializer[]) applyResult;
      }
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public TargetUserPackage deserialize(Decoder decoder) {
      Object applyResult = PatchProxy.applyOneRefs(decoder, this, TargetUserPackageSerializer.class, "2");
			if (applyResult != PatchProxyResult.class) {
				return (TargetUserPackage) applyResult;
      }
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = getDescriptor();
      // Stays null if identity never arrives; the constructor then ignores it because bit 0 of
      // seen is clear.
      String userIdentity = null;
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      boolean isFriend;
      int relationshipType;
      int seen;
      if (compositeDecoder.decodeSequentially()) {
        userIdentity = compositeDecoder.decodeStringElement(serialDescriptor, 0);
        isFriend = compositeDecoder.decodeBooleanElement(serialDescriptor, 1);
        relationshipType = compositeDecoder.decodeIntElement(serialDescriptor, 2);
        // all three fields present
        seen = 7;
      } else {
        // Locals start at the field defaults so absent elements pass harmless values, although the
        // constructor also defaults each field by its bit.
        isFriend = false;
        relationshipType = 0;
        seen = 0;
        boolean reading = true;
        while (reading) {
          // Elements may arrive in any order; a repeated element overwrites the earlier value and
          // sets the same bit again. -1 stops the loop and an unknown index throws
          // UnknownFieldException.
          int index = compositeDecoder.decodeElementIndex(serialDescriptor);
          if (index == -1) {
            reading = false;
          } else if (index == 0) {
            userIdentity = compositeDecoder.decodeStringElement(serialDescriptor, 0);
            seen |= 1;
          } else if (index == 1) {
            isFriend = compositeDecoder.decodeBooleanElement(serialDescriptor, 1);
            seen |= 2;
          } else if (index == 2) {
            relationshipType = compositeDecoder.decodeIntElement(serialDescriptor, 2);
            seen |= 4;
          } else {
            throw new UnknownFieldException(index);
          }
        }
      }
      // endStructure closes the structure opened by beginStructure before the object is built.
      compositeDecoder.endStructure(serialDescriptor);
      return new TargetUserPackage(seen, userIdentity, isFriend, relationshipType, (SerializationConstructorMarker) null);
    }

    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
      TargetUserPackage targetUserPackage = (TargetUserPackage) obj;
      if (PatchProxy.applyVoidTwoRefs(encoder, targetUserPackage, this, TargetUserPackageSerializer.class, "3")) {
        return;
      }
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(targetUserPackage, "value");
      SerialDescriptor serialDescriptor = getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      Companion companion = TargetUserPackage.Companion;
      // Each element is written only if defaults are requested or its value differs from the
      // default. Example: identity non-empty, isFriend false, relationshipType 0 writes only
      // element 0, and decoding that input gives seen 1 with the other two fields defaulted.
      if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(targetUserPackage.identity, "")) {
        compositeEncoder.encodeStringElement(serialDescriptor, 0, targetUserPackage.identity);
      }
      if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || targetUserPackage.isFriend) {
        compositeEncoder.encodeBooleanElement(serialDescriptor, 1, targetUserPackage.isFriend);
      }
      if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || targetUserPackage.relationshipType != 0) {
        compositeEncoder.encodeIntElement(serialDescriptor, 2, targetUserPackage.relationshipType);
      }
      compositeEncoder.endStructure(serialDescriptor);
    }
  }
}
