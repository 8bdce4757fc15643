/*
 * Callback that receives one ResponseHolder.Payload result.
 */
package app.listener2;

import response.ResponseHolder;

/**
 * 接口监听器
 */
public interface ResultListener {

    void onResult(ResponseHolder.Payload data);

}
