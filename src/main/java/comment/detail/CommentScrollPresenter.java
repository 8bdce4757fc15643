package comment.detail;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kuaishou.llmerchant.R;
import com.smile.gifmaker.mvps.presenter.PresenterV2;

/**
 * Remembers where the comment detail list started and, once the list has been scrolled away from
 * there, shows a scroll-back button that returns to it.
 */
public class CommentScrollPresenter extends PresenterV2 {
    public RecyclerView recyclerView;
    public View scrollBackView;
    public LinearLayoutManager layoutManager;
    public int startPosition;
    public int startOffset;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (layoutManager.findFirstVisibleItemPosition() != startPosition) {
                scrollBackView.setVisibility(View.VISIBLE);
            }
        }
    };

    @Override
    protected void doBindView(View rootView) {
        recyclerView = rootView.findViewById(R.id.comment_detail_list);
        scrollBackView = rootView.findViewById(R.id.comment_scroll_back);
    }

    @Override
    protected void onBind() {
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        startPosition = Math.max(layoutManager.findFirstVisibleItemPosition(), 0);
        View first = layoutManager.findViewByPosition(startPosition);
        startOffset = first == null ? 0 : first.getTop();
        scrollBackView.setVisibility(View.GONE);
        scrollBackView.setOnClickListener(new ScrollBackClickListener(this));
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    protected void onUnbind() {
        recyclerView.removeOnScrollListener(scrollListener);
    }

    /** The list is back at its start: the button goes away until the next scroll. */
    public void onScrollBackClick() {
        scrollBackView.setVisibility(View.GONE);
    }
}
