package slide.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import slide.listener.SlideDataListener;

/**
 * The slide pager's photo list and current page. A change of the list, or of the current page,
 * is told to the registered observers and data listeners.
 */
public class SlidePhotoAdapter<T> {
    private final List<T> photos = new ArrayList<>();
    private final DataSetObservable observable = new DataSetObservable();
    private final List<SlideDataListener> dataListeners = new CopyOnWriteArrayList<>();
    private int currentPosition;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        notifyDataChanged();
    }

    /** Pages map one to one to photos. */
    public int toPhotoIndex(int position) {
        return position;
    }

    public T getPhoto(int index) {
        return index >= 0 && index < photos.size() ? photos.get(index) : null;
    }

    public int getPhotoCount() {
        return photos.size();
    }

    public void setPhotos(List<? extends T> list) {
        photos.clear();
        photos.addAll(list);
        notifyDataChanged();
    }

    public void registerObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void addDataListener(SlideDataListener listener) {
        dataListeners.add(listener);
    }

    private void notifyDataChanged() {
        observable.notifyChanged();
        for (SlideDataListener listener : dataListeners) {
            listener.onDataChanged();
        }
    }
}
