package loginmodel;

import java.io.Serializable;

/** Reply of accepting or cancelling a QR-code login. */
public class QrCodeLoginResponse implements Serializable {
}
