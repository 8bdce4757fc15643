// Stands in for the player framework's build data: the video SDK's build data under the
// framework's name (the player tag is the business tag).
package builder;

import com.kwai.video.wayne.player.builder.WayneBuildData;

public class PlayerBuildData extends WayneBuildData {
    public PlayerBuildData(String playerTag) {
        super(playerTag);
    }
}
