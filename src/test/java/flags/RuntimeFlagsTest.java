/*
 * Checks the file-backed runtime flags. Setting flag 2 creates a file named
 * runtime_<number>_2.flag in the flag directory, hasFlag follows that file, and ResetFlagTask
 * removes it. A disabled flag counts as set and carries a fixed fatal message, and a flag file
 * that is still present after resetFlag2 produces a different one.
 */
package flags;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RuntimeFlagsTest {

    @Test
    public void setFlagCreatesFileAndResetTaskRemovesIt() throws Exception {
        // Clears the static directory so that a value from an earlier test is not reused.
        RuntimeFlags.flagDir = null;
        RuntimeFlags flags = RuntimeFlags.INSTANCE;
        flags.setFlag2(2);
        File file = new File(flags.getFlagDir(), flags.getFlagFileName(2));
        // The name holds a signed number between runtime_ and the flag id, for example
        // runtime_-12_2.flag.
        assertTrue(file.getName().matches("runtime_-?\\d+_2\\.flag"));
        assertTrue(file.exists());
        assertTrue(flags.hasFlag(2));
        ResetFlagTask.INSTANCE.run();
        assertFalse(file.exists());
        assertFalse(flags.hasFlag(2));
    }

    @Test
    public void disabledFlagReadsAsSetAndLeftoverFileIsFatal() throws Exception {
        RuntimeFlags.flagDir = null;
        RuntimeFlags flags = RuntimeFlags.INSTANCE;
        flags.disableFlag(7);
        assertTrue(flags.hasFlag(7));
        assertEquals("Fatal: disable flags", flags.getErrorMessage(7));
        new File(flags.getFlagDir(), flags.getFlagFileName(8)).createNewFile();
        flags.resetFlag2(8);
        // This message uses a full-width colon, unlike the ASCII colon in the disabled-flag
        // message, so both strings must match exactly.
        assertEquals("Fatal：flag exists", flags.getErrorMessage(8));
    }
}
