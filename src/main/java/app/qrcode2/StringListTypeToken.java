/*
 * Gson type token for List<String>, used by KwaiKnrResolver to read its bundleId allowlist.
 */
package app.qrcode2;

import java.util.List;

import com.google.gson.reflect.TypeToken;

public class StringListTypeToken extends TypeToken<List<String>> {
   public final KwaiKnrResolver resolver;

   public StringListTypeToken(KwaiKnrResolver resolver) {
      this.resolver = resolver;
   }
}
