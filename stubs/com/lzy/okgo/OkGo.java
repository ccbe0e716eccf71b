package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Stand-in for OkGo (com.lzy.okgo): starts POST and GET requests that run through okhttp, and
 * cancels the pending ones, all or those with a tag. A cancelled call reports no result to its
 * callback, only onFinish.
 */
public class OkGo {

    private static final OkGo INSTANCE = new OkGo();

    private final OkHttpClient client = new OkHttpClient();
    private final List<Call> pending = new ArrayList<>();

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    /** Cancels every call that has not yet reported its result. */
    public synchronized void cancelAll() {
        for (Call call : pending) {
            call.cancel();
        }
        pending.clear();
    }

    /** Cancels every call whose request carries this tag and has not yet reported its result. */
    public synchronized void cancelTag(Object tag) {
        for (Iterator<Call> it = pending.iterator(); it.hasNext(); ) {
            Call call = it.next();
            if (tag.equals(call.request().tag())) {
                call.cancel();
                it.remove();
            }
        }
    }

    public synchronized void addPending(Call call) {
        pending.add(call);
    }

    /** Returns false when the call was cancelled, so its result must not be reported. */
    public synchronized boolean removePending(Call call) {
        return pending.remove(call) && !call.isCanceled();
    }
}
