/*
 * Describes one HTTP probe: target, method, headers, request options, a response size cap, an
 * enabled flag and a label. The constructor fills defaults so that a new config is disabled and
 * has empty strings and collections.
 */
package app.probe.report;

import com.kwai.chat.kwailink.probe.http.HttpMethod;
import com.kwai.chat.kwailink.probe.http.HttpProbeInfo;
import com.kwai.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class HttpProbeConfig {

    /**
     * HTTP 检测目标地址
     */
    public String target;

    /**
     * HTTP 请求方式
     */
    public HttpMethod method;

    /**
     * HTTP 请求的 Header
     * <p>
     * 默认为空列表
     */
    public List<ProbeHeader> headers;

    public HttpProbeInfo requestOptions;

    /**
     * 最大响应消息体大小
     * <p>
     * 默认为 0x100000L, 即 1MB
     */
    public long maxBodySize;

    public boolean enabled;

    public String label;

    public HttpProbeConfig() {

        // Returning here skips every default below, leaving the references null, maxBodySize 0 and
        // enabled false.
        if (PatchProxy.applyVoid(this, HttpProbeConfig.class, "1")) {
            return;
        }

        target = "";
        method = HttpMethod.GET;
        // Starts as an empty mutable list so callers can add headers without a null check.
        headers = new ArrayList<>();
        requestOptions = new HttpProbeInfo();
        maxBodySize = 0x100000L;
        enabled = false;
        label = "";
    }
}
