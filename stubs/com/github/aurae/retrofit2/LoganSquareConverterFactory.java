// Stand-in for the LoganSquare Retrofit converter (com.github.aurae.retrofit2:converter-logansquare).
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bluelinelabs.logansquare.ParameterizedType;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/** Converts Retrofit bodies of LoganSquare-mapped classes to and from JSON. */
public final class LoganSquareConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    private LoganSquareConverterFactory() {
    }

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (type instanceof java.lang.reflect.ParameterizedType) {
            final ParameterizedType<?> parameterized = parameterizedType(type);
            if (parameterized == null) {
                return null;
            }
            return body -> {
                try {
                    return LoganSquare.parse(body.byteStream(), parameterized);
                } finally {
                    body.close();
                }
            };
        }
        if (!(type instanceof Class)) {
            return null;
        }
        final Class<?> cls = (Class<?>) type;
        return body -> {
            try {
                return LoganSquare.parse(body.byteStream(), cls);
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        // In this stub only a plain class gets a request converter, whereas the published
        // LoganSquare converter also serialises List and Map bodies.
        if (!(type instanceof Class)) {
            return null;
        }
        return value -> RequestBody.create(JSON, LoganSquare.serialize(value));
    }

    /**
     * LoganSquare's own form of a generic type such as ResultData<Foo>, whose mapper parses the payload
     * as Foo; LoganSquare keeps the constructor that takes a java.lang.reflect.Type in a package-private
     * class. Null when that class cannot be reached.
     */
    private static ParameterizedType<?> parameterizedType(Type type) {
        try {
            Class<?> concrete = Class.forName("com.bluelinelabs.logansquare.ParameterizedType$ConcreteParameterizedType");
            Constructor<?> constructor = concrete.getDeclaredConstructor(Type.class);
            constructor.setAccessible(true);
            return (ParameterizedType<?>) constructor.newInstance(type);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
