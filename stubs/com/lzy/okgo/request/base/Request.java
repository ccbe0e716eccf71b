package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Stand-in for OkGo's Request: url, tag, headers and params of one request, and execute, which
 * runs it through okhttp on a background thread and reports to the callback on the main thread.
 * A null header or param value is left out; a repeated key replaces the earlier value.
 */
public abstract class Request<T, R extends Request> {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected Object tag;
    protected final Map<String, String> headers = new LinkedHashMap<>();
    protected final Map<String, String> params = new LinkedHashMap<>();
    protected final Map<String, File> fileParams = new LinkedHashMap<>();

    public Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        if (value != null) headers.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (value != null) params.put(key, value);
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, double value) {
        return params(key, String.valueOf(value));
    }

    @SuppressWarnings("unchecked")
    public R params(String key, File file) {
        if (file != null) fileParams.put(key, file);
        return (R) this;
    }

    /** The okhttp request: POST or GET with the params. */
    protected abstract okhttp3.Request generateRequest();

    protected okhttp3.Request.Builder builder() {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder;
    }

    public void execute(final Callback<T> callback) {
        callback.onStart(this);
        final Call call;
        try {
            call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
        } catch (RuntimeException e) {
            // A malformed url fails the request the way a failed call does.
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(new Response<T>(-1, null));
                    callback.onFinish();
                }
            });
            return;
        }
        OkGo.getInstance().addPending(call);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(call, callback, new Response<T>(-1, null), false);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response raw) {
                boolean success = raw.isSuccessful();
                T body = null;
                try {
                    if (success) body = callback.convertResponse(raw);
                } catch (Throwable e) {
                    success = false;
                } finally {
                    raw.close();
                }
                deliver(call, callback, new Response<T>(raw.code(), body), success);
            }
        });
    }

    private void deliver(final Call call, final Callback<T> callback, final Response<T> response,
                         final boolean success) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!OkGo.getInstance().removePending(call)) {
                    // Cancelled: no result, but the request has ended (a loading dialog closes).
                    callback.onFinish();
                    return;
                }
                if (success) {
                    callback.onSuccess(response);
                } else {
                    callback.onError(response);
                }
                callback.onFinish();
            }
        });
    }
}
