package com.lzy.okgo.model;

/**
 * Stand-in for OkGo's Response: the HTTP code (-1 when the call failed) and the converted body
 * (null on an error).
 */
public class Response<T> {

    private final int code;
    private final T body;

    public Response(int code, T body) {
        this.code = code;
        this.body = body;
    }

    public int code() {
        return code;
    }

    public T body() {
        return body;
    }
}
