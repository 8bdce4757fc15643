/*
 * Declares what the channel feature needs from its host: the hosting fragment, asynchronous
 * channel loading with RxJava success and failure consumers, a fragment per channel, conversion of
 * string channel ids to longs, photo loading and opening, and toasts. Like the other host
 * contracts, it extends Readiness.
 */
package ui.contract;

import android.app.Activity;
import android.content.Context;

import tracking.PageLoadRecord;

import com.kwai.framework.model.channel.HotChannel;
import com.velbeno.gifshow.entity.QPhoto;
import com.velbeno.gifshow.recycler.fragment.BaseFragment;

import app.factory.Readiness;

import androidx.annotation.NonNull;

import io.reactivex.functions.Consumer;

import channel.ChannelResponse;

import java.util.List;

import kotlin.jvm.functions.Function1;

import params.FragmentParams;

public interface ChannelHost extends Readiness {

  @NonNull
  BaseFragment getBaseFragment();

  void loadData(Context context, Consumer<ChannelResponse> responseCallback,
                Consumer<Exception> failCallback);

  void showToast(String message);

  BaseFragment createChannelFragment(HotChannel hotChannel, String source, boolean enableCameraSquare,
                                        @NonNull FragmentParams channelParams);
  List<Long> resolveIds(List<String> channelIds);

  void loadPhotos(@NonNull Function1<List<QPhoto>, Void> callback);

  void openPhoto(QPhoto photo, Activity activity, PageLoadRecord pageLoadRecord, boolean enableSquareMode);
}
