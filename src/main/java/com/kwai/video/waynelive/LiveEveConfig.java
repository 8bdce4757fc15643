/*
 * Holds the EVE prediction settings that fromString parses from the liveEveConfig switch JSON, and
 * answers lookups from them. Per-network maps (4G, 5G, Wi-Fi) are keyed by a pre-pull type string
 * from getPrePullTypeStr and hold BizBorderModel entries. getEveStrategyTimePeriod returns an
 * entry's time window and getBizBorder returns its score; both take the first entry whose biz
 * matches and, for VideoLast, whose scene also equals sceneType. shouldActivatePredict combines
 * those time windows with eveStrategy and caches the verdict in needActivatePredict. getBizBorder
 * also writes a strategy code onto the player it is given.
 */
package com.kwai.video.waynelive;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.kwai.player.KwaiSwitchProvider;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.video.hodor.NetworkMonitor;
import com.kwai.video.player.pragma.DebugLog;
import com.kwai.video.waynelive.wayneplayer.WayneLivePlayer;

import java.util.List;
import java.util.Locale;
import java.util.Map;

public class LiveEveConfig {
    /**
     * Static and overwritten by each fromString call, so all instances log under the most recent
     * tag.
     */
    public static String TAG = "LiveEveConfig";

    @SerializedName("enableFeatureReport")
    public int enableFeatureReport;
    @SerializedName("includeFirstPrepull")
    public int includeFirstPrepull;
    @SerializedName("enableFeatureCollect")
    public int enableFeatureCollect;
    @SerializedName("timeConfig")
    public String timeConfig;
    @SerializedName("enablePredict")
    public int enablePredict;
    /**
     * Each map goes from a pre-pull type string (audioOnly, prefetch or videoLast) to a list of
     * entries that lookups scan in order.
     */
    @SerializedName("configFor4G")
    public Map<String, List<BizBorderModel>> configFor4G;
    @SerializedName("configFor5G")
    public Map<String, List<BizBorderModel>> configFor5G;
    @SerializedName("configForWiFi")
    public Map<String, List<BizBorderModel>> configForWiFi;
    @SerializedName("eveStrategy")
    public int eveStrategy;
    @SerializedName("eveNeedTimes")
    public int eveNeedTimes;
    @SerializedName("disableEveNotInit")
    public int disableEveNotInit;
    @SerializedName("scoreStrategy")
    public int scoreStrategy;
    @SerializedName("p2pStrategy")
    public int p2pStrategy;
    public boolean p2pHasInferenced;
    @SerializedName("optEvePredict")
    public int optEvePredict;
    /**
     * Compared with BizBorderModel.scene only for VideoLast lookups.
     */
    public String sceneType;
    // 预估策略是否激活: -1未设置，0不激活，1激活
    public int needActivatePredict;

    /**
     * Clears only the four feature switches. Strategy values, the maps and the cached
     * needActivatePredict keep their values.
     */
    public void reset()
    {
        enableFeatureReport = 0;
        includeFirstPrepull = 0;
        enableFeatureCollect = 0;
        enablePredict = 0;
    }

    /**
     * Gson uses this no-argument constructor, so these defaults survive for keys missing from the
     * JSON, and the activation decision starts undecided.
     */
    public LiveEveConfig()
    {
        if (PatchProxy.applyVoid(this, LiveEveConfig.class, "1")) {
            return;
        }
        eveStrategy = 0;
        eveNeedTimes = 0;
        disableEveNotInit = 0;
        scoreStrategy = 0;
        p2pStrategy = 0;
        p2pHasInferenced = false;
        optEvePredict = 0;
        sceneType = "";
        needActivatePredict = -1;
    }

    /**
     * Any parse failure is swallowed and a constructor-default instance is returned. A null from
     * Gson, for input such as "null", also ends there, because instance.toString throws.
     */
    static public LiveEveConfig fromString(KwaiSwitchProvider switchProvider,String tag)
    {
        Object r = PatchProxy.applyTwoRefs(switchProvider, tag, null, LiveEveConfig.class, "3");
        if (r != PatchProxyResult.class){
            return (LiveEveConfig) r;
        }
        TAG = tag;
        try {
            String json = switchProvider.getJSON("liveEveConfig","{}");
            GsonBuilder gsonBuilder = new GsonBuilder();
            LiveEveConfig instance = gsonBuilder.create().fromJson(json, LiveEveConfig.class);
            DebugLog.i(tag,"LiveEveConfig: "+ instance.toString());

            return instance;
        }catch (Exception e){

        }

        return new LiveEveConfig();
    }

    @Override
    public String toString()
    {
        Object r = PatchProxy.apply(this, LiveEveConfig.class, "7");
        if (r != PatchProxyResult.class){
            return (String) r;
        }
        return "{"
                + "\"enableFeatureReport\":" + enableFeatureReport
                + ",\"includeFirstPrepull\":" + includeFirstPrepull
                + ",\"enableFeatureCollect\":" + enableFeatureCollect
                + ",\"timeConfig\":\"" + timeConfig + "\""
                + ",\"enablePredict\":" + enablePredict
                + ",\"configFor4G\":" + configFor4G
                + ",\"configFor5G\":" + configFor5G
                + ",\"configForWiFi\":" + configForWiFi
                + ",\"eveStrategy\":" + eveStrategy
                + ",\"eveNeedTimes\":" + eveNeedTimes
                + ",\"disableEveNotInit\":" + disableEveNotInit
                + ",\"scoreStrategy\":" + scoreStrategy
                + ",\"p2pStrategy\":" + p2pStrategy
                + ",\"p2pHasInferenced\":" + p2pHasInferenced
                + ",\"optEvePredict\":" + optEvePredict
                + ",\"sceneType\":\"" + sceneType + "\""
                + ",\"needActivatePredict\":" + needActivatePredict
                + "}";
    }

    /**
     * Every code other than audio-only and 4 maps to "videoLast", so an unknown code is looked up
     * under the videoLast key.
     */
    public String getPrePullTypeStr(int preloadtype)
    {
        Object r = PatchProxy.applyInt(LiveEveConfig.class, "4", this, preloadtype);
        if (r != PatchProxyResult.class){
            return (String) r;
        }
        if (preloadtype == LivePlayerPrePullType.AudioOnly.getCode()) {
            return "audioOnly";
        } else if(preloadtype == 4){
            return "prefetch";
        } else {
            return "videoLast";
        }
    }

    /**
     * Prefers a positive mCmtpBlockScore; otherwise it returns mEveBlockScore whatever its sign.
     */
    public float getBlockScore(WayneLivePlayer player)
    {
        float cmtpBlockScore = player.mCmtpBlockScore;
        if (cmtpBlockScore > 0.0f) {
            return cmtpBlockScore;
        }
        return player.mEveBlockScore;
    }

    /**
     * Returns "" when the network's map, the type's list or a matching entry is missing.
     */
    public String getEveStrategyTimePeriod(int preloadtype,String biz, int netType)
    {
        if (PatchProxy.isSupport(LiveEveConfig.class)){
            Object r = PatchProxy.applyThreeRefs(preloadtype,biz,netType, this, LiveEveConfig.class, "6");
            if (r != PatchProxyResult.class){
                return (String) r;
            }
        }
        // netType 2 selects the 4G map, 5 selects the 5G map, and any other value selects the
        // Wi-Fi map.
        Map<String, List<BizBorderModel>> config = configForWiFi;
        if (netType == 2)
        {
            config = configFor4G;
        }
        else if (netType == 5)
        {
            config = configFor5G;
        }

        String type = getPrePullTypeStr(preloadtype);
        if (config == null) {
            return "";
        }

        List<BizBorderModel> bizBorderModelList = config.get(type);
        if (bizBorderModelList == null) {
            return "";
        }

        for (BizBorderModel bizBorderModel : bizBorderModelList) {
            if (bizBorderModel.biz != null && bizBorderModel.biz.equals(biz)) {
                // For VideoLast, an entry with the right biz but a different scene is skipped and
                // the scan goes on. Other types take the first biz match regardless of scene.
                if (preloadtype == LivePlayerPrePullType.VideoLast.getCode()) {
                    if (sceneType.equals(bizBorderModel.scene)) {
                        return bizBorderModel.time;
                    }
                } else {
                    return bizBorderModel.time;
                }
            }
        }

        return "";
    }

    public boolean shouldActivatePredict(boolean enableVideoLast, boolean enablePrefetch, String biz){
        if (PatchProxy.isSupport(LiveEveConfig.class)){
            Object r = PatchProxy.applyThreeRefs(enableVideoLast,enablePrefetch,biz, this, LiveEveConfig.class, "2");
            if (r != PatchProxyResult.class){
                return (boolean) r;
            }
        }

        // Once decided, the cached 0 or 1 is returned on later calls, ignoring the new arguments,
        // the network type and the current time.
        if (this.needActivatePredict >= 0) {
            return this.needActivatePredict == 1;
        }

        int netType = NetworkMonitor.getAdaptiveNetType();
        boolean timeAllowPrefetch = TimePeriodConfig.isTimeEffective(getEveStrategyTimePeriod(4, biz, netType));
        boolean timeAllowAudioOnly = TimePeriodConfig.isTimeEffective(getEveStrategyTimePeriod(LivePlayerPrePullType.AudioOnly.getCode(), biz, netType));
        boolean timeAllowVideoLast = TimePeriodConfig.isTimeEffective(getEveStrategyTimePeriod(LivePlayerPrePullType.VideoLast.getCode(), biz, netType));

        // The three time windows are looked up before this check, but with eveStrategy 0 or below
        // the answer is cached as 0 whatever they say.
        if (eveStrategy <= 0)
        {
            this.needActivatePredict = 0;
            return false;
        }

        DebugLog.i(TAG, String.format(Locale.US, "shouldPrefetch: %b, timeAllowPrefetch:%b, shouldPrePullVideo:%b, timeAllowVideoLast:%b, eveStrategy:%d, timeAllowAudioOnly:%b", enablePrefetch, timeAllowPrefetch, enableVideoLast, timeAllowVideoLast, eveStrategy, timeAllowAudioOnly));
        // Example: eveStrategy 3 with prefetch and video-last both disabled still activates if the
        // audio-only window is effective. With eveStrategy 2, the same inputs give 0.
        this.needActivatePredict = ((enablePrefetch && timeAllowPrefetch) || (enableVideoLast && timeAllowVideoLast) ||
                (eveStrategy == 3 && timeAllowAudioOnly)) ? 1 : 0;

        return this.needActivatePredict == 1;
    }

    /**
     * Returns the score of the first matching entry, or 0.0 when nothing matches, and records a
     * strategy code on player as a side effect. player is dereferenced for the three known
     * pre-pull types and for p2p, so it must not be null then.
     */
    public double getBizBorder(String biz, int preloadtype, int netType, boolean isP2p,WayneLivePlayer player) {
        if (PatchProxy.isSupport(LiveEveConfig.class)){
            Object r = PatchProxy.apply(new Object[]{biz, preloadtype, netType, isP2p, player}, this, LiveEveConfig.class, "5");
            if (r != PatchProxyResult.class){
                return ((Number) r).doubleValue();
            }
        }

        Map<String, List<BizBorderModel>> config = configForWiFi;
        if (netType == 2)
        {
            config = configFor4G;
        }
        else if (netType == 5)
        {
            config = configFor5G;
        }

        double border = 0;
        String type = getPrePullTypeStr(preloadtype);
        if (config == null) {
            border = 0.0;
        } else {
            List<BizBorderModel> bizBorderModelList = config.get(type);
            if (bizBorderModelList == null) {
                border = 0.0;
            } else {
                // the first matching entry wins
                for (BizBorderModel bizBorderModel : bizBorderModelList) {
                    if (bizBorderModel.biz != null && bizBorderModel.biz.equals(biz)) {
                        if (preloadtype == LivePlayerPrePullType.VideoLast.getCode()) {
                            if (sceneType.equals(bizBorderModel.scene)) {
                                // Score choice: p2p uses getP2p_score (1.0 when unset); otherwise
                                // cmtp_score is used when scoreStrategy is 1 and the player has a
                                // positive CMTP block score; otherwise score.
                                if (isP2p) {
                                    border = bizBorderModel.getP2p_score();
                                } else if (scoreStrategy == 1 && player.mCmtpBlockScore > 0) {
                                    border= bizBorderModel.cmtp_score;
                                } else{
                                    border = bizBorderModel.score;
                                }
                                break;
                            }
                        } else {
                            if (isP2p) {
                                border = bizBorderModel.getP2p_score();
                            } else if (scoreStrategy == 1 && player.mCmtpBlockScore > 0) {
                                border= bizBorderModel.cmtp_score;
                            } else{
                                border = bizBorderModel.score;
                            }
                            break;
                        }
                    }
                }
            }
        }

        // Codes come in pairs, with the second used when mCmtpBlockScore is positive: VideoLast
        // gives 101/102, AudioOnly 201/202 and type 4 301/302. Other types leave mEveRealStrategy
        // unchanged.
        if (preloadtype == LivePlayerPrePullType.VideoLast.getCode()) {
            player.mEveRealStrategy = player.mCmtpBlockScore > 0 ? 102 : 101;
        }else if (preloadtype == LivePlayerPrePullType.AudioOnly.getCode()) {
            player.mEveRealStrategy = player.mCmtpBlockScore > 0 ? 202 : 201;
        }else if (preloadtype == 4) {
            player.mEveRealStrategy = player.mCmtpBlockScore > 0 ? 302 : 301;
        }

        // p2p replaces whatever was just written, giving 401 or 402 by the same CMTP test.
        if (isP2p) {
            player.mEveRealStrategy = player.mCmtpBlockScore > 0 ? 402 : 401;
        }

        return border;
    }

    /**
     * One element of the per-network lists; Gson fills its fields from the JSON, and lookups
     * compare biz and scene against the caller's values.
     */
    public class BizBorderModel{
        @SerializedName("biz")
        public String biz = "";
        @SerializedName("score")
        public double score = 0.0f;
        @SerializedName("cmtp_score")
        public double cmtp_score = 0.0f;
        /**
         * Boxed and may be null after parsing; getP2p_score treats null as 1.0.
         */
        @SerializedName("p2p_score")
        public Double p2p_score = 1.0;
        @SerializedName("time")
        public String time = "";
        @SerializedName("scene")
        public String scene = "";

        public double getP2p_score() {
            Object r = PatchProxy.apply(this, BizBorderModel.class, "1");
            if (r != PatchProxyResult.class){
                return ((Number) r).doubleValue();
            }

            return this.p2p_score != null ? this.p2p_score : 1.0;
        }

        @Override
        public String toString()
        {
            Object r = PatchProxy.apply(this, BizBorderModel.class, "2");
            if (r != PatchProxyResult.class){
                return (String) r;
            }

            return "{"
                    + "\"biz\":\"" + biz + "\""
                    + ",\"score\":" + score
                    + ",\"cmtp_score\":" + cmtp_score
                    + ",\"p2p_score\":" + getP2p_score()
                    + ",\"time\":\"" + time + "\""
                    + ",\"scene\":\"" + scene + "\""
                    + "}";
        }
    }

    /**
     * Maps scene codes 3, 4 and 5 to goodu, bigr and show; code 2 and every unlisted code give
     * "seller".
     */
    public static String convertSceneType(int type) {
        if (type == 2) {
            return "seller";
        } else if (type == 3) {
            return "goodu";
        } else if (type == 4) {
            return "bigr";
        } else if (type == 5) {
            return "show";
        } else {
            return "seller";
        }
    }
}
