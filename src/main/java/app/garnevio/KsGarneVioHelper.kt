/*
 * Builds the IM row of a share panel and the service that sends a share request. createShareItems
 * stores the configuration, the source observable and the panel's OperationInfo in fields.
 * createImSection, createShareItem and createMoreItem later read those fields with non-null
 * assertions, so createShareItems must run first. Each call turns targets from ImService into
 * ShareOperation entries, one per target up to maxShareCount, each with a JSON log string from
 * buildShareLog, and may add a "more" entry. KsShareService.share subscribes ShareEmitter on a
 * background scheduler. The emitter builds a request, registers a listener under its transaction,
 * calls share, and unregisters the listener when the activity is destroyed.
 */
package app.garnevio

import app.factory.FactoryHolder
import soltedor.SolteDor
import app.galnoren.GarneVioLogger
import sharemodel.ShareRequest as GarneVioRequest
import sharemodel.ShareObject as ShareObjectAsset
import app.immodel.ShareTarget
import im.plugin.ImPluginManager
import imclient.ImClient as ImService
import com.velbeno.gifshow.log.LogHelper
import route.RouteDefinition as AppSchedulers
import app.share.ShareChannel
import app.share3.ShareConfiguration
import app.share3.ShareExtras
import app.share3.ShareOperation
import app.share3.ShareService
import app.share.ShareServiceFactory
import app.share3.UpdatedPlaceHolder
import app.shareaction.ShareActionCheck
import app.shareaction.ShareActionCheckImpl
import app.share4.ShareLogFiller as ShareListener
import model.Panel
import model.PageMetrics as ShareInfo
import app.stargate.StargateConfig
import stargate.StargateGuard
import app.garnevio.ForwardingImListener as ImListenerWrapper
import app.garnevio.ShareResultConsumer as GarneVioResultConsumer
import app.share.action.NoOpShareResultConsumer
import com.kuaishou.llmerchant.R
import app.stargatemodel.StargateMessageConfig
import app.utility.CollectionUtils
import util.StringUtils
import com.trello.rxlifecycle3.android.ActivityEvent
import com.velbeno.gifshow.activity.GifshowActivity
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.json.JSONException
import org.json.JSONObject

class KsGarneVioHelper<TConf : ShareConfiguration> @JvmOverloads constructor(
    internal val mObjectCreator: ImObjectCreator<TConf>,
    actualListener: ShareListener<TConf>,
    garneVioResultConsumer: GarneVioResultConsumer = NoOpShareResultConsumer()
) : ShareChannel<TConf>, ShareServiceFactory<TConf> {
    /**
     * Panel operation passed to the last createShareItems call. createShareItem copies its layout
     * fields through !!, so any item built before it is set throws.
     */
    private var shareObject: Panel.OperationInfo? = null
    /**
     * Source observable from createShareItems, handed unchanged to every ImOperation built
     * afterwards.
     */
    private var shareBundle: Observable<ShareInfo>? = null
    /**
     * Configuration from createShareItems. createImSection's mapping function dereferences it with
     * !!, so it must be set before the target list emits.
     */
    private var conf: TConf? = null
    /**
     * When not null, it is set on every operation built here and on the request built in
     * ShareEmitter.
     */
    var comment: String? = null
        private set
    /**
     * Chooses 2 instead of 0 as the mode value for per-target operations. The more entry always
     * gets 1.
     */
    private var isRealtime = false
    /**
     * Compared with the first target's transactionId in isRecoTransactionHit.
     */
    private var refreshRecoTime: String? = null
    internal val resultConsumer: GarneVioResultConsumer = garneVioResultConsumer
    private val useGarneVio = true
    /**
     * Its isAutoHideCustomized result decides in createShareItem whether auto-hide follows the
     * panel or only the more entry.
     */
    private var shareAction: ShareActionCheck = ShareActionCheckImpl(null)
    internal val listenerWrapper = ImListenerWrapper(actualListener)
    private var isMoreEnabled = true
    /**
     * Upper bound on per-target entries. With 25 targets and the default 20, only the first 20 get
     * entries; with 7 targets, all 7 do.
     */
    var maxShareCount = 20
    private var isFeatureEnable = true
    override fun available(): Boolean {
        return !SolteDor.isSolteDorEnabled()
    }

    /**
     * Returns null, so no IM section, when the feature flag is off or the configured activity is
     * not a GifshowActivity. Otherwise each emission of observeShareTargets rebuilds the whole
     * operation list.
     */
    override fun createImSection(): Observable<UpdatedPlaceHolder>? {
        if (!isFeatureEnable) {
            return null
        }
        val context = conf?.getActivity()
        val activity: GifshowActivity? =
            if (context is GifshowActivity) context else null
        if (activity == null) {
            return null
        }
        val garneVioContext = activity
        return (FactoryHolder.get(2030366997) as ImService).observeShareTargets().map(object : Function<List<ShareTarget>, UpdatedPlaceHolder> {
                override fun apply(imTargetList: List<ShareTarget>): UpdatedPlaceHolder {
                    // A hit means the list's transaction id equals refreshRecoTime. All targets
                    // are then marked as not cached; on a miss all are marked cached. The flag is
                    // written before buildShareLog reads it into is_llsid_cache.
                    val addToShareCache: Boolean =
                        isRecoTransactionHit(imTargetList, false)
                    for (im: ShareTarget in imTargetList) {
                        im.isLLSidCache = !addToShareCache
                    }
                    val shareOperations: ArrayList<ShareOperation> =
                        ArrayList<ShareOperation>()
                    // On the pages listed in isSharePageSupported, fewer than four targets, for
                    // example three, give an "IM" placeholder with no operations. The stream keeps
                    // emitting placeholders rather than stopping.
                    if (imTargetList.size < 4 && isSharePageSupported(conf?.getShareSubBiz())) {
                        return UpdatedPlaceHolder(
                            "IM",
                            shareOperations
                        )
                    }
                    // Takes the smaller of maxShareCount and the list size, so subList never
                    // exceeds the list.
                    val size: Int = if (maxShareCount < imTargetList.size) maxShareCount else imTargetList.size
                    for (im: ShareTarget in imTargetList.subList(0, size)) {
                        val shareEntrance: CacheStats = createShareItem(
                            im, false, im.shareIMInfo.mIsRtcRunning
                        )
                        shareEntrance.mDisplayName = im.name
                        shareEntrance.mIconUrl = im.headUri
                        shareEntrance.mCamelName = im.name
                        val shareListener = ImListener(
                            shareEntrance,
                            conf!!,
                            listenerWrapper, resultConsumer
                        )
                        // Passing false makes request_batch 2 here, while createShareItems logs 1.
                        val extraLog: JSONObject = buildShareLog(im, false)
                        // Each operation wraps exactly one target, paired with its own listener
                        // that shares listenerWrapper and resultConsumer.
                        val operation = ImOperation(
                            shareBundle,
                            conf!!,
                            listOf(im),
                            shareEntrance,
                            if (isRealtime) 2 else 0,
                            shareListener,
                            mObjectCreator, extraLog.toString(), shareAction
                        )
                        comment?.let { operation.setComment(it) }
                        shareOperations.add(operation)
                    }
                    // Unlike createShareItems, the more entry here does not depend on whether the
                    // IM plugin is loaded, only on shareObject being set.
                    val parent = shareObject
                    if (parent != null) {
                        val priv: ImOperation<TConf>? =
                            createMoreItem(
                                garneVioContext,
                                conf!!,
                                parent
                            )
                        if (priv != null) {
                            shareOperations.add(priv)
                        }
                    }
                    return UpdatedPlaceHolder(
                        "IM",
                        shareOperations
                    )
                }
            })
    }

    /**
     * Matches only the lowercase "im" and is false whenever SolteDor is enabled.
     */
    override fun isImChannel(channel: String?): Boolean {
        return !SolteDor.isSolteDorEnabled() && "im" == channel
    }

    // Pages on which the IM row is left out when fewer than four targets are available.
    fun isSharePageSupported(businessPageEntryType: String?): Boolean {
        // A null page type gives false. Other values must match one of the listed names exactly,
        // case included.
        return if (businessPageEntryType == null) false else businessPageEntryType == "BROWSE_SLIDE_PHOTO" ||
            businessPageEntryType == "PROFILE_PRESS_PHOTO" ||
            businessPageEntryType == "HORIZONTAL_SCREEN_PHOTO" ||
            businessPageEntryType == "PROFILE" ||
            businessPageEntryType == "LIVE_STREAM" ||
            businessPageEntryType == "PLAYER_PORTRAIT" ||
            businessPageEntryType == "PHOTO_COMMENT" ||
            businessPageEntryType == "IM" ||
            businessPageEntryType == "IM_PRIVATE" ||
            businessPageEntryType == "KS_CLOSE_FRIENDS"
    }

    /**
     * If the target's extraLog does not parse, a warning is logged and an empty object is used
     * instead. The finally block then adds the seven keys either way, overwriting any parsed
     * values with the same names. For example, request1 = true gives request_batch 1 and false
     * gives 2.
     */
    fun buildShareLog(target: ShareTarget, request1: Boolean): JSONObject {
        var extraLog = JSONObject()
        val request_batch: Int = if (request1) 1 else 2
        try {
            extraLog = JSONObject(StringUtils.emptyIfNull(target.extraLog))
        } catch (e: JSONException) {
            LogHelper.get().warn("KsGarneVioHelper", "extraLog is illegal")
        } finally {
            extraLog.put("request_batch", request_batch)
            // A null llsId is logged as an empty string, so the key is always present.
            extraLog.put("llsid", if (target.llsId != null) target.llsId else "")
            extraLog.put("is_llsid_cache", if (target.isLLSidCache) 1 else 0)
            extraLog.put("llsid_cache_from", target.shareIMInfo.mLlsIdCacheFrom)
            extraLog.put("share_to_type", target.shareIMInfo.getShareToType())
            extraLog.put("share_to_uid", target.id)
            extraLog.put("im_type", "HEAD")
        }
        return extraLog
    }

    /**
     * An empty list gives false without logging. Only the first element's transactionId is
     * compared, so later targets' ids have no effect. The comparison is logged only for the click
     * path.
     */
    fun isRecoTransactionHit(
        members: List<ShareTarget>,
        fromShareClick: Boolean
    ): Boolean {
        if (CollectionUtils.isEmpty(members)) {
            return false
        }
        val transactionId = members[0].transactionId
        val hit: Boolean = StringUtils.isEqual(transactionId, refreshRecoTime)
        if (fromShareClick) {
            LogHelper.get().info(
                "share_panel_reco_refresh_im",
                "transactionId:$transactionId refreshRecoTime:$refreshRecoTime hit:$hit"
            )
        }
        return hit
    }

    /**
     * Stores its arguments in fields for later item creation. The configured activity must be a
     * GifshowActivity, because the cast throws for any other type.
     */
    override fun createShareItems(
        createSourceRequest: Observable<ShareInfo>?,
        conf: TConf,
        parent: Panel.OperationInfo
    ): List<ShareOperation> {
        this.conf = conf
        shareBundle = createSourceRequest
        shareObject = parent
        val activity = conf.getActivity() as GifshowActivity
        // With StargateGuard enabled, entries are built only if a message config exists and
        // enables messages. With the guard off, the method always continues.
        val flag = if (StargateGuard.isEnabled()) {
            val e: StargateMessageConfig? =
                StargateConfig.getMessageConfig()
            e != null && e.mEnableMessage
        } else {
            true
        }
        if (!flag) {
            return emptyList()
        }
        // A missing plugin is only logged: target entries are still built, but the more entry is
        // skipped below.
        val imPluginLoaded = ImPluginManager.isImPluginLoaded()
        if (!imPluginLoaded) {
            GarneVioLogger.logPluginNotLoaded("COMMON_SHARE_PANEL", conf.getShareSubBiz())
        }
        // A null list from getShareTargets becomes an empty list, which then meets the
        // fewer-than-four check.
        val imTargets: List<ShareTarget> =
            if (useGarneVio) (FactoryHolder.get(2030366997) as ImService)
                .getShareTargets() ?: ArrayList<ShareTarget>() else ArrayList<ShareTarget>()
        val addToShareCache: Boolean =
            isRecoTransactionHit(imTargets, true)
        for (im: ShareTarget in imTargets) {
            im.isLLSidCache = !addToShareCache
        }
        // Unlike createImSection, this path returns an empty list with no more entry when fewer
        // than four targets show on a listed page.
        if (imTargets.size < 4 && isSharePageSupported(
                conf.getShareSubBiz()
            )
        ) {
            return emptyList()
        }
        val items: ArrayList<ShareOperation> =
            ArrayList<ShareOperation>()
        val size: Int = if (maxShareCount < imTargets.size) maxShareCount else imTargets.size
        for (im: ShareTarget in imTargets.subList(0, size)) {
            val shareEntrance: CacheStats = createShareItem(
                im, false, im.shareIMInfo.mIsRtcRunning
            )
            shareEntrance.mDisplayName = im.name
            shareEntrance.mIconUrl = im.headUri
            shareEntrance.mCamelName = im.name
            val shareListener = ImListener(
                shareEntrance,
                conf,
                listenerWrapper, resultConsumer
            )
            val extraLog: JSONObject = buildShareLog(im, true)
            val operation = ImOperation(
                shareBundle,
                conf,
                listOf(im),
                shareEntrance,
                if (isRealtime) 2 else 0,
                shareListener,
                mObjectCreator, extraLog.toString(), shareAction
            )
            comment?.let { operation.setComment(it) }
            items.add(operation)
        }
        val shareOperations: ArrayList<ShareOperation> =
            ArrayList<ShareOperation>()
        items.toCollection(shareOperations)
        if (imPluginLoaded) {
            val priv: ImOperation<TConf>? =
                createMoreItem(activity, conf, parent)
            if (priv != null) {
                shareOperations.add(priv)
            }
        }
        return shareOperations
    }

    /**
     * Returns null when the more entry is disabled. Each display field falls back to a default
     * when the panel operation leaves it unset: the "more" string for the names, the bundled icon
     * when mIconResId is 0, and an empty URL.
     */
    fun createMoreItem(
        activity: GifshowActivity,
        conf: TConf, operationInfo: Panel.OperationInfo
    ): ImOperation<TConf>? {
        if (!isMoreEnabled) return null
        // A null target gives an offline entry with no status text, and shouldGenerateIdentifier
        // is true.
        val shareEntrance: CacheStats = createShareItem(null, true)
        shareEntrance.mDisplayName = if (operationInfo.mDisplayName != null) operationInfo.mDisplayName else activity.getString(
            R.string.account_last_login_more
        )
        shareEntrance.mCamelName = if (operationInfo.mCamelName != null) operationInfo.mCamelName else activity.getString(
            R.string.account_last_login_more
        )
        shareEntrance.mIconResId =
            if (operationInfo.mIconResId != 0) operationInfo.mIconResId else R.drawable.pluginsdk_icon_more_new
        shareEntrance.mIconUrl = if (operationInfo.mIconUrl != null) operationInfo.mIconUrl else ""
        val extraLog = JSONObject().apply {
            put("im_type","MORE")
        }.toString()

        val shareListener = ImListener(
            shareEntrance,
            conf,
            listenerWrapper, resultConsumer
        )
        // The more entry carries no targets, uses mode value 1 and logs only im_type MORE.
        val operation = ImOperation(
            shareBundle,
            conf,
            emptyList(),
            shareEntrance,
            1,
            shareListener,
            mObjectCreator, extraLog, shareAction
        )
        comment?.let { operation.setComment(it) }
        return operation
    }

    /**
     * Builds an entry from a target, or from null for the more entry, then copies id, action URL,
     * size, colours and font behaviour from shareObject. shouldGenerateIdentifier is true for
     * group types 3 and 4 and for a null target.
     */
    fun createShareItem(
        im: ShareTarget?,
        more: Boolean,
        isImRtcing: Boolean = false
    ): CacheStats {
        val isOnline: Boolean = im?.isOnline ?: false
        val onlineStatusText: String? = im?.onlineStatusText
        val shouldGenerateIdentifier: Boolean =
            im?.groupType == 3 || im?.groupType == 4 || im == null
        val shareEntrance = CacheStats(
            isOnline,
            onlineStatusText,
            shouldGenerateIdentifier,
            more,
            isImRtcing
        )
        shareEntrance.mId = shareObject!!.mId
        shareEntrance.mActionUrl = shareObject!!.mActionUrl
        shareEntrance.mHeight = shareObject!!.mHeight
        shareEntrance.mElementType = shareObject!!.mElementType
        shareEntrance.mBgColor = shareObject!!.mBgColor
        shareEntrance.mWidth = shareObject!!.mWidth
        shareEntrance.mAutoAdjustFontSize = shareObject!!.mAutoAdjustFontSize
        // When auto-hide is customized, only the more entry hides the panel on click. Otherwise
        // every entry uses the panel operation's setting.
        shareEntrance.mAutoHidePanelWhenClicked =
            if (shareAction.isAutoHideCustomized()) more else shareObject!!.mAutoHidePanelWhenClicked
        return shareEntrance
    }

    /**
     * Of the arguments, only conf and urlMgr are used, together with this helper.
     */
    override fun createKsShareService(
        request1: ShareInfo.ShareData?,
        conf: TConf,
        source: String?,
        avatarRequest: String?,
        urlMgr: ShareExtras
    ): ShareService {
        return KsShareService(conf, this, urlMgr)
    }

    class KsShareService<TConf : ShareConfiguration>(
        private val shareConf: TConf,
        private val helper1: KsGarneVioHelper<TConf>,
        private val extras: ShareExtras
    ) : ShareService(shareConf) {

        /**
         * Observable.create defers the work until subscription, and subscribeOn moves
         * ShareEmitter.subscribe onto the BACKGROUND scheduler of AppSchedulers.
         */
        override fun share(): Observable<ShareInfo> {
            val create: Observable<ShareInfo> =
                Observable.create<ShareInfo>(ShareEmitter<TConf>(shareConf, helper1, extras))
            return create.subscribeOn(AppSchedulers.BACKGROUND)
        }
    }

    class ShareEmitter<TConf : ShareConfiguration>(
        private val conf: TConf,
        private val helper: KsGarneVioHelper<TConf>,
        private val extras: ShareExtras
    ) : io.reactivex.ObservableOnSubscribe<ShareInfo> {

        /**
         * Looks in every bundle area for the operation whose action URL equals the extras' URL.
         * The loops never break, so with two matches the last one wins. A null operation counts as
         * having an empty URL.
         */
        override fun subscribe(emitter: ObservableEmitter<ShareInfo>) {
            val display: Panel? = conf.getPanel()
            var operationInfo: Panel.OperationInfo? = null
            var bundleList:
                    Iterable<Panel.BundlePanel?>? = null
            if (display != null) {
                if (display.mSharePanel != null) {
                    bundleList = display.mSharePanel.mBundle
                }
            }
            if (bundleList != null) {
                for (b: Panel.BundlePanel? in bundleList) {
                    if (b != null && b.mArea != null) {
                        for (o: Panel.OperationInfo? in b.mArea) {
                            val actionUrl: String =
                                o?.mActionUrl ?: ""
                            if (actionUrl == extras.getActionUrl()) {
                                operationInfo = o
                            }
                        }
                    }
                }
            }
            // With no match, a blank OperationInfo stands in so the listener still has an entry.
            if (operationInfo == null) {
                operationInfo = Panel.OperationInfo()
            }
            // When a match was found, this clears the extra info on the panel's own operation
            // object, not on a copy.
            operationInfo.mExtraInfo = ""
            val shareListener = ImListener(
                operationInfo,
                conf,
                helper.listenerWrapper, helper.resultConsumer
            )
            val `object`: ShareObjectAsset? =
                helper.mObjectCreator.provideResult(conf)
            // Without a share object the stream fails with "imObject error", and no listener is
            // registered and no share is sent.
            if (`object` == null) {
                emitter.onError(Throwable("imObject error"))
                return
            }
            val activity = conf.getActivity()
            val imService: ImService =
                FactoryHolder.get(2030366997) as ImService
            // Built with the current time in milliseconds as a string, no targets, and the single
            // share object.
            val request: GarneVioRequest =
                GarneVioRequest(System.currentTimeMillis().toString(), emptyList(), listOf(`object`))
            request.mShareScene = "share_button"
            request.mShareSubBiz = conf.getShareSubBiz()
            request.mShareResourceType = conf.getShareResourceType()
            helper.comment?.let { request.comment = it }
            // The listener is registered under the request's transaction before share is called,
            // so no result is missed.
            // Only a GifshowActivity gets the registration, the share call and the unregistration
            // on destroy.
            if (activity is GifshowActivity) {
                imService.registerListener(request.transaction, shareListener)
                activity.lifecycle().filter(DestroyEventFilter).subscribe(
                    ShareResultAction(
                        imService, request,
                        shareListener
                    ),
                    IgnoreErrorConsumer
                )
                imService.share(activity, request)
            }
            // Completes without emitting any item, whether or not the activity allowed the share
            // to be sent.
            emitter.onComplete()
        }

        /**
         * Lets only the DESTROY event through, so the unregistration runs once per destroy.
         */
        private object DestroyEventFilter : Predicate<ActivityEvent> {
            override fun test(activityEvent: ActivityEvent): Boolean {
                return activityEvent == ActivityEvent.DESTROY
            }
        }

        private object IgnoreErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                // Errors of the lifecycle stream are ignored.
            }
        }


        /**
         * Removes the listener under the same request transaction it was registered with, so
         * results for a destroyed activity no longer reach it.
         */
        class ShareResultAction(
            private val imService: ImService,
            private val request: GarneVioRequest,
            private val listener: ImListener<*>
        ) : io.reactivex.functions.Consumer<ActivityEvent> {

            override fun accept(activityEvent: ActivityEvent) {
                imService.unregisterListener(request.transaction, listener)
            }
        }
    }
}
