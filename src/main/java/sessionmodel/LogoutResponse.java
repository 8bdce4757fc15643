package sessionmodel;

import java.io.Serializable;

/** Reply of a logout. */
public class LogoutResponse implements Serializable {
}
