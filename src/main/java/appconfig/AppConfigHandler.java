package appconfig;

import java.util.ArrayList;
import java.util.List;

import app.yoda.db.BizInfo;

/**
 * The web container's app config: the businesses whose pages it knows, each with its URL.
 */
public class AppConfigHandler {
    private volatile List<BizInfo> bizInfoList = new ArrayList<>();

    public List<BizInfo> getBizInfoList() {
        return bizInfoList;
    }

    public void updateBizInfoList(List<BizInfo> list) {
        bizInfoList = list != null ? new ArrayList<>(list) : new ArrayList<BizInfo>();
    }
}
