package app.runtime;

/** A screen that hosts KRN pages and can go back past its pages' own back handling. */
public interface KrnPageHost {
    void superBackPressed();
}
