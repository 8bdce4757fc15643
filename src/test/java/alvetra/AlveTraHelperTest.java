/*
 * Checks the four AlveTraHelper lookups shown when each is given null: floating is off, the window
 * type is DEFAULT, and the player holder and cover URL are both null.
 */
package alvetra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.kuaishou.android.live.model.LiveFloatingWindowType;

import org.junit.Test;

public class AlveTraHelperTest {

    @Test
    public void floatingWindowDefaultsNeverEnableIt() {
        assertFalse(AlveTraHelper.isFloatingEnabled(null));
        assertEquals(LiveFloatingWindowType.DEFAULT, AlveTraHelper.getWindowType(null));
        assertNull(AlveTraHelper.getPlayerHolder(null));
        assertNull(AlveTraHelper.getCoverUrl(null));
    }
}
