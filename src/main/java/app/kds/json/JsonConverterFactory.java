package app.kds.json;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A {@linkplain Converter.Factory converter factory} which uses Gson for request and response bodies.
 */
public final class JsonConverterFactory extends Converter.Factory {

  /**
   * Create an instance using a default {@link com.google.gson.Gson} instance for conversion.
   */
  public static JsonConverterFactory create() {
    // Uses a Gson with default settings. Pass a configured instance to createWith to get custom
    // adapters.
    return createWith(new Gson());
  }

  /**
   * Create an instance using {@code gson} for conversion.
   */
  public static JsonConverterFactory createWith(Gson gson) {
    // The constructor does not check for null, so only this path rejects a null Gson.
    if (gson == null) throw new NullPointerException("gson == null");
    return new JsonConverterFactory(gson);
  }

  public final Gson gson;

  public JsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  /**
   * Both converters always return non-null and ignore annotations. Retrofit therefore never asks a
   * later factory for any body type.
   */
  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
      Retrofit retrofit) {
    return GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, retrofit);
  }

  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    return GsonConverterFactory.create(gson)
        .requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
  }
}
