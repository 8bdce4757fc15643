package serviceadapter;

import com.kwai.kop.model.KopPreloadSource;

import kop.download.PreloadChecker;
import ksk.service.KskPreloadService2;

/**
 * Asks the KOP preload gate whether a preload may run; the KSK reason codes are the ones
 * KskCacheAdapter.preload sends (0 start-up, 1 foreground, 2 background, 3 push, 5 loop, 6 test).
 */
public final class PreloadServiceAdapter implements KskPreloadService2 {
    public final PreloadChecker checker;

    public PreloadServiceAdapter(PreloadChecker checker) {
        this.checker = checker;
    }

    @Override
    public boolean isPreloadEnabled(int reason) {
        KopPreloadSource source;
        switch (reason) {
            case 1:
                source = KopPreloadSource.FOREGROUND;
                break;
            case 2:
                source = KopPreloadSource.BACKGROUND;
                break;
            case 3:
                source = KopPreloadSource.PUSH;
                break;
            case 5:
                source = KopPreloadSource.LOOP;
                break;
            case 6:
                source = KopPreloadSource.TEST;
                break;
            default:
                source = KopPreloadSource.COLD_START;
                break;
        }
        return checker.canPreload(source, "");
    }
}
