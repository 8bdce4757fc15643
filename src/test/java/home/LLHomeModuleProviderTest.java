/*
 * Checks that the startup service registered under a fixed numeric id returns the home pre-request
 * module as its start-up config and the home module as its launch config.
 */
package home;

import static org.junit.Assert.assertTrue;

import app.lbs.StartupService;
import com.kwai.llmerchant.home.init.LLHomeInitModule;
import com.kwai.llmerchant.home.init.LLKrnPreRequestInitModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.ServiceLocator;

@RunWith(RobolectricTestRunner.class)
public class LLHomeModuleProviderTest {

    @Test
    public void theStartTableGivesTheHomePreRequestAndLaunchModules() {
        // The id InitModuleRegistry asks for both its start-up and its launch position.
        StartupService home = ServiceLocator.get(-441451602);

        // instanceof is false for null, so each check also fails if a config is missing.
        assertTrue(home.getStartupConfig() instanceof LLKrnPreRequestInitModule);
        assertTrue(home.getLaunchConfig() instanceof LLHomeInitModule);
    }
}
