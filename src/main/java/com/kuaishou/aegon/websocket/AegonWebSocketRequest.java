/*
 * Holds the settings for one WebSocket connection: URL, route type, headers, subprotocols, connect
 * timeout, ping interval and user agent. Every constructor funnels into the seven-argument one,
 * and the newBuilder variants return a RequestBuilder2 filled with the same defaults. Two paths
 * build the URL from a secure flag and a path against MOCK_HOST instead of taking a full URL.
 */
package com.kuaishou.aegon.websocket;

import androidx.annotation.Keep;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * WebSocket请求配置类
 */
@Keep
public class AegonWebSocketRequest {
    public String url;
    public String routeType;
    public Map<String, String> headers;
    public List<String> protocols;
    public long connectTimeoutMs;
    public long pingIntervalMs;
    public String userAgent;

    public static final String DEFAULT_USER_AGENT = "AegonWebSocket/1.0";
    public static final long DEFAULT_CONNECT_TIMEOUT_MS = 30000; // 30秒
    public static final long DEFAULT_PING_INTERVAL_MS = 0;
    public static final String MOCK_HOST = "mock_host.com";

    @Keep
    public AegonWebSocketRequest(@NonNull String url, @NonNull String routeType,
                                 @NonNull Map<String, String> headers,
                                 @NonNull List<String> protocols,
                                 long connectTimeoutMs,
                                 long pingIntervalMs,
                                 @NonNull String userAgent) {
        // isSupport is checked first, so the argument array is only allocated when patching is
        // possible. Because of &&, applyVoid is skipped entirely otherwise.
        if (PatchProxy.isSupport(AegonWebSocketRequest.class)
                && PatchProxy.applyVoid(new Object[]{
                url, routeType, headers, protocols,
                connectTimeoutMs, pingIntervalMs, userAgent
        }, this, AegonWebSocketRequest.class, "1")) {
            return;
        }
        this.url = url;
        this.routeType = routeType;
        // The map and list are stored as given, not copied, so later changes made by the caller
        // show up in this request.
        this.headers = headers;
        this.protocols = protocols;
        this.connectTimeoutMs = connectTimeoutMs;
        this.pingIntervalMs = pingIntervalMs;
        this.userAgent = userAgent;
    }
    
    public AegonWebSocketRequest(@NonNull String url) {
        // The route type is empty and the headers and protocols are new, empty collections. All
        // other values come from the DEFAULT_ constants.
        this(url, "", new HashMap<>(), new ArrayList<>(), DEFAULT_CONNECT_TIMEOUT_MS, DEFAULT_PING_INTERVAL_MS, DEFAULT_USER_AGENT);
    }
    
    // URL指向mock host，路径不以"/"开头时补上
    public AegonWebSocketRequest(boolean isSecure, @NonNull String routeType,
                          @NonNull String path) {
        // Example: isSecure true with path "chat" gives scheme wss, then ://, MOCK_HOST, an added
        // slash and chat. Path "/chat" gives the same URL, because the slash is only added when
        // missing. An empty path ends the URL with a lone slash.
        this(new StringBuilder().append(isSecure ? "wss" : "ws").append("://").append(MOCK_HOST)
                        .append(path.startsWith("/") ? "" : "/").append(path).toString(),
                routeType, new HashMap<>(), new ArrayList<>(),
                DEFAULT_CONNECT_TIMEOUT_MS, DEFAULT_PING_INTERVAL_MS, DEFAULT_USER_AGENT);
    }
    
    /**
     * 创建WebSocket请求构建器
     * @return 新的构建器
     */
    public static RequestBuilder2 newBuilder() {
        Object result = PatchProxy.apply(null, AegonWebSocketRequest.class, "4");
        if (result != PatchProxyResult.class) {
            return (RequestBuilder2) result;
        }
        // The builder's url stays null; only the other fields get defaults.
        return new RequestBuilder2();
    }
    
    /**
     * 用指定URL创建新的构建器
     * @param url 请求URL
     * @return 新的构建器
     */
    public static RequestBuilder2 newBuilder(@NonNull String url) {
        Object result = PatchProxy.applyOneRefs(url, null, AegonWebSocketRequest.class, "2");
        if (result != PatchProxyResult.class) {
            return (RequestBuilder2) result;
        }
        RequestBuilder2 builder = new RequestBuilder2();
        builder.url = url;
        return builder;
    }
    
    /**
     * WebSocket请求构建器
     */
    public static class RequestBuilder2 {
        public String url;
        public String routeType;
        public Map<String, String> headers;
        public List<String> protocols;
        public long connectTimeoutMs;
        public long pingIntervalMs;
        public String userAgent;
        
        /**
         * Fills every field except url with the request defaults, unless a patch takes over first.
         */
        public RequestBuilder2() {
             if (PatchProxy.applyVoid(this, RequestBuilder2.class, "1")) {
                 return;
             }
            routeType = "";
            headers = new HashMap<>();
            protocols = new ArrayList<>();
            connectTimeoutMs = DEFAULT_CONNECT_TIMEOUT_MS;
            pingIntervalMs = DEFAULT_PING_INTERVAL_MS;
            userAgent = DEFAULT_USER_AGENT;
        }
    }
    
    /**
     * 创建WebSocket请求构建器，使用mock host
     * @param isSecure 是否是安全连接（wss）
     * @return 新的构建器实例
     */
    public static RequestBuilder2 newBuilder(boolean isSecure, @NonNull String token, @NonNull String path) {
        Object result = PatchProxy.applyBooleanObjectObject(AegonWebSocketRequest.class, "3", null, isSecure, token, path);
        if (result != PatchProxyResult.class) {
            return (RequestBuilder2) result;
        }
        RequestBuilder2 builder = new RequestBuilder2();
        // A second patch point, keyed on the new builder, lets a patch adjust or replace the
        // builder after it is created.
        Object builderResult = PatchProxy.applyBooleanObjectObject(RequestBuilder2.class, "2", builder, isSecure, token, path);
        if (builderResult != PatchProxyResult.class) {
            return (RequestBuilder2) builderResult;
        }
        // Follows the same URL rule as the mock-host constructor. The token becomes routeType,
        // while headers, protocols and timings keep the builder defaults.
        builder.url = new StringBuilder().append(isSecure ? "wss" : "ws").append("://").append(MOCK_HOST)
                .append(path.startsWith("/") ? "" : "/").append(path).toString();
        builder.routeType = token;
        return builder;
    }
    
    // Getter方法
    @Keep
    @NonNull
    public String getUrl() {
        return url;
    }
    
    @Keep
    @NonNull
    public String getRouteType() {
        return routeType;
    }
    
    /**
     * Returns the stored map itself, so edits made through it change this request.
     */
    @Keep
    public Map<String, String> getHeaders() {
        return headers;
    }
    
    @Keep
    public List<String> getProtocols() {
        return protocols;
    }
    
    @Keep
    public long getConnectTimeoutMs() {
        return connectTimeoutMs;
    }
    
    @Keep
    public long getPingIntervalMs() {
        return pingIntervalMs;
    }
    
    @Keep
    @NonNull
    public String getUserAgent() {
        return userAgent;
    }
}
