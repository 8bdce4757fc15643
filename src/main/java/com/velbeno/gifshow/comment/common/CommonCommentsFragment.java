package com.velbeno.gifshow.comment.common;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.llmerchant.R;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.velbeno.gifshow.comment.CommentPageListConfig;
import com.velbeno.gifshow.comment.CommentParams;
import com.velbeno.gifshow.comment.fragment.CommentsFragment;

import app.comment.page.CommentPageListImpl;
import app.comment.presenter.CommentListUpdateConsumer;
import app.comment.presenter.CommentLoginClickListenerAlt;
import app.comment.presenter.CommentOptionClickListenerAlt;
import app.comment.presenter.CommentReplyClickListener;
import app.comment.presenter.CommentVisibilityConsumer;
import app.comment.presenter.FragmentLifecycleConsumer;
import app.pagelist.CommentPageBase;
import comment.core.CommentPresenter;
import comment.page.CommentConfigOverride;
import comment.state.PanelContentState;
import comment.state.PanelEmptyState;
import comment.state.PanelReselectEvent;
import io.reactivex.subjects.PublishSubject;

/**
 * A comment panel page: the photo's comment page list with its empty, error and input views. The
 * panel hands it its config (commentConfig) and params before it is shown; its clicks retry
 * (error text), reload (empty text) and open the input (reply). It follows the config's page state
 * (selected: load; unselected) and reselection (scroll to top).
 */
public class CommonCommentsFragment extends CommentsFragment {
    public CommentConfigOverride commentConfig = new CommentConfigOverride();
    public boolean configured;
    public boolean pageSelected;
    public CommentParams params = new CommentParams();
    public final ListController listController = new ListController();
    public final PanelEvents panelEvents = new PanelEvents();
    private CommentPageBase pageList;
    private CommonCommentAltContext context;

    /** The panel's page events, as the page's presenters see them. */
    public static class PanelEvents {
        public final PublishSubject<PanelContentState> selectSubject = PublishSubject.create();
        public final PublishSubject<PanelEmptyState> unselectSubject = PublishSubject.create();
        public final PublishSubject<PanelReselectEvent> reselectSubject = PublishSubject.create();
    }

    /** Loads the list when its page is selected, and scrolls it back to the top. */
    public class ListController {
        public void onPageSelected() {
            if (getPageList() instanceof CommentPageListImpl && !((CommentPageListImpl) pageList).isFirstPageLoaded()) {
                ((CommentPageListImpl) pageList).loadFirstPage();
            }
        }

        public void scrollToTop() {
            RecyclerView list = getView() != null ? getView().findViewById(R.id.recycler_view) : null;
            if (list != null) {
                list.scrollToPosition(0);
            }
        }
    }

    /** The page list, made from the config and params on first use. */
    public CommentPageBase getPageList() {
        if (pageList == null) {
            pageList = (CommentPageBase) commentConfig.createCommentPresenter(params, new CommentPageListConfig());
        }
        return pageList;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (commentConfig.getCommentRepository() != null) {
            lifecycle().subscribe(new FragmentLifecycleConsumer(this));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(commentConfig.getFragmentConfig().getPageIndex(), container, false);
    }

    @Override
    public void onDestroyView() {
        if (pageList instanceof CommentPageListImpl && context != null) {
            ((CommentPageListImpl) pageList).listeners.remove(context);
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        context = new CommonCommentAltContext(view, getPageList(), new CommonCommentAltContext.Config());
        context.fragment = this;
        TextView input = view.findViewById(R.id.comment_input);
        context.presenter = new CommentPresenter(params.mQPhoto, params, new CommentPresenter.CommentInputHandler(input));
        view.findViewById(R.id.comment_error_text).setOnClickListener(new CommentOptionClickListenerAlt(context));
        view.findViewById(R.id.comment_empty_text).setOnClickListener(new CommentLoginClickListenerAlt(context));
        view.findViewById(R.id.comment_reply).setOnClickListener(new CommentReplyClickListener(context));
        if (pageList instanceof CommentPageListImpl) {
            ((CommentPageListImpl) pageList).addListener(context);
            // A page of a panel loads when the panel selects it.
            if (!configured) {
                ((CommentPageListImpl) pageList).loadFirstPage();
            }
        }
        if (commentConfig.getPageListFlag() != null) {
            commentConfig.getPageListFlag().toObservable().compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new CommentListUpdateConsumer(this));
        }
        if (commentConfig.getVisibleFlag() != null) {
            commentConfig.getVisibleFlag().toObservable().compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                    .subscribe(new CommentVisibilityConsumer(this));
        }
    }
}
