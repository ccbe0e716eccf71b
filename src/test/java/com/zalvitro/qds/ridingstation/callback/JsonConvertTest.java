/*
 * Checks that JsonConvert turns an OkHttp response body into the type it is given: the raw String,
 * org.json objects, Gson beans, or LzyResponse envelopes. An envelope yields its data only when
 * its code is 200 and otherwise throws IllegalStateException with a message chosen by code.
 * Responses are built in memory, so no server is involved.
 */
package com.zalvitro.qds.ridingstation.callback;

import com.zalvitro.qds.ridingstation.bean.LoginBean;
import com.zalvitro.qds.ridingstation.model.LzyResponse;
import com.zalvitro.qds.ridingstation.model.ServerModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

/** Runs under Robolectric for Android's org.json. */
@RunWith(RobolectricTestRunner.class)
public class JsonConvertTest {

    /**
     * The HTTP status is always 200 here, so any refusal comes only from the envelope's code
     * field.
     */
    private static Response response(String json) {
        return new Response.Builder().request(new Request.Builder().url("http://127.0.0.1/").build())
                .protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(ResponseBody.create(MediaType.get("application/json"), json)).build();
    }

    /**
     * The data object's ip is what ServerModel reads back, as 127.0.0.1.
     */
    private static String envelope(int code, String msg) {
        return "{\"code\":" + code + ",\"msg\":\"" + msg + "\",\"data\":{\"method\":\"POST\",\"ip\":\"127.0.0.1\"}}";
    }

    @Test
    public void convertsToTheAskedType() throws Throwable {
        // Asked for String, the converter returns the body text unparsed.
        assertEquals("[1,2]", new JsonConvert<>(String.class).convertResponse(response("[1,2]")));
        assertEquals("a", new JsonConvert<>(JSONObject.class).convertResponse(response("{\"k\":\"a\"}")).getString("k"));
        assertEquals(2, new JsonConvert<>(JSONArray.class).convertResponse(response("[1,2]")).length());
        LoginBean bean = new JsonConvert<>(LoginBean.class)
                .convertResponse(response("{\"success\":true,\"resultCode\":\"200\",\"module\":\"t0k\"}"));
        assertEquals("t0k", bean.getModule());
    }

    @Test
    public void lzyResponseYieldsOnlyCode200() throws Throwable {
        // The empty anonymous subclass records LzyResponse<ServerModel> as its generic superclass,
        // where the type argument survives erasure.
        LzyResponse<ServerModel> ok = new JsonConvert<LzyResponse<ServerModel>>() {
        }.convertResponse(response(envelope(200, "")));
        assertEquals("127.0.0.1", ok.data.ip);

        // For 401 and 403 the message is fixed and ignores the server's msg; for 500 it is built
        // from the code and the msg 服务器忙.
        String[][] refusals = {{"401", "用户授权信息无效"}, {"403", "用户收取信息已过期"}, {"500", "错误代码：500，错误信息：服务器忙"}};
        for (String[] refusal : refusals) {
            try {
                new JsonConvert<LzyResponse<ServerModel>>() {
                }.convertResponse(response(envelope(Integer.parseInt(refusal[0]), "服务器忙")));
                fail("code " + refusal[0] + " must throw");
            } catch (IllegalStateException e) {
                assertEquals(refusal[1], e.getMessage());
            }
        }

        // An envelope without a data field still converts; code and msg are read and data stays
        // null.
        LzyResponse<Void> empty = new JsonConvert<LzyResponse<Void>>() {
        }.convertResponse(response("{\"code\":200,\"msg\":\"已收到\"}"));
        assertEquals(200, empty.code);
        assertEquals("已收到", empty.msg);
        assertNull(empty.data);
    }
}
