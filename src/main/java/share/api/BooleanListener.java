/*
 * Callback interface that receives one boolean value through onFlag.
 */
package share.api;

public interface BooleanListener {
    void onFlag(boolean flag);
}
