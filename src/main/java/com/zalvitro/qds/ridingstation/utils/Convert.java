/*
 * Wraps one shared Gson instance, reused for every call, to read a value of any given type from a
 * JsonReader.
 */
package com.zalvitro.qds.ridingstation.utils;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * Gson parsing for JsonConvert.
 */
public class Convert {

    private static final Gson gson = new Gson();

    public static <T> T fromJson(JsonReader reader, Type typeOfT) {
        return gson.fromJson(reader, typeOfT);
    }
}
