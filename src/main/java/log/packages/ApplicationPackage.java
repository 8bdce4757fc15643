/*
 * Holds one installed application's details as an immutable value and converts it to and from
 * kotlinx.serialization formats, with protobuf field numbers 1 to 7 attached to its seven
 * properties. The nested serializer is reached through Companion.serializer(). deserialize
 * collects whichever fields the decoder supplies and records each one as a bit in a mask. It
 * passes that mask to the synthetic constructor, which fills every absent field with its default.
 * serialize leaves out fields still at their default unless the encoder asks for defaults, so
 * omitted fields read back as the same defaults. Several methods first ask PatchProxy for a result
 * and return that value whenever it is anything other than PatchProxyResult.class.
 */
package log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import kotlin.ReplaceWith;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@kotlinx.serialization.Serializable
public final class ApplicationPackage {
  @NotNull
  public final String packageName;
  
  @NotNull
  public final String name;
  
  @NotNull
  public final String versionName;
  
  public final int versionCode;
  
  public final boolean system;
  
  public final boolean running;
  
  public final long firstInstallationTimestamp;
  
  /**
   * Single shared companion; its serializer() returns the one serializer INSTANCE.
   */
  @NotNull
  public static final ApplicationPackageCompanion Companion = new ApplicationPackageCompanion(null);
  
  /**
   * Every field gets the same default the serializer's constructor uses for an absent field, so
   * this object equals one decoded from an empty message. The null checks run on string literals
   * and therefore always pass.
   */
  public ApplicationPackage() {
    Intrinsics.checkNotNullParameter("", "packageName");
    Intrinsics.checkNotNullParameter("", "name");
    Intrinsics.checkNotNullParameter("", "versionName");
    this.packageName = "";
    this.name = "";
    this.versionName = "";
    this.versionCode = 0;
    this.system = false;
    this.running = false;
    this.firstInstallationTimestamp = 0L;
  }
  
  /**
   * Only the serializer calls this. Bit i of seen0 says element i was decoded: 0x1 is packageName
   * and 0x40 is firstInstallationTimestamp. A clear bit discards the argument and stores the
   * default instead. The required-field mask is zero, so the first check never throws. Example:
   * seen0 = 0x9 keeps packageName and versionCode and sets the other five fields to empty strings,
   * false or 0.
   */
  @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
  public ApplicationPackage(int seen0, String packageName, String name, String versionName, int versionCode, boolean system, boolean running, long firstInstallationTimestamp, SerializationConstructorMarker serializationConstructorMarker) {
    if ((seen0 & 0x0) != 0)
      PluginExceptionsKt.throwMissingFieldException(seen0, 0, ApplicationPackage.ApplicationPackageSerializer.INSTANCE.getDescriptor());
    if ((seen0 & 0x1) == 0) {
      this.packageName = "";
    } else {
      this.packageName = packageName;
    } 
    if ((seen0 & 0x2) == 0) {
      this.name = "";
    } else {
      this.name = name;
    } 
    if ((seen0 & 0x4) == 0) {
      this.versionName = "";
    } else {
      this.versionName = versionName;
    } 
    if ((seen0 & 0x8) == 0) {
      this.versionCode = 0;
    } else {
      this.versionCode = versionCode;
    } 
    if ((seen0 & 0x10) == 0) {
      this.system = false;
    } else {
      this.system = system;
    } 
    if ((seen0 & 0x20) == 0) {
      this.running = false;
    } else {
      this.running = running;
    } 
    if ((seen0 & 0x40) == 0) {
      this.firstInstallationTimestamp = 0L;
    } else {
      this.firstInstallationTimestamp = firstInstallationTimestamp;
    } 
  }
  
  public static final class ApplicationPackageCompanion {
    public ApplicationPackageCompanion() {}
    
    @NotNull
    public final KSerializer<ApplicationPackage> serializer() {
      return ApplicationPackage.ApplicationPackageSerializer.INSTANCE;
    }
    
    /**
     * Used by the Companion field initializer with a null marker; it does nothing beyond what the
     * no-argument form does.
     */
    public ApplicationPackageCompanion(DefaultConstructorMarker marker) {}
  }
  
  /**
   * Holds no per-call state, so the single INSTANCE serves every call. Element indices 0 to 6
   * follow the field order, and childSerializers, deserialize and serialize all rely on that
   * order.
   */
  @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
  public static final class ApplicationPackageSerializer implements GeneratedSerializer {
    @NotNull
    public static final ApplicationPackageSerializer INSTANCE = new ApplicationPackageSerializer();
    
    public static final PluginGeneratedSerialDescriptor serialDescriptor;
    
    static {
      // INSTANCE is declared above this block, so it is already set when passed here. Each
      // addElement marks its element optional. The pushAnnotation right after it attaches a proto
      // number to the element just added, so each pair must stay together and in order: index 0
      // gets number 1, and index 6 gets number 7.
      PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.kuaishou.client.log.packages.ApplicationPackage", INSTANCE, 7);
      pluginGeneratedSerialDescriptor.addElement("packageName", true);
      pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(1));
      pluginGeneratedSerialDescriptor.addElement("name", true);
      pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(2));
      pluginGeneratedSerialDescriptor.addElement("versionName", true);
      pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(3));
      pluginGeneratedSerialDescriptor.addElement("versionCode", true);
      pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(4));
      pluginGeneratedSerialDescriptor.addElement("system", true);
      pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(5));
      pluginGeneratedSerialDescriptor.addElement("running", true);
      pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(6));
      pluginGeneratedSerialDescriptor.addElement("firstInstallationTimestamp", true);
      pluginGeneratedSerialDescriptor.pushAnnotation(new ProtoNumberImpl(7));
      serialDescriptor = pluginGeneratedSerialDescriptor;
    }
    
    @Override
    @NotNull
    public KSerializer[] childSerializers() {
      // One serializer per element, in index order: three strings, an int, two booleans and a
      // long.
      return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, LongSerializer.INSTANCE };
    }
    
    @Override
    @NotNull
    public SerialDescriptor getDescriptor() {
      return serialDescriptor;
    }
    
    @Override
    @NotNull
    public KSerializer[] typeParametersSerializers() {
      // The class has no type parameters. Unless PatchProxy supplies an array, the
      // GeneratedSerializer default is returned.
      Object proxyResult = PatchProxy.apply(this, ApplicationPackageSerializer.class, "1");
      if (proxyResult != PatchProxyResult.class)
        return (KSerializer[]) proxyResult;
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }
    
    @Override
    public Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
      Object proxyResult = PatchProxy.applyOneRefs(decoder, this, ApplicationPackageSerializer.class, "2");
      if (proxyResult != PatchProxyResult.class)
        return (ApplicationPackage) proxyResult;
      int bits0;
      String packageName, name, versionName;
      boolean running;
      long l = 0L;
      int versionCode;
      boolean system;
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
      // In sequential mode the decoder supplies every element in index order, so all seven are
      // read directly. The mask is set to 127 (0x7F), which marks all seven bits as present.
      if (compositeDecoder.decodeSequentially()) {
        packageName = compositeDecoder.decodeStringElement(descriptor, 0);
        name = compositeDecoder.decodeStringElement(descriptor, 1);
        versionName = compositeDecoder.decodeStringElement(descriptor, 2);
        versionCode = compositeDecoder.decodeIntElement(descriptor, 3);
        system = compositeDecoder.decodeBooleanElement(descriptor, 4);
        running = compositeDecoder.decodeBooleanElement(descriptor, 5);
        l = compositeDecoder.decodeLongElement(descriptor, 6);
        bits0 = 127;
      } else {
        // Otherwise the decoder reports element indices in any order and may skip some. These
        // starting values are replaced by defaults in the constructor for any field whose bit
        // stays clear.
        packageName = null;
        name = null;
        versionName = null;
        bits0 = 0;
        running = false;
        versionCode = 0;
        system = false;
        boolean flag = true;
        while (flag) {
          int index = compositeDecoder.decodeElementIndex(descriptor);
          switch (index) {
            // -1 is the decoder's end-of-structure signal and ends the loop.
            case -1:
              flag = false;
              continue;
            case 0:
              packageName = compositeDecoder.decodeStringElement(descriptor, 0);
              // Each case sets its own bit so the constructor keeps the decoded value. If an index
              // arrives twice, the later value wins.
              bits0 |= 0x1;
              continue;
            case 1:
              name = compositeDecoder.decodeStringElement(descriptor, 1);
              bits0 |= 0x2;
              continue;
            case 2:
              versionName = compositeDecoder.decodeStringElement(descriptor, 2);
              bits0 |= 0x4;
              continue;
            case 3:
              versionCode = compositeDecoder.decodeIntElement(descriptor, 3);
              bits0 |= 0x8;
              continue;
            case 4:
              system = compositeDecoder.decodeBooleanElement(descriptor, 4);
              bits0 |= 0x10;
              continue;
            case 5:
              running = compositeDecoder.decodeBooleanElement(descriptor, 5);
              bits0 |= 0x20;
              continue;
            case 6:
              l = compositeDecoder.decodeLongElement(descriptor, 6);
              bits0 |= 0x40;
              continue;
            // Any index outside 0 to 6 is not in the descriptor and fails the decode.
            default:
              throw new UnknownFieldException(index);
          } 
        } 
      } 
      // endStructure closes what beginStructure opened and must come after the last element is
      // read.
      compositeDecoder.endStructure(descriptor);
      return new ApplicationPackage(bits0, packageName, name, versionName, versionCode, system, running, l, null);
    }
    
    @Override
    public void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
      ApplicationPackage value = (ApplicationPackage) obj;
      // When PatchProxy returns true it has handled the call, and nothing is written here.
      if (PatchProxy.applyVoidTwoRefs(encoder, value, this, ApplicationPackageSerializer.class, "3"))
        return;
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(value, "value");
      SerialDescriptor descriptor = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(descriptor);
      ApplicationPackageCompanion companion = ApplicationPackage.Companion;
      // A field is written only if the encoder asks for defaults or the value differs from its
      // default. An empty packageName is skipped; on decoding, its bit then stays clear and the
      // constructor restores the empty string.
      if (output.shouldEncodeElementDefault(descriptor, 0) || !Intrinsics.areEqual(value.packageName, ""))
        output.encodeStringElement(descriptor, 0, value.packageName); 
      if (output.shouldEncodeElementDefault(descriptor, 1) || !Intrinsics.areEqual(value.name, ""))
        output.encodeStringElement(descriptor, 1, value.name); 
      if (output.shouldEncodeElementDefault(descriptor, 2) || !Intrinsics.areEqual(value.versionName, ""))
        output.encodeStringElement(descriptor, 2, value.versionName); 
      // In the same way, a versionCode of 0, false booleans and a timestamp of 0 are left out
      // unless defaults are requested.
      if (output.shouldEncodeElementDefault(descriptor, 3) || value.versionCode != 0)
        output.encodeIntElement(descriptor, 3, value.versionCode); 
      if (output.shouldEncodeElementDefault(descriptor, 4) || value.system)
        output.encodeBooleanElement(descriptor, 4, value.system); 
      if (output.shouldEncodeElementDefault(descriptor, 5) || value.running)
        output.encodeBooleanElement(descriptor, 5, value.running); 
      if (output.shouldEncodeElementDefault(descriptor, 6) || value.firstInstallationTimestamp != 0L)
        output.encodeLongElement(descriptor, 6, value.firstInstallationTimestamp); 
      output.endStructure(descriptor);
    }
  }
  
  @Override
  public boolean equals(@Nullable Object object) {
    // Compares all seven fields, the same ones hashCode mixes, so equal objects produce equal
    // hashes.
    Object proxyResult = PatchProxy.applyOneRefs(object, this, ApplicationPackage.class, "5");
    if (proxyResult != PatchProxyResult.class)
      return (Boolean) proxyResult;
    if (this == object)
      return true; 
    if (!(object instanceof ApplicationPackage))
      return false; 
    ApplicationPackage other = (ApplicationPackage)object;
    if (!Intrinsics.areEqual(this.packageName, other.packageName))
      return false; 
    if (!Intrinsics.areEqual(this.name, other.name))
      return false; 
    if (!Intrinsics.areEqual(this.versionName, other.versionName))
      return false; 
    if (this.versionCode != other.versionCode)
      return false; 
    if (this.system != other.system)
      return false; 
    if (this.running != other.running)
      return false; 
    return (this.firstInstallationTimestamp != other.firstInstallationTimestamp) ? false : true;
  }
  
  @Override
  public int hashCode() {
    Object proxyResult = PatchProxy.apply(this, ApplicationPackage.class, "4");
    if (proxyResult != PatchProxyResult.class)
      return ((Number) proxyResult).intValue();
    // Combines the fields with the usual multiply-by-31 chain. Booleans map to 1231 or 1237, as
    // Boolean.hashCode does.
    int result = this.packageName.hashCode() * 31 + this.name.hashCode();
    result = result * 31 + this.versionName.hashCode();
    result = result * 31 + this.versionCode;
    result = result * 31 + (this.system ? 1231 : 1237);
    result = result * 31 + (!this.running ? 1237 : 1231);
    // Folds the long into an int by XORing its high half into its low half. For example,
    // 0x100000002 becomes 0x100000003, whose low 32 bits give 3.
    long l = this.firstInstallationTimestamp;
    return result * 31 + (int)(l ^ l >>> 32);
  }
  
  @Override
  @NotNull
  public String toString() {
    Object proxyResult = PatchProxy.apply(this, ApplicationPackage.class, "3");
    if (proxyResult != PatchProxyResult.class)
      return (String) proxyResult;
    return "ApplicationPackage(packageName=" + this.packageName + ", name=" + this.name + ", versionName=" + this.versionName + ", versionCode=" + this.versionCode + ", system=" + this.system + ", running=" + this.running + ", firstInstallationTimestamp=" + this.firstInstallationTimestamp + ')';
  }
}
