/*
 * getFormBodyMap reads the form fields of a POST request into a map. A FormBody is read field by
 * field. A raw body with the form media type is split and URL-decoded. A JSON body gives an empty
 * map. isJsonBody recognizes a body with the JSON media type even with a charset parameter.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestBodyKtTest {

    private static Request post(RequestBody body) {
        return new Request.Builder().url("https://a.example/x").post(body).build();
    }

    @Test
    public void formFieldsKeepTheirFirstValue() {
        FormBody form = new FormBody.Builder().add("a", "1").add("a", "2").add("b", "3").build();
        assertEquals("{a=1, b=3}", RequestBodyKt.getFormBodyMap(post(form)).toString());
    }

    @Test
    public void rawFormBodyIsDecodedAndOtherBodiesGiveNoFields() {
        // Traced: a%20b=c+d decodes to "a b" = "c d". bad has no = and is dropped. The repeated
        // key keeps its first value. %zz is not a valid escape and is kept as written.
        RequestBody raw = RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"),
                "a%20b=c+d&bad&a%20b=z&e=%zz");
        assertEquals("{a b=c d, e=%zz}", RequestBodyKt.getFormBodyMap(post(raw)).toString());

        Request json = post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), "{}"));
        assertTrue(RequestBodyKt.isJsonBody(json));
        assertTrue(RequestBodyKt.getFormBodyMap(json).isEmpty());
    }
}
