/*
 * Callback with a success path that hands over the raw result string and an error path that hands
 * over a message; neither method uses T.
 */
package com.zalvitro.qds.ridingstation.callback;

public interface BeanCallBack<T> {
    void onSuccess(String result);
    void onError(String errorMsg);
}
