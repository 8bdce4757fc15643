/*
 * Describes how a home channel is built: it creates list and detail fragments and reports their
 * classes, builds an argument Bundle from a HotChannel, and creates presenters for the channel and
 * for a RecyclerFragment. It extends Readiness.
 */
package app.home3;

import android.os.Bundle;

import androidx.annotation.NonNull;
import app.factory.Readiness;
import pager.PageList;

import com.kwai.framework.model.channel.HotChannel;
import com.smile.gifmaker.mvps.presenter.PresenterV2;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;
import com.velbeno.gifshow.recycler.fragment.RecyclerFragment;

import java.util.List;

public interface HomeChannelDelegate extends Readiness {

    public BaseFragment createFragment();

    public BaseFragment createDetailFragment();

    public Class<? extends BaseFragment> getFragmentClass();

    public Class<? extends BaseFragment> getDetailFragmentClass();

    public Bundle buildArguments(@NonNull HotChannel channel);

    /**
     * Returns a PageList for the given photo within the fragment, and the flag marks live-stream
     * content.
     */
    public PageList createItemPresenter(BaseFragment fragment, QPhoto photo, boolean isLiveStream);

    public PresenterV2 createPresenter();

    public List<Object> createPresenters(@NonNull RecyclerFragment recyclerFragment);
}
