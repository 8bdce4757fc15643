/*
 * Carries six link fields, five strings and an int style, and converts them with
 * kotlinx.serialization as six optional elements tagged with ProtoNumberAnnotation 1 to 6 in
 * declaration order. Serializer.deserialize reads elements in any order, sets bit i of a mask for
 * element index i, and passes the mask to the hidden constructor, which puts "" or 0 in each field
 * whose bit is clear. Serializer.serialize writes a field only when the format asks for defaults
 * or the value differs from that same "" or 0, so omitted fields read back unchanged. equals,
 * hashCode, toString and both serializer methods first offer the call to PatchProxy and use its
 * result unless it is the PatchProxyResult.class sentinel.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Serializable
public final class IMMessageLinkPackage {
  @NotNull
  public static final Companion Companion = new Companion(null);

  /**
   * Field order, url as element 0 through name as 4 and style as 5, matches the descriptor, the
   * hidden constructor's parameters and the mask bits 1 to 0x20 used in deserialization.
   */
  @NotNull
  public final String url;

  @NotNull
  public final String iconUrl;

  @NotNull
  public final String title;

  @NotNull
  public final String desc;

  @NotNull
  public final String name;

  /**
   * Defaults to 0, which serialize treats as absent unless the format encodes defaults.
   */
  public final int style;

  /**
   * Every field gets its serial default, "" or 0; the null checks run on literals and never throw.
   */
  public IMMessageLinkPackage() {
    Intrinsics.checkNotNullParameter("", "url");
    Intrinsics.checkNotNullParameter("", "iconUrl");
    Intrinsics.checkNotNullParameter("", "title");
    Intrinsics.checkNotNullParameter("", "desc");
    Intrinsics.checkNotNullParameter("", "name");
    url = "";
    iconUrl = "";
    title = "";
    desc = "";
    name = "";
    style = 0;
  }

  /**
   * Called by Serializer.deserialize; each bit of seenMask says whether the matching argument was
   * read, with 1 for url up to 0x20 for style.
   */
  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "This synthesized declaration should not be used directly",
    replaceWith = @ReplaceWith(expression = "", imports = {})
  )
  public IMMessageLinkPackage(int seenMask, String url, String iconUrl, String title, String desc, String name, int style, SerializationConstructorMarker marker) {
    super();
    // No element is required, so the required mask is 0 and this never reports a missing field.
    if ((seenMask & 0) != 0) {
      PluginExceptionsKt.throwMissingFieldException(seenMask, 0, IMMessageLinkPackage.Serializer.INSTANCE.getDescriptor());
    }
    // A clear bit overrides the argument: deserialize leaves unread strings null, so without this
    // fallback a not-null field could be set to null.
    if ((seenMask & 1) == 0) {
      this.url = "";
    }
    else {
      this.url = url;
    }
    if ((seenMask & 2) == 0) {
      this.iconUrl = "";
    }
    else {
      this.iconUrl = iconUrl;
    }
    if ((seenMask & 4) == 0) {
      this.title = "";
    }
    else {
      this.title = title;
    }
    if ((seenMask & 8) == 0) {
      this.desc = "";
    }
    else {
      this.desc = desc;
    }
    if ((seenMask & 16) == 0) {
      this.name = "";
    }
    else {
      this.name = name;
    }
    // Example: seenMask 0x21 (33) keeps url and style and sets iconUrl, title, desc and name to
    // "".
    if ((seenMask & 0x20) == 0) {
      this.style = 0;
    }
    else {
      this.style = style;
    }
  }

  public boolean equals(@Nullable Object other) {
    Object proxyResult = PatchProxy.applyOneRefs(other, this, IMMessageLinkPackage.class, "5");
    if (proxyResult != PatchProxyResult.class) {
      return (Boolean) proxyResult;
    }
    if (this == other) return true;
    if (!(other instanceof IMMessageLinkPackage)) return false;
    IMMessageLinkPackage that = (IMMessageLinkPackage)other;
    // Intrinsics.areEqual is null-safe equals; style is compared last as a plain int.
    if (!Intrinsics.areEqual(url, that.url)) return false;
    if (!Intrinsics.areEqual(iconUrl, that.iconUrl)) return false;
    if (!Intrinsics.areEqual(title, that.title)) return false;
    if (!Intrinsics.areEqual(desc, that.desc)) return false;
    if (!Intrinsics.areEqual(name, that.name)) return false;
    return style == that.style;
  }

  public int hashCode() {
    Object proxyResult = PatchProxy.apply(this, IMMessageLinkPackage.class, "4");
    if (proxyResult != PatchProxyResult.class) {
      return ((Number) proxyResult).intValue();
    }
    // Multiplier 31 over fields in declaration order with style added last unmultiplied, so two
    // instances differing only by style 4 versus 5 differ in hash by exactly 1; equal instances
    // always hash alike.
    return ((((url.hashCode() * 0x1F + iconUrl.hashCode()) * 0x1F + title.hashCode()) * 0x1F + desc.hashCode()) * 0x1F + name.hashCode()) * 0x1F + style;
  }

  @NotNull
  public String toString() {
    Object proxyResult = PatchProxy.apply(this, IMMessageLinkPackage.class, "3");
    if (proxyResult != PatchProxyResult.class) {
      return (String) proxyResult;
    }
    return "IMMessageLinkPackage(url=" + url + ", iconUrl=" + iconUrl + ", title=" + title + ", desc=" + desc + ", name=" + name + ", style=" + style + ")";
  }

  public static final class Companion {
    public Companion() {
      super();
    }

    @NotNull
    public final KSerializer<IMMessageLinkPackage> serializer() {
      // Returns the singleton serializer, the one the descriptor was built with.
      return IMMessageLinkPackage.Serializer.INSTANCE;
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  @Deprecated(
    level = DeprecationLevel.HIDDEN,
    message = "This synthesized declaration should not be used directly",
    replaceWith = @ReplaceWith(expression = "", imports = {})
  )
  public static final class Serializer implements GeneratedSerializer {
    @NotNull
    public static final IMMessageLinkPackage.Serializer INSTANCE = new IMMessageLinkPackage.Serializer();
    public static final PluginGeneratedSerialDescriptor descriptor;

    static {
      // INSTANCE is set by the initializer above before this block, so the descriptor gets a
      // non-null serializer; the count 6 must equal the six addElement calls.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.content.packages.IMMessageLinkPackage", INSTANCE, 6);
      // Each element is optional and followed by its ProtoNumberAnnotation; pushAnnotation tags
      // the most recently added element, so each pair must stay together, and the numbers run one
      // above the element index.
      serialDescriptor.addElement("url", true);
      serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(1));
      serialDescriptor.addElement("iconUrl", true);
      serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(2));
      serialDescriptor.addElement("title", true);
      serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(3));
      serialDescriptor.addElement("desc", true);
      serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(4));
      serialDescriptor.addElement("name", true);
      serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(5));
      serialDescriptor.addElement("style", true);
      serialDescriptor.pushAnnotation(new ProtoNumberAnnotation(6));
      descriptor = serialDescriptor;
    }

    @NotNull
    public KSerializer[] childSerializers() {
      // Order must follow the descriptor: five StringSerializer entries for indexes 0 to 4, then
      // IntSerializer for style at 5.
      return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE};
    }

    @NotNull
    public SerialDescriptor getDescriptor() {
      return IMMessageLinkPackage.Serializer.descriptor;
    }

    @NotNull
    public KSerializer[] typeParametersSerializers() {
      Object proxyResult = PatchProxy.apply(this, IMMessageLinkPackage.Serializer.class, "1");
      if (proxyResult != PatchProxyResult.class) {
        return (KSerializer[])proxyResult;
      }
      // With no type parameters, the default implementation returns an empty array.
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    public Object deserialize(Decoder decoder) {
      Object proxyResult = PatchProxy.applyOneRefs(decoder, this, IMMessageLinkPackage.Serializer.class, "2");
      if (proxyResult != PatchProxyResult.class) {
        return (IMMessageLinkPackage)proxyResult;
      }
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
      String url;
      String iconUrl;
      String title;
      String desc;
      String name;
      int style;
      int seenMask;
      // Sequential mode delivers all six elements in order, so the mask is set to 0x3F, bits 0 to
      // 5, and every decoded value is kept.
      if(compositeDecoder.decodeSequentially()) {
        url = compositeDecoder.decodeStringElement(serialDescriptor, 0);
        iconUrl = compositeDecoder.decodeStringElement(serialDescriptor, 1);
        title = compositeDecoder.decodeStringElement(serialDescriptor, 2);
        desc = compositeDecoder.decodeStringElement(serialDescriptor, 3);
        name = compositeDecoder.decodeStringElement(serialDescriptor, 4);
        style = compositeDecoder.decodeIntElement(serialDescriptor, 5);
        seenMask = 0x3F;
      }
      else {
        // These initial nulls and 0 reach the constructor only with their mask bit clear, where
        // they are replaced by defaults.
        url = null;
        iconUrl = null;
        title = null;
        desc = null;
        name = null;
        style = 0;
        seenMask = 0;
        int reading = 1;
        while(reading != 0) {
          // Indexes may arrive in any order and more than once; a later occurrence overwrites the
          // earlier value, and -1 ends the loop.
          int index = compositeDecoder.decodeElementIndex(serialDescriptor);
          switch(index) {
            case -1: {
              reading = 0;
              break;
            }
            case 0: {
              url = compositeDecoder.decodeStringElement(serialDescriptor, 0);
              seenMask |= 1;
              break;
            }
            case 1: {
              iconUrl = compositeDecoder.decodeStringElement(serialDescriptor, 1);
              seenMask |= 2;
              break;
            }
            case 2: {
              title = compositeDecoder.decodeStringElement(serialDescriptor, 2);
              seenMask |= 4;
              break;
            }
            case 3: {
              desc = compositeDecoder.decodeStringElement(serialDescriptor, 3);
              seenMask |= 8;
              break;
            }
            case 4: {
              name = compositeDecoder.decodeStringElement(serialDescriptor, 4);
              seenMask |= 16;
              break;
            }
            case 5: {
              style = compositeDecoder.decodeIntElement(serialDescriptor, 5);
              seenMask |= 0x20;
              break;
            }
            default: {
              // Any index outside 0 to 5 is not part of this descriptor and raises
              // UnknownFieldException.
              throw new UnknownFieldException(index);
            }
          }
        }
      }
      compositeDecoder.endStructure(serialDescriptor);
      // Example: input with only title and style gives seenMask 4|0x20 = 36, so the other four
      // strings become "".
      return new IMMessageLinkPackage(seenMask, url, iconUrl, title, desc, name, style, null);
    }

    public void serialize(Encoder encoder, Object value) {
      if (PatchProxy.applyVoidTwoRefs(encoder, ((IMMessageLinkPackage)value), this, IMMessageLinkPackage.Serializer.class, "3")) {
        return;
      }
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(((IMMessageLinkPackage)value), "value");
      SerialDescriptor serialDescriptor = this.getDescriptor();
      CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
      // Each field is written when the format encodes defaults or the value differs from the
      // constructor's default, "" for strings; skipped fields decode back to that same default,
      // keeping round trips equal.
      if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || !Intrinsics.areEqual(((IMMessageLinkPackage)value).url, "")) {
        compositeEncoder.encodeStringElement(serialDescriptor, 0, ((IMMessageLinkPackage)value).url);
      }
      if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !Intrinsics.areEqual(((IMMessageLinkPackage)value).iconUrl, "")) {
        compositeEncoder.encodeStringElement(serialDescriptor, 1, ((IMMessageLinkPackage)value).iconUrl);
      }
      if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !Intrinsics.areEqual(((IMMessageLinkPackage)value).title, "")) {
        compositeEncoder.encodeStringElement(serialDescriptor, 2, ((IMMessageLinkPackage)value).title);
      }
      if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || !Intrinsics.areEqual(((IMMessageLinkPackage)value).desc, "")) {
        compositeEncoder.encodeStringElement(serialDescriptor, 3, ((IMMessageLinkPackage)value).desc);
      }
      if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || !Intrinsics.areEqual(((IMMessageLinkPackage)value).name, "")) {
        compositeEncoder.encodeStringElement(serialDescriptor, 4, ((IMMessageLinkPackage)value).name);
      }
      // The int counterpart of the checks above: style is written only when nonzero or when
      // defaults are requested, so style 3 is always written.
      if(compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || ((IMMessageLinkPackage)value).style != 0) {
        compositeEncoder.encodeIntElement(serialDescriptor, 5, ((IMMessageLinkPackage)value).style);
      }
      // Closes the structure opened above, including when every field was skipped.
      compositeEncoder.endStructure(serialDescriptor);
    }
  }
}
