/*
 * Concrete VaderStat holding four stat parts, exposed through both public fields and the
 * overridden accessors. A normal construction rejects any null part. toString, equals and hashCode
 * are built from those four parts. Every method first offers the call to a patch hook and returns
 * the patched result when one answers.
 */
package app.stats;

import com.kuaishou.android.vader.stat.VaderStat;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

public final class VaderStatValue extends VaderStat {
  public ControlConfigStat controlConfigStat;
  public SequenceIdStat sequenceIdStat;
  public DatabaseStat databaseStat;
  public UploadStat uploadStat;

  @Override
  public ControlConfigStat controlConfigStat() {
    return controlConfigStat;
  }
  @Override
  public DatabaseStat databaseStat() {
    return databaseStat;
  }
  @Override
  public SequenceIdStat sequenceIdStat() {
    return sequenceIdStat;
  }
  @Override
  public UploadStat uploadStat() {
    return uploadStat;
  }
  public VaderStatValue(
      ControlConfigStat controlConfigStat,
      SequenceIdStat sequenceIdStat,
      DatabaseStat databaseStat,
      UploadStat uploadStat) {
    // Robust hotfix hook: an installed patch may take over the whole method.
    if (PatchProxy.applyVoidFourRefs(controlConfigStat, sequenceIdStat, databaseStat, uploadStat, this, VaderStatValue.class, "1")) {
      // When the patch handles construction, none of the null checks or assignments below run.
      return;
    }
    // Each argument is checked just before its assignment, in parameter order, so the first null
    // one throws with its own name in the message.
    if (controlConfigStat == null) {
      throw new NullPointerException("Null controlConfigStat");
    }
    this.controlConfigStat = controlConfigStat;
    if (sequenceIdStat == null) {
      throw new NullPointerException("Null sequenceIdStat");
    }
    this.sequenceIdStat = sequenceIdStat;
    if (databaseStat == null) {
      throw new NullPointerException("Null databaseStat");
    }
    this.databaseStat = databaseStat;
    if (uploadStat == null) {
      throw new NullPointerException("Null uploadStat");
    }
    this.uploadStat = uploadStat;
  }
  public String toString() {
    Object result = PatchProxy.apply(this, VaderStatValue.class, "2");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    // Output has the form VaderStat{controlConfigStat=..., sequenceIdStat=..., databaseStat=...,
    // uploadStat=...}, using each part's toString.
    return "VaderStat{"
        + "controlConfigStat=" + controlConfigStat + ", "
        + "sequenceIdStat=" + sequenceIdStat + ", "
        + "databaseStat=" + databaseStat + ", "
        + "uploadStat=" + uploadStat
        + "}";
  }
  public boolean equals(Object o) {
    Object result = PatchProxy.applyOneRefs(o, this, VaderStatValue.class, "3");
    if (result != PatchProxyResult.class) {
      return (boolean) result;
    }
    if (o == this) {
      return true;
    }
    // Equality holds against any VaderStat with equal parts, read through its accessors, not only
    // against this class. A null o gives false.
    if (o instanceof VaderStat) {
      VaderStat that = (VaderStat) o;
      // Calls equals on this object's own fields, which a normal construction guarantees are
      // non-null.
      return (this.controlConfigStat.equals(that.controlConfigStat()))
           && (this.sequenceIdStat.equals(that.sequenceIdStat()))
           && (this.databaseStat.equals(that.databaseStat()))
           && (this.uploadStat.equals(that.uploadStat()));
    }
    return false;
  }
  public int hashCode() {
    Object result = PatchProxy.apply(this, VaderStatValue.class, "4");
    if (result != PatchProxyResult.class) {
      // A patched hash may arrive as any Number, so it is narrowed with intValue.
      return ((Number) result).intValue();
    }
    // Starting from 1, each part in fixed order multiplies the running value by 1000003 and then
    // XORs in that part's hash. int overflow wraps silently, and reordering the steps changes the
    // result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.controlConfigStat.hashCode();
    h$ *= 1000003;
    h$ ^= this.sequenceIdStat.hashCode();
    h$ *= 1000003;
    h$ ^= this.databaseStat.hashCode();
    h$ *= 1000003;
    h$ ^= this.uploadStat.hashCode();
    return h$;
  }
}
