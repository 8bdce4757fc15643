/*
 * Holds one immutable trace record of twelve fields and converts it to and from
 * kotlinx.serialization formats. Instances come from the twelve-argument constructor, the
 * no-argument constructor with defaults, RiverTraceBuilder, or the decoder. The decoder calls the
 * bitmask constructor, so fields absent from the input get the same defaults as the no-argument
 * constructor. RiverTraceSerializer keeps element indices 0 to 11 in field order across its
 * descriptor, childSerializers, deserialize and serialize, and takes the four enum serializers
 * from the shared $childSerializers array at slots 3 to 6. On output, a field equal to its default
 * is left out unless the encoder asks for defaults.
 */
package com.kwai.river.core.trace.types;

import com.kwai.river.core.common.RiverOrigin;
import com.kwai.river.core.common.RiverStatusCode;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.JvmField;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.ReplaceWith;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.EnumsKt;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
@SourceDebugExtension("SMAP\nRiverTrace.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RiverTrace.kt\ncom/kwai/river/core/trace/types/RiverTrace\n+ 2 KwaiJson.kt\ncom/kwai/kmp/internal/framework/utils/KwaiJsonKt\n*L\n1#1,243:1\n22#2:244\n*S KotlinDebug\n*F\n+ 1 RiverTrace.kt\ncom/kwai/river/core/trace/types/RiverTrace\n*L\n137#1:244\n*E\n")
public final class RiverTrace {

  /**
   * Singleton whose serializer() hands out RiverTraceSerializer.INSTANCE.
   */
  @NotNull
  public static final Companion Companion = new Companion(null);
  /**
   * Indexed like the descriptor elements, but only slots 3 to 6 (statusCode, action, type, origin)
   * are filled, in the static block at the end of the class. The other slots stay null because
   * those fields use serializers named directly in the serializer methods.
   */
  @NotNull
  @JvmField
  public static final KSerializer[] $childSerializers;
  /**
   * aka. App sessionId, default "".
   */
  @NotNull
  public final String sessionId;
  /**
   * timeStamp, default 0.
   */
  @Nullable
  public final Long timestamp;
  /**
   * Defaults to "" in the no-argument constructor, the builder and the decoder when the element is
   * absent.
   */
  @NotNull
  public final String nodeId;
  /**
   * Defaults to RiverStatusCode.UNKNOWN, and that value is left out on output unless the encoder
   * asks for defaults.
   */
  @NotNull
  public final RiverStatusCode statusCode;
  /**
   * Defaults to RiverAction.UNKNOWN, and that value is left out on output unless defaults are
   * requested.
   */
  @NotNull
  public final RiverAction action;
  /**
   * Defaults to RiverTraceType.UNKNOWN_TYPE in the no-argument constructor and the decoder, while
   * the builder requires it up front.
   */
  @NotNull
  public final RiverTraceType type;
  /**
   * Defaults to RiverOrigin.KMP, so an origin of KMP is normally not written.
   */
  @NotNull
  public final RiverOrigin origin;
  @NotNull
  public final String containerInfo;
  @NotNull
  public final String version;
  /**
   * Nested object encoded through RiverTraceErrorInfoSerializer, and it is null by default.
   */
  @Nullable
  public final RiverTraceErrorInfo errorInfo;
  @Nullable
  public final String extraInfo;
  @Nullable
  public final String samplingKey;

  /**
   * Uses the same defaults that the decoder gives absent elements, so decoding an empty object
   * yields the same field values. Note that timestamp is 0 here but null from the builder.
   */
  public RiverTrace() {
    this("", Long.valueOf(0L), "", RiverStatusCode.UNKNOWN, RiverAction.UNKNOWN, RiverTraceType.UNKNOWN_TYPE, RiverOrigin.KMP, "", "", (RiverTraceErrorInfo)null, (String)null, (String)null);
  }

  /**
   * Only type has a getter, and the other fields are read directly as public finals.
   */
  @NotNull
  public final RiverTraceType getType() {
    return this.type;
  }

  /**
   * timestamp, errorInfo, extraInfo and samplingKey may be null. The other eight parameters are
   * passed to Intrinsics.checkNotNullParameter by name before any field is assigned.
   */
  public RiverTrace(@NotNull String sessionId, @Nullable Long timestamp, @NotNull String nodeId, @NotNull RiverStatusCode statusCode, @NotNull RiverAction action, @NotNull RiverTraceType type, @NotNull RiverOrigin origin, @NotNull String containerInfo, @NotNull String version, @Nullable RiverTraceErrorInfo errorInfo, @Nullable String extraInfo, @Nullable String samplingKey) {
    Intrinsics.checkNotNullParameter(sessionId, "sessionId");
    Intrinsics.checkNotNullParameter(nodeId, "nodeId");
    Intrinsics.checkNotNullParameter(statusCode, "statusCode");
    Intrinsics.checkNotNullParameter(action, "action");
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(origin, "origin");
    Intrinsics.checkNotNullParameter(containerInfo, "containerInfo");
    Intrinsics.checkNotNullParameter(version, "version");
    this.sessionId = sessionId;
    this.timestamp = timestamp;
    this.nodeId = nodeId;
    this.statusCode = statusCode;
    this.action = action;
    this.type = type;
    this.origin = origin;
    this.containerInfo = containerInfo;
    this.version = version;
    this.errorInfo = errorInfo;
    this.extraInfo = extraInfo;
    this.samplingKey = samplingKey;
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
  public RiverTrace(int seen0, String sessionId, Long timestamp, String nodeId, RiverStatusCode statusCode, RiverAction action, RiverTraceType type, RiverOrigin origin, String containerInfo, String version, RiverTraceErrorInfo errorInfo, String extraInfo, String samplingKey, SerializationConstructorMarker serializationConstructorMarker) {
    if ((seen0 & 0) != 0) {
      PluginExceptionsKt.throwMissingFieldException(seen0, 0, RiverTrace.RiverTraceSerializer.INSTANCE.getDescriptor());
    }

    // Bit n (value 1 << n) belongs to element n, so 2048 is samplingKey at index 11. For example,
    // seen0 = 5 (bits 0 and 2) keeps sessionId and nodeId from the input and gives the other ten
    // fields their defaults.
    if ((seen0 & 1) == 0) {
      this.sessionId = "";
    } else {
      this.sessionId = sessionId;
    }

    // The 0 default applies only when the element is absent. An explicit null in the input sets
    // bit 2, so timestamp stays null.
    if ((seen0 & 2) == 0) {
      this.timestamp = 0L;
    } else {
      this.timestamp = timestamp;
    }

    if ((seen0 & 4) == 0) {
      this.nodeId = "";
    } else {
      this.nodeId = nodeId;
    }

    if ((seen0 & 8) == 0) {
      this.statusCode = RiverStatusCode.UNKNOWN;
    } else {
      this.statusCode = statusCode;
    }

    if ((seen0 & 16) == 0) {
      this.action = RiverAction.UNKNOWN;
    } else {
      this.action = action;
    }

    if ((seen0 & 32) == 0) {
      this.type = RiverTraceType.UNKNOWN_TYPE;
    } else {
      this.type = type;
    }

    if ((seen0 & 64) == 0) {
      this.origin = RiverOrigin.KMP;
    } else {
      this.origin = origin;
    }

    if ((seen0 & 128) == 0) {
      this.containerInfo = "";
    } else {
      this.containerInfo = containerInfo;
    }

    if ((seen0 & 256) == 0) {
      this.version = "";
    } else {
      this.version = version;
    }

    // For the three nullable fields, an absent element and an explicit null both end as null.
    if ((seen0 & 512) == 0) {
      this.errorInfo = null;
    } else {
      this.errorInfo = errorInfo;
    }

    if ((seen0 & 1024) == 0) {
      this.extraInfo = null;
    } else {
      this.extraInfo = extraInfo;
    }

    if ((seen0 & 2048) == 0) {
      this.samplingKey = null;
    } else {
      this.samplingKey = samplingKey;
    }

  }

  /**
   * Stateless singleton that reads and writes RiverTrace by element index. Its descriptor is built
   * once in the static block below.
   */
  @Deprecated(
      level = DeprecationLevel.HIDDEN,
      message = "This synthesized declaration should not be used directly",
      replaceWith = @ReplaceWith(
          expression = "",
          imports = {}
      )
  )
  public static final class RiverTraceSerializer implements GeneratedSerializer {

    @NotNull
    public static final RiverTrace.RiverTraceSerializer INSTANCE = new RiverTrace.RiverTraceSerializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // The twelve elements are added in field order. Each true flag marks the element optional,
      // so a missing key does not fail decoding and the bitmask constructor supplies the default.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kwai.river.core.trace.types.RiverTrace", INSTANCE, 12);
      serialDescriptor.addElement("sessionId", true);
      serialDescriptor.addElement("timestamp", true);
      serialDescriptor.addElement("nodeId", true);
      serialDescriptor.addElement("statusCode", true);
      serialDescriptor.addElement("action", true);
      serialDescriptor.addElement("type", true);
      serialDescriptor.addElement("origin", true);
      serialDescriptor.addElement("containerInfo", true);
      serialDescriptor.addElement("version", true);
      serialDescriptor.addElement("errorInfo", true);
      serialDescriptor.addElement("extraInfo", true);
      serialDescriptor.addElement("samplingKey", true);
      descriptor = serialDescriptor;
    }

    @NotNull
    @Override
    public KSerializer[] typeParametersSerializers() {
      // When PatchProxy.apply returns anything other than PatchProxyResult.class, that value
      // replaces the normal result. The same check opens most serializer and builder methods
      // below.
      Object result = PatchProxy.apply(this, RiverTrace.RiverTraceSerializer.class, "1");
      if (result != PatchProxyResult.class) {
        return (KSerializer[]) result;
      }
      // Falls back to the library default for a class without type parameters.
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
      // The order of this array must match the descriptor indices, since the format pairs
      // serializers with elements by position.
      Object result = PatchProxy.apply(this, RiverTrace.RiverTraceSerializer.class, "2");
      if (result != PatchProxyResult.class) {
        return (KSerializer[]) result;
      }
      KSerializer[] serializers = RiverTrace.$childSerializers;
      // There is one entry per field, in index order. Slots 1, 9, 10 and 11 are the nullable
      // fields and go through kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable, and the enum slots reuse $childSerializers.
      return new KSerializer[]{StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), StringSerializer.INSTANCE, serializers[3], serializers[4], serializers[5], serializers[6], StringSerializer.INSTANCE, StringSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(RiverTraceErrorInfo.RiverTraceErrorInfoSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      Object result = PatchProxy.applyOneRefs(decoder, this, RiverTrace.RiverTraceSerializer.class, "3");
      if (result != PatchProxyResult.class) {
        return (RiverTrace) result;
      }
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = this.getDescriptor();
      // Opens the structure, which must be closed by endStructure before the object is built.
      CompositeDecoder input = decoder.beginStructure(descriptor2);
      KSerializer[] serializers = RiverTrace.$childSerializers;
      String sessionId = null;
      Long timestamp = null;
      String nodeId = null;
      RiverStatusCode statusCode = null;
      RiverAction action = null;
      RiverTraceType type = null;
      RiverOrigin origin = null;
      String containerInfo = null;
      String version = null;
      RiverTraceErrorInfo errorInfo = null;
      String extraInfo = null;
      String samplingKey = null;
      // Collects one bit per element read, in the layout the bitmask constructor expects.
      int seen = 0;
      // In sequential mode the format supplies every element in index order, so each is read once
      // without asking for indices, and seen ends at 4095 (all twelve bits).
      if (input.decodeSequentially()) {
        sessionId = input.decodeStringElement(descriptor2, 0);
        seen |= 1;
        timestamp = input.decodeNullableSerializableElement(descriptor2, 1, LongSerializer.INSTANCE, null);
        seen |= 2;
        nodeId = input.decodeStringElement(descriptor2, 2);
        seen |= 4;
        statusCode = (RiverStatusCode)input.decodeSerializableElement(descriptor2, 3, serializers[3], null);
        seen |= 8;
        action = (RiverAction)input.decodeSerializableElement(descriptor2, 4, serializers[4], null);
        seen |= 16;
        type = (RiverTraceType)input.decodeSerializableElement(descriptor2, 5, serializers[5], null);
        seen |= 32;
        origin = (RiverOrigin)input.decodeSerializableElement(descriptor2, 6, serializers[6], null);
        seen |= 64;
        containerInfo = input.decodeStringElement(descriptor2, 7);
        seen |= 128;
        version = input.decodeStringElement(descriptor2, 8);
        seen |= 256;
        errorInfo = (RiverTraceErrorInfo)input.decodeNullableSerializableElement(descriptor2, 9, RiverTraceErrorInfo.RiverTraceErrorInfoSerializer.INSTANCE, null);
        seen |= 512;
        extraInfo = input.decodeNullableSerializableElement(descriptor2, 10, StringSerializer.INSTANCE, null);
        seen |= 1024;
        samplingKey = input.decodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, null);
        seen |= 2048;
      } else {
        // Otherwise the format reports element indices in any order, and -1 ends the loop.
        boolean loop = true;

        while(loop) {
          int index = input.decodeElementIndex(descriptor2);
          switch (index) {
            case -1:
              loop = false;
              break;
            case 0:
              sessionId = input.decodeStringElement(descriptor2, 0);
              seen |= 1;
              break;
            case 1:
              // The value read so far is passed as the previous value, so a repeated key is
              // decoded again with it available.
              timestamp = input.decodeNullableSerializableElement(descriptor2, 1, LongSerializer.INSTANCE, timestamp);
              seen |= 2;
              break;
            case 2:
              nodeId = input.decodeStringElement(descriptor2, 2);
              seen |= 4;
              break;
            case 3:
              statusCode = input.decodeSerializableElement(descriptor2, 3, serializers[3], statusCode);
              seen |= 8;
              break;
            case 4:
              action = input.decodeSerializableElement(descriptor2, 4, serializers[4], action);
              seen |= 16;
              break;
            case 5:
              type = input.decodeSerializableElement(descriptor2, 5, serializers[5], type);
              seen |= 32;
              break;
            case 6:
              origin = input.decodeSerializableElement(descriptor2, 6, serializers[6], origin);
              seen |= 64;
              break;
            case 7:
              containerInfo = input.decodeStringElement(descriptor2, 7);
              seen |= 128;
              break;
            case 8:
              version = input.decodeStringElement(descriptor2, 8);
              seen |= 256;
              break;
            case 9:
              errorInfo = input.decodeNullableSerializableElement(descriptor2, 9, RiverTraceErrorInfo.RiverTraceErrorInfoSerializer.INSTANCE, errorInfo);
              seen |= 512;
              break;
            case 10:
              extraInfo = input.decodeNullableSerializableElement(descriptor2, 10, StringSerializer.INSTANCE, extraInfo);
              seen |= 1024;
              break;
            case 11:
              samplingKey = input.decodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, samplingKey);
              seen |= 2048;
              break;
            // Any index outside 0 to 11 aborts decoding with UnknownFieldException.
            default:
              throw new UnknownFieldException(index);
          }
        }
      }

      // Closes the structure before construction, so a failure here leaves no object built.
      input.endStructure(descriptor2);
      // The bitmask decides which decoded locals are kept. An input holding only nodeId gives seen
      // 4, and the other eleven fields take their defaults.
      return new RiverTrace(seen, sessionId, timestamp, nodeId, statusCode, action, type, origin, containerInfo, version, errorInfo, extraInfo, samplingKey, null);
    }

    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
      RiverTrace value = (RiverTrace) obj;
      if (PatchProxy.applyVoidTwoRefs(encoder, value, this, RiverTrace.RiverTraceSerializer.class, "4")) {
        return;
      }
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = this.getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor2);
      KSerializer[] serializers = RiverTrace.$childSerializers;
      // Each element is written when the encoder requests defaults for that index or the value
      // differs from its default. Intrinsics.areEqual compares strings with null-safe equality.
      if (output.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(value.sessionId, "")) {
        output.encodeStringElement(descriptor2, 0, value.sessionId);
      }

      // the timestamp is left out only when it is present and equals the default 0
      if (output.shouldEncodeElementDefault(descriptor2, 1) || value.timestamp == null || value.timestamp.longValue() != 0L) {
        output.encodeNullableSerializableElement(descriptor2, 1, LongSerializer.INSTANCE, value.timestamp);
      }

      if (output.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(value.nodeId, "")) {
        output.encodeStringElement(descriptor2, 2, value.nodeId);
      }

      // Enum values are compared by identity against their defaults.
      if (output.shouldEncodeElementDefault(descriptor2, 3) || value.statusCode != RiverStatusCode.UNKNOWN) {
        output.encodeSerializableElement(descriptor2, 3, serializers[3], value.statusCode);
      }

      if (output.shouldEncodeElementDefault(descriptor2, 4) || value.action != RiverAction.UNKNOWN) {
        output.encodeSerializableElement(descriptor2, 4, serializers[4], value.action);
      }

      if (output.shouldEncodeElementDefault(descriptor2, 5) || value.type != RiverTraceType.UNKNOWN_TYPE) {
        output.encodeSerializableElement(descriptor2, 5, serializers[5], value.type);
      }

      if (output.shouldEncodeElementDefault(descriptor2, 6) || value.origin != RiverOrigin.KMP) {
        output.encodeSerializableElement(descriptor2, 6, serializers[6], value.origin);
      }

      if (output.shouldEncodeElementDefault(descriptor2, 7) || !Intrinsics.areEqual(value.containerInfo, "")) {
        output.encodeStringElement(descriptor2, 7, value.containerInfo);
      }

      if (output.shouldEncodeElementDefault(descriptor2, 8) || !Intrinsics.areEqual(value.version, "")) {
        output.encodeStringElement(descriptor2, 8, value.version);
      }

      // The nullable fields default to null, so they are written only when set, unless defaults
      // are requested. errorInfo then goes through RiverTraceErrorInfoSerializer with its own
      // default rules.
      if (output.shouldEncodeElementDefault(descriptor2, 9) || value.errorInfo != null) {
        output.encodeNullableSerializableElement(descriptor2, 9, RiverTraceErrorInfo.RiverTraceErrorInfoSerializer.INSTANCE, value.errorInfo);
      }

      if (output.shouldEncodeElementDefault(descriptor2, 10) || value.extraInfo != null) {
        output.encodeNullableSerializableElement(descriptor2, 10, StringSerializer.INSTANCE, value.extraInfo);
      }

      if (output.shouldEncodeElementDefault(descriptor2, 11) || value.samplingKey != null) {
        output.encodeNullableSerializableElement(descriptor2, 11, StringSerializer.INSTANCE, value.samplingKey);
      }

      output.endStructure(descriptor2);
    }
  }

  /**
   * Holds the serializer lookup and has no state.
   */
  public static final class Companion {
    public Companion() {
    }

    @NotNull
    public final KSerializer<RiverTrace> serializer() {
      return RiverTrace.RiverTraceSerializer.INSTANCE;
    }

    /**
     * Used by the static Companion field, and the marker argument is ignored.
     */
    public Companion(DefaultConstructorMarker $constructor_marker) {
    }
  }

  /**
   * Mutable collector for RiverTrace fields. type is fixed at construction and the rest start at
   * the no-argument defaults, except timestamp, which starts null. The builder can be reused, and
   * each build() returns a new RiverTrace from the current field values.
   */
  public static final class RiverTraceBuilder {
    /**
     * aka. session id.
     */
    @NotNull
    public String sessionId;
    @Nullable
    public Long timestamp;
    @NotNull
    public String nodeId;
    /**
     * status code to describe current trace action status.
     */
    @NotNull
    public RiverStatusCode statusCode;
    @NotNull
    public RiverAction action;
    /**
     * Final, so the trace type of a builder can never change.
     */
    @NotNull
    public final RiverTraceType type;
    @NotNull
    public RiverOrigin origin;
    @NotNull
    public String containerInfo;
    @NotNull
    public String version;
    @Nullable
    public RiverTraceErrorInfo errorInfo;
    @Nullable
    public String extraInfo;
    @Nullable
    public String samplingKey;

    @NotNull
    public final RiverTrace build() {
      Object result = PatchProxy.apply(this, RiverTrace.RiverTraceBuilder.class, "9");
      if (result != PatchProxyResult.class) {
        return (RiverTrace) result;
      }
      return new RiverTrace(this.sessionId, this.timestamp, this.nodeId, this.statusCode, this.action, this.type, this.origin, this.containerInfo, this.version, this.errorInfo, this.extraInfo, this.samplingKey);
    }

    public RiverTraceBuilder(@NotNull RiverTraceType type) {
      Intrinsics.checkNotNullParameter(type, "type");
      this.type = type;
      this.sessionId = "";
      this.nodeId = "";
      this.statusCode = RiverStatusCode.UNKNOWN;
      this.action = RiverAction.UNKNOWN;
      this.origin = RiverOrigin.KMP;
      this.containerInfo = "";
      this.version = "";
    }

    @NotNull
    public final RiverTrace.RiverTraceBuilder setAction(@NotNull RiverAction action) {
      Object result = PatchProxy.applyOneRefs(action, this, RiverTrace.RiverTraceBuilder.class, "5");
      if (result != PatchProxyResult.class) {
        return (RiverTrace.RiverTraceBuilder) result;
      }
      Intrinsics.checkNotNullParameter(action, "action");
      this.action = action;
      return this;
    }

    /**
     * Passing null clears any earlier error info, so serialize then leaves the element out.
     */
    @NotNull
    public final RiverTrace.RiverTraceBuilder setErrorInfo(@Nullable RiverTraceErrorInfo errorInfo) {
      this.errorInfo = errorInfo;
      return this;
    }

    @NotNull
    public final RiverTrace.RiverTraceBuilder setOrigin(@NotNull RiverOrigin origin) {
      Object result = PatchProxy.applyOneRefs(origin, this, RiverTrace.RiverTraceBuilder.class, "6");
      if (result != PatchProxyResult.class) {
        return (RiverTrace.RiverTraceBuilder) result;
      }
      Intrinsics.checkNotNullParameter(origin, "origin");
      this.origin = origin;
      return this;
    }

    @NotNull
    public final RiverTrace.RiverTraceBuilder setSamplingKey(@Nullable String samplingKey) {
      this.samplingKey = samplingKey;
      return this;
    }

    @NotNull
    public final RiverTrace.RiverTraceBuilder setStatusCode(@NotNull RiverStatusCode statusCode) {
      Object result = PatchProxy.applyOneRefs(statusCode, this, RiverTrace.RiverTraceBuilder.class, "4");
      if (result != PatchProxyResult.class) {
        return (RiverTrace.RiverTraceBuilder) result;
      }
      Intrinsics.checkNotNullParameter(statusCode, "statusCode");
      this.statusCode = statusCode;
      return this;
    }
  }

  static {
    // RiverOrigin gets an enum serializer built from its serial name and values, while the other
    // three enums use their own companions' serializer(). All other slots stay null.
    $childSerializers = new KSerializer[]{null, null, null, RiverStatusCode.Companion.serializer(), RiverAction.Companion.serializer(), RiverTraceType.Companion.serializer(), EnumsKt.createSimpleEnumSerializer("com.kwai.river.core.common.RiverOrigin", RiverOrigin.values()), null, null, null, null, null};
  }
}
