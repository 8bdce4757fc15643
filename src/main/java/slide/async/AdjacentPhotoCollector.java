/*
 * Both adapter listeners registered in the constructor call collectNeighbors, so every data change
 * rebuilds the neighbor list. Nothing is collected at construction time. A rebuild reuses the
 * photos buffer and hands output a fresh copy, so later clears do not reach receivers.
 */
package slide.async;

import android.database.DataSetObserver;

import com.kwai.robust.PatchProxy;
import com.velbeno.gifshow.entity.QPhoto;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import slide.adapter.SlidePhotoAdapter;
import slide.listener.SlideDataListener;

/**
 * Whenever the adapter data changes, collects the current photo and up to
 * {@code radius} photos after and before it, and passes a copy of that list
 * to {@code output}.
 */
public final class AdjacentPhotoCollector {

  @NotNull
  public final SlidePhotoAdapter<QPhoto> adapter;
  public final int radius;
  @NotNull
  public final Function1<ArrayList<QPhoto>, Unit> output;

  @NotNull
  public List<QPhoto> photos;
  @Nullable
  public QPhoto currentPhoto;

  @NotNull
  public final DataSetObserver dataObserver;
  @NotNull
  public final SlideDataListener changeListener;

  public void collectNeighbors() {
    if (PatchProxy.applyVoid(this, AdjacentPhotoCollector.class, "1")) {
      return;
    }

    // The adapter position is converted to a photo index before lookup, and count bounds the
    // forward scan.
    final int pageIndex = adapter.toPhotoIndex(adapter.getCurrentPosition());
    final QPhoto currentPhoto = adapter.getPhoto(pageIndex);
    // Without a current photo the method returns early, and currentPhoto and photos keep their
    // previous values.
    if (currentPhoto == null) {
      return;
    }
    final int count = adapter.getPhotoCount();
    this.currentPhoto = currentPhoto;
    photos.clear();
    photos.add(currentPhoto);

    // Following photos first, then preceding ones.
    for (int i = 1; pageIndex + i < count && i <= radius; i++) {
      // For count 10, index 8 and radius 2, the list becomes 8, 9, 7, 6, because index 10 is out
      // of range. A radius of zero or less yields only the current photo, and null photos are
      // skipped.
      QPhoto photo = adapter.getPhoto(pageIndex + i);
      if (photo != null) {
        photos.add(photo);
      }
    }
    for (int i = 1; pageIndex - i >= 0 && i <= radius; i++) {
      QPhoto photo = adapter.getPhoto(pageIndex - i);
      if (photo != null) {
        photos.add(photo);
      }
    }
    // A copy is passed, so the receiver can keep the list while later rebuilds clear photos.
    output.invoke(new ArrayList<>(photos));
  }

  public AdjacentPhotoCollector(@NotNull final SlidePhotoAdapter<QPhoto> adapter, final int radius,
      @NotNull final Function1<? super ArrayList<QPhoto>, Unit> output) {
    Intrinsics.checkNotNullParameter(adapter, "adapter");
    Intrinsics.checkNotNullParameter(output, "output");

    this.adapter = adapter;
    this.radius = radius;
    this.output = (Function1<ArrayList<QPhoto>, Unit>) output;

    this.photos = new ArrayList<>();
    this.dataObserver = new DataSetObserver() {
      @Override
      public void onChanged() {
        if (PatchProxy.applyVoid(this, getClass(), "1")) {
          return;
        }

        collectNeighbors();
      }
    };
    this.changeListener = new SlideDataListener() {
      @Override
      public void onDataChanged() {
        if (PatchProxy.applyVoid(this, getClass(), "1")) {
          return;
        }

        collectNeighbors();
      }
    };
    // Registration happens in the constructor, so the collector reacts to the adapter as soon as
    // it exists.
    adapter.registerObserver(dataObserver);
    adapter.addDataListener(changeListener);
  }
}
