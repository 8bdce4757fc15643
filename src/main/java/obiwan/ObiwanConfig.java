/*
 * Static holder for the upload task, the application context, a shared instance and the registered
 * upload listeners.
 */
package obiwan;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import obiwanevents.UploadListener;

public class ObiwanConfig {

  public static UploadTask2 logger;

  public static Context appContext;

  public static ObiwanConfig instance = new ObiwanConfig();

  public static List<UploadListener> callbacks= new ArrayList<>();
}
