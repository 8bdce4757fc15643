package album;

import android.os.Bundle;

/** How the album activity runs: whether it returns the pick to its caller, and extras handed on. */
public class AlbumActivityOption {
    public boolean returnData;
    public Bundle extras;
    public boolean enabled;

    public static class Builder {
        private final AlbumActivityOption option = new AlbumActivityOption();

        public Builder setReturnData(boolean returnData) {
            option.returnData = returnData;
            return this;
        }

        public Builder setExtras(Bundle extras) {
            option.extras = extras;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            option.enabled = enabled;
            return this;
        }

        public AlbumActivityOption build() {
            return option;
        }
    }
}
