package yodaplugin;

import android.content.Context;
import android.content.Intent;

import com.kwai.framework.init.InitModule;

/**
 * The web container as a plug-in: its start-up module and the intents that open a page by URL
 * or by business id.
 */
public interface YodaPlugin {
    boolean isAvailable();

    InitModule createInitModule();

    Intent buildIntent(Context context, String schema, String bizId);

    Intent buildIntentByBizId(Context context, String bizId);
}
