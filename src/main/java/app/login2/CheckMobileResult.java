package app.login2;

import java.io.Serializable;

/** Reply of the merchant mobile check. */
public class CheckMobileResult implements Serializable {
    private static final long serialVersionUID = 1L;
}
