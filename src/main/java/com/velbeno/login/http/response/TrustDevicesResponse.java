package com.velbeno.login.http.response;

import java.io.Serializable;

/** Reply with the account's trusted devices. */
public class TrustDevicesResponse implements Serializable {
}
