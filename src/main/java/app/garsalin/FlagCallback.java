package app.garsalin;

/**
 * Receives one yes/no result of the dev tooling (the load listener of {@link GarsaLinManager}).
 */
public interface FlagCallback {

    void onResult(boolean flag);
}
