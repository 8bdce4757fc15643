package log.packages;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlinx.serialization.protobuf.ProtoNumber;

/**
 * Carries a proto number for the descriptor. It equals any ProtoNumber that has the same number(), and
 * annotationType() reports ProtoNumber.
 */
public final class ProtoNumberImpl implements ProtoNumber {
  public int value;
  
  public ProtoNumberImpl(int value) {
    // When the proxy handles construction, value stays 0.
    if (PatchProxy.applyVoidInt(ProtoNumberImpl.class, "1", this, value)) {
      return;
    }	 
    this.value = value;
  }
  
  @Override
  public final int number() {
    return this.value;
  }
  
  @Override
  @NotNull
  public final String toString() {
    Object proxyResult = PatchProxy.apply(this, ProtoNumberImpl.class, "4");
    if (proxyResult != PatchProxyResult.class)
      return (String) proxyResult;
    return "@kotlinx.serialization.protobuf.ProtoNumber(number=" + this.value + ')';
  }
  
  @Override
  public final int hashCode() {
    Object proxyResult = PatchProxy.apply(this, ProtoNumberImpl.class, "3");
    if (proxyResult != PatchProxyResult.class)
      return ((Number) proxyResult).intValue();
    // Parsed as (127 * "number".hashCode()) ^ value: 127 times the member name's hash, XOR the
    // value. Changing this breaks hash agreement with other ProtoNumber instances that have the same
    // number.
    return 127 * "number".hashCode() ^ this.value;
  }
  
  @Override
  public final boolean equals(@Nullable Object other) {
    Object proxyResult = PatchProxy.applyOneRefs(other, this, ProtoNumberImpl.class, "2");
    if (proxyResult != PatchProxyResult.class)
      return (Boolean) proxyResult;
    if (!(other instanceof ProtoNumber))
      return false; 
    ProtoNumber p = (ProtoNumber)other;
    return (number() != p.number()) ? false : true;
  }
  
  @Override
  public final Class annotationType() {
    return ProtoNumber.class;
  }
}
