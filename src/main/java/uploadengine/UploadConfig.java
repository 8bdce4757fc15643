package uploadengine;

/** The settings one upload is started with; the token mapper only carries it along. */
public class UploadConfig {
}
