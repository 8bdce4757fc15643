/*
 * Builds and runs a configurable popup dialog with a title, content, detail text, an icon, text
 * input, a list, and positive, negative and close buttons. DialogBuilder collects the options as
 * public fields and fluent setters. createPopup passes the builder to a new PopupDialog, which
 * reads it back through getConfig. bindViews fills only the views the layout provides, registers a
 * keyboard listener when an input field exists, and runs the builder's initializers last. onClick
 * sends button taps to the configured listeners and then dismisses or cancels, and onDismiss
 * detaches the keyboard listener and hides the soft keyboard.
 */
package dialog;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RootDrawable;
import com.facebook.drawee.generic.RoundingParams;
import com.kuaishou.llmerchant.R;
import com.kwai.library.widget.compatimageview.CompatImageView;
import com.kwai.library.widget.popup.common.Popup;
import com.kwai.library.widget.popup.common.PopupAppContext;
import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.library.widget.popup.common.PopupUtils;
import com.kwai.library.widget.popup.common.id.DIALOG_FT;
import com.kwai.library.widget.popup.common.id.DIALOG_TYPE;

import function.ToastModifier;
import androidx.annotation.NonNull;
import app.util3.ResUtil;
import util.ActivityUtils;
import popup.window.KeyboardListenerRegistry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Popup subclass that acts as its own click listener for the positive, negative and close views.
 */
public class PopupDialog extends Popup implements View.OnClickListener {

    /**
     * Setters return the builder cast to the caller's chosen type T so chains keep a subclass
     * type; the cast is unchecked, so a mismatched T fails with ClassCastException at the call
     * site.
     */
    public static class DialogBuilder extends Popup.Builder {
        /**
         * Run in insertion order at the very end of bindViews.
         */
        public List<ToastModifier<PopupDialog>> initializers = new ArrayList<>();
        public CharSequence titleText;
        /**
         * Drawable resource for the icon beside the title; 0 means none, and it is shown only when
         * the title text is non-empty.
         */
        public int titleIconRes;
        public View.OnClickListener titleIconListener;
        public CharSequence contentText;
        /**
         * Handed to the runnable posted on the content view's layout; defaults to 0.
         */
        public int contentGravity;
        public CharSequence detailText;
        public CharSequence positiveText;
        public CharSequence negativeText;
        /**
         * When true, a button click dismisses or cancels the dialog after that button's listeners
         * have run.
         */
        public boolean autoDismiss = true;
        public Drawable iconDrawable;

        /**
         * When set, takes the layout icon's place at the same child index with the same layout
         * params, and the other icon options below are ignored.
         */
        public View iconView;
        public Uri iconUri;
        /**
         * When true, the icon URI goes to a runnable posted 150 ms after binding instead of
         * loading at once.
         */
        public boolean loadImageDelayed = false;
        public IconSize iconSize;
        /**
         * The four corner fields hold dimension resource ids; 0 yields a radius of 0 without a
         * resource lookup.
         */
        public int cornerRadiusTopLeft;
        public int cornerRadiusTopRight;
        public int cornerRadiusBottomLeft;
        public int cornerRadiusBottomRight;
        public ImageView.ScaleType imageScaleType = ImageView.ScaleType.FIT_CENTER;
        /**
         * Drawable resource used as both the placeholder and the failure image; -1 means none.
         */
        public int placeholderResId = -1;
        public boolean closeButtonVisible = true;

        public List<CharSequence> items;
        /**
         * If null at bind time, a LinearLayoutManager is created and stored here.
         */
        public RecyclerView.LayoutManager layoutManager;
        /**
         * Set on the list as is when bindViews runs, so it may be null.
         */
        public RecyclerView.Adapter adapter;
        public int selectionMode;
        /**
         * When true, a positive click skips itemClickListener.
         */
        public boolean skipItemCallback;
        public ItemClickListener itemClickListener;
        public ItemClickListener itemSelectListener;

        public InputSubmitListener inputSubmitListener;
        public boolean skipInputSubmit;
        public CharSequence inputHint;
        public CharSequence inputText;
        /**
         * Input type for the field; -1 keeps the type from the layout.
         */
        public int inputType = -1;
        /**
         * Applied to the input field on every bind; defaults to a single line.
         */
        public int maxLines = 1;
        public boolean inputClearable;
        public boolean allowEmptyInput = true;
        /**
         * Length limits gate the positive button; a value of 0 or less turns that check off.
         */
        public int minContentLength;
        public int maxContentLength;
        /**
         * Position passed to itemClickListener on a positive click; -1 until one is set.
         */
        public int selectedIndex = -1;
        /**
         * Sorted in place before the list is bound and again before selectionListener receives it.
         */
        public List<Integer> selectedIndices = new ArrayList<>();
        public SelectionListener selectionListener;
        public boolean skipSelectionCallback;
        public ButtonClickListener positiveListener;
        public ButtonClickListener negativeListener;
        public ButtonClickListener closeListener;

        /**
         * @deprecated 请使用 {@link #DialogBuilder(Activity, DIALOG_FT, DIALOG_TYPE, String)}
         */
        @Deprecated
        public DialogBuilder(@NonNull Activity activity) {
            super(activity);
            // Both constructors apply the same defaults: the dialog popup type, exclusion of
            // popups of the same type, a partly transparent black background, and scale in and out
            // animations.
            popupType = "popup_type_dialog";
            excluded = PopupInterface.Excluded.SAME_TYPE;
            (background = new ColorDrawable(Color.BLACK)).setAlpha(76);
            inAnimationCallback = ScaleInAnimator.INSTANCE;
            outAnimationCallback = ScaleOutAnimator.INSTANCE;
        }

        public DialogBuilder(@NonNull Activity activity, DIALOG_FT ft, DIALOG_TYPE type, String tag) {
            super(activity, ft, type, tag);
            popupType = "popup_type_dialog";
            excluded = PopupInterface.Excluded.SAME_TYPE;
            (background = new ColorDrawable(Color.BLACK)).setAlpha(76);
            inAnimationCallback = ScaleInAnimator.INSTANCE;
            outAnimationCallback = ScaleOutAnimator.INSTANCE;
        }

        /**
         * Also keeps the new dialog in popup, so the builder holds a reference to what it built.
         */
        @Override
        public PopupDialog createPopup() {
            popup = new PopupDialog(this);
            return popup;
        }

        /**
         * Last dialog made by createPopup; null until that runs.
         */
        public PopupDialog popup;

        /**
         * Sets only the inherited callback field and returns this builder.
         */
        @Override
        @Deprecated
        public <T extends Popup.Builder> T setCallback(PopupInterface.Callback callback) {
            this.callback = callback;
            return (T) this;
        }

        public <T extends DialogBuilder> T setNegativeListener(@NonNull ButtonClickListener confirmListener) {
            this.negativeListener = confirmListener;
            return (T) this;
        }

        public <T extends DialogBuilder> T setAutoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return (T) this;
        }

        public <T extends DialogBuilder> T setNegativeText(@NonNull CharSequence negativeText) {
            this.negativeText = negativeText;
            return (T) this;
        }

        /**
         * Resolves the text through the builder's activity; an unknown id throws
         * Resources.NotFoundException.
         */
        public <T extends DialogBuilder> T setNegativeTextRes(int negativeTextRes) {
            setNegativeText(activity.getText(negativeTextRes));
            return (T) this;
        }

        public <T extends DialogBuilder> T setPositiveListener(@NonNull ButtonClickListener cancelListener) {
            this.positiveListener = cancelListener;
            return (T) this;
        }

        public <T extends DialogBuilder> T setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
            return (T) this;
        }

        public <T extends DialogBuilder> T setItemSelectListener(ItemClickListener itemSelectListener) {
            this.itemSelectListener = itemSelectListener;
            return (T) this;
        }

        public <T extends DialogBuilder> T setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
            return (T) this;
        }

        public <T extends DialogBuilder> T setPositiveText(@NonNull CharSequence positiveText) {
            this.positiveText = positiveText;
            return (T) this;
        }

        public <T extends DialogBuilder> T setPositiveTextRes(int positiveTextRes) {
            setPositiveText(activity.getText(positiveTextRes));
            return (T) this;
        }

        public <T extends DialogBuilder> T setIconDrawable(@NonNull Drawable iconDrawable) {
            this.iconDrawable = iconDrawable;
            return (T) this;
        }

        /**
         * Loads the drawable right away through the deprecated theme-less Resources.getDrawable.
         */
        public <T extends DialogBuilder> T setIconRes(int iconRes) {
            setIconDrawable(activity.getResources().getDrawable(iconRes));
            return (T) this;
        }

        public <T extends DialogBuilder> T setContentText(@NonNull CharSequence contentText) {
            this.contentText = contentText;
            return (T) this;
        }

        public <T extends DialogBuilder> T setContentTextRes(int contentTextRes) {
            setContentText(activity.getText(contentTextRes));
            return (T) this;
        }

        public <T extends DialogBuilder> T setContentGravity(int gravity) {
            this.contentGravity = gravity;
            return (T) this;
        }

        public <T extends DialogBuilder> T setTitleText(@NonNull CharSequence titleText) {
            this.titleText = titleText;
            return (T) this;
        }

        public <T extends DialogBuilder> T setTitleTextRes(int titleTextRes) {
            setTitleText(activity.getText(titleTextRes));
            return (T) this;
        }

        public <T extends DialogBuilder> T setCloseButtonVisible(boolean visible) {
            this.closeButtonVisible = visible;
            return (T) this;
        }

        /**
         * Copies the arguments into a fresh list and replaces any earlier items; a call with no
         * arguments leaves an empty list.
         */
        public <T extends DialogBuilder> T setItems(@NonNull CharSequence... items) {
            this.items = new ArrayList<>();
            Collections.addAll(this.items, items);
            return (T) this;
        }

        public List<CharSequence> getItems() {
            return items;
        }

        public CharSequence getPositiveText() {
            return positiveText;
        }

        public CharSequence getNegativeText() {
            return negativeText;
        }

        /**
         * Initializers run in the order they were added.
         */
        public <T extends DialogBuilder> T addInitializer(@NonNull ToastModifier<PopupDialog> initializer) {
            initializers.add(initializer);
            return (T) this;
        }

        /**
         * An adjuster restyles the dialog with the initializers; one that is also a view callback
         * (a style's view state) makes the dialog's view too.
         */
        public <T extends DialogBuilder> T addAdjuster(@NonNull ToastModifier<PopupDialog> adjuster) {
            // Such an adjuster is registered as the view callback and also queued as an
            // initializer, so it runs again at the end of bindViews.
            if (adjuster instanceof PopupInterface.ViewCallback) {
                setViewCallback((PopupInterface.ViewCallback) adjuster);
            }
            return addInitializer(adjuster);
        }
    }

    /**
     * Assigned by bindViews from the layout; it is non-null only when the layout has an input
     * view, which is what onDismiss checks before teardown.
     */
    public EditText inputField;
    /**
     * Created in bindViews together with the input setup and detached in onDismiss.
     */
    public KeyboardListenerRegistry.KeyboardHeightListener keyboardListener;

    public PopupDialog(DialogBuilder builder) {
        super(builder);
    }

    /**
     * Casts the inherited builder back to the DialogBuilder given to the constructor.
     */
    @NonNull
    public DialogBuilder getConfig() {
        return (DialogBuilder) builder;
    }

    /**
     * Only dialogs whose layout had an input field tear anything down: the keyboard listener is
     * detached from the activity window, then the soft keyboard is hidden if the field still has a
     * window token.
     */
    @Override
    public void onDismiss(Bundle savedInstanceState) {
        if (inputField != null) {
            KeyboardListenerRegistry.detachFromWindow(getActivity().getWindow(), keyboardListener);
            IBinder windowToken = inputField.getWindowToken();
            Handler handler = PopupUtils.MAIN_HANDLER;
            if (windowToken != null) {
                // The input method service is looked up from the app context, not the activity.
                InputMethodManager inputMethodManager = (InputMethodManager) PopupAppContext.getContext()
                        .getSystemService("input_method");
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        }
    }

    /**
     * Enables positive only when the input passes each rule, in this order: not empty while empty
     * is disallowed, not shorter than minContentLength, not longer than maxContentLength. With min
     * 2 and max 5, "a" disables, "abc" enables and "abcdef" disables, and a null input counts as
     * empty. It does nothing when the layout has no positive view.
     */
    public void updatePositiveEnabled(CharSequence input) {
        TextView btn = (TextView) findViewById(R.id.positive);
        if (btn == null) {
            return;
        }

        DialogBuilder config = getConfig();
        if (TextUtils.isEmpty(input) && !config.allowEmptyInput) {
            btn.setEnabled(false);
            return;
        }

        // A positive minimum also rejects empty input, even when allowEmptyInput is true.
        if (config.minContentLength > 0 && (TextUtils.isEmpty(input) || input.length() < config.minContentLength)) {
            btn.setEnabled(false);
            return;
        }


        // The maximum never rejects empty input.
        if (config.maxContentLength > 0 && !TextUtils.isEmpty(input) && input.length() > config.maxContentLength) {
            btn.setEnabled(false);
            return;
        }

        btn.setEnabled(true);
    }

    /**
     * Each text view takes the builder's text when that is non-empty; otherwise it keeps the
     * layout's own text and is hidden only if that is empty too. Binding runs through title,
     * content, detail, buttons, close, icon, input and list, then the initializers.
     */
    @Override
    public void bindViews(Bundle savedInstanceState) {
        DialogBuilder config = getConfig();
        TextView titleView = (TextView) findViewById(R.id.title);
        if (titleView != null) {
            if (!TextUtils.isEmpty(config.titleText)) {
                titleView.setText(config.titleText);
                titleView.setVisibility(View.VISIBLE);
            } else {
                titleView.setVisibility(TextUtils.isEmpty(titleView.getText()) ? View.GONE : View.VISIBLE);
            }
        }

        //小图标（显示）
        final CharSequence titleText = config.titleText;
        final int titleIconRes = config.titleIconRes;
        // The title icon needs non-empty title text, a non-zero resource and an ImageView in the
        // layout; the spacer next to it is shown along with it.
        if (!TextUtils.isEmpty(titleText) && titleIconRes != 0) {
            View titleIconView = findViewById(R.id.widget_popup_title_tip);
            if (titleIconView instanceof ImageView) {
                ImageView titleIconImageView = (ImageView) titleIconView;
                titleIconImageView.setImageResource(titleIconRes);
                titleIconImageView.setVisibility(View.VISIBLE);
                final View.OnClickListener titleIconListener = config.titleIconListener;
                if (null != titleIconListener) {
                    titleIconImageView.setOnClickListener(titleIconListener);
                }
                View titleIconSpaceView = findViewById(R.id.widget_popup_title_space);
                if (null != titleIconSpaceView) {
                    titleIconSpaceView.setVisibility(View.VISIBLE);
                }
            }
        }


        TextView contentTextView = (TextView) findViewById(R.id.content);
        if (contentTextView != null) {
            if (!TextUtils.isEmpty(config.contentText)) {
                contentTextView.setText(config.contentText);
                // LinkMovementMethod makes link spans in the content clickable.
                contentTextView.setMovementMethod(LinkMovementMethod.getInstance());
                contentTextView.setVisibility(View.VISIBLE);
            } else {
                contentTextView.setVisibility(TextUtils.isEmpty(contentTextView.getText()) ? View.GONE : View.VISIBLE);
            }

            // Gravity is applied by a runnable posted for after layout, even when it is the
            // default 0.
            final int contentGravity = config.contentGravity;
            PopupUtils.postOnLayout(contentTextView, new GravityRunnable(contentGravity, contentTextView));
        }

        TextView detailView = (TextView) findViewById(R.id.detail);
        if (detailView != null) {
            if (!TextUtils.isEmpty(config.detailText)) {
                detailView.setText(config.detailText);
                detailView.setVisibility(View.VISIBLE);
            } else {
                detailView.setVisibility(
                        TextUtils.isEmpty(detailView.getText()) ? View.GONE : View.VISIBLE);
            }
        }

        TextView positiveTextView = (TextView) findViewById(R.id.positive);
        if (positiveTextView != null) {
            if (!TextUtils.isEmpty(config.positiveText)) {
                positiveTextView.setText(config.positiveText);
                positiveTextView.setVisibility(View.VISIBLE);
            } else {
                positiveTextView.setVisibility(TextUtils.isEmpty(positiveTextView.getText()) ? View.GONE : View.VISIBLE);
            }

            // The listener is attached only if the button ended up visible.
            if (positiveTextView.getVisibility() == View.VISIBLE) {
                positiveTextView.setOnClickListener(this);
            }
        }

        TextView negativeTextView = (TextView) findViewById(R.id.negative);
        if (negativeTextView != null) {
            if (!TextUtils.isEmpty(config.negativeText)) {
                negativeTextView.setText(config.negativeText);
                negativeTextView.setVisibility(View.VISIBLE);
            } else {
                negativeTextView.setVisibility(TextUtils.isEmpty(negativeTextView.getText()) ? View.GONE : View.VISIBLE);
            }

            if (negativeTextView.getVisibility() == View.VISIBLE) {
                negativeTextView.setOnClickListener(this);
            }
        }

        View closeView = findViewById(R.id.close);
        if (closeView != null) {
            // The close view gets the listener even when it is hidden.
            closeView.setVisibility(config.closeButtonVisible ? View.VISIBLE : View.GONE);
            closeView.setOnClickListener(this);
        }

        View iconTextView = findViewById(R.id.icon);
        if (iconTextView != null) {
            // If the layout icon has no ViewGroup parent or is not found in it, the supplied view
            // is not inserted.
            View viewFromXml = config.iconView;
            if (viewFromXml != null) {
                ViewParent viewParent = iconTextView.getParent();
                if (viewParent instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) viewParent;
                    int index = parent.indexOfChild(iconTextView);
                    if (index != -1) {
                        ViewGroup.LayoutParams layoutParams = iconTextView.getLayoutParams();
                        parent.removeView(iconTextView);
                        parent.addView(viewFromXml, index, layoutParams);
                    }
                }
            } else {
                // Rounding, scale type, placeholder and size apply only to a CompatImageView icon.
                if (iconTextView instanceof CompatImageView) {
                    CompatImageView iconView = (CompatImageView) iconTextView;
                    float cornerRadiusTopLeft = getDimension2(config.cornerRadiusTopLeft);
                    float cornerRadiusTopRight = getDimension2(config.cornerRadiusTopRight);
                    float cornerRadiusBottomLeft = getDimension2(config.cornerRadiusBottomLeft);
                    float cornerRadiusBottomRight = getDimension2(config.cornerRadiusBottomRight);
                    RoundingParams roundingParams = new RoundingParams();
                    // RoundingParams takes radii clockwise from top left, so bottom right comes
                    // before bottom left.
                    roundingParams.setCornersRadii(cornerRadiusTopLeft, cornerRadiusTopRight, cornerRadiusBottomRight, cornerRadiusBottomLeft);
                    iconView.getHierarchy().setRoundingParams(roundingParams);

                    iconView.setCompatScaleType(config.imageScaleType);
                    final int placeholderResId = config.placeholderResId;
                    if (placeholderResId != -1) {
                        final GenericDraweeHierarchy hierarchy = iconView.getHierarchy();
                        hierarchy.setPlaceholderImage(iconView.getResources().getDrawable(placeholderResId));
                        hierarchy.setFailureImage(iconView.getResources().getDrawable(placeholderResId));
                    }

                    ViewGroup.LayoutParams layoutParams = iconView.getLayoutParams();
                    final IconSize iconSize = config.iconSize;
                    // Size is applied only when both the IconSize and layout params exist; the
                    // aspect ratio is used only when both dimensions are not wrap-content and the
                    // ratio is positive.
                    if (iconSize != null && layoutParams != null) {
                        layoutParams.width = iconSize.getWidth();
                        layoutParams.height = iconSize.getHeight();
                        if (iconSize.getWidth() == ViewGroup.LayoutParams.WRAP_CONTENT && iconSize.getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT) {
                            // 如果是自适应大小，对最大宽高进行限制
                            iconView.setMaxHeight(ResUtil.dpToPx(96.0F));
                            iconView.setMaxWidth(ResUtil.dpToPx(120.0F));
                        } else if (iconSize.getAspectRatio() > 0) {
                            // 如果 IconSize 制定了宽高比，则手动设置 ImageView 宽高比
                            iconView.setAspectRatio(iconSize.getAspectRatio());
                        }
                        iconView.setLayoutParams(layoutParams);
                    }

                    // Sources are tried in order: a drawable, then a URI, then whatever the view
                    // already holds.
                    final Drawable iconDrawable = config.iconDrawable;
                    if (iconDrawable != null) {
                        //存在drawable的情况下,忽略加载网络图片
                        iconView.setImageDrawable(iconDrawable);
                        iconView.setScaleType(config.imageScaleType);
                        iconView.setVisibility(View.VISIBLE);
                    } else if (config.iconUri != null) {
                        // The old image is cleared and fading is turned off before the URI load.
                        iconView.setImageDrawable(null);
                        iconView.getHierarchy().setFadeDuration(0);
                        if (config.loadImageDelayed) {
                            // On this path the URI goes to a runnable posted 150 ms later, and
                            // visibility is not changed here.
                            iconView.postDelayed(new ImageUriRunnable(iconView, config), 150L);
                        } else {
                            iconView.setCompatImageUri(config.iconUri);
                            iconView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        // With no new source, the icon is hidden if it has no drawable, or if its
                        // drawable is a RootDrawable while no controller is set.
                        Drawable currentDrawable = iconView.getDrawable();
                        iconView.setVisibility(currentDrawable == null || (currentDrawable instanceof RootDrawable && iconView.getController() == null) ? View.GONE : View.VISIBLE);
                    }
                }
            }
        }

        inputField = (EditText) findViewById(R.id.input);
        if (inputField != null) {
            if (!TextUtils.isEmpty(config.inputHint)) {
                inputField.setHint(config.inputHint);
            }
            if (!TextUtils.isEmpty(config.inputText)) {
                inputField.setText(config.inputText);
                // Places the cursor after the preset text.
                inputField.setSelection(config.inputText.length());
            }

            final View inputClearIv = findViewById(R.id.input_clear);
            // The clear button is used only when requested and present in the layout, and it
            // starts visible only if the field already has text.
            final boolean needShowClearButton = config.inputClearable && inputClearIv != null;
            if (needShowClearButton) {
                if (!TextUtils.isEmpty(inputField.getText().toString())) {
                    inputClearIv.setVisibility(View.VISIBLE);
                }
                // Replaces the right padding with 30 dp and keeps the other three sides.
                inputField.setPadding(inputField.getPaddingLeft(), inputField.getPaddingTop(), ActivityUtils.dip2px(getActivity(), 30.0F), inputField.getPaddingBottom());
                inputClearIv.setOnClickListener(new SearchClearListener(this));

            }

            inputField.setMaxLines(config.maxLines);
            if (config.inputType != -1) {
                inputField.setInputType(config.inputType);

                // 密码类输入使用密文显示
                if ((config.inputType & InputType.TYPE_MASK_VARIATION) != InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD) {
                    // Password variations are masked, and the visible-password variation is
                    // excluded first. For example, TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD
                    // passes both checks and is masked.
                    if ((config.inputType & InputType.TYPE_TEXT_VARIATION_PASSWORD) == InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                        inputField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                }
            }
            // The initial button state is computed only when a length limit is set or empty input is disallowed.
            if (config.minContentLength > 0 || config.maxContentLength > 0 || !config.allowEmptyInput) {
                updatePositiveEnabled(inputField.getText());
            }
            // The watcher gets the config and the clear-button flag and view for handling later
            // edits.
            inputField.addTextChangedListener(new SearchTextWatcher(this, config, needShowClearButton, inputClearIv));
            keyboardListener = new PopupTranslationListener(this);
            long delayMillis;
            View target;

            // When the popup is added to a window, the listener goes on the popup view and the
            // keyboard runnable waits 100 ms; otherwise it goes on the activity's decor view with
            // no delay.
            if (builder.addToWindow) {
                delayMillis = 100;
                target = popupView;
            } else {
                delayMillis = 0;
                target = getActivity().getWindow().getDecorView();
            }
            KeyboardListenerRegistry.addKeyboardListener(target, keyboardListener);
            // ShowKeyboardRunnable is posted for after the field's layout, using the delay chosen
            // above.
            PopupUtils.postOnLayout(inputField, new ShowKeyboardRunnable(this, delayMillis));
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            if (config.layoutManager != null) {
                recyclerView.setLayoutManager(config.layoutManager);
            } else {
                // The default manager is written back into the builder, so later reads of
                // config.layoutManager see it.
                recyclerView.setLayoutManager(config.layoutManager = new LinearLayoutManager(getActivity()));
            }
            // Indices are sorted before the adapter and the initial-scroll runnable use them.
            Collections.sort(config.selectedIndices);
            recyclerView.setAdapter(config.adapter);
            PopupUtils.postOnLayout(recyclerView, new ScrollToInitialPositionRunnable(config, recyclerView));
        }

        // 最后执行初始化方法，允许外部修改前面已默认初始化的 UI 元素
        for (ToastModifier<PopupDialog> initializer : config.initializers) {
            initializer.apply(this);
        }
    }

    /**
     * Treats cornerRadius as a dimension resource id and returns its size in pixels; 0 returns 0
     * without a lookup.
     */
    public final float getDimension2(int cornerRadius) {
        return cornerRadius == 0 ? 0 : context.getResources().getDimension(cornerRadius);
    }

    /**
     * Always false, whatever the builder says.
     */
    @Override
    public boolean isCancelable() {
        return false;
    }

    /**
     * Positive runs, in order: the positive listener, the item callback with selectedIndex and a
     * null view, the selection callback with sorted indices, input submission with the live text,
     * then dismiss(4) if autoDismiss is set. Negative and close run their own listener and then
     * cancel(3). Every callback fires before dismissal.
     */
    @Override
    public final void onClick(View view) {
        DialogBuilder config = getConfig();
        int id = view.getId();
        if (id == R.id.positive) {
            if (config.positiveListener != null) {
                config.positiveListener.onButtonClick(this, view);
            }

            if (!config.skipItemCallback && config.itemClickListener != null) {
                // The item view is null here, and the position is -1 unless a selection was set.
                config.itemClickListener.onItemClick(this, null, config.selectedIndex);
            }

            if (!config.skipSelectionCallback && config.selectionListener != null) {
                Collections.sort(config.selectedIndices);
                config.selectionListener.onSelectionChanged(this, config.selectedIndices);
            }

            if (!config.skipInputSubmit && config.inputSubmitListener != null) {
                // Submission needs a bound input field; without one the listener is not called.
                if (inputField != null) {
                    config.inputSubmitListener.onInputSubmit(this, inputField, inputField.getText());
                }
            }

            if (config.autoDismiss) {
                dismiss(4);
            }
        } else if (id == R.id.negative) {
            if (config.negativeListener != null) {
                config.negativeListener.onButtonClick(this, view);
            }

            if (config.autoDismiss) {
                cancel(3);
            }
        } else if (id == R.id.close) {
            if (config.closeListener != null) {
                config.closeListener.onButtonClick(this, view);
            }
            if (config.autoDismiss) {
                cancel(3);
            }
        }
    }
}
