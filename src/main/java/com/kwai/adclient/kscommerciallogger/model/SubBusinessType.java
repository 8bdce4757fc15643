package com.kwai.adclient.kscommerciallogger.model;

/** The sub-business of a commercial log event; value is its name in the report. */
public enum SubBusinessType {
    OTHER("other");

    public final String value;

    SubBusinessType(String value) {
        this.value = value;
    }
}
