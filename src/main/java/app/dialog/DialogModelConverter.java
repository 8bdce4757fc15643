/*
 * Turns an AnalyticsHub.DialogData into a ShareDialogModel subclass chosen by the show type
 * derived from its mCurrentType string. buildDialogModel picks one branch per show type.
 * buildPropertyForModel stamps the fields all models share: origin and current kpn and subBiz,
 * kwai URL, ext params and show type. The branch then copies its own subset of fields from
 * data.mDialogInfoModel. Show type 109 repeats the shared copying inline instead of calling the
 * helper, and without dialog info nothing is built and null is returned.
 */
package app.dialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import sharedialog.ActionButtonDialogModel;
import sharedialog.AnalyticsHub;
import sharedialog.CacheStats;
import sharedialog.DefaultDialogModel;
import sharedialog.KrnHub;
import sharedialog.KrnInitCommonParams;
import sharedialog.PageDurationCalculator;
import sharedialog.PageMetrics;
import sharedialog.PageTrackerCache;
import sharedialog.PictureButtonDialogModel;
import sharedialog.ShareDialogModel;

import app.util.StringUtils;

public class DialogModelConverter {
    /**
     * Returns null only when data.mDialogInfoModel is null; every other input yields a model,
     * since unmatched show types fall through to a DefaultDialogModel.
     */
    public static ShareDialogModel buildDialogModel(@androidx.annotation.NonNull AnalyticsHub.DialogData data) {
        ShareDialogModel dialogModel;
        KrnInitCommonParams dialogInfoModel = data.mDialogInfoModel;
        if (dialogInfoModel == null) {
            return null;
        }
        // An empty mCurrentType maps straight to 0 without asking ShareDialogModel; 0 matches none
        // of the listed types, so it ends in the catch-all branch below.
        int showType = StringUtils.isEmpty(data.mCurrentType) ? 0 : ShareDialogModel.getShowType(data.mCurrentType);
        if (showType == 100) {
            ActionButtonDialogModel actionButtonModel = new ActionButtonDialogModel();
            // The helper runs before the branch-specific fields are copied and stamps mShowType
            // with the literal passed here, so the literal has to match the branch.
            buildPropertyForModel(actionButtonModel, data, 100);
            KrnInitCommonParams info = data.mDialogInfoModel;
            actionButtonModel.mBackgroundUrl = info.mBackgroundUrl;
            actionButtonModel.mSubTitle = info.mSubTitle;
            actionButtonModel.mFooterText = info.mFooterText;
            actionButtonModel.mActionButtonTargetUrl = info.mActionButtonTargetUrl;
            actionButtonModel.mShareId = info.mShareId;
            actionButtonModel.mFooterTargetUrl = info.mFooterTargetUrl;
            actionButtonModel.mShareObjectId = info.mShareObjectId;
            actionButtonModel.mIconUrl = info.mIconUrl;
            actionButtonModel.mIconTargetUrl = info.mIconTargetUrl;
            actionButtonModel.mShareResourceType = info.mShareResourceType;
            actionButtonModel.mTitle = info.mTitle;
            actionButtonModel.mActionButtonText = info.mActionButtonText;
            dialogModel = actionButtonModel;
        } else if (showType == 101) {
            PictureButtonDialogModel pictureButtonModel = new PictureButtonDialogModel();
            buildPropertyForModel(pictureButtonModel, data, 101);
            KrnInitCommonParams info = data.mDialogInfoModel;
            pictureButtonModel.mBackgroundUrl = info.mBackgroundUrl;
            pictureButtonModel.mFooterText = info.mFooterText;
            pictureButtonModel.mActionButtonPicUrl = info.mActionButtonPicUrl;
            pictureButtonModel.mShareId = info.mShareId;
            pictureButtonModel.mFooterTargetUrl = info.mFooterTargetUrl;
            pictureButtonModel.mShareResourceType = info.mShareResourceType;
            pictureButtonModel.mTitle = info.mTitle;
            pictureButtonModel.mBigPicUrl = info.mBigPicUrl;
            pictureButtonModel.mActionButtonText = info.mActionButtonText;
            pictureButtonModel.mSubTitle = info.mSubTitle;
            pictureButtonModel.mBigPicTargetUrl = info.mBigPicTargetUrl;
            pictureButtonModel.mActionButtonTargetUrl = info.mActionButtonTargetUrl;
            pictureButtonModel.mShareObjectId = info.mShareObjectId;
            pictureButtonModel.mIconUrl = info.mIconUrl;
            pictureButtonModel.mIconTargetUrl = info.mIconTargetUrl;
            pictureButtonModel.mAspectRatio = info.mAspectRatio;
            dialogModel = pictureButtonModel;
        } else if (showType == 102) {
            CacheStats cacheStats = new CacheStats();
            buildPropertyForModel(cacheStats, data, 102);
            KrnInitCommonParams info = data.mDialogInfoModel;
            cacheStats.mBackgroundUrl = info.mBackgroundUrl;
            cacheStats.mFooterText = info.mFooterText;
            cacheStats.mCoverTargetUrls = info.mCoverTargetUrls;
            cacheStats.mShareId = info.mShareId;
            cacheStats.mFooterTargetUrl = info.mFooterTargetUrl;
            cacheStats.mShareResourceType = info.mShareResourceType;
            cacheStats.mTitle = info.mTitle;
            cacheStats.mActionButtonText = info.mActionButtonText;
            cacheStats.mSubTitle = info.mSubTitle;
            cacheStats.mActionButtonTargetUrl = info.mActionButtonTargetUrl;
            cacheStats.mShareObjectId = info.mShareObjectId;
            cacheStats.mIconUrl = info.mIconUrl;
            cacheStats.mIconTargetUrl = info.mIconTargetUrl;
            cacheStats.mCoverUrls = info.mCoverUrls;
            dialogModel = cacheStats;
        } else {
            // Show type 104 skips this block and builds a DefaultDialogModel further down; any
            // other value reaching here is tried against 105, 106, 107 and 109 and otherwise gets
            // the same kind of DefaultDialogModel.
            if (showType != 104) {
                if (showType == 105) {
                    PageTrackerCache pageTrackerCache = new PageTrackerCache();
                    buildPropertyForModel(pageTrackerCache, data, 105);
                    KrnInitCommonParams info = data.mDialogInfoModel;
                    // info.mKwaiUrl goes to mDialogKwaiUrl because mKwaiUrl was already set from
                    // data.mKwaiUrl by the helper; the two URLs come from different sources.
                    pageTrackerCache.mDialogKwaiUrl = info.mKwaiUrl;
                    pageTrackerCache.mShareId = info.mShareId;
                    pageTrackerCache.mShareObjectId = info.mShareObjectId;
                    pageTrackerCache.mShareResourceType = info.mShareResourceType;
                    // These branches return directly instead of assigning dialogModel, which gives
                    // the same result as falling through to the final return.
                    return pageTrackerCache;
                }
                if (showType == 106) {
                    // Carries only background, share identity and big-picture fields; no title,
                    // subtitle or footer is copied.
                    KrnHub krnHub = new KrnHub();
                    buildPropertyForModel(krnHub, data, 106);
                    KrnInitCommonParams info = data.mDialogInfoModel;
                    krnHub.mBackgroundUrl = info.mBackgroundUrl;
                    krnHub.mShareId = info.mShareId;
                    krnHub.mShareObjectId = info.mShareObjectId;
                    krnHub.mBigPicUrl = info.mBigPicUrl;
                    krnHub.mBigPicTargetUrl = info.mBigPicTargetUrl;
                    krnHub.mShareResourceType = info.mShareResourceType;
                    return krnHub;
                }
                if (showType == 107) {
                    // Beyond the shared fields, only the three share identity fields are copied.
                    PageMetrics pageMetrics = new PageMetrics();
                    buildPropertyForModel(pageMetrics, data, 107);
                    KrnInitCommonParams info = data.mDialogInfoModel;
                    pageMetrics.mShareId = info.mShareId;
                    pageMetrics.mShareObjectId = info.mShareObjectId;
                    pageMetrics.mShareResourceType = info.mShareResourceType;
                    return pageMetrics;
                }
                if (showType == 109) {
                    // Unlike the other branches this one does not call buildPropertyForModel, so a
                    // field added to the helper must also be added here to reach this model.
                    PageDurationCalculator pageDurationCalculator = new PageDurationCalculator();
                    pageDurationCalculator.mOriginKpn = data.mOriginKpn;
                    pageDurationCalculator.mOriginSubBiz = data.mOriginSubBiz;
                    pageDurationCalculator.mKpn = data.mKpn;
                    pageDurationCalculator.mSubBiz = data.mSubBiz;
                    pageDurationCalculator.mKwaiUrl = data.mKwaiUrl;
                    JsonElement extParams = data.mExtParams;
                    // As in buildPropertyForModel, mExtParams is copied only when extParams is
                    // a JSON object.
                    if (extParams != null && extParams.isJsonObject()) {
                        pageDurationCalculator.mExtParams = extParams.getAsJsonObject().deepCopy();
                    }
                    // Stamped by hand because the helper is not used in this branch.
                    pageDurationCalculator.mShowType = 109;
                    KrnInitCommonParams info = data.mDialogInfoModel;
                    pageDurationCalculator.mShareId = info.mShareId;
                    pageDurationCalculator.mShareObjectId = info.mShareObjectId;
                    pageDurationCalculator.mShareResourceType = info.mShareResourceType;
                    // mTachTemplateId is copied only in this branch.
                    pageDurationCalculator.mTachTemplateId = info.mTachTemplateId;
                    JsonObject dialogInfoJson = data.mDialogInfoJson;
                    // The raw dialog JSON is deep-copied only when present, so the model holds its
                    // own tree and later edits on either side do not reach the other.
                    if (dialogInfoJson != null) {
                        pageDurationCalculator.mTachTemplateContent = dialogInfoJson.deepCopy();
                    }
                    return pageDurationCalculator;
                }
                // Catch-all: show type 0 from an empty mCurrentType, or any value such as 103 or
                // 108, lands here and is stamped 104 rather than its own value.
                DefaultDialogModel fallbackModel = new DefaultDialogModel();
                buildPropertyForModel(fallbackModel, data, 104);
                KrnInitCommonParams fallbackInfo = data.mDialogInfoModel;
                fallbackModel.mBackgroundUrl = fallbackInfo.mBackgroundUrl;
                fallbackModel.mFooterText = fallbackInfo.mFooterText;
                fallbackModel.mDialogKwaiUrl = fallbackInfo.mKwaiUrl;
                fallbackModel.mFooterTargetUrl = fallbackInfo.mFooterTargetUrl;
                fallbackModel.mShareId = fallbackInfo.mShareId;
                fallbackModel.mShareObjectId = fallbackInfo.mShareObjectId;
                fallbackModel.mBigPicUrl = fallbackInfo.mBigPicUrl;
                fallbackModel.mTitle = fallbackInfo.mTitle;
                fallbackModel.mShareResourceType = fallbackInfo.mShareResourceType;
                return fallbackModel;
            }
            // Copies the same fields as the catch-all above, so both paths give identical
            // DefaultDialogModel content for the same data.
            DefaultDialogModel defaultModel = new DefaultDialogModel();
            buildPropertyForModel(defaultModel, data, 104);
            KrnInitCommonParams info = data.mDialogInfoModel;
            defaultModel.mBackgroundUrl = info.mBackgroundUrl;
            defaultModel.mFooterText = info.mFooterText;
            defaultModel.mDialogKwaiUrl = info.mKwaiUrl;
            defaultModel.mFooterTargetUrl = info.mFooterTargetUrl;
            defaultModel.mShareId = info.mShareId;
            defaultModel.mShareObjectId = info.mShareObjectId;
            defaultModel.mBigPicUrl = info.mBigPicUrl;
            defaultModel.mTitle = info.mTitle;
            defaultModel.mShareResourceType = info.mShareResourceType;
            dialogModel = defaultModel;
        }
        return dialogModel;
    }

    /**
     * Copies the fields every model shares from data and stamps the given show type; callers copy
     * their branch-specific info fields afterwards.
     */
    private static void buildPropertyForModel(ShareDialogModel model, AnalyticsHub.DialogData data, int showType) {
        model.mOriginKpn = data.mOriginKpn;
        model.mOriginSubBiz = data.mOriginSubBiz;
        model.mKpn = data.mKpn;
        model.mSubBiz = data.mSubBiz;
        model.mKwaiUrl = data.mKwaiUrl;
        JsonElement extParams = data.mExtParams;
        // mExtParams is left untouched unless extParams exists and is a JSON object.
        if (extParams != null && extParams.isJsonObject()) {
            // deepCopy gives the model its own JsonObject, so mutating the model's ext params does
            // not change data.mExtParams.
            model.mExtParams = data.mExtParams.getAsJsonObject().deepCopy();
        }
        // The stored show type is this argument, not the value parsed from mCurrentType, which is
        // how unmatched types end up recorded as 104.
        model.mShowType = showType;
    }
}
