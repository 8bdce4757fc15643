package kdsnetwork;

import klinkmessage.KlinkMessage;

import okhttp3.Interceptor;
import okhttp3.Request;

/** Sends a request as a message over the long connection and waits (up to timeout ms) for the reply. */
public interface KlinkSender {
    KlinkMessage send(Request request, Interceptor.Chain chain, int timeout, KlinkMessage message);
}
