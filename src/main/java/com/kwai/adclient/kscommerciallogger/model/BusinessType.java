package com.kwai.adclient.kscommerciallogger.model;

/** The business that a commercial log event belongs to; value is its name in the report. */
public enum BusinessType {
    MORPHEUS_COLLECTOR("morpheus_collector");

    public final String value;

    BusinessType(String value) {
        this.value = value;
    }
}
