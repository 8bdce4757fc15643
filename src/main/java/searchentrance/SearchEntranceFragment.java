package searchentrance;

import com.velbeno.gifshow.recycler.fragment.BaseFragment;

/**
 * The entrance SearchEntranceService makes: a fragment that keeps the config it was made for and
 * the last request navigated to. Only the name and these two uses are known (the search result
 * page itself is not in the program): this is its smallest form.
 */
public class SearchEntranceFragment extends BaseFragment implements SearchEntrance {
    public final SearchEntranceConfig config;
    public SearchRequest request;

    public SearchEntranceFragment() {
        this(null);
    }

    public SearchEntranceFragment(SearchEntranceConfig config) {
        this.config = config;
    }

    @Override
    public void navigate(SearchRequest request) {
        this.request = request;
    }
}
