/*
 * Generic callback interface whose single method receives a value of DATA.
 */
package observable.data;

/**
 * 功能：接收数据的回调
 */

public interface DataListener<DATA> {
    void onData(DATA data);
}
