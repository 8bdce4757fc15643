package slide.listener;

/** Told when the slide pager's photo list changes. */
public interface SlideDataListener {
    void onDataChanged();
}
