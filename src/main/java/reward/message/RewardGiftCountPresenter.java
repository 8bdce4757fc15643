/*
 * Lets the user choose how many of the selected reward gift to send, keeps that count in mGiftNum
 * and pushes it out to the rest of the panel. doInject pulls the gift bag, photo, panel info and
 * three subjects by key. doBindView binds the count entrance, dims it while pressed and opens the
 * count bubble on click. onBind listens for level selection and for the signal that comes before a
 * reward. Every count change goes through setGiftNum, which GiftNumClickListener also calls, while
 * CountPopupListener reads mCountEntranceIcon from here.
 */
package reward.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.kuaishou.llmerchant.R;
import com.kwai.feature.component.photofeatures.reward.model.response.RewardPanelInfoResponse;
import com.kwai.library.widget.popup.bubble.BubbleInterface;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.widget.popup.KwaiBubbleOption;

import app.model2.GiftItem;
import app.model2.ItemList;
import app.toast.KsToast;
import app.util3.ResUtil;
import kotlin.ranges.RangesKt;
import bubble.BubbleBuilder;
import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import java.util.Collection;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import io.reactivex.subjects.Subject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.jvm.internal.DefaultConstructorMarker;
import utility.TypefaceHelper;
import util.ViewBinder;
import utility.ViewUtil;

/**
 * Presenter for picking how many of the selected gift to send.
 */
@SourceDebugExtension("SMAP\nRewardGiftCountPresenter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 RewardGiftCountPresenter.kt\ncom/kwai/feature/component/photofeatures/reward/presenter/RewardGiftCountPresenter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,256:1\n1872#2,3:257\n*S KotlinDebug\n*F\n+ 1 RewardGiftCountPresenter.kt\ncom/kwai/feature/component/photofeatures/reward/presenter/RewardGiftCountPresenter\n*L\n223#1:257,3\n*E\n")
public final class RewardGiftCountPresenter extends PresenterV2 {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Its first item receives the chosen count just before a reward is sent.
     */
    public ItemList mGiftBag;
    public QPhoto mPhoto;
    public RewardPanelInfoResponse.PanelInfo mPanelInfo;
    /**
     * Emits the index of the newly selected coin level.
     */
    public Subject<Integer> mGiftSelectSubject;
    public Subject<Boolean> mBeforeRewardGiftSubject;
    /**
     * Receives every count passed to setGiftNum.
     */
    public Subject<Integer> mRewardGiftCountChangeSubject;
    /**
     * The chosen count, which starts at 1. It is always passed through setGiftNum so the text and
     * subject stay in step with it.
     */
    public int mGiftNum;
    /**
     * Index into getPanelInfo().mKsCoinLevels. It is only used after a range check, so a stale or
     * negative value means no options and no subsidy warning.
     */
    public int mSelectedLevelIndex;
    public ViewGroup mCountEntrance;
    public View mCountEntranceIcon;
    public TextView mCountEntranceText;
    /**
     * Stays null until a click builds a bubble for a level that has options; it is dismissed,
     * released and nulled again on every level selection.
     */
    @Nullable
    public Popup mPopup;
    /**
     * Screen x and y of the count entrance, taken on the first bubble build and reused for every
     * later build.
     */
    @Nullable
    public int[] mEntranceLocation;

    public RewardGiftCountPresenter() {
        if (PatchProxy.applyVoid(this, RewardGiftCountPresenter.class, "1")) {
            return;
        }
        // With no count chosen yet, the default is one gift.
        this.mGiftNum = 1;
    }

    @NotNull
    public final RewardPanelInfoResponse.PanelInfo getPanelInfo() {
        Object apply = PatchProxy.apply(this, RewardGiftCountPresenter.class, "7");
        if (apply != PatchProxyResult.class) {
            return (RewardPanelInfoResponse.PanelInfo) apply;
        }
        RewardPanelInfoResponse.PanelInfo panelInfo = this.mPanelInfo;
        if (panelInfo != null) {
            return panelInfo;
        }
        // Panel info is injected in doInject; reading it earlier throws here instead of returning
        // null.
        Intrinsics.throwUninitializedPropertyAccessException("mPanelInfo");
        return null;
    }

    @Override
    public void onBind() {
        Subject subject;
        Subject beforeRewardSubject;
        if (PatchProxy.applyVoid(this, RewardGiftCountPresenter.class, "16")) {
            return;
        }
        Object apply = PatchProxy.apply(this, RewardGiftCountPresenter.class, "9");
        if (apply != PatchProxyResult.class) {
            subject = (Subject) apply;
        } else {
            subject = this.mGiftSelectSubject;
            if (subject == null) {
                // The subject comes from doInject, so binding before injection fails here.
                Intrinsics.throwUninitializedPropertyAccessException("mGiftSelectSubject");
                subject = null;
            }
        }
        addDisposable(subject.subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                Integer index = (Integer) o;
                if (PatchProxy.applyVoidOneRefs(index, this, getClass(), "1")) {
                    return;
                }
                RewardGiftCountPresenter presenter = RewardGiftCountPresenter.this;
                int levelIndex = index;
                if (PatchProxy.applyVoidInt(RewardGiftCountPresenter.class, "17", presenter, levelIndex)) {
                    return;
                }
                // The level is stored before the count is checked, because hasGiftNumOptions and
                // the option lookup below read mSelectedLevelIndex.
                mSelectedLevelIndex = levelIndex;
                Popup popup = mPopup;
                if (popup != null) {
                    popup.dismiss();
                }
                // The popup is released and nulled, not just dismissed, so the next click builds a
                // fresh bubble for the new level's options.
                Popup popupToRelease = mPopup;
                if (popupToRelease != null) {
                    popupToRelease.release();
                }
                mPopup = null;
                if (PatchProxy.applyVoid(presenter, RewardGiftCountPresenter.class, "18")) {
                    return;
                }
                // Keep the current count only if the newly selected level offers it.
                if (!hasGiftNumOptions()) {
                    // A level without options always falls back to a count of 1.
                    setGiftNum(1);
                } else if (!(Boolean) Observable.fromIterable(getPanelInfo().mKsCoinLevels.get(mSelectedLevelIndex).mGiftNumOptions)
                        .map(GiftNumExtractor.INSTANCE).contains(mGiftNum).blockingGet()) {
                    setGiftNum(1);
                } else {
                    // Setting the same count again still refreshes the entrance text and emits it
                    // for the new level.
                    setGiftNum(mGiftNum);
                }
            }
        }));
        Object patchedBeforeRewardSubject = PatchProxy.apply(this, RewardGiftCountPresenter.class, "11");
        if (patchedBeforeRewardSubject != PatchProxyResult.class) {
            beforeRewardSubject = (Subject) patchedBeforeRewardSubject;
        } else {
            beforeRewardSubject = this.mBeforeRewardGiftSubject;
            if (beforeRewardSubject == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBeforeRewardGiftSubject");
                beforeRewardSubject = null;
            }
        }
        addDisposable(beforeRewardSubject.subscribe(new Consumer() {
            @Override
            public void accept(Object o) {
                if (PatchProxy.applyVoidOneRefs((Boolean) o, this, getClass(), "1")) {
                    return;
                }
                Object applyGiftBag = PatchProxy.apply(RewardGiftCountPresenter.this, RewardGiftCountPresenter.class, "3");
                ItemList giftBag;
                if (applyGiftBag != PatchProxyResult.class) {
                    giftBag = (ItemList) applyGiftBag;
                } else {
                    giftBag = mGiftBag;
                    if (giftBag == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mGiftBag");
                        giftBag = null;
                    }
                }
                // Only the first item of the bag is updated; an empty bag is left as it is.
                GiftItem gift = giftBag.getFirst();
                if (gift != null) {
                    // A count below 1 is raised to 1, so a gift is never sent with a count of 0 or
                    // less.
                    gift.num = RangesKt.coerceAtLeast(mGiftNum, 1);
                }
            }
        }));
    }

    public final boolean hasGiftNumOptions() {
        Object apply = PatchProxy.apply(this, RewardGiftCountPresenter.class, "21");
        if (apply != PatchProxyResult.class) {
            return ((Boolean) apply).booleanValue();
        }
        int levelIndex = this.mSelectedLevelIndex;
        // Checks the range before get, so an index past the level list yields false rather than an
        // exception.
        if (levelIndex >= 0 && levelIndex < getPanelInfo().mKsCoinLevels.size()) {
            Collection list = getPanelInfo().mKsCoinLevels.get(this.mSelectedLevelIndex).mGiftNumOptions;
            // Both a null options list and an empty one count as no options.
            if (!(list == null || list.isEmpty())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void doInject() {
        if (PatchProxy.applyVoid(this, RewardGiftCountPresenter.class, "2")) {
            return;
        }
        // Each injected value must be non-null, or the check after it throws. onBind and
        // setGiftNum read these fields, so they throw if they run before injection.
        Object injectedGiftBag = inject("REWARD_GIFT_BAG");
        Intrinsics.checkNotNullExpressionValue(injectedGiftBag, "inject(...)");
        ItemList giftBag = (ItemList) injectedGiftBag;
        if (!PatchProxy.applyVoidOneRefs(giftBag, this, RewardGiftCountPresenter.class, "4")) {
            Intrinsics.checkNotNullParameter(giftBag, "<set-?>");
            this.mGiftBag = giftBag;
        }
        Object injectedPhoto = inject("DETAIL_REWARD_PHOTO");
        Intrinsics.checkNotNullExpressionValue(injectedPhoto, "inject(...)");
        QPhoto photo = (QPhoto) injectedPhoto;
        if (!PatchProxy.applyVoidOneRefs(photo, this, RewardGiftCountPresenter.class, "6")) {
            Intrinsics.checkNotNullParameter(photo, "<set-?>");
            this.mPhoto = photo;
        }
        Object injectedPanelInfo = inject("DETAIL_REWARD_PANEL_INFO");
        Intrinsics.checkNotNullExpressionValue(injectedPanelInfo, "inject(...)");
        RewardPanelInfoResponse.PanelInfo panelInfo = (RewardPanelInfoResponse.PanelInfo) injectedPanelInfo;
        if (!PatchProxy.applyVoidOneRefs(panelInfo, this, RewardGiftCountPresenter.class, "8")) {
            Intrinsics.checkNotNullParameter(panelInfo, "<set-?>");
            this.mPanelInfo = panelInfo;
        }
        Object injectedGiftSelectSubject = inject("REWARD_GIFT_SELECT_SUBJECT");
        Intrinsics.checkNotNullExpressionValue(injectedGiftSelectSubject, "inject(...)");
        Subject giftSelectSubject = (Subject) injectedGiftSelectSubject;
        if (!PatchProxy.applyVoidOneRefs(giftSelectSubject, this, RewardGiftCountPresenter.class, "10")) {
            Intrinsics.checkNotNullParameter(giftSelectSubject, "<set-?>");
            this.mGiftSelectSubject = giftSelectSubject;
        }
        Object injectedBeforeRewardGiftSubject = inject("REWARD_BEFORE_REWARD_GIFT_SUBJECT");
        Intrinsics.checkNotNullExpressionValue(injectedBeforeRewardGiftSubject, "inject(...)");
        Subject beforeRewardGiftSubject = (Subject) injectedBeforeRewardGiftSubject;
        if (!PatchProxy.applyVoidOneRefs(beforeRewardGiftSubject, this, RewardGiftCountPresenter.class, "12")) {
            Intrinsics.checkNotNullParameter(beforeRewardGiftSubject, "<set-?>");
            this.mBeforeRewardGiftSubject = beforeRewardGiftSubject;
        }
        Object injectedGiftCountChangeSubject = inject("REWARD_GIFT_COUNT_CHANGE_SUBJECT");
        Intrinsics.checkNotNullExpressionValue(injectedGiftCountChangeSubject, "inject(...)");
        Subject giftCountChangeSubject = (Subject) injectedGiftCountChangeSubject;
        if (!PatchProxy.applyVoidOneRefs(giftCountChangeSubject, this, RewardGiftCountPresenter.class, "14")) {
            Intrinsics.checkNotNullParameter(giftCountChangeSubject, "<set-?>");
            this.mRewardGiftCountChangeSubject = giftCountChangeSubject;
        }
    }

    public final void setGiftNum(int giftNum) {
        if (PatchProxy.applyVoidInt(RewardGiftCountPresenter.class, "19", this, giftNum)) {
            return;
        }
        int oldGiftNum = this.mGiftNum;
        // The subsidy check is skipped when the level index is out of range, when the old count is
        // not positive, or when the level lacks a positive coin price or a positive subsidy.
        if (!PatchProxy.applyVoidIntInt(RewardGiftCountPresenter.class, "20", this, oldGiftNum, giftNum)) {
            int levelIndex = this.mSelectedLevelIndex;
            if (levelIndex >= 0 && levelIndex < getPanelInfo().mKsCoinLevels.size() && oldGiftNum > 0) {
                RewardPanelInfoResponse.KsCoinLevel ksCoinLevel = getPanelInfo().mKsCoinLevels.get(this.mSelectedLevelIndex);
                if (ksCoinLevel.mKsCoin > 0 && ksCoinLevel.mSubsidyCoin > 0) {
                    // Warn when the count first goes past what the subsidy covers.
                    int subsidyLimit = (int) Math.floor((double) ksCoinLevel.mSubsidyCoin / ksCoinLevel.mKsCoin);
                    // The toast fires only when the count crosses the limit from at or below it.
                    // With a limit of 3, going from 2 to 5 warns, but 5 to 8 and 1 to 3 do not.
                    if (subsidyLimit > 0 && oldGiftNum <= subsidyLimit && giftNum > subsidyLimit) {
                        KsToast.makeTextWithDuration(R.style.toast_style_info, (CharSequence) ResUtil.getStringWithIntArg(R.string.reward_gift_count_subsidy_limit, subsidyLimit), Toast.LENGTH_SHORT);
                    }
                }
            }
        }
        // The new count is stored even when the toast shows, so the warning does not block the
        // change.
        this.mGiftNum = giftNum;
        TextView textView = this.mCountEntranceText;
        Subject subject = null;
        if (textView == null) {
            // doBindView must have run before any count change, including one set off by a level
            // selection in onBind.
            Intrinsics.throwUninitializedPropertyAccessException("mCountEntranceText");
            textView = null;
        }
        // The text is formatted from the stored count, not the argument, so it matches what the
        // subject emits next.
        textView.setText(ResUtil.getStringWithIntArg(R.string.reward_gift_count_entrance, this.mGiftNum));
        Object apply = PatchProxy.apply(this, RewardGiftCountPresenter.class, "13");
        if (apply != PatchProxyResult.class) {
            subject = (Subject) apply;
        } else {
            Subject<Integer> countChangeSubject = this.mRewardGiftCountChangeSubject;
            if (countChangeSubject == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mRewardGiftCountChangeSubject");
            } else {
                subject = countChangeSubject;
            }
        }
        subject.onNext(Integer.valueOf(this.mGiftNum));
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void doBindView(@Nullable View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, RewardGiftCountPresenter.class, "15")) {
            return;
        }
        // Each bound widget must exist in the view, or the check after it throws.
        View entranceView = ViewBinder.bindWidget(view, R.id.reward_count_entrance);
        Intrinsics.checkNotNullExpressionValue(entranceView, "bindWidget(...)");
        this.mCountEntrance = (ViewGroup) entranceView;
        View entranceTextView = ViewBinder.bindWidget(view, R.id.reward_count_entrance_text);
        Intrinsics.checkNotNullExpressionValue(entranceTextView, "bindWidget(...)");
        this.mCountEntranceText = (TextView) entranceTextView;
        View entranceIconView = ViewBinder.bindWidget(view, R.id.reward_count_entrance_icon);
        Intrinsics.checkNotNullExpressionValue(entranceIconView, "bindWidget(...)");
        this.mCountEntranceIcon = entranceIconView;
        TextView textView = this.mCountEntranceText;
        ViewGroup viewGroup = null;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCountEntranceText");
            textView = null;
        }
        // Only the entrance text is drawn with fake bold.
        textView.getPaint().setFakeBoldText(true);
        ViewGroup touchEntrance = this.mCountEntrance;
        if (touchEntrance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCountEntrance");
            touchEntrance = null;
        }
        touchEntrance.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View touchedView, MotionEvent motionEvent) {
                Object applyTwoRefs = PatchProxy.applyTwoRefs(touchedView, motionEvent, this, getClass(), "1");
                if (applyTwoRefs != PatchProxyResult.class) {
                    return ((Boolean) applyTwoRefs).booleanValue();
                }
                int action = motionEvent.getAction();
                // Dim the entrance while it is pressed.
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_BUTTON_PRESS) {
                    ViewGroup entrance = mCountEntrance;
                    if (entrance == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCountEntrance");
                        entrance = null;
                    }
                    entrance.setAlpha(0.5f);
                } else {
                    ViewGroup releasedEntrance = mCountEntrance;
                    if (releasedEntrance == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mCountEntrance");
                        releasedEntrance = null;
                    }
                    releasedEntrance.setAlpha(1.0f);
                }
                // Returning false leaves the event unconsumed, so the click listener below still
                // receives the tap.
                return false;
            }
        });
        ViewGroup clickEntrance = this.mCountEntrance;
        if (clickEntrance == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCountEntrance");
        } else {
            viewGroup = clickEntrance;
        }
        viewGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                if (PatchProxy.applyVoidOneRefs(clickedView, this, getClass(), "1")) {
                    return;
                }
                RewardGiftCountPresenter presenter = RewardGiftCountPresenter.this;
                if (PatchProxy.applyVoid(presenter, RewardGiftCountPresenter.class, "23")) {
                    return;
                }
                // A new bubble is built only when none exists and the current level has options. A
                // level without options therefore opens nothing.
                if (presenter.mPopup == null && presenter.hasGiftNumOptions()) {
                    if (presenter.mEntranceLocation == null) {
                        ViewGroup entrance = presenter.mCountEntrance;
                        if (entrance == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("mCountEntrance");
                            entrance = null;
                        }
                        // The position is measured only once and is used for this build and every
                        // later one.
                        presenter.mEntranceLocation = ViewUtil.getLocationOnScreen(entrance);
                    }
                    Activity activity = presenter.getActivity();
                    BubbleBuilder builder = new BubbleBuilder(activity);
                    // The bubble is anchored at the cached entrance corner and placed above it
                    // with an arrow.
                    builder.setAnchorLocation(presenter.mEntranceLocation[0], presenter.mEntranceLocation[1]);
                    builder.setPosition(BubbleInterface.Position.TOP);
                    builder.setShowArrow(true);
                    // The same dimension shifts the bubble left by its size and down by its size.
                    builder.setOffsetX(-ResUtil.getDimensionPixelSize(R.dimen.reward_gift_count_bubble_offset));
                    builder.setOffsetY(ResUtil.getDimensionPixelSize(R.dimen.reward_gift_count_bubble_offset));
                    builder.setBubbleOption(KwaiBubbleOption.DEFAULT);
                    builder.setShowDuration(-1L);
                    builder.setCanceledOnTouchOutside(true);
                    builder.setCancelable(true);
                    // Outside touches cancel the bubble and are also passed on to what lies
                    // beneath it.
                    builder.setPenetrateOutsideTouchEvent(true);
                    builder.setOnViewStateCallback(new BubbleShowListener(presenter));
                    // A new CountPopupListener for each build rotates the entrance icon while this
                    // bubble is open.
                    builder.setOnVisibilityListener(new CountPopupListener(presenter));
                    presenter.mPopup = builder.build();
                }
                Popup shownPopup = presenter.mPopup;
                // A bubble that is already showing is dismissed first; show is then called on the
                // same popup.
                if (shownPopup != null && shownPopup.isShowing()) {
                    Popup popupToDismiss = presenter.mPopup;
                    if (popupToDismiss != null) {
                        popupToDismiss.dismiss();
                    }
                }
                Popup popup = presenter.mPopup;
                if (popup != null) {
                    popup.show();
                }
            }
        });
        TextView entranceText = this.mCountEntranceText;
        if (entranceText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mCountEntranceText");
            entranceText = null;
        }
        // The entrance text takes a typeface built from a font asset with the application context.
        entranceText.setTypeface(TypefaceHelper.create("alte-din.ttf", ResUtil.getAppContext()));
    }

    /**
     * Holds no state; the constructor that takes a marker does the same as the one with no
     * arguments.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
