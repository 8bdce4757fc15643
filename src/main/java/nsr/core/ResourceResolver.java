package nsr.core;

import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.rn.bridge.BundleManager;

import krnlog.KrnLogger;

public final class ResourceResolver {
  /**
   * Matches the scheme, the host and the first slash after the host; the lazy .*? stops at that
   * first slash.
   */
  public static Pattern bundlePattern = Pattern.compile("^https?://.*?/");

  /**
   * Maps bundle id to a map from original reference to resolved image path.
   */
  public HashMap<String, HashMap<String, String>> bundleResourceMap;
  /**
   * Maps bundle id to the bundle location, either a local directory or an http(s) URL.
   */
  public Map<String, String> bundlePaths;
  public ArrayList<String> densityFolders;
  public HashMap<String, Number> densityScales;
  public ArrayList<String> imageExtensions;


  public static class InstanceHolder {
    public static final ResourceResolver INSTANCE = new ResourceResolver();
  }

  public static ResourceResolver getInstance() {
    return ResourceResolver.InstanceHolder.INSTANCE;
  }

  public ResourceResolver() {
    if (PatchProxy.applyVoid(this, ResourceResolver.class, "1")) {
      return;
    }

    bundleResourceMap = new HashMap<>();
    bundlePaths = new HashMap<>();

    // Listed from lowest to highest density, the order the findDensityPath loop depends on.
    densityFolders = new ArrayList<String>() {{
      add("drawable-ldpi");
      add("drawable-mdpi");
      add("drawable-hdpi");
      add("drawable-xhdpi");
      add("drawable-xxhdpi");
      add("drawable-xxxhdpi");
    }};
    // Scale factor per density folder; drawable-xhdpi is 2, for example.
    densityScales = new HashMap<String, Number>() {{
      put(densityFolders.get(0), 0.75);
      put(densityFolders.get(1), 1);
      put(densityFolders.get(2), 1.5);
      put(densityFolders.get(3), 2);
      put(densityFolders.get(4), 3);
      put(densityFolders.get(5), 4);
    }};
    // Matched case-sensitively against the extension as written, so "PNG" does not count as an
    // image.
    imageExtensions = new ArrayList<String>() {{
      add("jpg");
      add("jpeg");
      add("webp");
      add("gif");
      add("xml");
      add("svg");
      add("png");
    }};
  }


  public final String getFileExtension(String path) {
    Object apply = PatchProxy.applyOneRefs(path, this, ResourceResolver.class, "13");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }

    // Returns the text after the last dot, so "a/b.png" gives "png". A path without a dot comes
    // back whole, because lastIndexOf returns -1.
    return path.substring(path.lastIndexOf(".") + 1);
  }

  public final String stripDotSlash(String url) {
    Object apply = PatchProxy.applyOneRefs(url, this, ResourceResolver.class, "8");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }

    // Removes one leading "./" only.
    if (url.startsWith("./")) {
      return url.substring(2);
    }
    return url;
  }

  /**
   * 转换名字
   **/
  public final String toAssetKey(String localFileName) {
    Object apply = PatchProxy.applyOneRefs(localFileName, this, ResourceResolver.class, "15");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }

    if (TextUtils.isEmpty(localFileName)) {
      return localFileName;
    }

    String assetName = localFileName.substring(0, localFileName.lastIndexOf(".")).toLowerCase();
    assetName = assetName.replaceAll("/", "_");
    assetName = assetName.replaceAll("([^a-z0-9_])", "");
    assetName = assetName.replaceAll("^assets_", "");
    return assetName + "." + getFileExtension(localFileName);
  }

  public final void resolveDefaultSource(String bundleId, HashMap<String, Object> props) {
    if (PatchProxy.applyVoidTwoRefs(bundleId, props, this, ResourceResolver.class, "9")) {
      return;
    }

    // defaultSource wins over defaultSrc, and any result is written under defaultSrc. Values of
    // other types leave props unchanged.
    Object attr = props.get("defaultSource");
    if (attr == null) {
      attr = props.get("defaultSrc");
    }

    if (attr instanceof String) {
      String fixedUrl = resolveAssetSource(bundleId, stripDotSlash((String) attr));
      props.put("defaultSrc", fixedUrl);
    } else if (attr instanceof Map) {
      Map<String, Object> srcMap = (Map<String, Object>) attr;
      // A map's uri is copied as given, without resolving.
      if (srcMap.containsKey("uri") && srcMap.get("uri") instanceof String) {
        props.put("defaultSrc", srcMap.get("uri"));
      }
    }
  }

  public final String findDensityPath(String localPath, String iOSFile) {
    Object apply = PatchProxy.applyTwoRefs(localPath, iOSFile, this, ResourceResolver.class, "17");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }

    String prefixPath = localPath + "/";
    String densityFolder;
    Object apply2 = PatchProxy.applyTwoRefs(prefixPath, iOSFile, this, ResourceResolver.class, "18");
    if (apply2 != PatchProxyResult.class) {
      densityFolder = (String) apply2;
    } else {
      // The screen scale comes from the windowPhysicalPixels entry of the display metrics map. If
      // that entry or its scale is missing, no folder is chosen.
      Map<String, Object> windowPhysicalPixels = jc.DisplayMetricsHolder.getDisplayMetricsMap(BundleManager.getAppContext().getResources().getConfiguration().fontScale)
          .get("windowPhysicalPixels");
      densityFolder = "";
      if (windowPhysicalPixels == null) {
        KrnLogger.error("KrnNsrComponentHelper", "getDrawablePath: windowParams == null", null);
      } else {
        Number ratioNumber = windowPhysicalPixels.containsKey("scale") ? (Number) windowPhysicalPixels.get("scale") : null;
        if (ratioNumber == null) {
          KrnLogger.error("KrnNsrComponentHelper", "getDrawablePath: ratioNumber == null", null);
        } else {
          Double ratio = ratioNumber.doubleValue();
          String assetKey = toAssetKey(iOSFile);
          // Take the first existing folder whose scale reaches the screen scale, else the last existing one
          for (int i = 0; i < this.densityFolders.size(); i++) {
            String testPath = prefixPath + this.densityFolders.get(i) + "/" + assetKey;
            // Example: with scale 2.75 and the file present in mdpi, xhdpi and xxxhdpi, the loop
            // takes mdpi (1) and xhdpi (2) but both are below 2.75. xxhdpi is missing, and xxxhdpi
            // (4) is taken and stops the loop.
            if (new File(testPath).exists()) {
              densityFolder = this.densityFolders.get(i);
              if (Double.valueOf(densityScales.get(densityFolders.get(i)).doubleValue()).compareTo(ratio) >= 0) {
                break;
              }
            }
          }
        }
      }
    }
    // With no folder chosen, the result is localPath followed by "//" and the asset key.
    return prefixPath + densityFolder + "/" + toAssetKey(iOSFile);
  }

  public String resolveAssetSource(String bundleId, String originalUrl) {
    Object apply = PatchProxy.applyTwoRefs(bundleId, originalUrl, this, ResourceResolver.class, "10");
    if (apply != PatchProxyResult.class) {
      return (String) apply;
    }

    if (originalUrl != null &&
        (originalUrl.startsWith("file://") || (!originalUrl.contains("/") && !originalUrl.contains(".")))
    ) {
      return originalUrl;
    }

    String currentBundlePath = bundlePaths.get(bundleId);
    // An unknown bundle id ends with an empty string.
    if (TextUtils.isEmpty(currentBundlePath)) {
      KrnLogger.error("KrnNsrComponentHelper", "resolveAssetSource currentBundlePath is empty", null);
      return "";
    }

    if (currentBundlePath.startsWith("http://") || currentBundlePath.startsWith("https://")) {
      // For a remote bundle, the result is the host root plus "assets/" plus the original
      // reference. If no slash follows the host, the reference is returned as is.
      Matcher matcher = bundlePattern.matcher(currentBundlePath);
      if (matcher.find()) {
        return matcher.group(0) + "assets/" + originalUrl;
      }
      return originalUrl;
    }

    String finalResourcePath = "";
    Object apply2 = PatchProxy.applyThreeRefs(currentBundlePath, bundleId, originalUrl, this, ResourceResolver.class, "11");
    if (apply2 != PatchProxyResult.class) {
      finalResourcePath = (String) apply2;
    } else {
      boolean isImage = false;
      String fileExtension = getFileExtension(originalUrl);
      Object apply3 = PatchProxy.applyOneRefs(fileExtension, this, ResourceResolver.class, "12");
      if (apply3 != PatchProxyResult.class) {
        isImage = !(boolean) apply3;
      } else {
        isImage = this.imageExtensions.contains(fileExtension);
      }

      // Non-image files resolve to bundlePath + "/raw/" + the asset key.
      if (!isImage) {
        Object apply4 = PatchProxy.applyThreeRefs(currentBundlePath, originalUrl, "raw", this, ResourceResolver.class, "14");
        if (apply4 != PatchProxyResult.class) {
          finalResourcePath = (String) apply4;
        } else {
          finalResourcePath = currentBundlePath + "/raw/" + toAssetKey(originalUrl);
        }
      } else {
        boolean needRefresh = true;
        HashMap<String, String> cacheMap = null;

        if (bundleResourceMap.containsKey(bundleId)) {
          cacheMap = bundleResourceMap.get(bundleId);
          if (cacheMap != null && cacheMap.containsKey(originalUrl)) {
            finalResourcePath = cacheMap.get(originalUrl);

            Object apply5 = PatchProxy.applyTwoRefs(currentBundlePath, finalResourcePath, this, ResourceResolver.class, "16");
            if (apply5 != PatchProxyResult.class) {
              needRefresh = (boolean) apply5;
            } else {
              if (!TextUtils.isEmpty(finalResourcePath)) {
                // A cached path is reused only if the part before its first /drawable-*dpi segment
                // equals the current bundle path. A cached /x/old/drawable-xhdpi/a.png checked
                // against bundle path /x/new is recomputed.
                needRefresh = !currentBundlePath.equals(finalResourcePath.split("/drawable-[lmhx]+dpi")[0]);
              }
            }
          }

          // A miss in this bundle's cache also arrives here, with needRefresh still true.
          if (needRefresh) {
            finalResourcePath = findDensityPath(currentBundlePath, originalUrl);
          }

          // The new path is stored, replacing any stale entry for the reference.
          if (!TextUtils.isEmpty(finalResourcePath)) {
            if (cacheMap == null) {
              cacheMap = new HashMap<>();
              bundleResourceMap.put(bundleId, cacheMap);
            }
            cacheMap.put(originalUrl, finalResourcePath);
          } else {
            finalResourcePath = "";
          }
        } else {
          // For the first image in this bundle, the per-bundle cache is created only once a path
          // is found.
          finalResourcePath = findDensityPath(currentBundlePath, originalUrl);

          if (!TextUtils.isEmpty(finalResourcePath)) {
            cacheMap = new HashMap<>();
            bundleResourceMap.put(bundleId, cacheMap);
            cacheMap.put(originalUrl, finalResourcePath);
          } else {
            finalResourcePath = "";
          }
        }
      }
    }

    if (TextUtils.isEmpty(finalResourcePath)) {
      KrnLogger.error("KrnNsrComponentHelper", "resolveAssetSource cannot find resource", null);
      return "";
    }

    return "file://" + finalResourcePath;
  }
}
