/*
 * Bottom-sheet dialog for searching GIF emotions. onCreateView inflates the layout. onViewCreated
 * binds the views, builds the GifSearchPresenter and inflates its result view from a ViewStub.
 * onStart focuses the search field and opens the keyboard. A picked GIF reaches
 * emotionSelectListener through GifSearchCallback, and then the sheet closes. autoDismiss is
 * shared state: it starts true so that closing the keyboard dismisses the sheet through
 * SoftInputHandler, and deliberate closes clear it first, so the keyboard-close that dismiss()
 * itself causes does not start a second dismiss. The keyboard listener is attached to the dialog
 * window in onViewCreated and detached in onDismiss.
 */
package com.velbeno.plugin.emotion.searchgif;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;

import gifsearch.BackClickListener;
import gifsearch.CacheStats;
import gifsearch.ClearClickListener;
import gifsearch.PlaceholderClickListener;
import gifsearch.SearchClickListener;
import gifsearch.SearchTextWatcher;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;
import com.kuaishou.llmerchant.R;
import com.kwai.emotion.adapter.match.search.SearchResultController;
import com.kwai.emotionsdk.bean.EmotionInfo;
import com.kwai.library.widget.edittext.SafeEditText;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.velbeno.gifshow.bottom.sheet.BottomSheetDialogFragment;

import app.feed.log.AnalyticsReporter;

import app.util3.JsonObjectBuilder;

import util.StringUtils;
import util.ViewBinder;
import util.ActivityUtils;

import emotionsearch.AnalyticsHub;
import emotionsearch.GifSearchListener;
import emotionsearch.GifSearchPresenter;
import emotionsearch.PresenterAttachListener;

import config.ServiceHolder;

import view.binding.BindableView;

import inflater.ContextUtil;

import popup.window.KeyboardListenerRegistry;

public class SearchEmotionGifFragment extends BottomSheetDialogFragment implements BindableView {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Read by SoftInputHandler on each keyboard close; the item-click, back and search paths set
     * it to false before calling dismiss().
     */
    public boolean autoDismiss;
    public View searchClearButton;
    public SafeEditText searchEditText;
    public View searchResultParent;
    /**
     * Created in the constructor so it exists before onViewCreated passes it to the
     * GifSearchPresenter.
     */
    public GifSearchListener searchListener;
    public ViewStub gifViewStub;
    /**
     * Stays null until onViewCreated runs its unpatched setup.
     */
    public GifSearchPresenter emotionPresenter;
    /**
     * May be null; a pick then only closes the sheet and logs the click.
     */
    public OnEmotionSelectListener emotionSelectListener;
    /**
     * The same instance is attached in onViewCreated and detached in onDismiss, so the detach
     * removes exactly what was attached.
     */
    public KeyboardListenerRegistry.KeyboardHeightListener softInputListener;

    public interface OnEmotionSelectListener {
        void onEmotionSelected(View view, EmotionInfo emotionInfo);
    }

    /**
     * Dismisses the sheet when the keyboard closes while autoDismiss is set, but only once the
     * fragment is at least STARTED. A keyboard event before start or after stop leaves the sheet open.
     */
    public class SoftInputHandler implements KeyboardListenerRegistry.KeyboardHeightListener {
        @Override
        public void onKeyboardClose(int height) {
            if (SearchEmotionGifFragment.this.autoDismiss && SearchEmotionGifFragment.this.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                SearchEmotionGifFragment.this.dismiss();
            }
        }

        public SoftInputHandler() {
        }

        @Override
        public void onKeyboardOpen(int height) {
            if (PatchProxy.applyVoidInt(SoftInputHandler.class, "1", this, height)) {
                return;
            }
        }
    }

    /**
     * Turns presenter events into a selection and analytics: clicks, impressions and empty
     * results.
     */
    public class GifSearchCallback implements GifSearchListener {
        public GifSearchCallback() {
        }

        @Override
        public void onItemClick(String keyword, EmotionInfo emotionInfo, int position, View view) {
            if (PatchProxy.isSupport(GifSearchCallback.class) && PatchProxy.applyVoidFourRefs(keyword, emotionInfo, position, view, this, GifSearchCallback.class, "2")) {
                return;
            }
            if (SearchEmotionGifFragment.this.emotionSelectListener != null) {
                SearchEmotionGifFragment.this.emotionSelectListener.onEmotionSelected(view, emotionInfo);
            }
            SearchEmotionGifFragment.this.autoDismiss = false;
            SearchEmotionGifFragment.this.dismiss();
            CacheStats.logGifEvent(position, keyword, emotionInfo.mId, false);
        }

        @Override
        public void onNoResult(String keyword) {
            if (PatchProxy.applyVoidOneRefs(keyword, this, GifSearchCallback.class, "3")) {
                return;
            }
            if (!PatchProxy.applyVoidOneRefs(keyword, null, CacheStats.class, "1")) {
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                elementPackage.action2 = "GIF_SEARCH_NO_RESULT";
                JsonObjectBuilder paramsBuilder = JsonObjectBuilder.create();
                paramsBuilder.add("keyword", keyword);
                elementPackage.params = paramsBuilder.build();
                AnalyticsReporter.logShowEvent(5, elementPackage, null);
            }
        }

        @Override
        public void onItemShow(String keyword, EmotionInfo emotionInfo, int position) {
            if (PatchProxy.applyVoidObjectObjectInt(GifSearchCallback.class, "1", this, keyword, emotionInfo, position)) {
                return;
            }
            CacheStats.logGifEvent(position, keyword, emotionInfo.mId, true);
        }
    }

    /**
     * When the patch hook handles construction, the fields below stay unset: autoDismiss is false
     * and both listeners are null.
     */
    public SearchEmotionGifFragment() {
        if (PatchProxy.applyVoid(this, SearchEmotionGifFragment.class, "1")) {
            return;
        }
        this.autoDismiss = true;
        this.softInputListener = new SoftInputHandler();
        this.searchListener = new GifSearchCallback();
    }

    @Override
    public void dismiss() {
        if (PatchProxy.applyVoid(this, SearchEmotionGifFragment.class, "11")) {
            return;
        }
        if (getDialog() != null) {
            ActivityUtils.hideSoftInput(getDialog().getWindow());
        }
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        if (PatchProxy.applyVoid(this, SearchEmotionGifFragment.class, "10")) {
            return;
        }
        super.onPause();
        if (getDialog() != null) {
            ActivityUtils.hideSoftInput(getDialog().getWindow());
        }
    }

    @Override
    public void onStart() {
        if (PatchProxy.applyVoid(this, SearchEmotionGifFragment.class, "6")) {
            return;
        }
        super.onStart();
        if (!PatchProxy.applyVoid(this, SearchEmotionGifFragment.class, "9")) {
            this.searchEditText.setFocusable(true);
            this.searchEditText.setFocusableInTouchMode(true);
            this.searchEditText.requestFocus();
            try {
                EditText editText = this.searchEditText;
                // Puts the caret after the last character: for the text "cat" the selection goes
                // to 3. An out-of-range index is printed and ignored.
                editText.setSelection(StringUtils.getText(editText).length());
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
        ActivityUtils.showSoftInput(getActivity(), this.searchEditText, true);
    }

    /**
     * Back and search count as a cancel: autoDismiss is cleared and GIF_SEARCH_CANCEL is logged.
     * Any other view dismisses without the log and leaves autoDismiss as it was.
     */
    public void onCloseClick(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, SearchEmotionGifFragment.class, "12")) {
            return;
        }
        if (view.getId() == R.id.btn_back || view.getId() == R.id.btn_search) {
            this.autoDismiss = false;
            if (!PatchProxy.applyVoid(null, CacheStats.class, "4")) {
                ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
                elementPackage.action2 = "GIF_SEARCH_CANCEL";
                AnalyticsReporter.logClickEvent(1, elementPackage, null);
            }
        }
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        if (PatchProxy.applyVoidOneRefs(bundle, this, SearchEmotionGifFragment.class, "3")) {
            return;
        }
        super.onActivityCreated(bundle);
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        if (PatchProxy.applyVoidOneRefs(dialogInterface, this, SearchEmotionGifFragment.class, "7")) {
            return;
        }
        if (getDialog() != null && getDialog().getWindow() != null) {
            KeyboardListenerRegistry.detachFromWindow(getDialog().getWindow(), this.softInputListener);
        }
        super.onDismiss(dialogInterface);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object applyThreeRefs = PatchProxy.applyThreeRefs(layoutInflater, viewGroup, bundle, this, SearchEmotionGifFragment.class, "4");
        if (applyThreeRefs != PatchProxyResult.class) {
            return (View) applyThreeRefs;
        }
        return ContextUtil.themedInflater(layoutInflater, getTheme()).inflate(R.layout.fragment_search_emotion_gif, viewGroup);
    }

    @Override
    public void doBindView(View view) {
        if (PatchProxy.applyVoidOneRefs(view, this, SearchEmotionGifFragment.class, "2")) {
            return;
        }
        this.searchResultParent = ViewBinder.findView(view, R.id.search_result_parent);
        this.searchClearButton = ViewBinder.findView(view, R.id.btn_search_clear);
        this.searchEditText = (SafeEditText) ViewBinder.findView(view, R.id.search_edit);
        this.gifViewStub = (ViewStub) ViewBinder.findView(view, R.id.search_gif_view_stub);
        ViewBinder.bindClick(view, new ClearClickListener(this), R.id.btn_search_clear);
        ViewBinder.bindClick(view, new BackClickListener(this), R.id.btn_back);
        ViewBinder.bindClick(view, new PlaceholderClickListener(this), R.id.placeholder);
        ViewBinder.bindClick(view, new SearchClickListener(this), R.id.btn_search);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        if (PatchProxy.applyVoidTwoRefs(view, bundle, this, SearchEmotionGifFragment.class, "5")) {
            return;
        }
        doBindView(view);
        super.onViewCreated(view, bundle);
        if (!PatchProxy.applyVoid(this, SearchEmotionGifFragment.class, "8")) {
            AnalyticsHub.Builder builder = new AnalyticsHub.Builder();
            // Each patch hook may supply its own result; otherwise the defaults below apply.
            Object patchedFlag = PatchProxy.apply(this, SearchEmotionGifFragment.class, "15");
            builder.showResult = patchedFlag != PatchProxyResult.class ? ((Boolean) patchedFlag).booleanValue() : ServiceHolder.isResultEnabled();
            Object patchedConfig = PatchProxy.apply(builder, AnalyticsHub.Builder.class, "2");
            // Without a patch result, the hub is built by hand, with showResult and options copied
            // from the builder.
            AnalyticsHub analyticsHub;
            if (patchedConfig != PatchProxyResult.class) {
                analyticsHub = (AnalyticsHub) patchedConfig;
            } else {
                analyticsHub = new AnalyticsHub(null);
                analyticsHub.showResult = builder.showResult;
                analyticsHub.options = builder.options;
            }
            GifSearchListener listener = this.searchListener;
            GifSearchPresenter presenter = new GifSearchPresenter(analyticsHub, listener);
            this.emotionPresenter = presenter;
            ViewStub viewStub = this.gifViewStub;
            SafeEditText safeEditText = this.searchEditText;
            Object patchedView = PatchProxy.applyTwoRefs(viewStub, safeEditText, presenter, GifSearchPresenter.class, "2");
            int visibility = View.VISIBLE;
            if (patchedView != PatchProxyResult.class) {
                View inflatedView = (View) patchedView;
            } else {
                // The layout must be set before inflate(). inflate() replaces the stub in its
                // parent, so this setup can run only once per view.
                viewStub.setLayoutResource(R.layout.search_gif_result);
                presenter.rootView = viewStub.inflate();
                presenter.editText = safeEditText;
                (presenter.searchView = new SearchResultController()).bindView(presenter.rootView);
                presenter.searchView.setCallback(presenter);
                // The listener reacts when the result root is attached to or detached from the
                // window.
                presenter.rootView.addOnAttachStateChangeListener(new PresenterAttachListener(presenter));
            }
            this.searchEditText.setOnClickListener(SearchBarClickListener.INSTANCE);
            this.searchEditText.addTextChangedListener(new SearchTextWatcher(this));
            // Shown when results are enabled and GONE otherwise; this calls ServiceHolder again
            // rather than reading builder.showResult.
            this.searchResultParent.setVisibility(!ServiceHolder.isResultEnabled() ? View.GONE : visibility);
        }
        // Logged even when patch hook 8 replaces the setup above.
        if (!PatchProxy.applyVoid(null, CacheStats.class, "7")) {
            ClientEvent.ElementPackage elementPackage = new ClientEvent.ElementPackage();
            elementPackage.action2 = "GIF_SEARCH_BAR";
            AnalyticsReporter.logShowEvent(3, elementPackage, null);
        }
        // With no dialog window nothing is attached, and onKeyboardClose never fires for this
        // sheet.
        if (getDialog() != null && getDialog().getWindow() != null) {
            KeyboardListenerRegistry.attachToWindow(getDialog().getWindow(), this.softInputListener);
        }
    }
}
