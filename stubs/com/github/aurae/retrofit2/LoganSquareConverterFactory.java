// Stand-in for the LoganSquare Retrofit converter (com.github.aurae.retrofit2): JSON bodies through LoganSquare's mappers.
package com.github.aurae.retrofit2;

import com.bluelinelabs.logansquare.JsonMapper;
import com.bluelinelabs.logansquare.LoganSquare;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

public final class LoganSquareConverterFactory extends Converter.Factory {
    private static final MediaType JSON = MediaType.get("application/json; charset=UTF-8");

    private LoganSquareConverterFactory() {
    }

    public static LoganSquareConverterFactory create() {
        return new LoganSquareConverterFactory();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        JsonMapper<?> mapper = mapperFor(type);
        if (mapper == null) {
            return null;
        }
        return body -> {
            try {
                return mapper.parse(body.byteStream());
            } finally {
                body.close();
            }
        };
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        @SuppressWarnings("unchecked")
        JsonMapper<Object> mapper = (JsonMapper<Object>) mapperFor(type);
        if (mapper == null) {
            return null;
        }
        return value -> RequestBody.create(mapper.serialize(value), JSON);
    }

    /** The mapper for a class or a parameterized type (e.g. ResultData<Foo>); null when LoganSquare has none. */
    private static JsonMapper<?> mapperFor(Type type) {
        try {
            if (type instanceof Class) {
                return LoganSquare.mapperFor((Class<?>) type);
            }
            // LoganSquare keeps its Type-to-ParameterizedType constructor in a package-private class.
            Class<?> concrete = Class.forName("com.bluelinelabs.logansquare.ParameterizedType$ConcreteParameterizedType");
            Constructor<?> constructor = concrete.getDeclaredConstructor(Type.class);
            constructor.setAccessible(true);
            return LoganSquare.mapperFor((com.bluelinelabs.logansquare.ParameterizedType<?>) constructor.newInstance(type));
        } catch (RuntimeException | ReflectiveOperationException e) {
            return null;
        }
    }
}
