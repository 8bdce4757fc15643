package app.monitor;

import java.io.File;
import java.util.Map;

import io.reactivex.Observable;

/** Uploads a monitor's file with its params; emits whether the upload succeeded. */
public interface UploadService {
    Observable<Boolean> upload(Map<String, Object> params, File file);
}
