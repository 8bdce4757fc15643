package hook;

/** Loads one native library by its bare name; true when it is loaded. */
public interface SoLoaderCallback {
    boolean loadLibrary(String name);
}
