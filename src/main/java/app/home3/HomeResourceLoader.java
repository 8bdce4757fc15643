/*
 * Downloads from a non-null list of CDN URLs and returns a ResultStream of File, or null.
 */
package app.home3;

import app.factory.Readiness;
import app.stream.ResultStream;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface HomeResourceLoader extends Readiness {

    @Nullable
    public ResultStream<File> download(@NotNull List<? extends CDNUrl> urls);
}
