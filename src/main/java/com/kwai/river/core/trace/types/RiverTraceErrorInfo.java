/*
 * Holds an error message and level pair that RiverTrace carries in its errorInfo field, and
 * serializes it with kotlinx.serialization. Both elements are optional on input. The decoder
 * records which of the two it read in a bitmask, and the bitmask constructor fills the rest with
 * "" and RiverTraceErrorLevel.INFO, the same values as the no-argument constructor. On output an
 * element is written only when it differs from that default or the encoder asks for defaults.
 * Companion.ofError gives an ERROR-level shortcut.
 */
package com.kwai.river.core.trace.types;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.JvmField;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.ReplaceWith;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * A serializable object for trace error info.
 */
@Serializable
public final class RiverTraceErrorInfo {

  /**
   * Exposes serializer() and the ofError factory.
   */
  @NotNull
  public static final Companion Companion = new Companion(null);
  /**
   * Only slot 1 (errorLevel) is filled, in the static block at the end of the class, and slot 0
   * stays null because errorMsg uses StringSerializer directly.
   */
  @NotNull
  @JvmField
  public static final KSerializer[] $childSerializers;
  /**
   * Defaults to "", and an empty message is left out on output unless defaults are requested.
   */
  @NotNull
  public final String errorMsg;
  /**
   * Defaults to RiverTraceErrorLevel.INFO, so INFO is normally not written.
   */
  @NotNull
  public final RiverTraceErrorLevel errorLevel;

  /**
   * Gives an INFO-level info with an empty message, the same values the decoder uses for an empty
   * input.
   */
  public RiverTraceErrorInfo() {
    this("", RiverTraceErrorLevel.INFO);
  }

  /**
   * Both arguments are checked for null before either field is assigned.
   */
  public RiverTraceErrorInfo(@NotNull String errorMsg, @NotNull RiverTraceErrorLevel errorLevel) {
    Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
    Intrinsics.checkNotNullParameter(errorLevel, "errorLevel");
    this.errorMsg = errorMsg;
    this.errorLevel = errorLevel;
  }

  // Each bit of seen0 marks a field read by the decoder; absent fields take their defaults.
  @Deprecated(
      level = DeprecationLevel.HIDDEN,
      message = "This synthesized declaration should not be used directly",
      replaceWith = @ReplaceWith(
          expression = "",
          imports = {}
      )
  )
  public RiverTraceErrorInfo(int seen0, String errorMsg, RiverTraceErrorLevel errorLevel, SerializationConstructorMarker serializationConstructorMarker) {
    if ((seen0 & 0) != 0) {
      PluginExceptionsKt.throwMissingFieldException(seen0, 0, RiverTraceErrorInfo.RiverTraceErrorInfoSerializer.INSTANCE.getDescriptor());
    }

    // Bit 1 is errorMsg and bit 2 is errorLevel. For example, seen0 = 2 keeps the decoded level
    // and sets the message to "".
    if ((seen0 & 1) == 0) {
      this.errorMsg = "";
    } else {
      this.errorMsg = errorMsg;
    }

    if ((seen0 & 2) == 0) {
      this.errorLevel = RiverTraceErrorLevel.INFO;
    } else {
      this.errorLevel = errorLevel;
    }

  }

  @Deprecated(
      level = DeprecationLevel.HIDDEN,
      message = "This synthesized declaration should not be used directly",
      replaceWith = @ReplaceWith(
          expression = "",
          imports = {}
      )
  )
  public static final class RiverTraceErrorInfoSerializer implements GeneratedSerializer {

    // Stateless singleton, also referenced from RiverTrace's serializer for the errorInfo element.
    @NotNull
    public static final RiverTraceErrorInfo.RiverTraceErrorInfoSerializer INSTANCE = new RiverTraceErrorInfo.RiverTraceErrorInfoSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // The two elements are added in field order and marked optional, so either may be absent
      // from the input.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kwai.river.core.trace.types.RiverTraceErrorInfo", INSTANCE, 2);
      serialDescriptor.addElement("errorMsg", true);
      serialDescriptor.addElement("errorLevel", true);
      descriptor = serialDescriptor;
    }

    @NotNull
    @Override
    public KSerializer[] typeParametersSerializers() {
      // A value other than PatchProxyResult.class from PatchProxy.apply replaces the normal
      // result.
      Object result = PatchProxy.apply(this, RiverTraceErrorInfoSerializer.class, "1");
      if (result != PatchProxyResult.class) {
        return (KSerializer[]) result;
      }
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @NotNull
    @Override
    public kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @NotNull
    @Override
    public KSerializer[] childSerializers() {
      // Positions must match the descriptor indices: 0 for the message, 1 for the level.
      KSerializer[] serializers = RiverTraceErrorInfo.$childSerializers;
      return new KSerializer[]{StringSerializer.INSTANCE, serializers[1]};
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      Object result = PatchProxy.applyOneRefs(decoder, this, RiverTraceErrorInfo.RiverTraceErrorInfoSerializer.class, "2");
      if (result != PatchProxyResult.class) {
        return (RiverTraceErrorInfo) result;
      }
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = this.getDescriptor();
      CompositeDecoder input = decoder.beginStructure(descriptor2);
      KSerializer[] serializers = RiverTraceErrorInfo.$childSerializers;
      String errorMsg = null;
      RiverTraceErrorLevel errorLevel = null;
      int seen = 0;
      // In sequential mode both elements arrive in order, so seen ends at 3.
      if (input.decodeSequentially()) {
        errorMsg = input.decodeStringElement(descriptor2, 0);
        seen |= 1;
        errorLevel = (RiverTraceErrorLevel)input.decodeSerializableElement(descriptor2, 1, serializers[1], null);
        seen |= 2;
      } else {
        boolean loop = true;

        while(loop) {
          // Otherwise indices come in any order until -1, and a repeated index is read again.
          int index = input.decodeElementIndex(descriptor2);
          switch (index) {
            case -1:
              loop = false;
              break;
            case 0:
              errorMsg = input.decodeStringElement(descriptor2, 0);
              seen |= 1;
              break;
            case 1:
              errorLevel = input.decodeSerializableElement(descriptor2, 1, serializers[1], errorLevel);
              seen |= 2;
              break;
            default:
              // Any index other than 0 or 1 aborts with UnknownFieldException.
              throw new UnknownFieldException(index);
          }
        }
      }

      input.endStructure(descriptor2);
      // Unread elements are filled with defaults by the bitmask constructor, so an empty input
      // gives an empty message at INFO.
      return new RiverTraceErrorInfo(seen, errorMsg, errorLevel, null);
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
      RiverTraceErrorInfo value = (RiverTraceErrorInfo) obj;
      if (PatchProxy.applyVoidTwoRefs(encoder, value, this, RiverTraceErrorInfo.RiverTraceErrorInfoSerializer.class, "3")) {
        return;
      }
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor2);
      KSerializer[] serializers = RiverTraceErrorInfo.$childSerializers;
      // errorMsg is written when defaults are requested or the message is not "".
      if (output.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(value.errorMsg, "")) {
        output.encodeStringElement(descriptor2, 0, value.errorMsg);
      }

      // The level is compared by identity with INFO, so only non-INFO levels are written by
      // default.
      if (output.shouldEncodeElementDefault(descriptor2, 1) || value.errorLevel != RiverTraceErrorLevel.INFO) {
        output.encodeSerializableElement(descriptor2, 1, serializers[1], value.errorLevel);
      }

      // Must close the structure that beginStructure opened above.
      output.endStructure(descriptor2);
    }
  }

  public static final class Companion {
    public Companion() {
    }

    /**
     * Builds an ERROR-level info. The message is passed to Intrinsics.checkNotNullParameter before use.
     */
    @NotNull
    public final RiverTraceErrorInfo ofError(@NotNull String message) {
      // A value other than PatchProxyResult.class from PatchProxy.applyOneRefs is returned in
      // place of a new instance.
      Object result = PatchProxy.applyOneRefs(message, this, RiverTraceErrorInfo.Companion.class, "3");
      if (result != PatchProxyResult.class) {
        return (RiverTraceErrorInfo) result;
      }
      Intrinsics.checkNotNullParameter(message, "message");
      return new RiverTraceErrorInfo(message, RiverTraceErrorLevel.ERROR);
    }

    @NotNull
    public final KSerializer<RiverTraceErrorInfo> serializer() {
      return RiverTraceErrorInfo.RiverTraceErrorInfoSerializer.INSTANCE;
    }

    /**
     * Used by the static Companion field, and the marker argument is ignored.
     */
    public Companion(DefaultConstructorMarker $constructor_marker) {
    }
  }

  static {
    // Slot 1 uses the errorLevel enum's own companion serializer.
    $childSerializers = new KSerializer[]{null, RiverTraceErrorLevel.Companion.serializer()};
  }
}
