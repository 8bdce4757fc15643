package kanasconfig;

import app.model.location.PoiInfo;
import java.util.Map;

/** Stand-in for the Kanas analytics SDK (not served): the location profile and extra headers of each upload. */
public interface ProfileProvider {
    PoiInfo getProfile();

    Map<String, String> getHeaders();
}
