/*
 * Yields a request id for a tag. A PatchProxy hook on this class is asked first, then one on
 * RequestIdHelper. Only if neither answers is an id computed and encrypted through CryptoProvider.
 */
package app.search;

import com.kwai.framework.model.user.QCurrentUser;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import codec.CryptoProvider;

import searchlog.RequestIdHelper;

import java.util.Random;

public class RequestIdGenerator {

  public static String generate(String tag) {
    Object result = PatchProxy.applyOneRefs(tag, null, RequestIdGenerator.class, "2");
    if (result != PatchProxyResult.class) {
      return (String) result;
    }
    // A RequestIdHelper hook, when active, replaces the computed id. Its value still leaves
    // through the single return at the end.
    Object helperResult = PatchProxy.applyOneRefs(tag, null, RequestIdHelper.class, "1");
    String requestId;
    if (helperResult != PatchProxyResult.class) {
      requestId = (String) helperResult;
    } else {
      // encodes the tag together with the current user, the time and a random number
      String userId = QCurrentUser.me().getId();
      long currentTimeMillis = System.currentTimeMillis();
      // A value from 0 to 9999 makes ids for the same user and tag within one millisecond likely
      // to differ, though it does not guarantee it.
      int nextInt = new Random().nextInt(10000);
      // The pieces are joined without separators. For example, tag s, user 42, time 1000 and
      // random 7 give s4210007 before encryption. getBytes uses the platform default charset.
      requestId = CryptoProvider.getInstance().encrypt((tag + userId + currentTimeMillis + nextInt).getBytes());
    }
    return requestId;
  }
}
