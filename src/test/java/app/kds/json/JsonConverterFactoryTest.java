/*
 * Checks that the factory plugs into Retrofit as a response-body converter that turns a JSON body
 * into a plain object. It also checks that building the factory from a null JSON instance fails at
 * once with a NullPointerException that carries a fixed message.
 */
package app.kds.json;

import static org.junit.Assert.assertEquals;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.Converter;
import retrofit2.Retrofit;

public class JsonConverterFactoryTest {
  static class Foo {
    int a;
  }

  @Test
  public void readsBodiesWithGson() throws Exception {
    Retrofit retrofit = new Retrofit.Builder().baseUrl("https://x.test/")
        .addConverterFactory(JsonConverterFactory.create()).build();
    Converter<ResponseBody, Foo> converter = retrofit.responseBodyConverter(Foo.class, new java.lang.annotation.Annotation[0]);
    Foo foo = converter.convert(ResponseBody.create(MediaType.get("application/json"), "{\"a\":1}"));
    assertEquals(1, foo.a);
  }

  @Test
  public void nullGsonIsRejected() {
    try {
      JsonConverterFactory.createWith(null);
    } catch (NullPointerException e) {
      assertEquals("gson == null", e.getMessage());
      return;
    }
    // This line runs only when createWith returned normally, because the catch block returns
    // before reaching it.
    throw new AssertionError("no exception");
  }
}
