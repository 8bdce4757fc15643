package settingsmodel;

import java.io.Serializable;

/** Reply with the user's settings. */
public class UserSettingsResponse implements Serializable {
}
