package com.lzy.okgo.convert;

/**
 * Stand-in for OkGo's Converter: turns an okhttp response into the callback's result type.
 */
public interface Converter<T> {

    T convertResponse(okhttp3.Response response) throws Throwable;
}
