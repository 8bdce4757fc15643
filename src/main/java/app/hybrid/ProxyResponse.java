/*
 * A WebResourceResponse that also carries proxy fields: contentType, a cacheable flag, the hyId of
 * the serving offline package and a data string. The constructor hands mime type, encoding and
 * stream to the superclass, then defaults contentType and data to empty strings unless a patch
 * takes the call.
 */
package app.hybrid;

import kotlin.jvm.JvmField;

import com.kuaishou.webkit.WebResourceResponse;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.InputStream;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProxyResponse extends WebResourceResponse {
   @JvmField
   @NotNull
   public String contentType;
   @JvmField
   public boolean cacheable;

   /** The offline package the response was served from. */
   public String hyId;
   @NotNull
   public String data;

   @NotNull
   public final String getCharsetOrDefault() {
      Object result = PatchProxy.apply(this, ProxyResponse.class, "2");
      if (result != PatchProxyResult.class) {
         return (String) result;
      } else {
         String s = super.getEncoding();
         // A null encoding from the superclass is reported as UTF-8.
         return s == null ? "UTF-8" : s;
      }
   }

   @NotNull
   public final String getData() {
      return data;
   }

   public ProxyResponse(@Nullable String mimeType, @Nullable String encoding, @Nullable InputStream data) {
      super(mimeType, encoding, data);
      if (!PatchProxy.applyVoidThreeRefs(mimeType, encoding, data, this, ProxyResponse.class, "3")) {
         this.contentType = "";
         this.data = "";
      }
   }
}
