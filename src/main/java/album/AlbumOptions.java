/*
 * Assembles the album launch options by copying each option part's fields into the hub's
 * customOptions bundle, under the keys the album reads. Builder calls write at call time, so a
 * later call overwrites keys an earlier one set. setUiOption and setFragmentOption both touch
 * show_camera and singleSelect, so their order decides the result. The limit option is kept and
 * written again in toBundle, which then lets AnalyticsHub.toBundle add the album options, the
 * custom bundle and any extras.
 */
package album;

import android.os.Bundle;

import albumkit.AnalyticsHub;
import albumviewbinder.ViewBinderOption;

/**
 * The album launch options as a caller builds them from its option parts. The limit option is
 * kept, so limits set on it after the build (getLimitOption) still reach the bundle.
 */
public class AlbumOptions extends AnalyticsHub {
    private AlbumLimitOption limitOption;

    public AlbumLimitOption getLimitOption() {
        return limitOption;
    }

    @Override
    public Bundle toBundle() {
        // Writes the limit keys again from the option as it is now, so a null scene removes a
        // scene written by setLimitOption. Without a limit option, the keys written by the
        // builders stand.
        if (limitOption != null) {
            customOptions.values.putBoolean("limit_enabled", limitOption.limitEnabled);
            customOptions.values.putInt("media_type", limitOption.mediaType);
            if (limitOption.scene != null) {
                customOptions.values.putString("scene", limitOption.scene);
            } else {
                customOptions.values.remove("scene");
            }
            limitOption.writeTo(customOptions.values);
            // A null select filter leaves the hub's current filter as it is.
            if (limitOption.selectFilter != null) {
                filter = limitOption.selectFilter;
            }
        }
        return super.toBundle();
    }

    public static class Builder {
        private final AlbumOptions options = new AlbumOptions();

        /**
         * Replaces any earlier extras bundle; its keys are later put at the top level of the
         * launch bundle, not inside the custom options.
         */
        public Builder setActivityOption(AlbumActivityOption option) {
            options.customOptions.values.putBoolean("return_data", option.returnData);
            options.customOptions.values.putBoolean("activity_enabled", option.enabled);
            options.customOptions.extras = option.extras;
            return this;
        }

        public Builder setUiOption(AlbumUiOption option) {
            options.customOptions.values.putString("title", option.title);
            options.customOptions.values.putString("right_button_text", option.rightButtonText);
            options.customOptions.values.putBoolean("show_right_button", option.showRightButton);
            options.customOptions.values.putBoolean("show_camera", option.showCamera);
            options.customOptions.values.putBoolean("show_preview", option.showPreview);
            options.customOptions.values.putBoolean("switch_enabled", option.switchEnabled);
            options.customOptions.values.putInt("background_res", option.backgroundRes);
            options.customOptions.values.putInt("title_color_res", option.titleColorRes);
            options.customOptions.values.putInt("right_button_background_res", option.rightButtonBackgroundRes);
            // multiSelect can only clear single pick: false leaves singleSelect as it is, and a
            // later setFragmentOption overwrites it either way.
            if (option.multiSelect) {
                options.albumOptions.singleSelect = false;
            }
            return this;
        }

        public Builder setViewOption(ViewOption option) {
            options.customOptions.values.putBoolean("show_tabs", option.showTabs);
            options.customOptions.values.putInt("tabs", option.tabs);
            options.customOptions.values.putInt("text_res", option.textRes);
            return this;
        }

        public Builder setLimitOption(AlbumLimitOption option) {
            options.customOptions.values.putBoolean("limit_enabled", option.limitEnabled);
            options.customOptions.values.putInt("media_type", option.mediaType);
            options.limitOption = option;
            if (option.scene != null) {
                options.customOptions.values.putString("scene", option.scene);
            }
            return this;
        }

        public Builder setFragmentOption(AlbumFragmentOption option) {
            // Overwrites singleSelect whatever setUiOption set; for example, a multi-select UI
            // option followed by a fragment option with singleSelect true ends in single pick.
            options.albumOptions.singleSelect = option.singleSelect;
            options.customOptions.values.putInt("tab_type", option.tabType);
            options.customOptions.values.putIntArray("media_types", option.mediaTypes);
            options.customOptions.values.putInt("limit_count", option.limitCount);
            // Only turns the camera on: false leaves show_camera as setUiOption wrote it, and a
            // later setUiOption can still set it to false.
            if (option.showCamera) {
                options.customOptions.values.putBoolean("show_camera", true);
            }
            if (option.selectedMedias != null) {
                options.customOptions.values.putSerializable("selected_medias", option.selectedMedias);
            }
            if (option.taskId != null) {
                options.customOptions.values.putString("task_id", option.taskId);
            }
            return this;
        }

        /** Each default view binder named here is replaced by the binder class given for it. */
        public Builder setViewBinderOption(ViewBinderOption option) {
            // Keys are view_binder: followed by the default binder's class name, so binding the
            // same base class again replaces its binder.
            for (java.util.Map.Entry<String, String> binder : option.binders.entrySet()) {
                options.customOptions.values.putString("view_binder:" + binder.getKey(), binder.getValue());
            }
            return this;
        }

        public AlbumOptions build() {
            return options;
        }
    }
}
