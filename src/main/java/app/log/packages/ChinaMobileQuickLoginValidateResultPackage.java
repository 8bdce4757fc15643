/*
 * Defines a serializable log record of six values, four strings and two ints, that
 * kotlinx.serialization can read and write. The nested Serializer lists the elements in a fixed
 * index order, 0 to 5. When decoding, it records in a bitmask which elements were actually read
 * and passes that mask to the marker constructor, which puts "" or 0 into the fields that were not
 * read. When encoding, it leaves out any field equal to that default unless the format requests
 * defaults. equals, hashCode, serialization and toString first ask PatchProxy for a result and use
 * it whenever it is not PatchProxyResult.class.
 */
package app.log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.ReplaceWith;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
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
import kotlinx.serialization.internal.IntSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every constructor assigns all six final fields, so the defaults used here ("" for strings, 0 for
 * ints) must stay in step with the defaults checked in serialize2 and the marker constructor.
 */
@Serializable
public final class ChinaMobileQuickLoginValidateResultPackage {

  /**
   * Gives Kotlin-style access to the serializer through Companion.serializer().
   */
  @NotNull
  public static final Companion Companion = new Companion(null);

  /**
   * Element index 0; the serializer skips it when it equals "".
   */
  @NotNull
  public final String resultCode;

  @NotNull
  public final String token;

  /**
   * Element index 2; like channel, an int whose default, and skipped value, is 0.
   */
  public final int authType;

  @NotNull
  public final String authTypeDescription;

  @NotNull
  public final String openId;

  public final int channel;

  /**
   * Gives each field the same default the serializer skips, so encoding a fresh instance writes no
   * elements unless the format asks for defaults.
   */
  public ChinaMobileQuickLoginValidateResultPackage() {
    this.resultCode = "";
    this.token = "";
    this.authType = 0;
    this.authTypeDescription = "";
    this.openId = "";
    this.channel = 0;
  }

  /**
   * Element indexes 0 to 5 follow field declaration order, and the descriptor, childSerializers,
   * the decode switch and the encode steps must all keep that same order.
   */
  @Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN, replaceWith = @ReplaceWith(expression = "", imports = { }))
  public static final class Serializer implements GeneratedSerializer {
    @NotNull
    public static final Serializer INSTANCE = new Serializer();

    // Built once in the static block below and shared by every encode and decode call.
    public static final PluginGeneratedSerialDescriptor descriptor;

    @NotNull
    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    static {
      // The count 6 must equal the number of addElement calls that follow.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor(
          "com.kuaishou.client.log.content.packages.ChinaMobileQuickLoginValidateResultPackage",
          INSTANCE,
          6);
      // Passing true marks the element optional, so input that lacks it is accepted.
      // pushAnnotation attaches to the element added just before it, so each addElement must come
      // before its annotation.
      serialDescriptor.addElement("resultCode", true);
      serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
      serialDescriptor.addElement("token", true);
      serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
      serialDescriptor.addElement("authType", true);
      serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
      serialDescriptor.addElement("authTypeDescription", true);
      serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
      serialDescriptor.addElement("openId", true);
      serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
      serialDescriptor.addElement("channel", true);
      serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));

      descriptor = serialDescriptor;
    }

    @NotNull
    @Override
    public KSerializer[] typeParametersSerializers() {
      // Any result other than PatchProxyResult.class replaces the local logic.
      Object apply = PatchProxy.apply(this, Serializer.class, "1");
      if (apply != PatchProxyResult.class)
        return (KSerializer[]) apply;

      // Falls back to the interface's default implementation; this class declares no type
      // parameters.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @NotNull
    @Override
    public KSerializer[] childSerializers() {
      // Array position equals element index: strings at 0, 1, 3 and 4, ints at 2 and 5.
      StringSerializer strSerializer = StringSerializer.INSTANCE;
      return new KSerializer[] {
          strSerializer,
          strSerializer,
          IntSerializer.INSTANCE,
          strSerializer,
          strSerializer,
          IntSerializer.INSTANCE
      };
    }

    @Override
    public Object deserialize(Decoder decoder) {
      // Uses the proxy's object when one is supplied, otherwise decodes locally.
      Object apply = PatchProxy.applyOneRefs(decoder, this, Serializer.class, "2");
      return apply != PatchProxyResult.class ?
          (ChinaMobileQuickLoginValidateResultPackage) apply :
          deserialize2(decoder);
    }

    // Reads each element by index inside one structure, then builds the instance through the
    // marker constructor using the bitmask.
    private ChinaMobileQuickLoginValidateResultPackage deserialize2(Decoder decoder) {
      SerialDescriptor serialDescriptor = getDescriptor();
      CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
      String resultCode;
      String token;
      int authType;
      String authTypeDescription;
      String openId;
      int channel;
      // bit i set when element i was read
      int seen;
      // In sequential mode the format delivers every element in index order, so all six bits are
      // set: 63 is binary 111111.
      if (beginStructure.decodeSequentially()) {
        resultCode = beginStructure.decodeStringElement(serialDescriptor, 0);
        token = beginStructure.decodeStringElement(serialDescriptor, 1);
        authType = beginStructure.decodeIntElement(serialDescriptor, 2);
        authTypeDescription = beginStructure.decodeStringElement(serialDescriptor, 3);
        openId = beginStructure.decodeStringElement(serialDescriptor, 4);
        channel = beginStructure.decodeIntElement(serialDescriptor, 5);
        seen = 63;
      } else {
        // Placeholders only; the marker constructor replaces every value whose bit stays clear.
        resultCode = null;
        token = null;
        authType = 0;
        authTypeDescription = null;
        openId = null;
        channel = 0;
        seen = 0;
        boolean next = true;
        while (next) {
          // Loops until the decoder returns -1. If an index repeats, the later value overwrites
          // the earlier one, and OR-ing the same bit again has no further effect.
          int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
          switch (decodeElementIndex) {
            case -1:
              next = false;
              break;
            case 0:
              resultCode = beginStructure.decodeStringElement(serialDescriptor, 0);
              seen |= 0x00000001;
              break;
            case 1:
              token = beginStructure.decodeStringElement(serialDescriptor, 1);
              seen |= 0x00000002;
              break;
            case 2:
              authType = beginStructure.decodeIntElement(serialDescriptor, 2);
              seen |= 0x00000004;
              break;
            case 3:
              authTypeDescription = beginStructure.decodeStringElement(serialDescriptor, 3);
              seen |= 0x00000008;
              break;
            case 4:
              openId = beginStructure.decodeStringElement(serialDescriptor, 4);
              seen |= 0x00000010;
              break;
            case 5:
              channel = beginStructure.decodeIntElement(serialDescriptor, 5);
              seen |= 0x00000020;
              break;
            default:
              // An index outside 0 to 5 stops decoding with an exception.
              throw new UnknownFieldException(decodeElementIndex);
          }
        }
      }
      // Closes the structure opened above, after every element has been read.
      beginStructure.endStructure(serialDescriptor);
      // Example: if only token and channel arrive, seen is 0x02 | 0x20 = 34, so those two keep
      // their decoded values and the other four get defaults.
      return new ChinaMobileQuickLoginValidateResultPackage(seen, resultCode, token, authType, authTypeDescription, openId, channel, null);
    }

    // Writes each field whose value differs from its default, or every field when the format
    // requests defaults, all inside one structure.
    private void serialize2(Encoder encoder, ChinaMobileQuickLoginValidateResultPackage value) {
      SerialDescriptor serialDescriptor = getDescriptor();
      CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
      Companion companion = Companion;
      // default values are skipped unless the format asks for them
      if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(value.resultCode, ""))
        beginStructure.encodeStringElement(serialDescriptor, 0, value.resultCode);

      if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(value.token, ""))
        beginStructure.encodeStringElement(serialDescriptor, 1, value.token);

      // Ints are compared with 0. For example, authType 0 is skipped, and decoding then restores 0
      // through the default, so the round trip keeps the value.
      if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 2) || (value.authType != 0))
        beginStructure.encodeIntElement(serialDescriptor, 2, value.authType);

      if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(value.authTypeDescription, ""))
        beginStructure.encodeStringElement(serialDescriptor, 3, value.authTypeDescription);

      if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(value.openId, ""))
        beginStructure.encodeStringElement(serialDescriptor, 4, value.openId);

      if (beginStructure.shouldEncodeElementDefault(serialDescriptor, 5) || (value.channel != 0))
        beginStructure.encodeIntElement(serialDescriptor, 5, value.channel);

      // Closes the structure that beginStructure opened.
      beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
      // The cast runs before the proxy check, so an object of another type fails with
      // ClassCastException.
      ChinaMobileQuickLoginValidateResultPackage value = (ChinaMobileQuickLoginValidateResultPackage) obj;
      // A true result means the proxy handled the call and local encoding is skipped.
      if (!PatchProxy.applyVoidTwoRefs(encoder, value, this, Serializer.class, "3"))
        serialize2(encoder, value);
    }
  }

  public static final class Companion {
    public Companion() {
    }

    @NotNull
    public final KSerializer<ChinaMobileQuickLoginValidateResultPackage> serializer() {
      // Returns the shared singleton rather than creating a new serializer.
      return Serializer.INSTANCE;
    }

    /**
     * Delegates to the no-arg constructor; the marker argument is ignored.
     */
    public Companion(DefaultConstructorMarker defaultConstructorMarker) {
      this();
    }
  }

  // Fields whose bit is not set in seen1 take their default values.
  @Deprecated(message = "This synthesized declaration should not be used directly", level = DeprecationLevel.HIDDEN, replaceWith = @ReplaceWith(expression = "", imports = { }))
  public ChinaMobileQuickLoginValidateResultPackage(
      int seen1,
      String resultCode,
      String token,
      int authType,
      String authTypeDescription,
      String openId,
      int channel,
      SerializationConstructorMarker serializationConstructorMarker) {
    if ((seen1&0) != 0){
      PluginExceptionsKt.throwMissingFieldException(seen1, 0, Serializer.INSTANCE.getDescriptor());
    }
    // Each bit chooses between the passed value and the default. For example, seen1 = 0x05 keeps
    // the passed resultCode and authType and gives defaults to the other four fields.
    if ((seen1&0x00000001) == 0)
      this.resultCode = "";
    else
      this.resultCode = resultCode;
    if ((seen1&0x00000002) == 0)
      this.token = "";
    else
      this.token = token;
    if ((seen1&0x00000004) == 0)
      this.authType = 0;
    else
      this.authType = authType;
    if ((seen1&0x00000008) == 0)
      this.authTypeDescription = "";
    else
      this.authTypeDescription = authTypeDescription;
    if ((seen1&0x00000010) == 0)
      this.openId = "";
    else
      this.openId = openId;
    if ((seen1&0x00000020) == 0)
      this.channel = 0;
    else
      this.channel = channel;
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    // A proxy result, if present, decides equality outright.
    Object apply = PatchProxy.applyOneRefs(obj, this, ChinaMobileQuickLoginValidateResultPackage.class, "5");
    if (apply != PatchProxyResult.class)
      return ((Boolean) apply).booleanValue();

    // Identity check skips the per-field comparisons.
    if (this == obj)
      return true;
    if (!(obj instanceof ChinaMobileQuickLoginValidateResultPackage))
      return false;

    @NotNull ChinaMobileQuickLoginValidateResultPackage obJb = (ChinaMobileQuickLoginValidateResultPackage) obj;
    // Compares fields in declaration order and returns on the first difference.
    // Intrinsics.areEqual also tolerates null.
    if (!Intrinsics.areEqual(this.resultCode, obJb.resultCode))
      return false;
    if (!Intrinsics.areEqual(this.token, obJb.token))
      return false;
    if (this.authType != obJb.authType)
      return false;
    if (!Intrinsics.areEqual(this.authTypeDescription, obJb.authTypeDescription))
      return false;
    if (!Intrinsics.areEqual(this.openId, obJb.openId))
      return false;
    if (this.channel != obJb.channel)
      return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A proxy result is used as the hash code instead of the computation below.
    Object apply = PatchProxy.apply(this, ChinaMobileQuickLoginValidateResultPackage.class, "4");
    if (apply != PatchProxyResult.class)
      return ((Number) apply).intValue();

    // Combines the same six fields that equals compares, with a multiplier of 31; ints are added
    // directly, so objects that are equal get equal hashes.
    int result = resultCode.hashCode();
    result = result*31+ token.hashCode();
    result = result*31+ authType;
    result = result*31+ authTypeDescription.hashCode();
    result = result*31+ openId.hashCode();
    result = result*31+ channel;
    return result;
  }

  @NotNull
  @Override
  public String toString() {
    // A proxy string replaces the generated text.
    Object apply = PatchProxy.apply(this, ChinaMobileQuickLoginValidateResultPackage.class, "3");
    if (apply != PatchProxyResult.class)
      return (String) apply;

    // Lists all six fields as name=value pairs in declaration order.
    return "ChinaMobileQuickLoginValidateResultPackage(" +
        "resultCode=" + resultCode + ", " +
        "token=" + token + ", " +
        "authType=" + authType + ", " +
        "authTypeDescription=" + authTypeDescription + ", " +
        "openId=" + openId + ", " +
        "channel=" + channel +
        ")";
  }
}
