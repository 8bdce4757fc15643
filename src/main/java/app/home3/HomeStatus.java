/*
 * Reports an active state and lets callers set a source string.
 */
package app.home3;

public interface HomeStatus {
    public boolean isActive();

    public void setSource(String source);
}
