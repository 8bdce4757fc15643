/*
 * Declares three no-argument notifications: cancelled, dismissed and selected.
 */
package music;

public interface MusicPickerCallback {
    void onCancelled();
    
    void onDismissed();
    
    void onSelected();
}
