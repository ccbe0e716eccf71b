/*
 * Generic response envelope holding a numeric code, a message and a typed payload, with a
 * multi-line toString for logging.
 */
package com.zalvitro.qds.ridingstation.model;

import java.io.Serializable;

/**
 * 我们与服务端约定的协议格式
 */
public class LzyResponse<T> implements Serializable {
    private static final long serialVersionUID = 5213230387175987834L;

    public int code;
    public String msg;
    public T data;

    @Override
    public String toString() {
        return "LzyResponse{" + "\n\tcode=" + code + "\n\tmsg='" + msg + '\'' + "\n\tdata=" + data + "\n}";
    }
}
