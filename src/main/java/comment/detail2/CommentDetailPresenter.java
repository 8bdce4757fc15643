/*
 * Binds the comment detail panel's frame. doInject pulls the comment, photo and panel as required
 * values and the fragment and both images as optional ones, and doBindView finds the background
 * and image views; onBind relies on both having run, since it reads the images and dereferences
 * the views. dismissPanel delegates to CommentPanel.dismiss, which also clears the panel's enabled
 * flag.
 */
package comment.detail2;

import android.view.View;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.llmerchant.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import editorimage.EditorImageInfo;
import image.model.ImageModel;

/**
 * The comment detail panel's frame: a tap on its background closes the panel, and the selected
 * comment's image (posted, or picked on this device) opens the image viewer.
 */
public class CommentDetailPresenter extends PresenterV2 {
    public RecyclerFragment<Object> fragment;
    public QComment mComment;
    public QPhoto mPhoto;
    public CommentPanel panel;
    public ImageModel image;
    public EditorImageInfo localImage;
    public View background;
    public View imageView;

    @Override
    protected void doBindView(View rootView) {
        background = rootView.findViewById(R.id.comment_detail_background);
        imageView = rootView.findViewById(R.id.comment_detail_image);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void doInject() {
        fragment = injectOptional(RecyclerFragment.class);
        mComment = inject(QComment.class);
        mPhoto = inject(QPhoto.class);
        panel = inject(CommentPanel.class);
        // Either image may be absent; onBind shows the image view only when at least one of them
        // was injected.
        image = injectOptional(ImageModel.class);
        localImage = injectOptional(EditorImageInfo.class);
    }

    @Override
    protected void onBind() {
        background.setOnClickListener(new PresenterClickListener(this));
        if (image != null || localImage != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setOnClickListener(new ImageDetailClickListener(this, image, localImage));
        } else {
            // GONE rather than INVISIBLE, so the image view takes no space in the layout when the
            // comment has no image.
            imageView.setVisibility(View.GONE);
        }
    }

    public void dismissPanel() {
        panel.dismiss();
    }
}
