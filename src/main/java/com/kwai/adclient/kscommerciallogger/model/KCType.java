package com.kwai.adclient.kscommerciallogger.model;

import z20.LogType;

/** The kind of a commercial log: RE or APM, with the log type its events carry. */
public enum KCType {
    RE(LogType.RE),
    APM(LogType.APM);

    public final LogType category;

    KCType(LogType category) {
        this.category = category;
    }
}
