package model;

import java.util.ArrayList;
import java.util.List;

/**
 * What one face verification did: its token and business, each bridge call's answer with its time,
 * and how it ended.
 */
public class VerifyReport {
    /** One bridge call's answer, timed from its request. */
    public static class BridgeResult {
        public final String type;
        public final int costTime;
        public final String info;

        public BridgeResult(String type, int costTime, String info) {
            this.type = type;
            this.costTime = costTime;
            this.info = info;
        }
    }

    public String uuid;
    public String url;
    public final List<BridgeResult> bridgeResults = new ArrayList<>();
    public int costTime;
    public String errorCode;
    public String errorMessage;
    public int result;

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void addBridgeResult(BridgeResult bridgeResult) {
        bridgeResults.add(bridgeResult);
    }

    public void setFinishResult(int costTime, String errorCode, String errorMessage, int result) {
        this.costTime = costTime;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.result = result;
    }
}
