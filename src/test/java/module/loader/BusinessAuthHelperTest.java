/*
 * Pins the authorization check to one exact plugin name: a suffixed name, the same name in upper
 * case, and null are all refused.
 */
package module.loader;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BusinessAuthHelperTest {

    @Test
    public void onlyTheExactPluginNameIsAuthorized() {
        assertTrue(BusinessAuthHelper.isAuthorized("kwai_business_authorize"));
        assertFalse(BusinessAuthHelper.isAuthorized("kwai_business_authorize_x"));
        assertFalse(BusinessAuthHelper.isAuthorized("KWAI_BUSINESS_AUTHORIZE"));
        assertFalse(BusinessAuthHelper.isAuthorized(null));
    }
}
