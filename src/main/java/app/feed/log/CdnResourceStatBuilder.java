/*
 * Collects timing, size, address and status values for one CDN resource load and turns them into a
 * CdnResourceLoadStatEvent. Callers fill fields through the chained setters, which each return
 * this, or by assigning the public fields directly, and then call build. build reads every field,
 * replaces missing strings and host with defaults, and adds per-host success and failure counts
 * from CdnStats.
 */
package app.feed.log;

import android.util.Log;

import com.kuaishou.client.log.content.packages.nano.ClientContent;
import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.client.log.stat.packages.nano.ClientStat;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import cdn.CdnStats;
import env.AppEnvironment;
import util.StringUtils;
import util.WebUrlUtils;

public class CdnResourceStatBuilder {

  public ClientEvent.UrlPackage urlPackage;

  public long queueCost;

  public long networkCost;

  public long totalCost;

  public long dnsCost;

  public long connectCost;

  public long requestCost;

  public long waitingResponseCost;

  public long responseCost;

  public String photoId;

  public String extraMessage;

  public ClientContent.MusicDetailPackage musicDetailPackage;

  /**
   * Defaults loadSource and ratio to 1, and every other field keeps its Java default of zero,
   * false or null. If the patch hook reports the call as handled, the constructor returns before
   * these defaults and leaves both values at zero.
   */
  public CdnResourceStatBuilder() {
    if (PatchProxy.applyVoid(this, CdnResourceStatBuilder.class, "1")) {
        return;
    }

    loadSource = 1;

    ratio = 1;
  }


  public CdnResourceStatBuilder setDownloadedSize(long i) {


    downloadedSize = i;
    return this;
  }

  public CdnResourceStatBuilder setExpectedSize(long size) {


    expectedSize = size;
    return this;
  }

  public CdnResourceStatBuilder setExtraMessage(String msg) {


    extraMessage = msg;
    return this;
  }

  public CdnResourceStatBuilder setHost(String host) {


    this.host = host;
    return this;
  }


  public CdnResourceStatBuilder setRequestId(String requestId) {


    this.requestId = requestId;
    return this;
  }

  public CdnResourceStatBuilder setIp(String ip) {


    this.ip = ip;
    return this;
  }

  public CdnResourceStatBuilder setLoadSource(int ls) {


    loadSource = ls;
    return this;
  }

  public CdnResourceStatBuilder setLoadStatus(int ls) {


    loadStatus = ls;
    return this;
  }


  public CdnResourceStatBuilder setNetworkCost(long nc) {


    networkCost = nc;
    return this;
  }


  public CdnResourceStatBuilder setRatio(float r) {


    ratio = r;
    return this;
  }

  public CdnResourceStatBuilder setResourceType(int rt) {


    resourceType = rt;
    return this;
  }

  public CdnResourceStatBuilder setTotalCost(long tc) {


    totalCost = tc;
    return this;
  }


  public CdnResourceStatBuilder setTotalFileSize(long tfs) {


    totalFileSize = tfs;
    return this;
  }

  public CdnResourceStatBuilder setUrl(String url) {


    this.url = url;
    return this;
  }


  /**
   * Returns the patch hook's value when it supplies one other than the PatchProxyResult.class
   * sentinel. Otherwise it builds a fresh event on each call, so two calls give two independent
   * events from the same field values.
   */
  public ClientStat.CdnResourceLoadStatEvent build() {
    Object result = PatchProxy.apply(this, CdnResourceStatBuilder.class, "3");
    if (result != PatchProxyResult.class) {
        return (ClientStat.CdnResourceLoadStatEvent) result;
    }

    // A negative resourceType fails fast only in debug builds; release builds copy it into the
    // event unchanged.
    if (resourceType < 0 && AppEnvironment.DEBUG) {
      throw new IllegalArgumentException("resource type error");
    }
    // An explicit host is used even when it is empty. Only a null host is derived from url, and a
    // null or empty url leaves it null, which emptyIfNull below turns into an empty string.
    String _host = host == null ? (StringUtils.isEmpty(url) ? null : WebUrlUtils.getHost(url)) : host;

    ClientStat.CdnResourceLoadStatEvent statEvent = new ClientStat.CdnResourceLoadStatEvent();
    statEvent.resourceType = resourceType;
    statEvent.loadSource = loadSource;
    statEvent.ratio = ratio;
    statEvent.queueCost = queueCost;
    statEvent.downloadedSize = downloadedSize;
    statEvent.expectedSize = expectedSize;
    statEvent.totalFileSize = totalFileSize;
    // Every text field filled through emptyIfNull gets an empty string instead of null.
    statEvent.url = StringUtils.emptyIfNull(url);
    statEvent.host = StringUtils.emptyIfNull(_host);
    statEvent.ip = StringUtils.emptyIfNull(ip);
    statEvent.lastUrl = lastUrl;
    // Counts are looked up with the resolved host, so a host derived from url is counted the same
    // as one set explicitly. The lookup receives null when neither host nor url was given.
    statEvent.cdnFailCount = CdnStats.getFailCount(_host);
    statEvent.cdnSuccessCount = CdnStats.getSuccessCount(_host);
    statEvent.loadStatus = loadStatus;
    statEvent.networkCost = networkCost;
    statEvent.totalCost = totalCost;
    statEvent.dnsCost = dnsCost;
    statEvent.connectCost = connectCost;
    statEvent.requestCost = requestCost;
    statEvent.waitingResponseCost = waitingResponseCost;
    statEvent.photoId = StringUtils.emptyIfNull(photoId);

    // A non-empty extraMessage is used as it is. Otherwise, when an error is present, its stack
    // trace is assigned inside the condition, and the error's own message is used only if that
    // trace is empty, with null becoming empty. With neither, the event keeps its default.
    if (!StringUtils.isEmpty(extraMessage)) {
      statEvent.extraMessage = extraMessage;
    } else if (error != null && StringUtils.isEmpty(statEvent.extraMessage = Log.getStackTraceString(error))) {
      statEvent.extraMessage = StringUtils.emptyIfNull(error.getMessage());
    }



    // These remaining fields have no setters and are copied straight from the public fields.
    statEvent.downloadType = downloadType;
    statEvent.videoDuration = videoDuration;
    statEvent.rank = rank;
    statEvent.requestId = StringUtils.emptyIfNull(requestId);
    statEvent.retryTimes = retryTimes;
    statEvent.musicDetailPackage = musicDetailPackage;
    statEvent.urlPackage = urlPackage;
    statEvent.summary = StringUtils.emptyIfNull(summary);

    new StringBuilder().append("event: ").append(statEvent);
    return statEvent;
  }

  public long downloadedSize;

  public long expectedSize;

  public String host;

  public String ip;

  public boolean lastUrl;

  public int loadSource;

  public int loadStatus;

  public int rank;

  public String requestId;

  public String summary;

  public int retryTimes;

  public float ratio;

  public int resourceType;

  public long totalFileSize;

  public String url;

  public Throwable error;

  public int downloadType;

  public int videoDuration;
}
