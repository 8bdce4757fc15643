/*
 * Reads a UI template file into memory as UTF-8 text and deserializes it into a TemplateList with
 * Gson. Only the deserialization is bracketed by profiler marks. The work happens synchronously
 * inside call(), so the caller chooses the thread.
 */
package app.nsr.view2;

import com.google.gson.Gson;
import com.kwai.nsr.view.NsrViewStep;

import java.io.File;
import java.util.concurrent.Callable;

import app.template.timing.ViewProfiler;
import kotlin.io.FilesKt;

/** Reads a UI template file and deserializes it; meant for Single.fromCallable on a worker thread. */
public final class TemplateLoadTask implements Callable<TemplateList> {
    private static final Gson GSON = new Gson();

    public final String uiTemplateFilePath;
    public final ViewProfiler viewProfiler;

    public TemplateLoadTask(String uiTemplateFilePath, ViewProfiler viewProfiler) {
        this.uiTemplateFilePath = uiTemplateFilePath;
        this.viewProfiler = viewProfiler;
    }

    @Override
    public TemplateList call() {
        File file = new File(uiTemplateFilePath);
        // A missing path or a directory fails at once with IllegalStateException, before any read
        // or profiler mark happens.
        if (!file.isFile()) {
            throw new IllegalStateException(file.getName() + " is not file");
        }
        // The whole file is read before the start mark, so the marks time only the Gson parse, not
        // the disk read. A null profiler skips both marks.
        String json = FilesKt.readText(file, kotlin.text.Charsets.UTF_8);
        if (viewProfiler != null) {
            viewProfiler.record(NsrViewStep.UI_TEMPLATE_DATA_DESERIALIZE_START);
        }
        TemplateList templates = GSON.fromJson(json, TemplateList.class);
        if (viewProfiler != null) {
            viewProfiler.record(NsrViewStep.UI_TEMPLATE_DATA_DESERIALIZE_END);
        }
        return templates;
    }
}
