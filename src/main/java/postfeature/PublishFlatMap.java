package postfeature;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;

import bridgeapi.AtlasParams;
import editorimage.EditorImageInfo;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * First step of postAtlas2, off the main thread: the page's image paths become the pictures of the
 * atlas, in the page's order. A path without a file stops the post with FileNotFoundException.
 */
public class PublishFlatMap implements Function<Boolean, ObservableSource<ArrayList<EditorImageInfo>>> {
    public final AtlasParams params;

    public PublishFlatMap(AtlasParams params) {
        this.params = params;
    }

    @Override
    public ObservableSource<ArrayList<EditorImageInfo>> apply(Boolean loaded) {
        ArrayList<EditorImageInfo> images = new ArrayList<>();
        for (String path : params.mImagePaths) {
            File file = new File(path);
            if (!file.isFile()) {
                return Observable.error(new FileNotFoundException(path));
            }
            images.add(new EditorImageInfo(file.hashCode(), file.getAbsolutePath(), 0L, file.lastModified(), EditorImageInfo.TYPE_IMAGE));
        }
        return Observable.just(images);
    }
}
