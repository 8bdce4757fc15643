/*
 * Consumes parsed VIP config delivered through BaseConfigConsumer, with CoronaVipSupplier
 * providing the Gson instance from GsonRegistry. Each change stores the received VipInfo as JSON
 * in VipInfoPrefs. Only info newer than the stored timestamp is also written to VipConfigPrefs and
 * compared with the last known info, to decide between calling updateVipInfo and publishing to
 * vipInfoSubject.
 */
package app.vip2;

import android.content.SharedPreferences;

import com.kwai.framework.config.BaseConfigConsumer;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import jsonstore.JsonCacheStore;
import prefs.EditorCommitter;
import vipcore.VipConfigPrefs;
import vipcore.VipInfoPrefs;
import vipcore.VipLog;
import vipmodel.VipInfo;
import app.vip.CoronaVipUtil;

public class CoronaVipConfigManager extends BaseConfigConsumer {
    public CoronaVipConfigManager() {
        super(CoronaVipSupplier.instance);
    }

    @Override
    public void onConfigChanged(Object config) throws Exception {
        CoronaVipHolder value = (CoronaVipHolder) config;
        // A true result from PatchProxy.applyVoidOneRefs ends the method before any write.
        if (PatchProxy.applyVoidOneRefs(value, this, CoronaVipConfigManager.class, "2")) {
            return;
        }
        SharedPreferences.Editor editor = VipInfoPrefs.prefs.edit();
        // This write happens for every change, before the timestamp check below.
        editor.putString(JsonCacheStore.keyPrefix("user") + "userCoronaVipInfo", JsonCacheStore.toJson(value.mVipInfo));
        EditorCommitter.apply(editor);
        if (PatchProxy.applyVoidOneRefs(value, this, CoronaVipConfigManager.class, "3")) {
            return;
        }
        VipInfo info = value.mVipInfo;
        // only vip info newer than the last stored one is taken over
        if (info != null && info.timestamp > CoronaVipUtil.getVipTimestamp()) {
            VipLog.get().log("CoronaVipUtil", "startUp time = " + info.timestamp + " lastTime = " + CoronaVipUtil.getVipTimestamp());
            SharedPreferences.Editor configEditor = VipConfigPrefs.prefs.edit();
            configEditor.putString(JsonCacheStore.keyPrefix("user") + "userCoronaVipConfig", JsonCacheStore.toJson(info));
            EditorCommitter.apply(configEditor);
            Object patchedStatus = PatchProxy.apply(null, CoronaVipUtil.class, "20");
            // When PatchProxy.apply returns anything other than PatchProxyResult.class, that value
            // is the last status; otherwise the status is read from lastVipInfo.
            int lastStatus = patchedStatus != PatchProxyResult.class ? ((Number) patchedStatus).intValue() : CoronaVipUtil.lastVipInfo.getValue().userVipStatus;
            int userVipStatus = info.userVipStatus;
            // A changed status goes through updateVipInfo; with the status unchanged, only status
            // 1 is examined further.
            if (lastStatus != userVipStatus) {
                CoronaVipUtil.updateVipInfo(value.mVipInfo);
            } else if (userVipStatus == 1) {
                Object patchedInfo = PatchProxy.apply(null, CoronaVipUtil.class, "21");
                VipInfo lastInfo;
                if (patchedInfo != PatchProxyResult.class) {
                    lastInfo = (VipInfo) patchedInfo;
                } else {
                    lastInfo = CoronaVipUtil.lastVipInfo.getValue();
                }
                // same status but a changed expire time is still published
                if (lastInfo.rightExpireTime != info.rightExpireTime) {
                    VipInfo current = value.mVipInfo;
                    if (!PatchProxy.applyVoidOneRefs(current, null, CoronaVipUtil.class, "23")) {
                        CoronaVipUtil.vipInfoSubject.onNext(current);
                    }
                }
            }
        }
    }
}
