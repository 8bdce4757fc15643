package com.kwai.library.rickon;

/** An upload that ended without success. */
public class RxRickonException extends Exception {
    public RxRickonException(String message) {
        super(message);
    }
}
