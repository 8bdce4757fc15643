package logchain;

import com.velbeno.gifshow.biz.monitor.log.LogOption;

import zp2.LogEvent;

/** One step that a monitor log passes through before it is written. */
public interface ServiceHolder {
    LogEvent intercept(Chain chain);

    /** The rest of the steps, and the option of the logger that writes the log. */
    interface Chain {
        LogEvent proceed();

        LogOption option();
    }
}
