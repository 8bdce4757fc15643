/*
 * Receives the album screen's results and hands them back to the owning AlbumGifshowActivity. The
 * confirm and as-result paths keep only EditorImageInfo items, call activity.tryReturnLocally, and
 * fall back to activity.returnResult when that returns false. onPickResult uses singlePick, the
 * activity's pickDirectly flag and the file path to choose its route. Most other callbacks are
 * passed unchanged to the default handlers in AlbumCallbacks.
 */
package album.wrapper.ui;

import android.app.Activity;

import com.kwai.library.widget.popup.common.PopupInterface;
import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.albumwrapper.AlbumGifshowActivity;

import dialog.CenterPopupStyle;
import dialog.PopupDialog;

import logging.Logger2;

import io.reactivex.Observable;


import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;

import app.util3.ImageSuffixPatterns;

import com.google.common.collect.Lists;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import albumkit.AlbumCallback;
import albumkit.AlbumCallbacks;

import item.AdapterItem;

import editorimage.EditorImageInfo;
import preview.PreviewItem;

@SourceDebugExtension("SMAP\nAlbumGifshowActivity.kt\nKotlin\n*S Kotlin\n*F\n+ 1 AlbumGifshowActivity.kt\ncom/velbeno/gifshow/albumwrapper/AlbumGifshowActivity$init$1\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,310:1\n808#2,11:311\n808#2,11:322\n*S KotlinDebug\n*F\n+ 1 AlbumGifshowActivity.kt\ncom/velbeno/gifshow/albumwrapper/AlbumGifshowActivity$init$1\n*L\n135#1:311,11\n176#1:322,11\n*E\n")
public final class AlbumResultCallback implements AlbumCallback {
  public final AlbumGifshowActivity activity;
  /**
   * When false, onPickResult only logs and returns, so nothing reaches the activity.
   */
  public final boolean singlePick;

  public AlbumResultCallback(AlbumGifshowActivity activity, boolean singlePick) {
   this.activity=activity;
   this.singlePick=singlePick;
  }

  @Override
  public void onConfirmSelection(List<AdapterItem> selectedList, boolean isOriginal, String photoFrom, String customInfo, String category) {
  if (PatchProxy.isSupport(AlbumResultCallback.class) && PatchProxy.applyVoid(new Object[]{selectedList, Boolean.valueOf(isOriginal), photoFrom, customInfo, category}, this, AlbumResultCallback.class, "4")) {
   return;
  }
  Intrinsics.checkNotNullParameter(selectedList, "selectedList");

    // The default handler runs before filtering and receives the full, unfiltered list.
    AlbumCallbacks.onConfirmSelection(this, selectedList, isOriginal, photoFrom, customInfo, category);
    ArrayList items = new ArrayList();
    // Items that are not EditorImageInfo are dropped. If none remain, an empty list is still
    // handed to the activity.
    for (Object item : selectedList) {
      if (item instanceof EditorImageInfo) {
        items.add(item);
      }
    }
    // returnResult runs only when tryReturnLocally reports that it did not handle the list.
    if (!activity.tryReturnLocally(items)) {
      activity.returnResult(items);
    }
  }

  @Override
  public void onSelectedDataAsResult(List<? extends AdapterItem> selectedList, Activity activity) {
  if (PatchProxy.applyVoidTwoRefs(selectedList, activity, this, AlbumResultCallback.class, "1")) {
   return;
  }
  Intrinsics.checkNotNullParameter(selectedList, "selectedList");
  AlbumResultCallback albumResultCallback=AlbumResultCallback.this;
  // Throws NullPointerException before logging if the activity field is null.
  Objects.requireNonNull(albumResultCallback.activity);
  Logger2.getInstance().info(albumResultCallback.activity.TAG, "onSelectedDataAsResult");
  ArrayList items=new ArrayList();
    for (Object item : selectedList) {
      if (item instanceof EditorImageInfo) {
        items.add(item);
      }
    }
    if (!albumResultCallback.activity.tryReturnLocally(items)) {
      albumResultCallback.activity.returnResult(items);
    }
  }

  @Override
  public void onPickResult(EditorImageInfo media, String sourcePrefix) {
  if (PatchProxy.applyVoidTwoRefs(media, sourcePrefix, this, AlbumResultCallback.class, "2")) {
   return;
  }
  Intrinsics.checkNotNullParameter(media, "media");
  if (!singlePick) {
   Logger2.getInstance().info(activity.TAG, "onPickResult not single");
   return;
  }
  // The single picked media is wrapped in a one-element list, the shape the activity's return
  // methods take.
  ArrayList<EditorImageInfo> mediaList= Lists.newArrayList(new EditorImageInfo[]{media});
  // With pickDirectly set, the path check below is skipped and any media type goes to the
  // local-then-fallback route.
  if (activity.pickDirectly) {
   Intrinsics.checkNotNull(mediaList);
   if (!activity.tryReturnLocally(mediaList)) {
    activity.returnResult(mediaList);
   }
   return;
  }
  // matches() must match the whole path. A path the image pattern fully matches goes straight to
  // returnResult without tryReturnLocally; any other path, including one the pattern only partly
  // matches, tries tryReturnLocally first.
  Matcher matcher=ImageSuffixPatterns.imagePattern().matcher(media.path);
  if (!matcher.matches()) {
   Intrinsics.checkNotNull(mediaList);
   if (!activity.tryReturnLocally(mediaList)) {
    activity.returnResult(mediaList);
   }
  } else {
   Logger2.getInstance().info(activity.TAG, "onPickResult pick image");
   Intrinsics.checkNotNull(mediaList);
   activity.returnResult(mediaList);
  }
  }

  @Override
  public void onPickCancel() {
  if (PatchProxy.applyVoid(this, AlbumResultCallback.class, "5")) {
   return;
  }
   // Cancellation has no activity-specific handling here; only the default handler runs.
   AlbumCallbacks.onPickCancel(this);
  }

  @Override
  public void showPopup(boolean z) {
  if (PatchProxy.applyVoidBoolean(AlbumResultCallback.class, "3", this, z)) {
   return;
  }
  // The dialog appears only for false; true does nothing. Title and button text come from string
  // resources, and the dialog uses centered style with the default listener.
  if (!z) {
   PopupDialog.DialogBuilder builder=new PopupDialog.DialogBuilder(activity);
   builder.setTitleTextRes(2131771249);
   builder.setPositiveTextRes(2131771251);
   CenterPopupStyle.applyCenterStyle(builder).show(PopupInterface.DEFAULT_LISTENER);
  }
  }

  /**
   * This callback and the ones below add nothing of their own; each forwards to AlbumCallbacks
   * with this callback as receiver. For interceptBackPressed, the default's return value decides
   * whether back is consumed.
   */
  @Override
  public void onAlbumShown() {
   AlbumCallbacks.onAlbumShown(this);
  }

  @Override
  public void onAlbumDismissed() {
   AlbumCallbacks.onAlbumDismissed(this);
  }

  @Override
  public void onSelectionChanged(boolean z, boolean z1) {
   AlbumCallbacks.onSelectionChanged(this, z, z1);
  }

  @Override
  public void onLoadingChanged(boolean loading) {
   AlbumCallbacks.onLoadingChanged(this, loading);
  }

  @Override
  public void onPreviewItem(PreviewItem previewItem) {
   AlbumCallbacks.onPreviewItem(this, previewItem);
  }

  @Override
  public boolean interceptBackPressed() {
   return AlbumCallbacks.interceptBackPressed(this);
  }

  @Override
  public void onVisibilityChanged(boolean visible) {
   AlbumCallbacks.onVisibilityChanged(this, visible);
  }

  @Override
  public void onHostAttached(Observable host) {
   AlbumCallbacks.onHostAttached(this, host);
  }

}
