/*
 * Checks the parts of ExecutableTask that do not depend on a subclass: run is unsupported, and the
 * names come from the wrapped Executable.
 */
package app.inference;

import static org.junit.Assert.assertEquals;

import com.kwai.sdk.eve.internal.inference.ExecutableAtomicType;
import executable.Executable;
import executable.ScriptExecutable;
import org.junit.Test;
import pipeline.InferenceContext;
import value.StringParam;

public class ExecutableTaskTest {
  /**
   * An anonymous subclass gives the abstract task the smallest overrides it needs: a fixed atomic
   * type and an execute that returns its input unchanged.
   */
  private static ExecutableTask task(Executable executable) {
    return new ExecutableTask(executable) {
      @Override public ExecutableAtomicType getAtomicType() { return ExecutableAtomicType.SCRIPT; }
      @Override public StringParam execute(StringParam inResult, InferenceContext context) { return inResult; }
    };
  }

  @Test(expected = UnsupportedOperationException.class)
  public void runIsNotSupported() {
    // Calling run directly is expected to throw UnsupportedOperationException.
    task(new ScriptExecutable("s", "main")).run();
  }

  @Test
  public void namesComeFromTheExecutable() {
    ScriptExecutable script = new ScriptExecutable("s", "main");
    ExecutableTask task = task(script);
    // toString is "processor: " followed by the executable's own string.
    assertEquals("processor: " + script, task.toString());
    // The processor name joins the script name and the entry function with "@", giving "s@main".
    assertEquals("s@main", task.getProcessorName());
    // Two calls give equal debug names, so the value stays stable between calls.
    assertEquals(task.getDebugName(), task.getDebugName());
  }
}
