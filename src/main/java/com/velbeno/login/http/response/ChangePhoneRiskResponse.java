package com.velbeno.login.http.response;

import java.io.Serializable;

/** Reply of the risk check before changing the phone. */
public class ChangePhoneRiskResponse implements Serializable {
}
