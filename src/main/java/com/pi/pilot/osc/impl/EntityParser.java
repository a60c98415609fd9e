/*
 * Turns camera JSON into ResultExecute or other entity types with Gson; the JSON may arrive as a
 * JsonObject, a String or a Retrofit Response. ParameterizedTypeImpl supplies the full type
 * ResultExecute<clzT>, so Gson builds results as clzT. The Response overload picks the success
 * body or the error body. parseExecuteResultForSuccess builds on it and throws what
 * OscExceptionFactory creates when the state is error. Null input is rejected with a
 * RuntimeException before parsing.
 */
package com.pi.pilot.osc.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pi.pilot.osc.entity.ResultExecute;
import com.pi.pilot.osc.exception.OscException;
import com.pi.pilot.osc.utils.OscExceptionFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Response;

/**
 * json转model
 * entity-Json converter
 */
public class EntityParser {

    /**
     * {@link JsonObject}转{@link ResultExecute}
     *
     * @param json {@link JsonObject}
     * @param clzT results类型
     * @return 返回{@link ResultExecute}。需要判断{@link ResultExecute#isError()}是否错误
     */
    public static <T> ResultExecute<T> parseExecuteResult(JsonObject json, Class clzT) {
        // A new Gson for each call keeps these static methods free of shared state.
        checkNotNull(json);
        Gson gson = new Gson();
        // Without the parameterized type, the erased T would make Gson build results as a map. For
        // example, clzT = ResultInfo yields a ResultExecute whose results is a ResultInfo.
        return gson.fromJson(json, new ParameterizedTypeImpl(ResultExecute.class, clzT));
    }

    /**
     * <font color='red'>Retrofit返回的结果转{@link ResultExecute}，检查其中的错误信息。如果是错误，会抛出异常</font>
     *
     * @param response Retrofit返回的结果
     */
    public static <T> ResultExecute<T> parseExecuteResultForSuccess(Response<JsonObject> response, Class<T> clzT) throws OscException {
        // Parse failures never reach the isError check, because the Response overload has already
        // turned them into the parser exception.
        ResultExecute<T> ret = EntityParser.parseExecuteResult(response, clzT);
        if (ret.isError()) {
            // Passes the HTTP status along with the parsed result. An error body on a 4xx response
            // and an error state on a 200 response are both thrown here.
            throw OscExceptionFactory.create(response.code(), ret);
        }
        return ret;
    }

    /**
     * {@link String}转{@link ResultExecute}
     *
     * @param jsonString {@link String}
     * @param clzT       results类型
     * @return 返回{@link ResultExecute}。需要判断{@link ResultExecute#isError()}是否错误
     * @link #parseExecuteResult(JsonObject, Class)
     * @link {@link OscExceptionFactory#create(int, ResultExecute)}
     */
    public static <T> ResultExecute<T> parseExecuteResult(String jsonString, Class clzT) {
        checkNotNull(jsonString);
        Gson gson = new Gson();
        return gson.fromJson(jsonString, new ParameterizedTypeImpl(ResultExecute.class, clzT));
    }

    /**
     * {@link String}转{@link T}
     *
     * @link #parseExecuteResult(JsonObject, Class) <- 使用这个来转吧
     */
    public static <T> T parseResult(String jsonString, Type type) {
        // The return is unchecked; if type does not match the caller's T, the failure shows up as
        // a ClassCastException where the result is assigned.
        checkNotNull(jsonString);
        Gson gson = new Gson();
        return gson.fromJson(jsonString, type);
    }

    /**
     * {@link  JsonObject}转{@link T}
     *
     * @link #parseExecuteResult(JsonObject, Class) <- 使用这个来转吧
     */
    public static <T> T parseResult(JsonObject json, Type type) {
        checkNotNull(json);
        Gson gson = new Gson();
        return gson.fromJson(json, type);
    }

    /**
     * 服务器返回的数据为空？
     *
     * @param json 待检查的数据
     */
    private static void checkNotNull(JsonObject json) {
        if (json == null) {
            throw new RuntimeException("data is null!");
        }
    }

    /**
     * 服务器返回的数据为空？
     *
     * @param json 待检查的数据
     */
    private static void checkNotNull(String json) {
        if (json == null) {
            throw new RuntimeException("data is null!");
        }
    }

    /**
     * 带泛型参数的类型，如ResultExecute&lt;T&gt;
     */
    public static class ParameterizedTypeImpl implements ParameterizedType {
        private final Class rawType;
        private final Type[] typeArguments;

        public ParameterizedTypeImpl(Class rawType, Type... paramAtType) {
            super();
            this.rawType = rawType;
            // A null varargs array becomes empty, so getActualTypeArguments never returns null.
            this.typeArguments = paramAtType != null ? paramAtType : new Type[0];
        }

        @Override
        public Type[] getActualTypeArguments() {
            return this.typeArguments;
        }

        @Override
        public Type getRawType() {
            return this.rawType;
        }

        @Override
        public Type getOwnerType() {
            // A null owner marks a top-level type such as ResultExecute.
            return null;
        }
    }

    /**
     * 把Retrofit返回的结果转成{@link ResultExecute}
     *
     * @param response 不要关心返回错误，简化实体能表达的意义，需要自行判断{@link ResultExecute#isError()}
     */
    public static <T> ResultExecute<T> parseExecuteResult(Response<JsonObject> response, Class<T> clzT) throws OscException {
        // Any failure in this block is replaced by the same parser exception. That covers a null
        // body, a null error body, an IOException while reading it and malformed JSON.
        try {
            if (response.isSuccessful()) {
                return parseExecuteResult(response.body(), clzT);
            } else {
                // Retrofit does not convert error bodies, so the body is read as text; reading
                // consumes it, so it can only be read once.
                String errorBodyText = response.errorBody() != null ? response.errorBody().string() : null;
                return parseExecuteResult(errorBodyText, clzT);
            }
        } catch (Exception e) {
            // 转换结果失败
            throw OscExceptionFactory.createErrorParser();
        }
    }

}
