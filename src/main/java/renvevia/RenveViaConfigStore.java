/*
 * Writes a RenveViaConfig into AppConfig.preferences. The single value is stored as a plain string
 * under "renveVia", and the list is stored as JSON text under "renveViaList". The superclass
 * receives RenveViaSupplier, which supplies the shared Gson instance.
 */
package renvevia;

import android.content.SharedPreferences;

import com.kwai.framework.config.ConfigSaver;
import com.kwai.robust.PatchProxy;

import jsonstore.JsonCacheStore;

import appconfig.AppConfig;

import prefs.EditorCommitter;

public class RenveViaConfigStore extends ConfigSaver {
   public RenveViaConfigStore() {
      super(RenveViaSupplier.INSTANCE);
   }

   @Override
   public void save(Object value) throws Exception {
      // The cast throws ClassCastException for any value that is not a RenveViaConfig.
      RenveViaConfig config = (RenveViaConfig)value;
      // When the patch call returns true, nothing is written.
      if (!PatchProxy.applyVoidOneRefs(config, this, RenveViaConfigStore.class, "2")) {
         SharedPreferences.Editor editor = AppConfig.preferences.edit();
         editor.putString("renveVia", config.mRenveVia);
         editor.putString("renveViaList", JsonCacheStore.toJson(config.mRenveViaList));
         EditorCommitter.apply(editor);
      }
   }
}
