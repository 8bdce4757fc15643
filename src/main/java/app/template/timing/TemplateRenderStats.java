/*
 * Holds the timing marks and counters of one template render as public fields that Gson maps to
 * and from JSON under the key in each SerializedName annotation. Callers write each step's start
 * and end values straight into the fields, and the difference of a pair gives that step's
 * duration. The constructor sets every step mark to 0 unless the hook on its first line handles
 * the call, and it leaves the bundle fields, error type and script detail at their Java defaults.
 */
package app.template.timing;

import com.kwai.robust.PatchProxy;

import org.jetbrains.annotations.Nullable;

/**
 * Records statistics of the template render steps:
 * -- Read data
 * -- Deserialize data
 * -- Create and init script template engine
 * -- Read, compile and run script templates
 * -- View creation, data setting and layout
 */
public final class TemplateRenderStats {

  /**
   * The constructor never sets bundleId or bundleVersionCode, so both stay null until a caller
   * fills them, and Gson by default leaves null fields out of its output.
   */
  @com.google.gson.annotations.SerializedName("bundleId")
  @Nullable public String bundleId;

  @com.google.gson.annotations.SerializedName("bundleVersionCode")
  @Nullable public Integer bundleVersionCode;

  /**
   * As a primitive int, errorType starts at 0 and is always written out, unlike the nullable
   * fields.
   */
  @com.google.gson.annotations.SerializedName("errorType")
  public int errorType;

  /**
   * Returns the field as it stands, so the result is null until a caller attaches a detail object.
   */
  @Nullable
  public final ScriptExecuteDetail getScriptTemplateExecuteDetail() {
    return scriptTemplateExecuteDetail;
  }

  @com.google.gson.annotations.SerializedName("scriptTemplateExecuteDetail")
  @Nullable public ScriptExecuteDetail scriptTemplateExecuteDetail;

  /**
   * Pairs a total cost with a count for each kind of script action, so a reader can derive a
   * per-item cost: registerCost 50 with registerCount 5 gives 10. The class has no constructor, so
   * every field starts at 0.
   */
  public static final class ScriptExecuteDetail {

    @com.google.gson.annotations.SerializedName("registerCost")
    public long registerCost;

    @com.google.gson.annotations.SerializedName("registerCount")
    public int registerCount;

    @com.google.gson.annotations.SerializedName("createExpressCost")
    public long createExpressCost;

    @com.google.gson.annotations.SerializedName("createExpressCount")
    public int createExpressCount;

    @com.google.gson.annotations.SerializedName("createCallCost")
    public long createCallCost;

    /**
     * Returns the same value as the public createCallCount field, with no copy or check.
     */
    public final int getCreateCallCount() {
      return createCallCount;
    }

    @com.google.gson.annotations.SerializedName("createCallCount")
    public int createCallCount;

    @com.google.gson.annotations.SerializedName("setDataExpressCost")
    public long setDataExpressCost;

    @com.google.gson.annotations.SerializedName("setDataExpressCount")
    public int setDataExpressCount;


    @com.google.gson.annotations.SerializedName("setDataCallCost")
    public long setDataCallCost;
    @com.google.gson.annotations.SerializedName("setDataCallCount")
    public int setDataCallCount;
  }

  /**
   * Each Start/End pair brackets one render step: a start of 100 and an end of 130 give a step
   * length of 30 in whatever unit the writer used.
   */
  @com.google.gson.annotations.SerializedName("nsrStart")
  @Nullable public Long nsrStart;

  @com.google.gson.annotations.SerializedName("nsrEnd")
  @Nullable public Long nsrEnd;

  @com.google.gson.annotations.SerializedName("uiTemplateDataReadStart")
  @Nullable public Long uiTemplateDataReadStart;

  @com.google.gson.annotations.SerializedName("uiTemplateDataReadEnd")
  @Nullable public Long uiTemplateDataReadEnd;

  @com.google.gson.annotations.SerializedName("uiTemplateDataDeserializeStart")
  @Nullable public Long uiTemplateDataDeserializeStart;

  @com.google.gson.annotations.SerializedName("uiTemplateDataDeserializeEnd")
  @Nullable public Long uiTemplateDataDeserializeEnd;

  @com.google.gson.annotations.SerializedName("scriptTemplateEngineCreateStart")
  @Nullable public Long scriptTemplateEngineCreateStart;

  @com.google.gson.annotations.SerializedName("scriptTemplateEngineCreateEnd")
  @Nullable public Long scriptTemplateEngineCreateEnd;

  @com.google.gson.annotations.SerializedName("scriptTemplateEngineInitStart")
  @Nullable public Long scriptTemplateEngineInitStart;

  @com.google.gson.annotations.SerializedName("scriptTemplateEngineInitEnd")
  @Nullable public Long scriptTemplateEngineInitEnd;

  @com.google.gson.annotations.SerializedName("scriptTemplateReadStart")
  @Nullable public Long scriptTemplateReadStart;

  @com.google.gson.annotations.SerializedName("scriptTemplateReadEnd")
  @Nullable public Long scriptTemplateReadEnd;

  @com.google.gson.annotations.SerializedName("scriptTemplateCompileStart")
  @Nullable public Long scriptTemplateCompileStart;

  @com.google.gson.annotations.SerializedName("scriptTemplateCompileEnd")
  @Nullable public Long scriptTemplateCompileEnd;

  @com.google.gson.annotations.SerializedName("scriptTemplateRunStart")
  @Nullable public Long scriptTemplateRunStart;

  @com.google.gson.annotations.SerializedName("scriptTemplateRunEnd")
  @Nullable public Long scriptTemplateRunEnd;

  @com.google.gson.annotations.SerializedName("viewCreateStart")
  @Nullable public Long viewCreateStart;

  @com.google.gson.annotations.SerializedName("viewCreateEnd")
  @Nullable public Long viewCreateEnd;

  @com.google.gson.annotations.SerializedName("viewSetDataStart")
  @Nullable public Long viewSetDataStart;

  @com.google.gson.annotations.SerializedName("viewSetDataEnd")
  @Nullable public Long viewSetDataEnd;

  @com.google.gson.annotations.SerializedName("viewLayoutStart")
  @Nullable public Long viewLayoutStart;

  @com.google.gson.annotations.SerializedName("viewLayoutEnd")
  @Nullable public Long viewLayoutEnd;

  public TemplateRenderStats() {
    // When applyVoid returns true, the constructor returns before any assignment. Every Long mark
    // then stays null, and unboxing one of them would throw a NullPointerException.
    if (PatchProxy.applyVoid(this, TemplateRenderStats.class, "1")) {
      return;
    }
    // Starting at 0 lets readers unbox and subtract before a step is recorded, and a pair that is
    // still 0 gives a duration of 0.
    nsrStart = 0L;
    nsrEnd = 0L;
    uiTemplateDataReadStart = 0L;
    uiTemplateDataReadEnd = 0L;
    uiTemplateDataDeserializeStart = 0L;
    uiTemplateDataDeserializeEnd = 0L;

    scriptTemplateEngineCreateStart = 0L;
    scriptTemplateEngineCreateEnd = 0L;
    scriptTemplateEngineInitStart = 0L;
    scriptTemplateEngineInitEnd = 0L;
    scriptTemplateReadStart = 0L;
    scriptTemplateReadEnd = 0L;

    scriptTemplateCompileStart = 0L;
    scriptTemplateCompileEnd = 0L;
    scriptTemplateRunStart = 0L;
    scriptTemplateRunEnd = 0L;

    viewCreateStart = 0L;
    viewCreateEnd = 0L;
    viewSetDataStart = 0L;
    viewSetDataEnd = 0L;
    viewLayoutStart = 0L;
    viewLayoutEnd = 0L;
  }
}
