package com.velbeno.gifshow.detail.qphotoplayer;

/** A photo can't be played as given (e.g. it has no video address). */
public class PlayerException extends Exception {
    public PlayerException(String message) {
        super(message);
    }
}
