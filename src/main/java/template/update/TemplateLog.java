/*
 * Static logging helpers for error, warning, info, debug and verbose levels. Each takes a
 * TemplateContext and tags, and some also take a Throwable. Every void method has an empty body,
 * so nothing is written and no argument is read, and calls do nothing even with null arguments.
 */
package template.update;

public final class TemplateLog {
    public static void logThrowable(final TemplateContext context, final String tag, final Throwable throwable) {

    }

    /**
     * The two-tag variants take tag, then tag2, then the throwable when there is one.
     */
    public static void logErrorWithThrowable(final TemplateContext context, final String tag,
                                            final String tag2, final Throwable throwable) {

    }

    public static void logError(final TemplateContext context, final String tag, final String tag2) {

    }

    public static void logWarningError(final TemplateContext context, final String tag,
                                        final String tag2, final Throwable throwable) {

    }

    public static void logWarning(final TemplateContext context, final String tag, final String tag2) {

    }

    public static void logInfoError(final TemplateContext context, final String tag,
                                    final String tag2, final Throwable throwable) {

    }

    public static void logInfo(final TemplateContext context, final String tag, final String tag2) {

    }

    /**
     * Always returns an empty string whatever the context or throwable, so callers that put it
     * into messages add no trace text.
     */
    public static String getStackTraceString(final TemplateContext context, final Throwable throwable) {
        return "";
    }

    public static void logDebugError(final TemplateContext context, final String tag,
                                    final String tag2, final Throwable throwable) {

    }

    public static void logDebug(final TemplateContext context, final String tag, final String tag2) {

    }

    public static void logVerboseError(final TemplateContext context, final String tag,
                                       final String tag2, final Throwable throwable) {

    }

    public static void logVerbose(final TemplateContext context, final String tag, final String tag2) {

    }
}
