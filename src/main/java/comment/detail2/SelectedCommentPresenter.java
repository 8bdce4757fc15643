/*
 * Shows a selected comment in comment detail. Injection supplies the photo and comment, doBindView
 * finds the container and text views, and onBind sets the text and the container's top padding.
 * Article photos get the article padding, and photos whose feed entity carries a corona TV film
 * get the TV film padding. All other photos get 0. The text color is picked from the theme flags
 * when the views are bound.
 */
package comment.detail2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kuaishou.android.model.mix.QComment;
import com.kuaishou.llmerchant.R;
import com.kwai.feature.api.corona.model.CoronaMeta;
import com.kwai.feature.api.corona.model.CoronaTvFilm;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;

import app.util3.ResUtil;

import com.kwai.framework.model.feed.BaseFeed;

import comment.util.ViewUtils;

import theme.ThemeFlags;

import corona.CoronaMetaHelper;

import com.kwai.feature.api.corona.model.CoronaTvFilmHelper;

import util.ViewBinder;

public class SelectedCommentPresenter extends PresenterV2 {
  public QPhoto photo;
  public QComment comment;
  public LinearLayout container;
  public TextView commentText;


  @Override
  public void doInject() {
    if (PatchProxy.applyVoid(this, SelectedCommentPresenter.class, "1")) {
      return;
    }
    // Both must be available from the injection context before onBind runs, because onBind reads
    // them without null checks.
    this.photo = inject(QPhoto.class);
    this.comment = inject(QComment.class);
  }


  /**
   * Needs photo and comment from doInject and both views from doBindView. Left, right and
   * bottom padding are kept, and only the top changes.
   */
  @Override
  public void onBind() {
    if (PatchProxy.applyVoid(this, SelectedCommentPresenter.class, "3")) {
      return;
    }
    commentText.setText(comment.mComment);
    if (photo.isArticle()) {
      container.setPadding(container.getPaddingLeft(), ResUtil.getDimensionPixelSize(R.dimen.comment_detail_article_top_padding), container.getPaddingRight(), container.getPaddingBottom());
    } else {
      // Looks up the TV film from the corona meta part of the feed entity.
      BaseFeed entity = this.photo.mEntity;
      CoronaTvFilm film = null;
      // A patch may supply the film directly; otherwise it is read from the entity's CoronaMeta,
      // and a null entity leaves the film null.
      Object filmResult = PatchProxy.applyOneRefs(entity, null, CoronaTvFilmHelper.class, "4");
      if (filmResult != PatchProxyResult.class) {
        film = (CoronaTvFilm) filmResult;
      } else if (entity != null) {
        Object metaResult = PatchProxy.applyOneRefs(entity, null, CoronaMetaHelper.class, "1");
        CoronaMeta meta;
        if (metaResult != PatchProxyResult.class) {
          meta = (CoronaMeta) metaResult;
        } else {
          // A missing object, or one under "coronaMeta" that is not a CoronaMeta, counts as
          // absent, so the film stays null.
          Object partData = entity.getServiceByName("coronaMeta");
          if (partData instanceof CoronaMeta) {
            meta = (CoronaMeta) partData;
          } else {
            meta = null;
          }
        }
        if (meta != null) {
          film = meta.mCoronaTvFilm;
        }
      }
      boolean coronaTvFilm = film != null;
      if (coronaTvFilm) {
        container.setPadding(container.getPaddingLeft(), ResUtil.getDimensionPixelSize(R.dimen.comment_detail_tv_film_top_padding), container.getPaddingRight(), container.getPaddingBottom());
      } else {
        // The top padding is set to 0 explicitly, so a reused container does not keep the padding
        // from an earlier bind.
        container.setPadding(container.getPaddingLeft(), 0, container.getPaddingRight(), container.getPaddingBottom());
      }
    }
  }

  @Override
  public void doBindView(View rootView) {
    if (PatchProxy.applyVoidOneRefs(rootView, this, SelectedCommentPresenter.class, "2")) {
      return;
    }
    container = (LinearLayout) ViewBinder.bind(rootView, R.id.selected_comment_container);
    commentText = (TextView) ViewBinder.bind(rootView, R.id.author_selected_comment_text);

    // In compact or night theme, the text color is picked between the night and day resources
    // through the context; otherwise one fixed color applies.
    if (ThemeFlags.isCompact() || ThemeFlags.isNightMode()) {
      ViewUtils.setTextColor(commentText,
          ResUtil.getColorStateList(ViewUtils.resolveAttr(getContext(),
              R.color.comment_selected_text_night,
              R.color.comment_selected_text_day)));
    } else {
      ViewUtils.setTextColor(commentText,
          ResUtil.getColorStateList(R.color.comment_selected_text));
    }
  }
}
