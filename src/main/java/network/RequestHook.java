package network;

import servicefactory.RequestParamsProvider;

/** A hook the request client is built with: the params it adds to each request. */
public interface RequestHook extends RequestParamsProvider {
}
