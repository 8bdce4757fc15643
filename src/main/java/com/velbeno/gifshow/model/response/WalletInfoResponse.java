package com.velbeno.gifshow.model.response;

import java.io.Serializable;

/**
 * The user's wallet info as the server sends it.
 */
public class WalletInfoResponse implements Serializable {
}
