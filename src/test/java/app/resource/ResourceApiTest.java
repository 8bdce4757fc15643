package app.resource;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import service.ServiceLocator;

/** The resource API contract is resolved through the IOC table to a service that is ready once the app runs. */
@RunWith(RobolectricTestRunner.class)
public class ResourceApiTest {

    @Test
    public void theMappedResourceApiIsReady() {
        // The id IOCMapperImpl gives ResourceApi, and InitModuleRegistry looks up.
        ResourceApi api = ServiceLocator.get(2106467108);
        assertTrue(api.isReady());
    }
}
