/*
 * Collects one probe run's DNS result, network info, header list and HTTP result. toProto copies
 * these into a ProbeProto.ProbeResult one section at a time. Each section first offers PatchProxy
 * a replacement and otherwise is built by hand, with strings passed through
 * Utils.getStringNotNull.
 */
package app.probe.report;

import com.kwai.chat.kwailink.probe.http.HttpProbeInfo;
import com.kwai.chat.kwailink.utils.Utils;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import proto.ProbeProto;

public class ProbeReport {

    /**
     * DNS 解析结果
     */
    public DnsResolveInfo network;

    /**
     * 网络相关信息（包含网络名称和类型）
     */
    public EnvInfo environment;

    public List<ProbeHeader> items;

    /**
     * HTTP 检测
     */
    public HttpProbeInfo http;

    public ProbeReport() {

        if (PatchProxy.applyVoid(this, ProbeReport.class, "1")) {
            return;
        }

        network = new DnsResolveInfo();
        environment = new EnvInfo();
        items = new ArrayList<>();
        http = new HttpProbeInfo();
    }

    /**
     * A null report gives a fresh ProbeResult with none of the four sections assigned. A null
     * section object gives an empty proto for that section, except headers, which become a
     * zero-length array.
     */
    public static ProbeProto.ProbeResult toProto(ProbeReport report) {
        Object o = PatchProxy.applyOneRefs(report, null, ProbeReport.class, "2");
        if (o != PatchProxyResult.class) {
            return (ProbeProto.ProbeResult) o;
        }

        ProbeProto.ProbeResult probeReportProto = new ProbeProto.ProbeResult();

        // This is checked only after the outer patch lookup, so a substitute can still be produced
        // for a null report.
        if (report == null) {
            return probeReportProto;
        }

        // DnsResolveInfo 转换
        ProbeProto.DnsInfo dnsResolveInfoProto;
        // Each section's patch lookup is keyed on that section's class, here DnsResolveInfo.class
        // with key "2", not on ProbeReport.
        Object dnsResult = PatchProxy.applyOneRefs(report.network, null, DnsResolveInfo.class, "2");
        if (dnsResult != PatchProxyResult.class) {
            dnsResolveInfoProto = (ProbeProto.DnsInfo) dnsResult;
        } else {
            dnsResolveInfoProto = new ProbeProto.DnsInfo();
            if (report.network != null) {
                dnsResolveInfoProto.host = Utils.getStringNotNull(report.network.host);
                dnsResolveInfoProto.addresses = new String[report.network.addresses.size()];
                int i = 0;
                for (InetAddress inetAddress : report.network.addresses) {
                    dnsResolveInfoProto.addresses[i++] = Utils.getStringNotNull(inetAddress.getHostAddress());
                }
            }
        }
        probeReportProto.dnsInfo = dnsResolveInfoProto;

        // EnvInfo 转换
        ProbeProto.NetworkInfo envInfoProto;
        Object envResult = PatchProxy.applyOneRefs(report.environment, null, EnvInfo.class, "2");
        if (envResult != PatchProxyResult.class) {
            envInfoProto = (ProbeProto.NetworkInfo) envResult;
        } else {
            envInfoProto = new ProbeProto.NetworkInfo();
            // With a null environment, type and name keep the proto's own defaults.
            if (report.environment != null) {
                envInfoProto.type = report.environment.networkType;
                envInfoProto.name = Utils.getStringNotNull(report.environment.networkName);
            }
        }
        probeReportProto.networkInfo = envInfoProto;

        // List<ProbeHeader> 转换
        ProbeProto.HeaderInfo[] allChannelInfosProto;
        Object headersResult = PatchProxy.applyOneRefs(report.items, null, ProbeHeader.class, "2");
        if (headersResult != PatchProxyResult.class) {
            allChannelInfosProto = (ProbeProto.HeaderInfo[]) headersResult;
        } else if (report.items == null) {
            allChannelInfosProto = new ProbeProto.HeaderInfo[0];
        } else {
            allChannelInfosProto = new ProbeProto.HeaderInfo[report.items.size()];
            int i = 0;
            for (ProbeHeader probeHeader : report.items) {
                ProbeProto.HeaderInfo channelInfoProto = new ProbeProto.HeaderInfo();
                // Each element of items must be non-null, since its name and value are read
                // directly.
                channelInfoProto.name = Utils.getStringNotNull(probeHeader.name);
                channelInfoProto.value = Utils.getStringNotNull(probeHeader.value);
                allChannelInfosProto[i++] = channelInfoProto;
            }
        }
        probeReportProto.headers = allChannelInfosProto;

        // HttpProbeInfo 转换
        ProbeProto.HttpInfo httpProbeReportProto;
        Object httpResult = PatchProxy.applyOneRefs(report.http, null, HttpProbeInfo.class, "3");
        if (httpResult != PatchProxyResult.class) {
            httpProbeReportProto = (ProbeProto.HttpInfo) httpResult;
        } else {
            httpProbeReportProto = new ProbeProto.HttpInfo();
            // When http is null, message, code and cost keep their proto defaults. code and cost
            // are copied as-is, without conversion.
            if (report.http != null) {
                httpProbeReportProto.message = Utils.getStringNotNull(report.http.message);
                httpProbeReportProto.code = report.http.code;
                httpProbeReportProto.cost = report.http.cost;
            }
        }
        probeReportProto.httpInfo = httpProbeReportProto;

        return probeReportProto;
    }
}
