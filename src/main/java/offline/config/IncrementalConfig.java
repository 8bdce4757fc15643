/*
 * Holds incremental-update settings parsed from JSON. Whenever values are taken over, it deletes
 * the cached offline packages and zips those lists name. initFrom copies all four lists and
 * updateFrom copies only the package-deletion list. Both then call applyDeletions, which reads the
 * shared web cache config once. That flag decides whether deletions go through the offline package
 * handler from Yoda.get() or straight to files via OfflinePackageHandler.offlinePaths.
 */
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
        // If PatchProxy.applyVoid returns true, the constructor body is skipped and tag stays
        // null.
        if (PatchProxy.applyVoid(this, IncrementalConfig.class, "7")) {
            return;
        }
        this.tag = "V2IncrementalConfig";
    }

    @Nullable
    public final Boolean getV2Enable() {
        return this.v2Enable;
    }

    public final void applyDeletions() {
        if (PatchProxy.applyVoid(this, IncrementalConfig.class, "3")) {
            return;
        }
        // Read once per call; this one flag picks the handler path or the direct-file path for
        // both the package step and the zip step below.
        boolean useHandler = WebCacheConfigHelper.INSTANCE.getConfig().enable;
        List<String> packageIds = this.delPackageList;
        if (packageIds != null) {
            if (useHandler) {
                // Only ids whose match info reports install mode 3 are kept; an id is skipped when
                // there is no handler or no match info. For example, with [a, b] where only b is
                // in mode 3, only b is passed on.
                ArrayList installedIds = new ArrayList();
                for (Object entry : packageIds) {
                    String packageId = (String) entry;
                    Yoda yoda = Yoda.get();
                    OfflinePackageHandler offlinePackageHandler = yoda.getOfflinePackageHandler();
                    MatchInfo matchInfo = offlinePackageHandler != null ? offlinePackageHandler.getMatchInfo(packageId) : null;
                    if ((matchInfo == null || matchInfo.installMode != 3) ? false : true) {
                        installedIds.add(entry);
                    }
                }
                Yoda deleteYoda = Yoda.get();
                OfflinePackageHandler deleteHandler = deleteYoda.getOfflinePackageHandler();
                if (deleteHandler != null) {
                    // All kept ids go in a single call, even when filtering left the list empty.
                    deleteHandler.deleteXdeltaFileById(installedIds, "109");
                }
            } else {
                ArrayList installedIds = new ArrayList();
                for (Object entry : packageIds) {
                    String packageId = (String) entry;
                    Yoda entryYoda = Yoda.get();
                    OfflinePackageHandler entryHandler = entryYoda.getOfflinePackageHandler();
                    MatchInfo entryMatchInfo = entryHandler != null ? entryHandler.getMatchInfo(packageId) : null;
                    if ((entryMatchInfo == null || entryMatchInfo.installMode != 3) ? false : true) {
                        installedIds.add(entry);
                    }
                }
                Iterator packageIterator = installedIds.iterator();
                while (packageIterator.hasNext()) {
                    // On this path each kept package file is removed directly through the shared
                    // offline paths rather than through the handler.
                    FileUtils.deleteFile(OfflinePackageHandler.offlinePaths.getPackageFile((String) packageIterator.next()));
                }
            }
        }
        List<String> zipIds = this.delZipList;
        if (zipIds != null) {
            // Zip deletions happen only when v2Enable is true; package deletions above run
            // regardless of this flag.
            List<String> enabledZipIds = BooleanUtil.isTrue(this.v2Enable) ? zipIds : null;
            if (enabledZipIds != null) {
                // A "*" entry anywhere in the list replaces per-id deletion with removal of the
                // whole zip directory, and the other ids are then not used.
                if (!enabledZipIds.contains("*")) {
                    if (useHandler) {
                        Yoda zipYoda = Yoda.get();
                        OfflinePackageHandler zipHandler = zipYoda.getOfflinePackageHandler();
                        if (zipHandler != null) {
                            zipHandler.deleteZipFileById(enabledZipIds, "110");
                        }
                    } else {
                        Iterator<String> zipIterator = enabledZipIds.iterator();
                        while (zipIterator.hasNext()) {
                            FileUtils.deleteFile(OfflinePackageHandler.offlinePaths.getZipFile(zipIterator.next()));
                        }
                    }
                } else if (useHandler) {
                    Yoda dirYoda = Yoda.get();
                    OfflinePackageHandler dirHandler = dirYoda.getOfflinePackageHandler();
                    if (dirHandler != null) {
                        // Both branches of the "*" case delete the whole zip directory through the
                        // handler, whatever useHandler says.
                        dirHandler.deleteZipDir();
                    }
                } else {
                    Yoda dirYoda = Yoda.get();
                    OfflinePackageHandler dirHandler = dirYoda.getOfflinePackageHandler();
                    if (dirHandler != null) {
                        dirHandler.deleteZipDir();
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
        // The lists are assigned by reference, so this object and other share the same list
        // instances.
        this.v2Enable = other.v2Enable;
        this.whiteList = other.whiteList;
        this.delPackageList = other.delPackageList;
        this.delZipList = other.delZipList;
        // Deletions run right after the fields are set, so each init acts on the newly taken
        // values.
        applyDeletions();
    }

    @Override
    public void updateFrom(@NotNull IncrementalConfig other) {
        if (PatchProxy.applyVoidOneRefs(other, this, IncrementalConfig.class, "2")) {
            return;
        }
        // Only the package list is replaced; v2Enable and delZipList keep their last init values,
        // so the zip step repeats with them.
        this.delPackageList = other.delPackageList;
        applyDeletions();
    }
}
