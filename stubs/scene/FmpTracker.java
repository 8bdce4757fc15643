package scene;

import com.kwai.kve.FrameResult;

/**
 * Stand-in for the vision engine's scene analysis of a frame (native, with its scene model). The
 * engine and its model are not here: no scene data is found for any frame (null).
 */
public final class FmpTracker {
    private FmpTracker() {
    }

    public static float[][] getSceneData(FrameResult frame) {
        return null;
    }

    public static String getSceneDataString(FrameResult frame) {
        return null;
    }
}
