/*
 * Lets a caller ask whether an object has finished its required preparation.
 */
package view.callback;

public interface Checkable {

    /**
     * @brief 是否已经完成必要的准备工作
     * */
    boolean isReady() ;

}
