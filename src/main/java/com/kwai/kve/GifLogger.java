/*
 * Adapts the engine's Logger interface to KLogger, mapping d, i, w and e to debug, info, warn and
 * error. Only e uses the throwable, appending its printed stack trace to the message; the other
 * three drop it.
 */
package com.kwai.kve;

import com.kwai.robust.PatchProxy;
import com.velbeno.utility.KLogger;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.UnknownHostException;

public class GifLogger implements Logger {
    @Override // com.kwai.kve.Logger
    public void d(String tag, String message, Throwable throwable) {
        if (PatchProxy.applyVoidThreeRefs(tag, message, throwable, this, GifLogger.class, "1")) {
            return;
        }
        KLogger.debug(tag, message);
    }

    @Override // com.kwai.kve.Logger
    public void e(String tag, String message, Throwable throwable) {
        if (PatchProxy.applyVoidThreeRefs(tag, message, throwable, this, GifLogger.class, "4")) {
            return;
        }
        // The stack trace is left out when any cause in the chain is an UnknownHostException
        String stackTrace = "";
        if (throwable != null) {
            Throwable cause = throwable;
            // Walks the cause chain until it either ends, in which case the trace is printed, or
            // meets an UnknownHostException, which leaves stackTrace empty.
            while (true) {
                if (cause == null) {
                    // StringWriter.close declares IOException, so the try-with-resources needs the
                    // catch below.
                    try (StringWriter writer = new StringWriter()) {
                        PrintWriter printWriter = new PrintWriter(writer);
                        // Prints the outermost throwable, so the captured trace includes its whole
                        // cause chain.
                        throwable.printStackTrace(printWriter);
                        printWriter.flush();
                        stackTrace = writer.toString();
                    } catch (IOException ioException) {
                        ioException.printStackTrace();
                    }
                    break;
                }
                if (cause instanceof UnknownHostException) {
                    break;
                }
                cause = cause.getCause();
            }
        }
        // With no throwable, or with an UnknownHostException in the chain, the message ends in a
        // single trailing space.
        KLogger.error(tag, message + " " + stackTrace);
    }

    @Override // com.kwai.kve.Logger
    public void i(String tag, String message, Throwable throwable) {
        if (PatchProxy.applyVoidThreeRefs(tag, message, throwable, this, GifLogger.class, "2")) {
            return;
        }
        KLogger.info(tag, message);
    }

    @Override // com.kwai.kve.Logger
    public void w(String tag, String message, Throwable throwable) {
        if (PatchProxy.applyVoidThreeRefs(tag, message, throwable, this, GifLogger.class, "3")) {
            return;
        }
        KLogger.warn(tag, message);
    }
}
