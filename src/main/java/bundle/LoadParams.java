package bundle;

import com.kwai.kop.model.KopLoadMode;

/**
 * How to load a bundle: where to look (load mode), the version wanted (0: any) and whether to check
 * the server for an update (null: the cache's default).
 */
public class LoadParams {
    public KopLoadMode loadMode = KopLoadMode.LOCAL_FIRST;
    public int version;
    public Boolean checkUpdate;

    public static final class Builder {
        private final LoadParams params = new LoadParams();

        public Builder loadMode(KopLoadMode loadMode) {
            params.loadMode = loadMode;
            return this;
        }

        public Builder version(int version) {
            params.version = version;
            return this;
        }

        public LoadParams build() {
            return params;
        }
    }
}
