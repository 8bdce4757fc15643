// Stand-in for the live player SDK's controller factory. No live player runs here: the controller
// it gives keeps its data source, parameters and business type, and plays nothing.
package livecontrol;

import com.kwai.video.waynelive.LivePlayerController;
import com.kwai.video.waynelive.LivePlayerParam;
import com.kwai.video.waynelive.datasource.LiveDataSource;

public final class LiveControllerFactory {
    private LiveControllerFactory() {
    }

    public static LivePlayerController create(LiveDataSource dataSource, LivePlayerParam param, int bizType) {
        return new Controller(dataSource, param, bizType);
    }

    public static final class Controller implements LivePlayerController {
        public final LiveDataSource dataSource;
        public final LivePlayerParam param;
        public final int bizType;

        Controller(LiveDataSource dataSource, LivePlayerParam param, int bizType) {
            this.dataSource = dataSource;
            this.param = param;
            this.bizType = bizType;
        }
    }
}
