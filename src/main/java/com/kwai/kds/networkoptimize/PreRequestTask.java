package com.kwai.kds.networkoptimize;

import java.util.HashMap;
import java.util.Map;

/** One pre-request to send: its request and the page's params (e.g. LAUNCH_MODEL, REACT_CONTEXT). */
public class PreRequestTask {
    private final Object request;
    private final Map<String, Object> params = new HashMap<>();

    public PreRequestTask(Object request) {
        this.request = request;
    }

    public Object getRequest() {
        return request;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
