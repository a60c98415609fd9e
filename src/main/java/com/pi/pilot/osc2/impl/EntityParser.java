/*
 * Deserializes JSON with Gson from a String, a Gson JsonObject or a Retrofit Response, either into
 * a given type or into a ResultExecute wrapper. For the wrapper, ParameterizedTypeImpl builds
 * ResultExecute<clazz> at run time, so Gson learns the type argument that erasure hides. The
 * Response overload sends either the body or the error body down the same path and turns any
 * failure into one parser OscException; parseExecuteResultForSuccess adds a check on the parsed
 * result.
 */
package com.pi.pilot.osc2.impl;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.pi.pilot.osc2.entity.ResultExecute;
import com.pi.pilot.osc2.exception.OscException;
import com.pi.pilot.osc2.utils.OscExceptionFactory;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;
import retrofit2.Response;

public class EntityParser {

    /**
     * Null input fails fast with a plain RuntimeException instead of reaching Gson, and a new Gson
     * instance is built on every call.
     */
    public static <T> T parseResult(String data, Type type) {
        checkNotNull(data);
        return new Gson().fromJson(data, type);
    }

    private static void checkNotNull(String data) {
        if (data == null) {
            throw new RuntimeException("data is null!");
        }
    }

    public static <T> T parseResult(JsonObject data, Type type) {
        checkNotNull(data);
        return new Gson().fromJson(data, type);
    }

    private static void checkNotNull(JsonObject data) {
        if (data == null) {
            throw new RuntimeException("data is null!");
        }
    }

    /**
     * Minimal ParameterizedType with no owner type, giving Gson the raw class and the type
     * arguments; null args become an empty array, so getActualTypeArguments never returns null.
     */
    public static class ParameterizedTypeImpl implements ParameterizedType {
        private final Class raw;
        private final Type[] args;

        public ParameterizedTypeImpl(Class raw, Type... args) {
            this.raw = raw;
            this.args = args != null ? args : new Type[0];
        }

        @Override
        public Type[] getActualTypeArguments() {
            return args;
        }

        @Override
        public Type getRawType() {
            return raw;
        }

        @Override
        public Type getOwnerType() {
            return null;
        }
    }


    public static <T> ResultExecute<T> parseExecuteResult(String data, Class clazz) {
        checkNotNull(data);
        // With clazz = Foo.class this describes ResultExecute<Foo>, so Gson binds ResultExecute's
        // type parameter to Foo.
        final Type type = new ParameterizedTypeImpl(ResultExecute.class, clazz);
        return new Gson().fromJson(data, type);
    }

    public static <T> ResultExecute parseExecuteResult(JsonObject data, Class clazz) throws JsonSyntaxException {
        checkNotNull(data);
        final Type type = new ParameterizedTypeImpl(ResultExecute.class, clazz);
        return new Gson().fromJson(data, type);
    }

    /**
     * A missing success body or a missing error body reaches checkNotNull as null. That
     * RuntimeException, JSON errors and I/O errors from reading the error body are all caught here
     * and replaced by one parser exception, and the original cause is dropped.
     */
    public static <T> ResultExecute<T> parseExecuteResult(Response<JsonObject> response, Class<T> clazz) throws OscException {
        try {
            ResultExecute<T> execute;
            if (response.isSuccessful()) {
                execute = parseExecuteResult(response.body(), clazz);
            } else {
                ResponseBody errorBody = response.errorBody();
                String data = null;
                if (errorBody != null) {
                    // string() consumes the error body, so it cannot be read again after this
                    // call.
                    data = errorBody.string();
                }
                execute = parseExecuteResult(data, clazz);
            }
            return execute;
        } catch (Exception e) {
            throw OscExceptionFactory.createErrorParser();
        }
    }

    public static <T> ResultExecute<T> parseExecuteResultForSuccess(Response<JsonObject> response, Class<T> clazz) throws OscException {
        ResultExecute<T> execute = parseExecuteResult(response, clazz);
        // A well-formed result flagged as an error is turned into an exception built from
        // response.code() and that result.
        if (execute.isError()) {
            throw OscExceptionFactory.create(response.code(), execute);
        }
        return execute;
    }

}
