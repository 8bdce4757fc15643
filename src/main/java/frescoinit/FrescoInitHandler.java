package frescoinit;

/** Told when KRN's Fresco module has initialized Fresco. */
public interface FrescoInitHandler {
    void onFrescoInit();
}
