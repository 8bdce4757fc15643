/*
 * Tests the small pieces of inference handling: the result converter, the error and success
 * mappers, the starter, the session log messages, the completion check and the step lookup. Each
 * piece is built directly from an Inference, EveTask or session and invoked once. The test
 * compares the state, config, message text or object identity it returns.
 */
package app.inference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.eve.task.EveTask;
import com.kwai.sdk.eve.AbortException;
import com.kwai.sdk.eve.InferenceState;
import com.kwai.sdk.eve.internal.common.models.InferenceCanceled;
import com.kwai.sdk.eve.internal.inference.Inference;
import com.kwai.sdk.eve.internal.task.EveTaskLifecycle;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import pipeline.InferenceResult;
import pipeline.Step;
import taskinfo.TaskInfo;
import value.StringParam;

public class InferenceResultTest {
  @Test
  public void singlePipelineMapSplitsIntoResultAndUpload() {
    Map<String, Object> map = new HashMap<>();
    map.put("result", "r");
    map.put("upload", "u");
    // A single-pipeline inference (second argument true) expects a map and splits its "result" and
    // "upload" entries into the two fields.
    Inference.ResultWithUpload out = (Inference.ResultWithUpload)
        new ResultConverter<>(new Inference("7", true)).apply(new StringParam(map));
    assertEquals(new StringParam("r"), out.result);
    assertEquals("u", out.upload);

    StringParam plain = new StringParam("x");
    Inference.ResultWithUpload multi = (Inference.ResultWithUpload)
        new ResultConverter<>(new Inference("8", false)).apply(plain);
    assertSame(plain, multi.result);
    assertNull(multi.upload);
  }

  @Test
  public void singlePipelineRejectsNonMapAndEmptyMap() {
    // Both failures below come from the single-pipeline path, so one converter built with true
    // serves them.
    ResultConverter<Object, Object> converter = new ResultConverter<>(new Inference("7", true));
    try {
      // A plain string is not a map, so the single-pipeline converter rejects it with
      // IllegalStateException.
      converter.apply(new StringParam("x"));
      fail();
    } catch (IllegalStateException e) {
      assertEquals("Single Pipeline Success but result is not map", e.getMessage());
    }
    try {
      // A map holding neither key is rejected with a separate message.
      converter.apply(new StringParam(new HashMap<>()));
      fail();
    } catch (IllegalStateException e) {
      assertEquals("lua pipe return a unEmpty value, but [result] and [upload] are all empty", e.getMessage());
    }
  }

  @Test
  public void errorsMapToTheirStatesAndSuccessKeepsTaskConfig() {
    EveTask task = new EveTask("feed", new TaskInfo("cfg"));
    StringParam trigger = new StringParam("t");
    // The error mapper picks the state from the exception type: AbortException gives ABORT,
    // InferenceCanceled gives CANCEL, and any other exception gives ERROR.
    assertEquals(InferenceState.ABORT, new InferenceErrorMapper("1", "p", trigger, task).invoke(new AbortException("a")).state);
    assertEquals(InferenceState.CANCEL, new InferenceErrorMapper("1", "p", trigger, task).invoke(new InferenceCanceled("c")).state);
    assertEquals(InferenceState.ERROR, new InferenceErrorMapper("1", "p", trigger, task).invoke(new RuntimeException()).state);
    InferenceResult ok = new InferenceSuccessMapper("1", "p", trigger, task)
        .invoke(new Inference.ResultWithUpload(new StringParam("r"), null), new HashMap<>());
    assertEquals(InferenceState.SUCCESS, ok.state);
    // The success result carries the config string from the task's TaskInfo, here "cfg".
    assertEquals("cfg", ok.config);
  }

  @Test
  public void starterRunsTheInferenceCallback() {
    Inference inference = new Inference("9", false);
    Object[] seen = new Object[1];
    inference.callback = i -> seen[0] = i;
    // Running the starter hands the inference itself to its callback.
    new InferenceStarter(inference).run();
    assertSame(inference, seen[0]);
  }

  @Test
  public void sessionStagesLogTheTaskWithTheRequestOrTheResult() {
    InferenceSession.Execution execution = new InferenceSession.Execution(
        new InferenceSession(new EveTask("feed", new TaskInfo("cfg")), "r1"));
    // The retain message names the task and the request id, e.g. "feed r1".
    assertEquals("EveInferenceManager#retain task feed r1",
        new RetainLogMessage(new InferenceSession.Execution.Retain(execution)).invoke());
    InferenceResult error = new InferenceErrorMapper("1", "p", new StringParam("t"), execution.owner.task)
        .invoke(new AbortException("a"));
    // The callback-finish message adds the state, inference id, pipeline and error of the result.
    assertEquals("EveInferenceManager#callback finish feed ABORT inferenceId=1 pipeline=p error=" + error.error,
        new CallbackFinishLogMessage(new InferenceSession.Execution.Callback(execution), error).invoke());
  }

  @Test
  public void completionCheckHoldsOnlyWhileTheTaskIsActive() {
    EveTask task = new EveTask("feed", new TaskInfo("cfg"));
    TaskCompletionCheck check = new TaskCompletionCheck(task);
    // A new task is not active, so the check is false; it holds only while the lifecycle is
    // RUNNING.
    assertFalse(check.invoke());
    task.lifecycle = EveTaskLifecycle.RUNNING;
    assertTrue(check.invoke());
    task.lifecycle = EveTaskLifecycle.TERMINATED;
    assertFalse(check.invoke());
  }

  @Test
  public void lookupFindsTheTaskStepById() {
    EveTask task = new EveTask("feed", new TaskInfo("cfg"));
    Step<StringParam, pipeline.InferenceContext, StringParam> step = new Step<StringParam, pipeline.InferenceContext, StringParam>() {};
    task.steps.put("s1", step);
    // Only the task and the inference matter to this lookup; the other arguments are left null.
    ResultLookup lookup = new ResultLookup(new InferenceFactory(), task, new Inference("1", false), null, null, null, null);
    assertSame(step, lookup.invoke("s1"));
    try {
      // An id that is not in the task's steps ends in a NullPointerException rather than a null
      // result.
      lookup.invoke("s2");
      fail();
    } catch (NullPointerException expected) {
    }
  }
}
