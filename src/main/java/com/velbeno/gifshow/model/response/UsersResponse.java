package com.velbeno.gifshow.model.response;

import java.io.Serializable;

/**
 * A page of users as the server sends it.
 */
public class UsersResponse implements Serializable {
}
