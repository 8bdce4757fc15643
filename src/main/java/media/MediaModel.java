package media;

/**
 * The media that a magic-face fetch or load delivers (app.featureapi.MagicFaceApi); the program
 * itself reads none of its fields.
 */
public class MediaModel {
    public static class Info {
    }
}
