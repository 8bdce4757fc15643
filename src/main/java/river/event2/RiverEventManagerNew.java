/*
 * Maps scope ids to EventStoreNew instances. A null or blank id shares globalScope. Any other id
 * gets its own store, created on first request through ScopeFactory and kept in scopeCache.
 */
package river.event2;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import org.jetbrains.annotations.NotNull;

import app.concurrent.ConcurrentCache;

import concurrent.collection.ConcurrentMutableMap;

import kotlin.text.StringsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * River 事件管理器新版实现。
 */
public final class RiverEventManagerNew {

   @NotNull
   public static final RiverEventManagerNew INSTANCE = new RiverEventManagerNew();

   /** 全局 Scope：scopeId 为空或空白时使用。 */
   @NotNull
   public static final EventStoreNew globalScope = new EventStoreNew("#__RIVER_GLOBAL_SCOPE__#");

   /**
    * 获取 scopeId 对应的 EventStoreNew，不存在时创建并缓存。
    */
   public final EventStoreNew getScope(String requestedScopeId) {
      Object result = PatchProxy.applyOneRefs(requestedScopeId, this, RiverEventManagerNew.class, "21");
      if (result != PatchProxyResult.class) {
         return (EventStoreNew) result;
      }
      Object patchedScopeId = PatchProxy.applyOneRefs(requestedScopeId, this, RiverEventManagerNew.class, "23");
      String scopeId;
      if (patchedScopeId != PatchProxyResult.class) {
         scopeId = (String) patchedScopeId;
      } else {
         // Example: null, "" or "  " all become the global id and return globalScope, while "abc"
         // goes on to the cache.
         scopeId = requestedScopeId == null || StringsKt.isBlank(requestedScopeId) ? "#__RIVER_GLOBAL_SCOPE__#" : requestedScopeId;
      }
      // The global store is returned directly without touching scopeCache.
      if (Intrinsics.areEqual("#__RIVER_GLOBAL_SCOPE__#", scopeId)) {
         return globalScope;
      }
      ConcurrentMutableMap cache = scopeCache;
      Function1 factory = ScopeFactory.INSTANCE;
      // A PatchProxy hook on ConcurrentMutableMap may supply the store. Otherwise the locked
      // lookup below runs.
      Object scope = PatchProxy.applyTwoRefs(scopeId, factory, cache, ConcurrentMutableMap.class, "10");
      if (scope == PatchProxyResult.class) {
         Intrinsics.checkNotNullParameter(factory, "defaultValue");
         // 缓存中不存在时创建新的 Scope
         synchronized (cache.lock) {
            scope = cache.backing.get(scopeId);
            if (scope == null) {
               scope = factory.invoke(scopeId);
               cache.backing.put(scopeId, scope);
            }
         }
      }
      return (EventStoreNew) scope;
   }

   /**
    * Non-global scopes by id; getScope adds entries on a miss while holding the cache's lock.
    */
   @NotNull
   public static final ConcurrentCache<String, EventStoreNew> scopeCache = new ConcurrentCache<>();

}
