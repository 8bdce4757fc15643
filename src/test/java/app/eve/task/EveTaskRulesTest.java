/*
 * Checks two task rules: which lifecycle moves TaskLifecycleValidator accepts, and what
 * TaskParamsFactory puts into a task's parameters. An accepted move returns normally, and a
 * refused one throws TaskLifecycleException. The factory reads the task's name and its TaskInfo's
 * installed version, with a null TaskInfo allowed.
 */
package app.eve.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import static com.kwai.sdk.eve.internal.task.EveTaskLifecycle.ACTIVATED;
import static com.kwai.sdk.eve.internal.task.EveTaskLifecycle.INSTALLED;
import static com.kwai.sdk.eve.internal.task.EveTaskLifecycle.NONE;
import static com.kwai.sdk.eve.internal.task.EveTaskLifecycle.RUNNING;
import static com.kwai.sdk.eve.internal.task.EveTaskLifecycle.TERMINATED;

import org.robolectric.RuntimeEnvironment;

import com.kwai.sdk.eve.internal.task.TaskLifecycleException;

import evecontext.EveContext;
import packmodel.TaskVersionInfo;
import taskinfo.TaskInfo;
import taskparams.TaskParams;
import value.StringParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EveTaskRulesTest {

    @Test
    public void lifecycleMovesFollowTheTableAndANullSourceOnlyEntersNone() {
        // A null source stands for a task with no state yet. The only move allowed from null is
        // into NONE, and TERMINATED may go back to NONE.
        TaskLifecycleValidator validator = TaskLifecycleValidator.INSTANCE;
        validator.validateTransition(null, NONE);
        validator.validateTransition(ACTIVATED, RUNNING);
        validator.validateTransition(TERMINATED, NONE);

        assertThrows(TaskLifecycleException.class, () -> validator.validateTransition(null, RUNNING));
        // INSTALLED cannot jump straight to RUNNING, while ACTIVATED can, so a task must be
        // activated before it runs.
        assertThrows(TaskLifecycleException.class, () -> validator.validateTransition(INSTALLED, RUNNING));
    }

    @Test
    public void taskParamsNameThePipelineAndCarryTheInstalledVersion() {
        EveContext context = new EveContext(RuntimeEnvironment.getApplication());
        // Only versionInfo.version is set, so the version parameter can be traced from this field
        // to the output.
        TaskInfo info = new TaskInfo(null);
        info.versionInfo = new TaskVersionInfo();
        info.versionInfo.version = "3";

        // The name "EveGlobalFeatureCalculate" picks the "global" pipeline. Any other name, here
        // "feed_rerank", gets "featured".
        TaskParams global = new TaskParamsFactory(new EveTask("EveGlobalFeatureCalculate", info), context).invoke();
        TaskParams other = new TaskParamsFactory(new EveTask("feed_rerank", null), context).invoke();

        assertEquals("global", global.pipelineName);
        assertEquals(new StringParam("3"), global.values.get("version"));
        assertEquals("featured", other.pipelineName);
        // With no TaskInfo, the version parameter is an empty StringParam rather than missing, and
        // taskId carries the task's name.
        assertEquals(new StringParam(""), other.values.get("version"));
        assertEquals(new StringParam("feed_rerank"), other.values.get("taskId"));
    }
}
