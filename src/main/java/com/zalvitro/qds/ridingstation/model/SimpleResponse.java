/*
 * Carries only a status code and a message; toLzyResponse copies both into a new LzyResponse and
 * sets nothing else on it.
 */
package com.zalvitro.qds.ridingstation.model;

import java.io.Serializable;

/**
 * The protocol envelope without data, read for LzyResponse<Void>.
 */
public class SimpleResponse implements Serializable {

    private static final long serialVersionUID = -1477609349345966116L;

    public int code;
    public String msg;

    public LzyResponse toLzyResponse() {
        LzyResponse lzyResponse = new LzyResponse();
        lzyResponse.code = code;
        lzyResponse.msg = msg;
        return lzyResponse;
    }
}
