package publicstatus;

import android.app.Activity;

import com.velbeno.utility.Log;

import app.toast.ToastFactory;
import io.reactivex.functions.Consumer;

/** Told that the user's fans-group badge of an author is now shown (or hidden); a shown badge is confirmed with a toast. */
public final class FansGroupPublicStatusObserver implements Consumer<Object> {
    public final Activity activity;
    public final String authorId;
    public final boolean isPublic;

    public FansGroupPublicStatusObserver(Activity activity, String authorId, boolean isPublic) {
        this.activity = activity;
        this.authorId = authorId;
        this.isPublic = isPublic;
    }

    @Override
    public void accept(Object response) {
        Log.i("FansGroupPublicStatus", "author " + authorId + " public " + isPublic);
        if (isPublic && activity != null && !activity.isFinishing()) {
            ToastFactory.showNotice(com.kuaishou.llmerchant.R.string.fans_group_public_status_on);
        }
    }
}
