package postfeature;

import java.io.File;

/** The photo file that a camera shot of selectImage is written to. */
public class CameraPermissionState {
    public File mPhotoFile;
}
