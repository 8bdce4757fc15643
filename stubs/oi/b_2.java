package oi;

/**
 * Stand-in for ML Kit's obfuscated CloseGuard.Factory, built over the stand-in cleaner oi.a_2
 * (the served Factory takes only the library's own Cleaner).
 */
public class b_2 {
    public final a_2 a;

    public b_2(a_2 cleaner) {
        this.a = cleaner;
    }
}
