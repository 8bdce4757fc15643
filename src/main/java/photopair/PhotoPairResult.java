package photopair;

/**
 * The result of loading two photos together (PhotoActionHandler.loadPhotoPair).
 */
public class PhotoPairResult {
}
