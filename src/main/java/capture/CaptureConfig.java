package capture;

/**
 * The screen-capture check run on KRN text cut-offs (switch krnCVConfigOnTextCut), parsed from
 * the experiment's JSON. The program reads no field of it yet.
 */
public class CaptureConfig {
}
