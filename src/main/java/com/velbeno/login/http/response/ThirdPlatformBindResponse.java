package com.velbeno.login.http.response;

import java.io.Serializable;

/** Reply of a third-party platform binding. */
public class ThirdPlatformBindResponse implements Serializable {
}
