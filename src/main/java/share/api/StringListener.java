/*
 * Callback interface that receives one string value through onText.
 */
package share.api;

public interface StringListener {
    void onText(String text);
}
