/*
 * Checks that running a ClueReportTask over a new ClueReporter ends in an IllegalStateException
 * whose message carries the buffered clue as key=JSON text, so the clue scene holding the string
 * feed appears as scene="feed".
 */
package exceptionstatus;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.JsonPrimitive;
import com.kwai.framework.exceptionhandler.ClueReporter;
import com.kwai.framework.exceptionhandler.ExceptionClues;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClueReportTaskTest {

  @Test
  public void runRaisesTheBufferedClues() {
    ExceptionClues.INSTANCE.putClue("scene", new JsonPrimitive("feed"));
    try {
      new ClueReportTask(new ClueReporter()).run();
      // Reaching this line means run returned normally, and the test treats that as a failure.
      fail("report returned");
    } catch (IllegalStateException e) {
      assertTrue(e.getMessage(), e.getMessage().contains("scene=\"feed\""));
    } finally {
      // Removing the clue in finally keeps it out of the shared ExceptionClues instance for later
      // tests, whether or not the assertion passed.
      ExceptionClues.INSTANCE.removeClue("scene");
    }
  }
}
