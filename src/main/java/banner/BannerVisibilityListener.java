package banner;

/**
 * Callback pair notified when a banner becomes visible or hidden.
 */
public interface BannerVisibilityListener {
        void onVisible();
        void onHidden();
}
