/*
 * Keeps the page counter of the image preview in step with the pager. doInject fetches the
 * fragment, the params and the action-bar subject, and doBindView finds the pager and index views.
 * onBind needs both of those done before it hooks the pager listeners and the subject. When a page
 * is selected, its position is written back into params and the "n / total" text is redrawn.
 * Dragging hides the index layout, and a move reset or an action-bar emission shows it again.
 * onUnbind detaches the pager listeners that are kept in fields.
 */
package app.imagepreview;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import route.RouteDefinition;
import detailparams.ImageDetailParams;
import util.ViewBinder;
import com.kuaishou.llmerchant.R;
import com.kwai.robust.PatchProxy;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.comment.image.viewpager.PreviewViewPager;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.widget.KwaiActionBar;
import io.reactivex.internal.functions.Functions;

public class ImagePreviewIndexPresenter extends PresenterV2 {

    public BaseFragment fragment;

    public ImageDetailParams params;

    /**
     * Each value it emits shows the index layout again, through PreviewIndexVisibilityConsumer.
     */
    public io.reactivex.subjects.PublishSubject<Boolean> actionBarShowSubject;

    public PreviewViewPager viewPager;

    public KwaiActionBar actionBar;

    public View indexLayout;

    public TextView indexText;

    /**
     * Created once in the first onBind and then kept, so later binds reuse it and onUnbind removes
     * the exact instance that was added.
     */
    public ViewPager.OnPageChangeListener pageChangeListener;

    public PreviewViewPager.OnMoveListener moveListener;

    @Override
    public void doInject() {
        if (!PatchProxy.applyVoid(this, ImagePreviewIndexPresenter.class, "1")) {
            this.fragment = (BaseFragment) inject("IMAGES_PREVIEW_FRAGMENT");
            this.params = (ImageDetailParams) inject("IMAGES_PREVIEW_PARAMS");
            this.actionBarShowSubject = (io.reactivex.subjects.PublishSubject) inject("IMAGES_PREVIEW_ACTIONBAR_SHOW");
        }
    }

    @Override
    public void onUnbind() {
        if (!PatchProxy.applyVoid(this, ImagePreviewIndexPresenter.class, "4")) {
            ViewPager.OnPageChangeListener pageListener = this.pageChangeListener;
            // This is null when onBind never ran; skipping the call avoids passing null to the
            // pager.
            if (pageListener != null) {
                this.viewPager.removeOnPageChangeListener(pageListener);
            }
            PreviewViewPager.OnMoveListener onMoveListener = this.moveListener;
            if (onMoveListener != null) {
                this.viewPager.removeOnMoveListener(onMoveListener);
            }
        }
    }

    @Override
    public void onBind() {
        if (!PatchProxy.applyVoid(this, ImagePreviewIndexPresenter.class, "3")) {
            if (this.pageChangeListener == null) {
                this.pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
                    @Override
                    public void onPageSelected(int position) {
                        if (!PatchProxy.applyVoidInt(getClass(), "1", this, position)) {
                            ImagePreviewIndexPresenter imagePreviewIndexPresenter = ImagePreviewIndexPresenter.this;
                            // Stores the page in the params object injected under
                            // IMAGES_PREVIEW_PARAMS, the same key ImagePreviewSavePresenter
                            // injects.
                            imagePreviewIndexPresenter.params.position = position;
                            imagePreviewIndexPresenter.updateIndexText(position);
                        }
                    }
                };
            }
            this.viewPager.addOnPageChangeListener(this.pageChangeListener);
            if (this.moveListener == null) {
                this.moveListener = new PageDragListener(this);
            }
            this.viewPager.addOnMoveListener(this.moveListener);
            // Replaced on every bind; it shows the index layout again after PageDragListener has
            // hidden it during a move.
            this.viewPager.setOnMoveResetListener(new MoveResetListener(this));
            // Draws the counter for the starting position before any page change fires.
            updateIndexText(this.params.position);
            addDisposable(this.actionBarShowSubject.observeOn(RouteDefinition.MAIN).subscribe(new PreviewIndexVisibilityConsumer(this), Functions.emptyConsumer()));
        }
    }

    @Override
    public void doBindView(View view) {
        if (!PatchProxy.applyVoidOneRefs(view, this, ImagePreviewIndexPresenter.class, "2")) {
            this.viewPager = (PreviewViewPager) ViewBinder.bind(view, R.id.view_pager);
            this.indexLayout = ViewBinder.bind(view, R.id.preview_index_layout);
            this.indexText = (TextView) ViewBinder.bind(view, R.id.comment_index_tips_text);
        }
    }

    /**
     * Shows a 1-based "current / total" counter, with i wrapped by modulo; for example, 3 items
     * and i = 4 give "2 / 3", and i = 0 gives "1 / 3".
     */
    public void updateIndexText(int i) {
        if (!PatchProxy.applyVoidInt(ImagePreviewIndexPresenter.class, "5", this, i)) {
            int size = this.params.items.size();
            // With no items, the text is hidden and the modulo is skipped, because it would
            // otherwise divide by zero.
            if (size == 0) {
                this.indexText.setVisibility(View.INVISIBLE);
            } else {
                this.indexText.setVisibility(View.VISIBLE);
                this.indexText.setText(((i % size) + 1) + " / " + size);
            }
        }
    }
}
