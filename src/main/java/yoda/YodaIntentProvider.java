/*
 * Implements YodaPlugin to create the Yoda init module and build Intents that open
 * KwaiYodaWebViewActivity. buildIntent wraps a schema and a biz id in a LaunchModel.
 * buildIntentByBizId first resolves the URL configured for a biz id from the app config's BizInfo
 * list and then calls buildIntent. Every method except isAvailable lets PatchProxy return a
 * replacement result before running its own body.
 */
package yoda;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.kwai.framework.init.InitModule;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;
import com.kwai.yoda.Yoda;
import com.kwai.yoda.model.LaunchModel;
import com.velbeno.gifshow.webview.KwaiYodaWebViewActivity;
import com.velbeno.gifshow.webview.yoda.YodaInitModule;
import com.velbeno.gifshow.webview.yoda.utils.YodaUtils;

import java.util.Iterator;
import java.util.List;

import appconfig.AppConfigHandler;
import app.yoda.db.BizInfo;
import util.CollectionUtils;
import androidx.annotation.NonNull;
import yodaplugin.YodaPlugin;

/**
 * yoda intent provider
 */
public class YodaIntentProvider implements YodaPlugin {

  @Override
  public boolean isAvailable() {
    return true;
  }

  @Override
  public InitModule createInitModule() {
    Object result = PatchProxy.apply(this, YodaIntentProvider.class, "1");
    if (result != PatchProxyResult.class) {
      return (InitModule) result;
    }

    // Each call builds a new module; nothing is cached here.
    return new YodaInitModule();
  }

  @Override
  @NonNull
  public Intent buildIntent(Context context, @NonNull String schema, @NonNull String bizId) {
    Object result = PatchProxy.applyThreeRefs(context, schema, bizId, this, YodaIntentProvider.class, "2");
    if (result != PatchProxyResult.class) {
      return (Intent) result;
    }

    // The schema seeds the builder and the biz id is set before build, so the activity intent
    // carries both.
    LaunchModel.Builder builder = new LaunchModel.Builder(schema);
    builder.setBizId(bizId);
    LaunchModel launchModel = builder.build();
    return new KwaiYodaWebViewActivity.IntentBuilder(context, launchModel).build();
  }

  @Override
  public Intent buildIntentByBizId(Context context, @NonNull String bizId) {
    Object result = PatchProxy.applyTwoRefs(context, bizId, this, YodaIntentProvider.class, "3");
    if (result != PatchProxyResult.class) {
      return (Intent) result;
    }

    // Look up the url configured for the biz id
    String schema;
    // A replacement result from PatchProxy stands in for the whole lookup, and a null or empty
    // replacement leads to no intent.
    Object patched = PatchProxy.applyOneRefs(bizId, null, YodaUtils.class, "1");
    if (patched != PatchProxyResult.class) {
      schema = (String) patched;
    } else {
      schema = null;
      // With no app config handler, or with an empty list, schema stays null.
      AppConfigHandler appConfigHandler = Yoda.get().getAppConfigHandler();
      if (appConfigHandler != null) {
        List<BizInfo> bizInfoList = appConfigHandler.getBizInfoList();
        if (!CollectionUtils.isEmpty(bizInfoList)) {
          Iterator<BizInfo> iterator = bizInfoList.iterator();
          while (iterator.hasNext()) {
            BizInfo bizInfo = iterator.next();
            // The first matching entry wins, null entries are skipped, and later entries with the
            // same id are ignored. TextUtils.equals treats two nulls as equal, so a null bizId
            // matches an entry whose id is null.
            if (bizInfo != null && TextUtils.equals(bizId, bizInfo.bizId)) {
              schema = bizInfo.url;
              break;
            }
          }
        }
      }
    }
    // An empty or missing URL returns null instead of throwing, so callers must check the result.
    if (TextUtils.isEmpty(schema)) {
      return null;
    } else {
      // buildIntent runs its own PatchProxy check again before building.
      return buildIntent(context, schema, bizId);
    }

  }
}
