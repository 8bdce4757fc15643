// Stands in for the IM SDK's send interceptor (not served by any registry): sees each message an
// app sends before it is stored.
package sender;

import com.kwai.imsdk.msg.KwaiMessage;

public interface MessageInterceptor {
    void intercept(KwaiMessage message) throws Throwable;
}
