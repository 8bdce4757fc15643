package calrario.pager;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

import app.fragment.cache.FragmentCache;
import app.fragment.cache.FragmentInfo;
import app.util5.TransactionStarter;
import service.ServiceHolder;

/**
 * Pager adapter of a CalraRio container: one fragment per item, kept in a FragmentCache, added and
 * removed through one transaction source.
 */
public abstract class FragmentPagerAdapterBase extends PagerAdapter {
    public final List<Object> items = new ArrayList<>();
    public final TransactionStarter<FragmentTransaction> transactionProvider;
    public final FragmentCache fragmentCache = new FragmentCache();
    /** The record of the page shown last; null when none is. */
    @Nullable
    public FragmentInfo currentRecord;

    protected FragmentPagerAdapterBase(TransactionStarter<FragmentTransaction> transactionProvider) {
        this.transactionProvider = transactionProvider;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    /** A fragment of the item was taken out of the container; a subclass reacts here. */
    public void onFragmentReleased(ViewGroup container, Object item, Fragment fragment) {
    }

    public void log(String message) {
        ServiceHolder.logger.log("CALRARIO_FPA", message);
    }
}
