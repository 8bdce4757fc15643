/*
 * Holds the album page's pick settings for one task, filled through its Builder and read by
 * album.AlbumOptions.Builder.setFragmentOption, which copies them into the launch bundle at that
 * call, so reassigning these fields afterwards does not change that launch.
 */
package album;

import java.util.ArrayList;

import editorimage.EditorImageInfo;

/** The album page's pick mode and the task it runs for. */
public class AlbumFragmentOption {
    public boolean singleSelect;
    public String taskId;
    public int tabType;
    /** The media types listed, EditorImageInfo types. */
    public int[] mediaTypes;
    public int limitCount;
    public boolean showCamera;
    /** What shows as already picked when the album opens. */
    public ArrayList<EditorImageInfo> selectedMedias;

    /**
     * The Builder has no camera setter, so showCamera is set on the built option, and
     * setFragmentOption writes it only when true.
     */
    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public static class Builder {
        private final AlbumFragmentOption option = new AlbumFragmentOption();
        /**
         * A public field rather than a setter; build copies it into the option, so it must be
         * assigned before build, and null leaves nothing shown as picked.
         */
        public ArrayList<EditorImageInfo> selectedMedias;

        public Builder setMediaTypes(int[] mediaTypes) {
            option.mediaTypes = mediaTypes;
            return this;
        }

        public Builder setLimitCount(int limitCount) {
            option.limitCount = limitCount;
            return this;
        }

        public Builder setSingleSelect(boolean singleSelect) {
            option.singleSelect = singleSelect;
            return this;
        }

        public Builder setTaskId(String taskId) {
            option.taskId = taskId;
            return this;
        }

        public Builder setTabType(int tabType) {
            option.tabType = tabType;
            return this;
        }

        public AlbumFragmentOption build() {
            option.selectedMedias = selectedMedias;
            return option;
        }
    }
}
