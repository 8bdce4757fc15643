package post.bridge;

import app.events.EventSender;
import bridgeapi.VideoUploadParams;

/**
 * What the post plugin gets for selectVideoAndUpload and recordVideoAndUpload: the page's upload
 * params, the picked or recorded video, and the sender for the upload's page events.
 */
public class VideoUploadRequest {
    public final VideoUploadParams params;
    public final String videoPath;
    public final EventSender sender;

    public VideoUploadRequest(VideoUploadParams params, String videoPath, EventSender sender) {
        this.params = params;
        this.videoPath = videoPath;
        this.sender = sender;
    }
}
