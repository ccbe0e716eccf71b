/*
 * OkGo converter that turns an OkHttp response into T. The target type comes from an explicit
 * Type, then an explicit Class, then the generic argument of an anonymous subclass, and is stored
 * in the field after it is first resolved. A Class goes to parseClass, which reads String,
 * JSONObject and JSONArray as raw text and everything else through Convert.fromJson. A
 * ParameterizedType goes to parseParameterizedType, which unwraps LzyResponse envelopes and throws
 * on any code other than 200. Other types go straight to parseType.
 */
package com.zalvitro.qds.ridingstation.callback;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.zalvitro.qds.ridingstation.model.LzyResponse;
import com.zalvitro.qds.ridingstation.model.SimpleResponse;
import com.zalvitro.qds.ridingstation.utils.Convert;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 泛型为规定的格式[{"code":0,"msg":"","data":{}}]
 */
public class JsonConvert<T> implements Converter<T> {

    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // When constructed with a Class, that class is used on every call and the type field stays
        // null.
        if (type == null) {
            if (clazz != null) {
                return parseClass(response, clazz);
            }
            // Reads the type argument of an anonymous subclass, such as new
            // JsonConvert<LzyResponse<Foo>>(){}; a plain instance made with the no-arg constructor
            // has Object as its superclass, so this cast throws ClassCastException.
            Type genType = getClass().getGenericSuperclass();
            type = ((ParameterizedType) genType).getActualTypeArguments()[0];
        }

        // LzyResponse<Foo> goes to the envelope path, Foo.class to parseClass, and other Type
        // kinds such as type variables to parseType.
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception {

        T result =null;
        // A null class or a missing body returns null rather than throwing.
        if (rawType == null)
            return null;
        ResponseBody body = response.body();
        if (body == null)
            return null;
        JsonReader jsonReader = new JsonReader(body.charStream());
        // body.string() reads and closes the body itself, while the streaming branch closes the
        // response after parsing.
        if (rawType == String.class) {
            result=(T) body.string();
        } else if (rawType == JSONObject.class) {
            result = (T) new JSONObject( body.string());
        } else if (rawType == JSONArray.class) {
            result = (T) new JSONArray(body.string());
        } else {
            result =Convert.<T>fromJson(jsonReader,rawType);
            response.close();
        }
        return result;
    }

    /**
     * Parses the whole body into the given type with no envelope check; it returns null when the
     * body is missing.
     */
    private T parseType(Response response, Type type) throws Exception {

        T result =null;

        if (type != null) {
            ResponseBody body = response.body();
            if (body !=null) {
                JsonReader jsonReader = new JsonReader(body.charStream());
                result =Convert.<T> fromJson(jsonReader, type);
                response.close();
            }
        }

        return result;
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {

        T result =null;

        if (type != null) {
            ResponseBody body = response.body();
            if (body !=null) {
                JsonReader jsonReader = new JsonReader(body.charStream());
                Type rawType = type.getRawType();                     //获取第一层数据结构
                Type typeArgument = type.getActualTypeArguments()[0]; //获取第二层数据结构
                // Generic types that are not the envelope, such as List<Foo>, are parsed directly
                // with no result code check.
                if (rawType != LzyResponse.class) {
                    result =Convert.<T>fromJson(jsonReader, type);
                    response.close();
                } else {
                    // LzyResponse<Void> is read as SimpleResponse and converted, so no data type
                    // is needed; this path does not check the code.
                    if (typeArgument == Void.class) {
                        SimpleResponse simpleResponse = Convert.<SimpleResponse>fromJson(jsonReader, SimpleResponse.class);
                        response.close();
                        result =(T) simpleResponse.toLzyResponse();
                    } else {
                        LzyResponse lzyResponse = Convert.<LzyResponse>fromJson(jsonReader, type);
                        response.close();

                        int code = lzyResponse.code;
                        // Only 200 returns a value; 401 and 403 throw fixed messages, and any
                        // other code throws with the code and msg, e.g. code 500 and msg "x" give
                        // "错误代码：500，错误信息：x".
                        if (code == 200) {
                            result = (T) lzyResponse;
                        } else if (code == 401) {
                            throw new IllegalStateException("用户授权信息无效");
                        } else if (code == 403) {
                            throw new IllegalStateException("用户收取信息已过期");
                        } else {
                            throw new IllegalStateException("错误代码：" + code + "，错误信息：" + lzyResponse.msg);
                        }
                    }
                }
            }
        }
        // Null only when the body is missing; every non-200 envelope throws before reaching here.
        return result;
    }

}
