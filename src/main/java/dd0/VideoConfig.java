package dd0;

import com.kwai.component.stargateegg.model.StargateEggGravity;

import java.util.List;

import com.velbeno.gifshow.model.CDNUrl;

/**
 * The egg's video: where it is served, its size and how it is placed.
 */
public class VideoConfig {
    public List<CDNUrl> cdnUrls;
    public String sceneId;
    public boolean showCloseButton;
    public boolean fitParent;
    public int scaleModel;
    public StargateEggGravity gravity;
    public Integer videoWidth;
    public Integer videoHeight;
}
