package log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.DeprecationLevel;

import kotlinx.serialization.UnknownFieldException;

import oq3.h_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qq3.f_2;

import rq3.d_2;
import rq3.e_2;

import kotlin.ReplaceWith;

import so3.l0_2;
import kotlin.jvm.internal.DefaultConstructorMarker;

import sq3.d1_2;
import sq3.g2_2;
import sq3.i0_2;
import sq3.i_2;
import sq3.m2_2;
import sq3.r0_2;
import sq3.u1_2;
import sq3.v1_2;

/**
 * Every field is optional with a default of "", 0 or false. Proto numbers 1 to 7 follow
 * declaration order, and a field missing from the input gets its default.
 */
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
  
  @NotNull
  public static final ApplicationPackageCompanion Companion = new ApplicationPackageCompanion(null);
  
  /**
   * Builds the all-default instance, which equals the result of decoding input that carries no
   * fields.
   */
  public ApplicationPackage() {
    l0_2.p("", "packageName");
    l0_2.p("", "name");
    l0_2.p("", "versionName");
    this.packageName = "";
    this.name = "";
    this.versionName = "";
    this.versionCode = 0;
    this.system = false;
    this.running = false;
    this.firstInstallationTimestamp = 0L;
  }
  
  @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
  public ApplicationPackage(int seen0, String packageName, String name, String versionName, int versionCode, boolean system, boolean running, long firstInstallationTimestamp, g2_2 serializationConstructorMarker) {
    if ((seen0 & 0x0) != 0)
      u1_2.b(seen0, 0, ApplicationPackage.ApplicationPackageSerializer.INSTANCE.getDescriptor());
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
    public final h_2<ApplicationPackage> serializer() {
      return ApplicationPackage.ApplicationPackageSerializer.INSTANCE;
    }
    
    public ApplicationPackageCompanion(DefaultConstructorMarker marker) {}
  }
  
  @kotlin.Deprecated(level = DeprecationLevel.HIDDEN, message = "This synthesized declaration should not be used directly", replaceWith = @ReplaceWith(expression = "", imports = {}))
  public static final class ApplicationPackageSerializer implements i0_2 {
    @NotNull
    public static final ApplicationPackageSerializer INSTANCE = new ApplicationPackageSerializer();
    
    public static final v1_2 serialDescriptor;
    
    static {
      // Seven elements, in the same order as the indices 0 to 6 used by deserialize, serialize and
      // the seen0 bits. Each is followed by its proto number. Reordering or renumbering breaks
      // compatibility with already encoded data.
      v1_2 pluginGeneratedSerialDescriptor = new v1_2("com.kuaishou.client.log.packages.ApplicationPackage", INSTANCE, 7);
      pluginGeneratedSerialDescriptor.j("packageName", true);
      pluginGeneratedSerialDescriptor.p(new ProtoNumberImpl(1));
      pluginGeneratedSerialDescriptor.j("name", true);
      pluginGeneratedSerialDescriptor.p(new ProtoNumberImpl(2));
      pluginGeneratedSerialDescriptor.j("versionName", true);
      pluginGeneratedSerialDescriptor.p(new ProtoNumberImpl(3));
      pluginGeneratedSerialDescriptor.j("versionCode", true);
      pluginGeneratedSerialDescriptor.p(new ProtoNumberImpl(4));
      pluginGeneratedSerialDescriptor.j("system", true);
      pluginGeneratedSerialDescriptor.p(new ProtoNumberImpl(5));
      pluginGeneratedSerialDescriptor.j("running", true);
      pluginGeneratedSerialDescriptor.p(new ProtoNumberImpl(6));
      pluginGeneratedSerialDescriptor.j("firstInstallationTimestamp", true);
      pluginGeneratedSerialDescriptor.p(new ProtoNumberImpl(7));
      serialDescriptor = pluginGeneratedSerialDescriptor;
    }
    
    @Override
    @NotNull
    public h_2[] childSerializers() {
      // One serializer per element, in descriptor order. Changing a field's type means updating
      // this array and the matching read and write calls.
      return new h_2[] { m2_2.a, m2_2.a, m2_2.a, r0_2.a, i_2.a, i_2.a, d1_2.a };
    }
    
    @Override
    @NotNull
    public f_2 getDescriptor() {
      return serialDescriptor;
    }
    
    @Override
    @NotNull
    public h_2[] typeParametersSerializers() {
      // Any proxy result other than PatchProxyResult.class is returned instead of running the
      // body. The other overridden methods here follow the same rule.
      Object proxyResult = PatchProxy.apply(this, ApplicationPackageSerializer.class, "1");
      if (proxyResult != PatchProxyResult.class)
        return (h_2[]) proxyResult;
      return i0_2.a_2.a(this);
    }
    
    @Override
    public Object deserialize(rq3.f_2 decoder) {
      Object proxyResult = PatchProxy.applyOneRefs(decoder, this, ApplicationPackageSerializer.class, "2");
      if (proxyResult != PatchProxyResult.class)
        return (ApplicationPackage) proxyResult;
      int bits0;
      String packageName, name, versionName;
      boolean running;
      long l = 0L;
      int versionCode;
      boolean system;
      l0_2.p(decoder, "decoder");
      f_2 descriptor = getDescriptor();
      d_2 compositeDecoder = decoder.b(descriptor);
      // When j() is true, all seven elements are read in index order and all seven bits are marked
      // (127 = 0x7F). Otherwise indices are read until -1, and an index outside 0 to 6 throws
      // UnknownFieldException.
      if (compositeDecoder.j()) {
        packageName = compositeDecoder.G(descriptor, 0);
        name = compositeDecoder.G(descriptor, 1);
        versionName = compositeDecoder.G(descriptor, 2);
        versionCode = compositeDecoder.B(descriptor, 3);
        system = compositeDecoder.Y(descriptor, 4);
        running = compositeDecoder.Y(descriptor, 5);
        l = compositeDecoder.g0(descriptor, 6);
        bits0 = 127;
      } else {
        // Strings that never arrive stay null here. The constructor turns them into "" because
        // their bits stay unset.
        packageName = null;
        name = null;
        versionName = null;
        bits0 = 0;
        running = false;
        versionCode = 0;
        system = false;
        boolean flag = true;
        while (flag) {
          int index = compositeDecoder.N(descriptor);
          switch (index) {
            case -1:
              flag = false;
              continue;
            case 0:
              packageName = compositeDecoder.G(descriptor, 0);
              bits0 |= 0x1;
              continue;
            case 1:
              name = compositeDecoder.G(descriptor, 1);
              bits0 |= 0x2;
              continue;
            case 2:
              versionName = compositeDecoder.G(descriptor, 2);
              bits0 |= 0x4;
              continue;
            case 3:
              versionCode = compositeDecoder.B(descriptor, 3);
              bits0 |= 0x8;
              continue;
            case 4:
              system = compositeDecoder.Y(descriptor, 4);
              bits0 |= 0x10;
              continue;
            case 5:
              running = compositeDecoder.Y(descriptor, 5);
              bits0 |= 0x20;
              continue;
            case 6:
              l = compositeDecoder.g0(descriptor, 6);
              bits0 |= 0x40;
              continue;
            default:
              throw new UnknownFieldException(index);
          } 
        } 
      } 
      compositeDecoder.c(descriptor);
      return new ApplicationPackage(bits0, packageName, name, versionName, versionCode, system, running, l, null);
    }
    
    @Override
    public void serialize(rq3.h_2 encoder, Object obj) {
      ApplicationPackage value = (ApplicationPackage) obj;
      if (PatchProxy.applyVoidTwoRefs(encoder, value, this, ApplicationPackageSerializer.class, "3"))
        return;
      l0_2.p(encoder, "encoder");
      l0_2.p(value, "value");
      f_2 descriptor = getDescriptor();
      e_2 output = encoder.b(descriptor);
      ApplicationPackageCompanion companion = ApplicationPackage.Companion;
      // A field is written when it differs from its default, or when l(descriptor, i) is true for
      // its index. A default-valued field is therefore normally left out and decodes back to the
      // same default.
      if (output.l(descriptor, 0) || !l0_2.g(value.packageName, ""))
        output.o(descriptor, 0, value.packageName); 
      if (output.l(descriptor, 1) || !l0_2.g(value.name, ""))
        output.o(descriptor, 1, value.name); 
      if (output.l(descriptor, 2) || !l0_2.g(value.versionName, ""))
        output.o(descriptor, 2, value.versionName); 
      if (output.l(descriptor, 3) || value.versionCode != 0)
        output.T(descriptor, 3, value.versionCode); 
      if (output.l(descriptor, 4) || value.system)
        output.q(descriptor, 4, value.system); 
      if (output.l(descriptor, 5) || value.running)
        output.q(descriptor, 5, value.running); 
      if (output.l(descriptor, 6) || value.firstInstallationTimestamp != 0L)
        output.U(descriptor, 6, value.firstInstallationTimestamp); 
      output.c(descriptor);
    }
  }
  
  /**
   * Compares all seven fields, matching what hashCode combines.
   */
  @Override
  public boolean equals(@Nullable Object object) {
    Object proxyResult = PatchProxy.applyOneRefs(object, this, ApplicationPackage.class, "5");
    if (proxyResult != PatchProxyResult.class)
      return (Boolean) proxyResult;
    if (this == object)
      return true; 
    if (!(object instanceof ApplicationPackage))
      return false; 
    ApplicationPackage other = (ApplicationPackage)object;
    if (!l0_2.g(this.packageName, other.packageName))
      return false; 
    if (!l0_2.g(this.name, other.name))
      return false; 
    if (!l0_2.g(this.versionName, other.versionName))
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
    // Combines fields with factor 31. Booleans give 1231 or 1237 and the long folds its halves, as
    // Boolean and Long hashCode do. Example: timestamp 0x100000001 folds to (int) 0x100000000 = 0.
    int result = this.packageName.hashCode() * 31 + this.name.hashCode();
    result = result * 31 + this.versionName.hashCode();
    result = result * 31 + this.versionCode;
    result = result * 31 + (this.system ? 1231 : 1237);
    result = result * 31 + (!this.running ? 1237 : 1231);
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
