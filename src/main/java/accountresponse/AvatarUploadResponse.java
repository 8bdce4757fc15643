package accountresponse;

import java.io.Serializable;

/** Reply of an avatar upload. */
public class AvatarUploadResponse implements Serializable {
}
