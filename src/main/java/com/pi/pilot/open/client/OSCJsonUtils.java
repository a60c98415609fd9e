/*
 * Converts objects to and from JSON with Gson, building a new Gson on every call that writes null
 * fields and applies three custom serializers. An OSCFloatRange becomes a [from, to] array, a
 * CommandResultBuilder is written as its built result, and any ImmediateDataWrap implementation is
 * written as the value from fillImmediateData. Deserialization follows plain Gson rules, because
 * only serializers are registered.
 */
package com.pi.pilot.open.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class OSCJsonUtils {
    public static JsonObject fromJson(String json) {
        return obtainGson().fromJson(json, JsonObject.class);
    }

    public static String toJson(Object object) {
        return obtainGson().toJson(object);
    }

    public static JsonElement toJsonTree(Object object) {
        return obtainGson().toJsonTree(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        return obtainGson().fromJson(json, cls);
    }

    private static Gson obtainGson() {
        return new GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(OSCFloatRange.class, new JsonSerializer<OSCFloatRange>() {
                    @Override
                    public JsonElement serialize(OSCFloatRange src, Type typeOfSrc, JsonSerializationContext context) {
                        // A range from 1.5 to 3.0 gives [1.5, 3.0], while a null or reversed range
                        // such as 5 to 2 returns null instead of an array.
                        if (src != null) {
                            if (src.from <= src.to) {
                                return context.serialize(new float[]{src.from, src.to});
                            }
                        }
                        return null;
                    }
                }).registerTypeAdapter(CommandResultBuilder.class, new JsonSerializer<CommandResultBuilder>() {
                    @Override
                    public JsonElement serialize(CommandResultBuilder src, Type typeOfSrc, JsonSerializationContext context) {
                        if (src != null)
                            return context.serialize(src.build());
                        return null;
                    }
                })
                .registerTypeHierarchyAdapter(ImmediateDataWrap.class, new JsonSerializer<ImmediateDataWrap>() {

                    // Reads the type argument X from the class's own implements
                    // ImmediateDataWrap<X> clause. A subclass that only inherits the interface, or
                    // a raw implementation, has no such clause and reaches the exception.
                    private Type findType(Class<?> aClass) {
                        for (Type type : aClass.getGenericInterfaces()) {
                            if (type instanceof ParameterizedType) {
                                ParameterizedType parameterizedType = (ParameterizedType) type;
                                if (parameterizedType.getRawType() == ImmediateDataWrap.class) {
                                    return parameterizedType.getActualTypeArguments()[0];
                                }
                            }
                        }
                        throw new RuntimeException("未直接实现ImmediateDataWrap");
                    }

                    @Override
                    public JsonElement serialize(ImmediateDataWrap src, Type typeOfSrc, JsonSerializationContext context) {
                        if (src != null)
                            return context.serialize(src.fillImmediateData(), findType(src.getClass()));
                        return null;
                    }
                }).create();
    }
}
