package album;

import albumkit.AnalyticsHub;

/** The album launch options as a caller builds them from its option parts. */
public class AlbumOptions extends AnalyticsHub {

    public static class Builder {
        private final AlbumOptions options = new AlbumOptions();

        public Builder setActivityOption(AlbumActivityOption option) {
            options.customOptions.values.putBoolean("return_data", option.returnData);
            options.customOptions.extras = option.extras;
            return this;
        }

        public Builder setUiOption(AlbumUiOption option) {
            options.customOptions.values.putString("title", option.title);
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
            if (option.scene != null) {
                options.customOptions.values.putString("scene", option.scene);
            }
            return this;
        }

        public Builder setFragmentOption(AlbumFragmentOption option) {
            options.albumOptions.singleSelect = option.singleSelect;
            if (option.taskId != null) {
                options.customOptions.values.putString("task_id", option.taskId);
            }
            return this;
        }

        public AlbumOptions build() {
            return options;
        }
    }
}
