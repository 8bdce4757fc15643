/*
 * RxJava Consumer that passes the captured request and listener to MessagePlugin.requestRubasPage
 * on whatever plugin it is given; accept returns nothing, and any result of the plugin call is
 * discarded.
 */
package app.messagegroup.share;

import routerequest.RubasPageRequest;
import app.router.RouteResultListener;

public final class RequestRubasPageConsumer implements io.reactivex.functions.Consumer {
    public final RubasPageRequest request;
    public final RouteResultListener listener;

    public RequestRubasPageConsumer(RubasPageRequest request, RouteResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        ((MessagePlugin) obj).requestRubasPage(this.request, this.listener);
    }
}
