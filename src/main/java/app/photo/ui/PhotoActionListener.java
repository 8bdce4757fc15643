/*
 * Declares, on top of Readiness, a callback contract with no state or code of its own: boolean
 * queries, int lookups and void handlers that implementers supply. Many of them take a KrnHub, a
 * KrnPageLoadTimeReport or a BaseFragment as context for the call.
 */
package app.photo.ui;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.kwai.framework.model.user.User;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.factory.Readiness;

import report.KrnPageLoadTimeReport;

import krn.KrnHub;

import button.ButtonData;

public interface PhotoActionListener extends Readiness {
    boolean handleScheme(Activity context, final String scheme);

    void onPhotoShare(KrnHub hub, Activity activity);

    void onUserSelected(KrnPageLoadTimeReport report, User user);

    boolean isLandscape();

    int getPagePosition();

    int getPhotoIndex(int tab);

    boolean hasPermission(String name);

    void onPhotoLike(int tab, int id, KrnHub hub);

    void onFollowChanged(KrnPageLoadTimeReport report, boolean follow);

    /**
     * The hub is marked NonNull here and in startPhotoPlay, unlike the other methods taking a
     * KrnHub, so implementers may rely on a non-null hub only in these two.
     */
    void onPhotoClick(BaseFragment fragment, @NonNull KrnHub hub, int position);

    int bindPhotoView(QPhoto photo, KrnHub hub, View parent, BaseFragment fragment);

    void startPhotoPlay(BaseFragment fragment, @NonNull KrnHub hub, QPhoto photo, int position, int clickPosition, boolean autoPlay, ButtonData data);

    void loadAvatar(User user, ImageView imageView);

    boolean canShowDetail(KrnHub hub);

    void onAvatarClick(User user, Activity activity, QPhoto photo);

    boolean canPlayInFragment(BaseFragment fragment);

    void openUrl(BaseFragment fragment, String url);
}
