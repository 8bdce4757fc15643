package offline.config;

import com.google.gson.annotations.SerializedName;
import com.kwai.robust.PatchProxy;
import com.kwai.yoda.Yoda;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.webview.helper.WebCacheConfigHelper;

import web.offline.OfflinePackageHandler;

import model.MatchInfo;

import netutil.BooleanUtil;

import netutil.FileUtils;

public final class IncrementalConfig implements ConfigValue<IncrementalConfig> {
    @SerializedName("v2Enable")
    @Nullable
    public Boolean v2Enable;

    @SerializedName("whiteList")
    @Nullable
    public List<String> whiteList;

    @SerializedName("delPackageList")
    @Nullable
    public List<String> delPackageList;

    @SerializedName("delZipList")
    @Nullable
    public List<String> delZipList;

    public String tag;

    public IncrementalConfig() {
        if (PatchProxy.applyVoid(this, IncrementalConfig.class, "7")) {
            return;
        }
        this.tag = "V2IncrementalConfig";
    }

    @Nullable
    public final Boolean getV2Enable() {
        return this.v2Enable;
    }

    /**
     * Deletes listed packages and zips. When the ConfigManager flag is on, the handler deletes
     * them with a fixed code; otherwise files are removed directly by path.
     */
    public final void applyDeletions() {
        if (PatchProxy.applyVoid(this, IncrementalConfig.class, "3")) {
            return;
        }
        boolean z = WebCacheConfigHelper.INSTANCE.getConfig().enable;
        List<String> list = this.delPackageList;
        if (list != null) {
            if (z) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    String str = (String) obj;
                    Yoda yoda = Yoda.get();
                    OfflinePackageHandler offlinePackageHandler = yoda.getOfflinePackageHandler();
                    MatchInfo matchInfo = offlinePackageHandler != null ? offlinePackageHandler.getMatchInfo(str) : null;
                    // Only ids whose match info has installMode 3 are deleted. Ids with no handler
                    // or no match are dropped.
                    if ((matchInfo == null || matchInfo.installMode != 3) ? false : true) {
                        arrayList.add(obj);
                    }
                }
                Yoda yoda2 = Yoda.get();
                OfflinePackageHandler offlinePackageHandler2 = yoda2.getOfflinePackageHandler();
                if (offlinePackageHandler2 != null) {
                    // The filtered list is passed even when it is empty.
                    offlinePackageHandler2.deleteXdeltaFileById(arrayList, "109");
                }
            } else {
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : list) {
                    String str2 = (String) obj2;
                    Yoda yoda3 = Yoda.get();
                    OfflinePackageHandler offlinePackageHandler3 = yoda3.getOfflinePackageHandler();
                    MatchInfo matchInfo2 = offlinePackageHandler3 != null ? offlinePackageHandler3.getMatchInfo(str2) : null;
                    if ((matchInfo2 == null || matchInfo2.installMode != 3) ? false : true) {
                        arrayList2.add(obj2);
                    }
                }
                Iterator it4 = arrayList2.iterator();
                while (it4.hasNext()) {
                    FileUtils.deleteFile(OfflinePackageHandler.offlinePaths.getPackageFile((String) it4.next()));
                }
            }
        }
        List<String> list2 = this.delZipList;
        if (list2 != null) {
            // Zips are deleted only when v2Enable is true. Package deletion above does not depend
            // on this flag.
            List<String> list3 = BooleanUtil.isTrue(this.v2Enable) ? list2 : null;
            if (list3 != null) {
                // A "*" entry clears the whole zip directory, and every other entry in the list is
                // then ignored.
                if (!list3.contains("*")) {
                    if (z) {
                        Yoda yoda4 = Yoda.get();
                        OfflinePackageHandler offlinePackageHandler4 = yoda4.getOfflinePackageHandler();
                        if (offlinePackageHandler4 != null) {
                            offlinePackageHandler4.deleteZipFileById(list3, "110");
                        }
                    } else {
                        Iterator<String> it5 = list3.iterator();
                        while (it5.hasNext()) {
                            FileUtils.deleteFile(OfflinePackageHandler.offlinePaths.getZipFile(it5.next()));
                        }
                    }
                } else if (z) {
                    Yoda yoda5 = Yoda.get();
                    OfflinePackageHandler offlinePackageHandler5 = yoda5.getOfflinePackageHandler();
                    if (offlinePackageHandler5 != null) {
                        offlinePackageHandler5.deleteZipDir();
                    }
                } else {
                    Yoda yoda6 = Yoda.get();
                    OfflinePackageHandler offlinePackageHandler6 = yoda6.getOfflinePackageHandler();
                    if (offlinePackageHandler6 != null) {
                        offlinePackageHandler6.deleteZipDir();
                    }
                }
            }
        }
    }

    @Override
    public void initFrom(@NotNull IncrementalConfig other) {
        if (PatchProxy.applyVoidOneRefs(other, this, IncrementalConfig.class, "1")) {
            return;
        }
        // Deletion runs right after the fields are copied, so every init also deletes.
        this.v2Enable = other.v2Enable;
        this.whiteList = other.whiteList;
        this.delPackageList = other.delPackageList;
        this.delZipList = other.delZipList;
        applyDeletions();
    }

    @Override
    public void updateFrom(@NotNull IncrementalConfig other) {
        if (PatchProxy.applyVoidOneRefs(other, this, IncrementalConfig.class, "2")) {
            return;
        }
        // Only delPackageList is refreshed. Zip deletion still uses the delZipList and v2Enable
        // taken at init.
        this.delPackageList = other.delPackageList;
        applyDeletions();
    }
}
