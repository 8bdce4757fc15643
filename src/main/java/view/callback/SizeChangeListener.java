/*
 * Callback that receives the new width and height together with the previous pair.
 */
package view.callback;

public interface SizeChangeListener {

    void onSizeChanged(int width, int height, int previousWidth, int previousHeight) ;

}
