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

  @gi.c_2("bundleId")
  @Nullable public String bundleId;

  @gi.c_2("bundleVersionCode")
  @Nullable public Integer bundleVersionCode;

  @gi.c_2("errorType")
  public int errorType;

  /**
   * Returns null until a detail object is assigned; the constructor never creates one.
   */
  @Nullable
  public final ScriptExecuteDetail getScriptTemplateExecuteDetail() {
    return scriptTemplateExecuteDetail;
  }

  @gi.c_2("scriptTemplateExecuteDetail")
  @Nullable public ScriptExecuteDetail scriptTemplateExecuteDetail;

  /**
   * Each step has a total cost and a count. Both are 0 until set, so check that the count is
   * nonzero before averaging. For example, registerCost 30 over registerCount 3 gives 10 per
   * registration.
   */
  public static final class ScriptExecuteDetail {

    @gi.c_2("registerCost")
    public long registerCost;

    @gi.c_2("registerCount")
    public int registerCount;

    @gi.c_2("createExpressCost")
    public long createExpressCost;

    @gi.c_2("createExpressCount")
    public int createExpressCount;

    @gi.c_2("createCallCost")
    public long createCallCost;

    public final int getCreateCallCount() {
      return createCallCount;
    }

    @gi.c_2("createCallCount")
    public int createCallCount;

    @gi.c_2("setDataExpressCost")
    public long setDataExpressCost;

    @gi.c_2("setDataExpressCount")
    public int setDataExpressCount;


    @gi.c_2("setDataCallCost")
    public long setDataCallCost;
    @gi.c_2("setDataCallCount")
    public int setDataCallCount;
  }

  /**
   * Timestamps come in Start/End pairs, and a step's duration is End minus Start. For example,
   * viewLayoutStart 1000 and viewLayoutEnd 1016 give 16; a pair left at 0 gives 0.
   */
  @gi.c_2("nsrStart")
  @Nullable public Long nsrStart;

  @gi.c_2("nsrEnd")
  @Nullable public Long nsrEnd;

  @gi.c_2("uiTemplateDataReadStart")
  @Nullable public Long uiTemplateDataReadStart;

  @gi.c_2("uiTemplateDataReadEnd")
  @Nullable public Long uiTemplateDataReadEnd;

  @gi.c_2("uiTemplateDataDeserializeStart")
  @Nullable public Long uiTemplateDataDeserializeStart;

  @gi.c_2("uiTemplateDataDeserializeEnd")
  @Nullable public Long uiTemplateDataDeserializeEnd;

  @gi.c_2("scriptTemplateEngineCreateStart")
  @Nullable public Long scriptTemplateEngineCreateStart;

  @gi.c_2("scriptTemplateEngineCreateEnd")
  @Nullable public Long scriptTemplateEngineCreateEnd;

  @gi.c_2("scriptTemplateEngineInitStart")
  @Nullable public Long scriptTemplateEngineInitStart;

  @gi.c_2("scriptTemplateEngineInitEnd")
  @Nullable public Long scriptTemplateEngineInitEnd;

  @gi.c_2("scriptTemplateReadStart")
  @Nullable public Long scriptTemplateReadStart;

  @gi.c_2("scriptTemplateReadEnd")
  @Nullable public Long scriptTemplateReadEnd;

  @gi.c_2("scriptTemplateCompileStart")
  @Nullable public Long scriptTemplateCompileStart;

  @gi.c_2("scriptTemplateCompileEnd")
  @Nullable public Long scriptTemplateCompileEnd;

  @gi.c_2("scriptTemplateRunStart")
  @Nullable public Long scriptTemplateRunStart;

  @gi.c_2("scriptTemplateRunEnd")
  @Nullable public Long scriptTemplateRunEnd;

  @gi.c_2("viewCreateStart")
  @Nullable public Long viewCreateStart;

  @gi.c_2("viewCreateEnd")
  @Nullable public Long viewCreateEnd;

  @gi.c_2("viewSetDataStart")
  @Nullable public Long viewSetDataStart;

  @gi.c_2("viewSetDataEnd")
  @Nullable public Long viewSetDataEnd;

  @gi.c_2("viewLayoutStart")
  @Nullable public Long viewLayoutStart;

  @gi.c_2("viewLayoutEnd")
  @Nullable public Long viewLayoutEnd;

  public TemplateRenderStats() {
    // When PatchProxy.applyVoid returns true, the constructor returns at once and every timestamp
    // below stays null instead of 0.
    if (PatchProxy.applyVoid(this, TemplateRenderStats.class, "1")) {
      return;
    }
    // Every timestamp starts at 0 rather than null, so a step that never ran reads as 0. Readers
    // must still null-check, because of the early return above.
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
