/*
 * One-argument function that makes a fresh, empty EventStoreNew for the given scope id.
 * RiverEventManagerNew calls its INSTANCE only when scopeCache has no store for that id, so each
 * call yields a distinct store.
 */
package river.event2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScopeFactory extends Lambda<EventStoreNew> implements Function1<String, EventStoreNew> {

   public static final ScopeFactory INSTANCE = new ScopeFactory();

   public ScopeFactory() {
      super(1);
   }

   @Override
   public final EventStoreNew invoke(String key) {
      Object result = PatchProxy.applyOneRefs(key, this, ScopeFactory.class, "1");
      if (result != PatchProxyResult.class) {
         return (EventStoreNew) result;
      }
      Intrinsics.checkNotNullParameter(key, "key");
      return new EventStoreNew(key);
   }
}
