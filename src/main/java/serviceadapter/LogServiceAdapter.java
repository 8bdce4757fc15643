/*
 * Sends the KSK log calls to the KOP logger under the tag "ksk", with no throwable attached.
 */
package serviceadapter;

import kop.download.Logger2;
import ksk.service.KskLogService2;

/** The KSK asset manager's log lines on the KOP logger: 0 debug, 1 info, 2 warning, else error. */
public final class LogServiceAdapter implements KskLogService2 {
    public final Logger2 logger;

    public LogServiceAdapter(Logger2 logger) {
        this.logger = logger;
    }

    @Override
    public void log(int level, String message) {
        // Any level not listed goes to error, so both 3 and -1 are logged with e.
        switch (level) {
            case 0:
                logger.d("ksk", message, null);
                break;
            case 1:
                logger.i("ksk", message, null);
                break;
            case 2:
                logger.w("ksk", message, null);
                break;
            default:
                logger.e("ksk", message, null);
                break;
        }
    }
}
