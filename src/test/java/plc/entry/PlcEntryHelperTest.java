/*
 * Checks that PlcEntryHelper.canShowEntry returns true for a host whose isReady is false and whose
 * template config is a freshly built TemplateConfig.
 */
package plc.entry;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plc.config.TemplateConfig;

@RunWith(RobolectricTestRunner.class)
public class PlcEntryHelperTest {

    @Test
    public void entryMayShowEvenForAHostThatIsNotReady() {
        PlcEntryHost host = new PlcEntryHost() {
            @Override
            public boolean isReady() {
                return false;
            }

            @Override
            public TemplateConfig getTemplateConfig() {
                return new TemplateConfig();
            }

            @Override
            public void setPageIndex(int pageIndex) {
            }
        };
        assertTrue(PlcEntryHelper.canShowEntry(host));
    }
}
