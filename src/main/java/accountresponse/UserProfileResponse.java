package accountresponse;

import java.io.Serializable;

/** Reply with the user's profile. */
public class UserProfileResponse implements Serializable {
}
