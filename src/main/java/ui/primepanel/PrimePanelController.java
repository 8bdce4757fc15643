/*
 * Builds and drives a share panel section made of a prime button, a second channel icon and a more
 * icon. shouldSelectBundle binds the section view: it stores primeLayout and recyclerView, sizes
 * the area layout, styles the prime button, loads icons, reports each entry as bound and shown,
 * and sets click listeners. Clicks go through handleClick, which notifies listeners, executes the
 * operation and may dismiss the panel; the more icon then calls gotoMorePlatform to slide in the
 * channel list and fade the prime layout out. onBundleSelected, gotoMorePlatform and the hide
 * helpers read the view fields, so shouldSelectBundle must run first.
 */
package ui.primepanel;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import share.panel.UiTransform;
import share.panel.UiTransformDefaults;

import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.image.KwaiBindableImageView;
import com.velbeno.gifshow.image.KwaiImageView;

import java.util.List;

import app.share3.ShareOperation;
import app.share3.ShareSection;

import app.util3.ResUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import util.StringUtils;
import layoututil.LayoutInflaterUtil;

import shareinfo.PanelInfo;

import model.Panel;

import callback.OperationCallback;

import share.panel.Dismissible;
import share.panel.OperationListener;

/**
 * Share panel section with a prime button, a second channel icon and a more icon that reveals the channel list.
 */
public final class PrimePanelController implements UiTransform {

    /**
     * Source of the section index and of the prime, second and more entries with their operations.
     */
    @NotNull
    public final PanelInfo info;
    /**
     * Only mElement.mFontSize is read from the theme, to size the area title.
     */
    @NotNull
    public final Panel.Theme theme;

    /**
     * Dismissed by handleClick when a clicked entry's panel info asks to auto-hide.
     */
    @NotNull
    public final Dismissible uiController;

    /**
     * Optional; receives show and click events with 1-based section and position numbers.
     */
    @Nullable
    public final OperationCallback callback;

    /**
     * Optional; receives bound and click events with 0-based section and position numbers.
     */
    @Nullable
    public final OperationListener actionCallback;

    /**
     * Passed to LayoutInflaterUtil.inflate when building the area layout's child.
     */
    public final int index;

    /**
     * Both view fields are set by shouldSelectBundle. Every reader throws
     * UninitializedPropertyAccessException while they are null.
     */
    public View primeLayout;
    public RecyclerView recyclerView;

    /**
     * Only the first three arguments are null-checked; either callback may be null and is then
     * skipped wherever it is used.
     */
    public PrimePanelController(@NotNull PanelInfo panelInfo, @NotNull Panel.Theme theme, @NotNull Dismissible uiController, @Nullable OperationCallback callback, @Nullable OperationListener actionCallback, int index) {
        Intrinsics.checkNotNullParameter(panelInfo, "info");
        Intrinsics.checkNotNullParameter(theme, "theme");
        Intrinsics.checkNotNullParameter(uiController, "uiController");
        this.info = panelInfo;
        this.theme = theme;
        this.uiController = uiController;
        this.callback = callback;
        this.actionCallback = actionCallback;
        this.index = index;
    }

    @Override
    public int getColumnGap(int viewType) {
        // Returns the section layout resource for every viewType.
        return R.layout.share_panel_prime_section;
    }

    @Override
    public int getItemLayoutRes(int column) {
        return UiTransformDefaults.defaultItemType(this, column);
    }

    @Override
    public List createDecorations(int column) {
        return UiTransformDefaults.defaultOperations(this, column);
    }

    @Override
    public int getBundleColumn(@NotNull ShareSection bundle, int column) {
        // PatchProxy returns PatchProxyResult.class when it has no value to supply. Any other
        // return replaces the default computed below, and the same check opens most methods here.
        Object result = PatchProxy.applyObjectInt(PrimePanelController.class, "9", this, bundle, column);
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return UiTransform.UiTransformHelper.defaultBundleColumn(this, bundle, column);
    }

    @Override
    public int getSpanSize(@NotNull ShareOperation operation, int column, int index) {
        Object result = PatchProxy.applyObjectIntInt(PrimePanelController.class, "10", this, operation, column, index);
        if (result != PatchProxyResult.class) {
            return ((Number) result).intValue();
        }
        return UiTransform.UiTransformHelper.defaultGetSpanSize(this, operation, column, index);
    }

    @Override
    public boolean shouldHandleOperation(@NotNull ShareOperation operation, @NotNull View v, int section, int column, int index, @Nullable Panel.ElementStyle style) {
        // The boxed argument array is built only when isSupport reports true.
        if (PatchProxy.isSupport(PrimePanelController.class)) {
            Object result = PatchProxy.apply(new Object[]{operation, v, Integer.valueOf(section), Integer.valueOf(column),
                    Integer.valueOf(index), style}, this, PrimePanelController.class, "8");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
        }
        return UiTransform.UiTransformHelper.defaultShouldHandleOperation(this, operation, v, section, column, index, style);
    }

    @Override
    public void onOperationBoundTransform(@NotNull ShareOperation operation, @NotNull View v, int section, int column, int index, @Nullable Panel.ElementStyle style) {
        if (PatchProxy.isSupport(PrimePanelController.class) && PatchProxy.applyVoid(new Object[]{operation, v, Integer.valueOf(section),
                Integer.valueOf(column), Integer.valueOf(index), style}, this, PrimePanelController.class, "11")) {
            return;
        }
        UiTransform.UiTransformHelper.defaultOnOperationBoundTransform(this, operation, v, section, column, index, style);
    }

    @Override
    public void onBundleSelected(@NotNull ShareSection bundle, @NotNull View v, int column, int index, @Nullable Panel.BundleStyle jsBundleStyle) {
        if (PatchProxy.isSupport(PrimePanelController.class) && PatchProxy.applyVoid(new Object[]{bundle, v, Integer.valueOf(column),
                Integer.valueOf(index), jsBundleStyle}, this, PrimePanelController.class, "3")) {
            return;
        }
        // Hides the channel list when a bundle is selected. recyclerView must already have been
        // set by shouldSelectBundle, or this throws.
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(v, "v");
        ViewGroup view = this.recyclerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            view = null;
        }
        view.setVisibility(View.GONE);
    }

    @Override
    public boolean shouldSelectBundle(@NotNull ShareSection bundle, @NotNull View v, int column, int index, @Nullable Panel.BundleStyle jsBundleStyle) {
        if (PatchProxy.isSupport(PrimePanelController.class)) {
            Object result = PatchProxy.apply(new Object[]{bundle, v, Integer.valueOf(column), Integer.valueOf(index), jsBundleStyle}, this,
                    PrimePanelController.class, "1");
            if (result != PatchProxyResult.class) {
                return (Boolean) result;
            }
        }
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Intrinsics.checkNotNullParameter(v, "v");
        // These two lookups fill the fields that the click handlers, gotoMorePlatform and
        // onBundleSelected depend on. A null from findViewById fails the Kotlin check here instead
        // of later.
        View primeLayoutView = v.findViewById(R.id.primeLayoutContainer);
        Intrinsics.checkNotNullExpressionValue(primeLayoutView, "findViewById(...)");
        this.primeLayout = primeLayoutView;
        View listView = v.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
        this.recyclerView = (RecyclerView) listView;
        // primeButton takes the clicks, while primeButtonBg is the image tinted on touch and given
        // the rounded background.
        View primeButton = v.findViewById(R.id.primeButton);
        final ImageView imageView = (ImageView) v.findViewById(R.id.primeButtonBg);
        final KwaiImageView primeIcon = (KwaiImageView) v.findViewById(R.id.primeIcon);
        final KwaiImageView secondIcon = (KwaiImageView) v.findViewById(R.id.secondIcon);
        final KwaiImageView moreIcon = (KwaiImageView) v.findViewById(R.id.moreIcon);
        // Unless PatchProxy takes over, this block sizes the area layout to the natural height of
        // its child.
        if (!PatchProxy.applyVoidOneRefs(v, this, PrimePanelController.class, "6")) {
            ViewGroup viewGroup = (ViewGroup) v.findViewById(R.id.areaLayout);
            View childAt = LayoutInflaterUtil.inflate(viewGroup, this.index);
            TextView textView = (TextView) childAt.findViewById(R.id.title);
            Panel.ElementStyle areaStyle = this.theme.mElement;
            // Font size falls back to 11 sp when the theme has no element style or no size; for
            // example, an mFontSize of 14 gives 14 sp.
            Integer num = 11;
            Integer fontSize;
            if (areaStyle != null && (fontSize = areaStyle.mFontSize) != null) {
                num = fontSize;
            }
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, num.intValue());
            // Measuring with UNSPECIFIED in both directions gives the child's wanted height with
            // no parent limit. That height then becomes the container's fixed height.
            childAt.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            int measuredHeight = childAt.getMeasuredHeight();
            ViewGroup.LayoutParams layoutParams = viewGroup.getLayoutParams();
            layoutParams.height = measuredHeight;
            viewGroup.setLayoutParams(layoutParams);
        }
        // Styles the prime button from getPrimeInfo unless PatchProxy takes over.
        if (!PatchProxy.applyVoidOneRefs(v, this, PrimePanelController.class, "7")) {
            final Panel.OperationInfo primeInfo = this.info.getPrimeInfo();
            TextView primeTextView = (TextView) v.findViewById(R.id.primeText);
            ImageView primeBgView = (ImageView) v.findViewById(R.id.primeButtonBg);
            primeTextView.setText(primeInfo.mPrimeText);
            // This text size is set in dip, unlike the sp title above.
            primeTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, primeInfo.mPrimeFontSize);
            // Color.parseColor throws IllegalArgumentException on an unknown color string. The
            // catch keeps the current text color and carries on.
            try {
                primeTextView.setTextColor(Color.parseColor(primeInfo.mPrimeFontColor));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The background is a GradientDrawable whose corner radius is half the prime button
            // height dimension, which gives round ends; a 40 px height gives a radius of 20. A bad
            // color string skips the whole background.
            try {
                int bgColor = Color.parseColor(primeInfo.mPrimeBgColor);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setCornerRadius(ResUtil.getDimensionPixelSize(R.dimen.share_prime_button_height) / 2.0f);
                gradientDrawable.setColor(bgColor);
                primeBgView.setImageDrawable(gradientDrawable);
            } catch (Exception bgColorError) {
                bgColorError.printStackTrace();
            }
        }
        // Icons load from URLs in info; the second entry reads secondInfo directly rather than
        // through a getter.
        primeIcon.setImageURI(this.info.getPrimeInfo().mPrimeIconUrl);
        secondIcon.setImageURI(this.info.secondInfo.mIconUrl);
        // The more icon uses its URL only when more info exists and the URL is non-empty;
        // otherwise it shows the built-in share_panel_more drawable.
        if (this.info.getMoreInfo() != null) {
            Panel.OperationInfo moreInfo = this.info.getMoreInfo();
            Intrinsics.checkNotNull(moreInfo);
            if (!StringUtils.isEmpty(moreInfo.mIconUrl)) {
                Panel.OperationInfo moreIconInfo = this.info.getMoreInfo();
                Intrinsics.checkNotNull(moreIconInfo);
                moreIcon.setImageURI(moreIconInfo.mIconUrl);
            } else {
                moreIcon.setImageResource(R.drawable.share_panel_more);
            }
        } else {
            moreIcon.setImageResource(R.drawable.share_panel_more);
        }
        // Without more info, a default entry is built so the more icon still has an operation to
        // bind and click.
        Panel.OperationInfo moreChannelInfo = this.info.getMoreInfo();
        if (moreChannelInfo == null) {
            // Fallback entry for the built-in "more channels" button
            moreChannelInfo = new Panel.OperationInfo();
            moreChannelInfo.mId = "MORE_CHANNELS";
            moreChannelInfo.mElementType = "button";
            moreChannelInfo.mCamelName = "moreChannels";
            moreChannelInfo.mActionUrl = "kwaishare://moreChannels";
        }
        final MoreChannelEntry moreChannelEntry = new MoreChannelEntry(moreChannelInfo);
        final ShareOperation primeOperation = this.info.getPrimeOperation();
        // Positions 0, 1 and 2 match the ones the click handlers pass, so bound, shown and click
        // events line up per entry. The prime entry's touch tint goes on primeButtonBg, while the
        // other two tint themselves.
        Intrinsics.checkNotNull(primeButton);
        bindIcon(primeOperation, primeButton, imageView, 0);
        final ShareOperation secondOperation = this.info.getSecondOperation();
        Intrinsics.checkNotNull(secondIcon);
        bindIcon(secondOperation, secondIcon, secondIcon, 1);
        Intrinsics.checkNotNull(moreIcon);
        bindIcon(moreChannelEntry, moreIcon, moreIcon, 2);
        // The prime operation is fetched again at click time, and primeLayout, not the button, is
        // passed as the clicked view.
        primeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                PrimePanelController primePanelController = PrimePanelController.this;
                ShareOperation clickedOperation = primePanelController.info.getPrimeOperation();
                View layoutView = PrimePanelController.this.primeLayout;
                if (layoutView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("primeLayoutContainer");
                    layoutView = null;
                }
                primePanelController.handleClick(clickedOperation, layoutView, 0);
            }
        });
        secondIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                PrimePanelController primePanelController = PrimePanelController.this;
                // The second operation is also re-read from info on each click.
                ShareOperation clickedOperation = primePanelController.info.getSecondOperation();
                KwaiImageView clickedIcon = secondIcon;
                Intrinsics.checkNotNull(clickedIcon);
                primePanelController.handleClick(clickedOperation, clickedIcon, 1);
            }
        });
        // handleClick runs first, so an entry whose panel info has mAutoHidePanelWhenClicked
        // dismisses the panel before gotoMorePlatform starts its animations.
        moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (PatchProxy.applyVoidOneRefs(view, this, getClass(), "1")) {
                    return;
                }
                PrimePanelController primePanelController = PrimePanelController.this;
                MoreChannelEntry clickedEntry = moreChannelEntry;
                KwaiImageView clickedIcon = moreIcon;
                Intrinsics.checkNotNull(clickedIcon);
                primePanelController.handleClick(clickedEntry, clickedIcon, 2);
                PrimePanelController.this.gotoMorePlatform();
            }
        });
        // Returns false once binding is done.
        return false;
    }

    /**
     * Slides in the channel list and fades out the prime layout.
     */
    public final void gotoMorePlatform() {
        if (PatchProxy.applyVoid(this, PrimePanelController.class, "2")) {
            return;
        }
        ViewGroup view = this.recyclerView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            view = null;
        }
        // The list is made visible before animating so the slide-in is drawn.
        view.setVisibility(View.VISIBLE);
        // Slides horizontally from 0.4 of the list's own width to its resting place. Together with
        // the fade-in, both run 350 ms after a 100 ms offset, so the list settles 450 ms after the
        // call.
        TranslateAnimation translateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.4f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        translateAnimation.setDuration(350L);
        translateAnimation.setStartOffset(100L);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(350L);
        alphaAnimation.setStartOffset(100L);
        // Passing false lets each child animation keep its own interpolator instead of sharing the
        // set's.
        AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(translateAnimation);
        animationSet.addAnimation(alphaAnimation);
        ViewGroup recyclerView = this.recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            recyclerView = null;
        }
        recyclerView.startAnimation(animationSet);
        // The prime layout fades out over 300 ms, with no offset, while the list comes in.
        AlphaAnimation fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(300L);
        fadeOutAnimation.setAnimationListener(new PrimeHideAnimationListener(this));
        View layoutView = this.primeLayout;
        if (layoutView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primeLayoutContainer");
            layoutView = null;
        }
        layoutView.startAnimation(fadeOutAnimation);
        // The posted PrimeHideRunnable and the fade-out listener both set primeLayout GONE around
        // the 300 ms mark; setting GONE twice leaves the view unchanged.
        View delayedView = this.primeLayout;
        if (delayedView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("primeLayoutContainer");
            delayedView = null;
        }
        delayedView.postDelayed(new PrimeHideRunnable(this), 300L);
    }

    /**
     * Order matters here. actionCallback first gets 0-based section and position, then the
     * operation executes, then callback gets 1-based numbers (position 2 becomes 3). Last, the
     * panel is dismissed if the operation's panel info has mAutoHidePanelWhenClicked.
     */
    public final void handleClick(ShareOperation channel, View view, int position) {
        if (PatchProxy.applyVoidObjectObjectInt(PrimePanelController.class, "4", this, channel, view, position)) {
            return;
        }
        OperationListener operationListener = this.actionCallback;
        if (operationListener != null) {
            operationListener.onOperationClicked(channel, view, this.info.getSectionIndex(), position);
        }
        channel.execute();
        OperationCallback operationCallback = this.callback;
        if (operationCallback != null) {
            operationCallback.onOperationClick(channel, this.info.getSectionIndex() + 1, position + 1);
        }
        // For MoreChannelEntry, getPanel returns the OperationInfo it wraps, so the info or
        // default entry built in shouldSelectBundle decides this.
        if (channel.getPanel().mAutoHidePanelWhenClicked) {
            this.uiController.dismiss();
        }
    }

    /**
     * Installs the press tint on v, tinting the given image when it is non-null. It then reports
     * the entry as bound with 0-based numbers and as shown with 1-based numbers.
     */
    public final void bindIcon(ShareOperation channel, View v, ImageView textView, int position) {
        if (PatchProxy.isSupport(PrimePanelController.class) && PatchProxy.applyVoidFourRefs(channel, v, textView, Integer.valueOf(position), this, PrimePanelController.class, "5")) {
            return;
        }
        if (textView != null) {
            v.setOnTouchListener(new IconTouchListener(textView));
        }
        OperationListener operationListener = this.actionCallback;
        if (operationListener != null) {
            operationListener.onOperationBound(channel, v, this.info.getSectionIndex(), position);
        }
        OperationCallback operationCallback = this.callback;
        if (operationCallback != null) {
            operationCallback.onOperationShow(channel, this.info.getSectionIndex() + 1, position + 1);
        }
    }

}
