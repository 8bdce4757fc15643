package com.velbeno.login.http.response;

import java.io.Serializable;

/** Reply with the third-party platforms bound to the account. */
public class BindedPlatformInfoResponse implements Serializable {
}
