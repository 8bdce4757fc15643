package com.kwai.adclient.kscommerciallogger;

/**
 * A realtime log event kept while no realtime callback is set.
 */
public class RTLogCache {
}
