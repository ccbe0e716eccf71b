/*
 * Base for OkGo string callbacks that share one error handler; subclasses still supply onSuccess.
 * On error it checks the network: if a connection exists it shows a server-problem toast, and if
 * not it cancels every OkGo request and shows the no-network message.
 */
package com.zalvitro.qds.ridingstation.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.umeng.commonsdk.stateless.UMSLEnvelopeBuild;
import com.zalvitro.qds.ridingstation.MyApplication;
import com.zalvitro.qds.ridingstation.R;
import com.zalvitro.qds.ridingstation.utils.NetworkUtil;
import com.zalvitro.qds.ridingstation.utils.ToastViewUtil;

public abstract class BlankCallBack extends StringCallback {


    @Override
    public void onError(Response<String> response) {
        super.onError(response);
        // The network state decides the message: with a connection the failure is treated as a
        // server problem, and without one every pending request is cancelled, not only this one.
        if(NetworkUtil.isNetworkAvailable(MyApplication.getInstance())) {
            ToastViewUtil.showErrorMsg(MyApplication.getInstance(),"服务器问题，请稍后再试~");
        } else {
            OkGo.getInstance().cancelAll();
            ToastViewUtil.showErrorMsg(UMSLEnvelopeBuild.mContext,R.string.not_hava_network);
        }
    }
}
