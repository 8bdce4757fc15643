/*
 * Debug-build guard on which React packages are accepted. checkReactPackage looks up the package
 * object's canonical class name in a fixed set and throws AssertionError when the name is absent.
 * Release builds skip the lookup entirely. The static initializer fills the set once when the
 * class loads, and the constructor throws unless PatchProxy intercepts it, so instances cannot
 * normally be made.
 */
package app.krn.perf;

import com.facebook.react.ReactPackage;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.utility.SystemUtil;

import java.util.HashSet;

public final class ReactPackageWhitelist {
    public ReactPackageWhitelist() {
        // Without a PatchProxy replacement, every construction attempt fails with
        // RuntimeException.
        if (!PatchProxy.applyVoid(this, ReactPackageWhitelist.class, "1")) {
            throw new RuntimeException("this class should have no instance");
        }
    }

    /**
     * In debug builds a null argument fails with NullPointerException at getClass; release builds
     * return before touching it.
     */
    public static void checkReactPackage(@androidx.annotation.NonNull ReactPackage reactPackage) {
        if (PatchProxy.applyVoidOneRefs(reactPackage, null, ReactPackageWhitelist.class, "3")) {
            return;
        }

        // Release builds return here, so an unlisted package is only ever caught in debug builds.
        if (!SystemUtil.isDebugBuild()) {
            return;
        }

        // A replacement result decides the verdict outright. Otherwise the canonical name must
        // match an entry exactly.
        Object invokeObj = PatchProxy.applyOneRefs(reactPackage, null, ReactPackageWhitelist.class, "2");
        boolean allowed = invokeObj != PatchProxyResult.class
                ? (Boolean) invokeObj
                : ALLOWED_PACKAGES.contains(reactPackage.getClass().getCanonicalName());
        if (!allowed) {
            // AssertionError is an Error, so handlers that catch only Exception let it propagate
            // to the caller.
            throw new AssertionError("[DEBUG_MODE]unauthorized ReactPackage in "
                    + ReactPackageWhitelist.class.getCanonicalName() + ": " + reactPackage.getClass().getCanonicalName()
                    + ", 如有疑问, 请kim联系maintainer01/maintainer02");
        }
    }

    /**
     * Must stay declared above the static block, because static initializers run in textual order
     * and the block adds to this set. A HashSet gives constant-time lookup and ignores duplicate
     * adds.
     */
    public static final HashSet<String> ALLOWED_PACKAGES = new HashSet<>();
    //初始化RN的白名单
    static {
        // If PatchProxy returns true here, the set stays empty, and every debug-build check then
        // fails unless checkReactPackage is itself replaced.
        if (!PatchProxy.applyVoid(null, ReactPackageWhitelist.class, "4")) {
            // Each entry is a fully qualified canonical class name. An entry with a typo never
            // matches, and the real package is then rejected in debug builds.
            ALLOWED_PACKAGES.add("com.kwai.framework.krn.bridges.KwaiReactPackage");
            ALLOWED_PACKAGES.add("com.airbnb.android.react.lottie.LottiePackage");
            ALLOWED_PACKAGES.add("app.talnetro.ElreRixPackage");
            ALLOWED_PACKAGES.add("com.BV.LinearGradient.LinearGradientPackage");
            ALLOWED_PACKAGES.add("com.brentvatne.react.ReactVideoPackage");
            ALLOWED_PACKAGES.add("com.reactnativecommunity.rctaudiotoolkit.AudioPackage");
            ALLOWED_PACKAGES.add("com.horcrux.svg.SvgPackage");
            ALLOWED_PACKAGES.add("com.kwai.kds.player.KwaiPlayerPackage");
            ALLOWED_PACKAGES.add("com.kwai.kds.image.KwaiImageReactPackage");
            ALLOWED_PACKAGES.add("com.reactnativecommunity.netinfo.NetInfoPackage");
            ALLOWED_PACKAGES.add("com.swmansion.gesturehandler.react.RNGestureHandlerPackage");
            ALLOWED_PACKAGES.add("com.th3rdwave.safeareacontext.SafeAreaContextPackage");
            ALLOWED_PACKAGES.add("com.swmansion.rnscreens.RNScreensPackage");
            ALLOWED_PACKAGES.add("com.swmansion.reanimated.ReanimatedPackage");
            ALLOWED_PACKAGES.add("org.reactnative.maskedview.RNCMaskedViewPackage");
            ALLOWED_PACKAGES.add("com.kuaishou.kds.animate.KdsAnimatedPackage");
            ALLOWED_PACKAGES.add("com.kwai.kds.ksliveplayer.KSRNLivePlayerPackage");
            ALLOWED_PACKAGES.add("com.reactnativepagerview.PagerViewPackage");
            ALLOWED_PACKAGES.add("fr.greweb.reactnativeviewshot.RNViewShotPackage");
            ALLOWED_PACKAGES.add("com.cmcewen.blurview.BlurViewPackage");
            ALLOWED_PACKAGES.add("com.RNFetchBlob.RNFetchBlobPackage");
            ALLOWED_PACKAGES.add("com.zyu.ReactNativeWheelPickerPackage");
            ALLOWED_PACKAGES.add("dk.madslee.imageCapInsets.RCTImageCapInsetPackage");
            ALLOWED_PACKAGES.add("com.kwai.kds.pulltorefresh.RefreshReactPackage");
            ALLOWED_PACKAGES.add("com.taobao.gcanvas.bridges.rn.GReactPackage");
            ALLOWED_PACKAGES.add("com.alibaba.android.bindingx.plugin.react.BindingXPackage");
            ALLOWED_PACKAGES.add("com.reactnativecommunity.cameraroll.CameraRollPackage");
            ALLOWED_PACKAGES.add("com.kds.headertabscrollview.HeaderTabScrollViewPackage");
            ALLOWED_PACKAGES.add("com.kwai.kds.richtext.KdsRichTextPackage");
            ALLOWED_PACKAGES.add("com.zmxv.RNSound.RNSoundPackage");
            ALLOWED_PACKAGES.add("com.kwai.kds.eventbus.ReactNativeEventbusPackage");
            ALLOWED_PACKAGES.add("com.reactnativecommunity.imageeditor.ImageEditorPackage");
            ALLOWED_PACKAGES.add("com.kwai.kds.nestscrollview.GestureConflictHandleViewPackage");
            ALLOWED_PACKAGES.add("io.github.elyx0.reactnativedocumentpicker.DocumentPickerPackage");
            ALLOWED_PACKAGES.add("com.kwai.modal.KrnReactModalPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.message.krn.widget.IMReactPackage");
            ALLOWED_PACKAGES.add("com.kuaishou.merchant.home2.channel.category.rnbridge.FeedCategoryRnPackage");
            ALLOWED_PACKAGES.add("com.kuaishou.merchant.krn.hometabswitch.MerchantHomeSwitchToHomePackage");
            ALLOWED_PACKAGES.add("com.kuaishou.merchant.transaction.base.address.rnbridge.MerchantEditAddressPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.message.krn.KSIMBridgePackage");
            ALLOWED_PACKAGES.add("com.kuaishou.merchant.krn.homeswitch.MerchantHomeSwitchPackage");
            ALLOWED_PACKAGES.add("com.kuaishou.merchant.krn.storage.MerchantStoragePackage");
            ALLOWED_PACKAGES.add("com.kuaishou.merchant.transaction.live.orderconfirmpanel.rnbridge.MerchantHalfYodaPackage");
            ALLOWED_PACKAGES.add("com.kuaishou.merchant.anim.KwaishopAnimationPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.message.krn.bridge.KSSocialBridgePackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.minigame.api.krn.MiniGameApiKrnReactPkg");
            ALLOWED_PACKAGES.add("com.kuaishou.merchant.krn.loading.RnLoadingPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.message.newgroup.manage.krn.IMGroupSettingPackage");
            ALLOWED_PACKAGES.add("com.velbeno.plugin.setting.krn.KrnSettingsReactPackage");
            ALLOWED_PACKAGES.add("com.kuaishou.merchant.krn.cover.LinkKrnPackage");
            ALLOWED_PACKAGES.add("com.kuaishou.merchant.krn.bowl.MerchantEngineKrnPackage");
            ALLOWED_PACKAGES.add("com.kuaishou.live.bridge.rn.LiveRnPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.profile.krn.KrnUserInfoEditPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.notice.krn.KrnMessageNoticePackage");
            ALLOWED_PACKAGES.add("com.kwai.live.gzone.rn.LiveGzoneRNPackage");
            ALLOWED_PACKAGES.add("com.velbeno.plugin.search.template.rn.KBoxRnPackage");
            ALLOWED_PACKAGES.add("com.kuaishou.merchant.krn.network.MerchantReactPackage");
            ALLOWED_PACKAGES.add("com.kuaishou.merchant.transaction.live.orderconfirmpanel.rnbridge.MerchantCashierPackage");
            ALLOWED_PACKAGES.add("com.kwai.kds.baidumap.KdsBaiduMapPackage");
            ALLOWED_PACKAGES.add("com.kwai.component.welvilio.fansgrouplist.krn.bridge.WelviLioRnPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.relation.pymk.rn.PymkRnBridgePackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.post.bridge.krn.KrnPostPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.relation.rn.SocialRelationRnPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.gamecenter.krn.base.ZtGameKrnPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.profile.krn.ProfileBridgePackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.moment.bridge.MomentReactPackage");
            ALLOWED_PACKAGES.add("com.kuaishou.tuna_core.krn.TunaKrnPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.relation.intimate.rn.IntimateRelationReactPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.relation.widget.avatar.krn.KrnAvatarPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.news.bridge.NewsPrivacySettingPackage");
            // Another entry earlier in the set has the same simple class name in a different
            // package. Both entries are needed because matching uses the full name.
            ALLOWED_PACKAGES.add("com.reactnativekwaishopanimation.KwaishopAnimationPackage");
            ALLOWED_PACKAGES.add("com.kwai.kds.synclist.KdsSyncRenderListPackage");
            ALLOWED_PACKAGES.add("com.kuaishou.merchant.krn.popupmanager.PopupManagerPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.corona.krn.view.CoronaPlayerRnPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.homepage.krn.RnSchoolDanmakuPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.growth.krn.GrowthUpRNPackage");
            ALLOWED_PACKAGES.add("com.velbeno.gifshow.intimate.bridge.IntimateBridgeReactPackage");
            // New packages go in as further lines like this one, using the exact getCanonicalName
            // value. For a nested class, that value separates the inner name with a dot, not the
            // dollar sign that getName uses.
            ALLOWED_PACKAGES.add("com.kwai.kds.componenthelp.KrnComponentHelpReactPackage");
        }
    }
}
