package app.qrcode2;

import java.util.List;

import reflection.TypeToken2;

/**
 * Type token for List<String>, passed to the krnQrcodeSupportUrlJump switch lookup.
 */
public class StringListTypeToken extends TypeToken2<List<String>> {
   public final KwaiKnrResolver resolver;

   public StringListTypeToken(KwaiKnrResolver resolver) {
      this.resolver = resolver;
   }
}
