package apk;

/**
 * Build facts of the installed apk, read by Gson from the asset apk.json.
 */
public class ApkInfo {
}
