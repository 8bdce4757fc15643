package obiwanconfig;

/** The settings of one log-retrieval upload (obiwan.UploadTask2 holds it); no member is read. */
public class UploadConfig {
}
