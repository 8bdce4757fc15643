/*
 * Loads classes from a plugin's dex with a split policy. Names in exactClassNames, names under any
 * packagePrefixes entry and the plugin framework's own classes use normal parent-first loading.
 * Every other class is looked up in this loader's dex first and then in the root loader at the top
 * of the parent chain. Native libraries missing from the plugin fall back to the parent when it is
 * dex-based.
 */
package pluginloader;

import android.text.TextUtils;

import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.util.List;

import app.log.AppLinkLog;

public class PluginDexClassLoader extends BaseDexClassLoader {
  public ClassLoader rootLoader;
  public ClassLoader parentLoader;
  public List<String> exactClassNames;
  public List<String> packagePrefixes;

  public PluginDexClassLoader(
          ClassLoader parent,
          String dexPath,
          File optimizedDirectory,
          String librarySearchPath,
          List<String> exactClassNames,
          List<String> packagePrefixes
  ) {
    super(dexPath, optimizedDirectory, librarySearchPath, parent);
    // If PatchProxy handles construction, all fields stay null, including rootLoader.
    if (PatchProxy.isSupport(PluginDexClassLoader.class) && PatchProxy.applyVoid(new Object[]{parent, dexPath, optimizedDirectory, librarySearchPath, exactClassNames, packagePrefixes}, this, PluginDexClassLoader.class, "1")) {
      return;
    }
    this.parentLoader = parent;
    this.exactClassNames = exactClassNames;
    this.packagePrefixes = packagePrefixes;

    // Walks getParent until it returns null, and the last non-null loader becomes rootLoader. For
    // example, a chain of plugin parent, app loader and boot loader makes the boot loader the
    // root.
    ClassLoader root = this.parentLoader;
    while (true) {
      ClassLoader parentLoader = root.getParent();
      if (parentLoader == null) {
        this.rootLoader = root;
        return;
      }
      root = parentLoader;
    }
  }

  @Override
  public String findLibrary(String name) {
    Object patchResult = PatchProxy.applyOneRefs(name, this, PluginDexClassLoader.class, "4");
    if (patchResult != PatchProxyResult.class) {
      return (String) patchResult;
    }
    String path = super.findLibrary(name);
    // A null or empty path counts as not found.
    if (TextUtils.isEmpty(path) && parentLoader instanceof BaseDexClassLoader) {
      AppLinkLog.log("load so " + name + " from parent");
      path = ((BaseDexClassLoader) parentLoader).findLibrary(name);
    }
    return path;
  }

  public final boolean isDvaFrameworkClass(String name) {
    Object patchResult = PatchProxy.applyOneRefs(name, this, PluginDexClassLoader.class, "3");
    if (patchResult != PatchProxyResult.class) {
      return (Boolean) patchResult;
    }
    // Matches the framework package but excludes its ext subpackage, so ext classes take the
    // plugin-first path.
    return name.startsWith("com.kwai.plugin.dva.") && !name.startsWith("com.kwai.plugin.dva.ext.");
  }

  @Override
  public Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
    Object patchResult = PatchProxy.applyObjectBoolean(PluginDexClassLoader.class, "2", this, name, resolve);
    if (patchResult != PatchProxyResult.class) {
      return (Class<?>) patchResult;
    }
    //先走框架类的ClassLoader
    if (exactClassNames != null && exactClassNames.contains(name)) {
      return super.loadClass(name, resolve);
    }

    if (packagePrefixes != null) {
      for (String prefix : packagePrefixes) {
        // Appending "." limits the match to whole package segments: the prefix "a.b" matches
        // "a.b.C" but not "a.bc.D".
        if (name.startsWith(prefix + ".")) {
          return super.loadClass(name, resolve);
        }
      }
    }

    if (isDvaFrameworkClass(name)) {
      return super.loadClass(name, resolve);
    }

    // Other classes: own dex first, then the root loader
    Class<?> cl = findLoadedClass(name);

    if (cl == null) {
      ClassNotFoundException classNotFoundException = null;
      try {
        cl = findClass(name);
      } catch (ClassNotFoundException e) {
        classNotFoundException = e;
      }
      if (cl == null) {
        // Only the root loader is tried here, so the loaders between this one and the root are
        // never consulted for these classes.
        try {
          cl = (Class<?>) rootLoader.loadClass(name);
        } catch (ClassNotFoundException exception) {
          // The failure from this loader's own dex is attached as suppressed to the root loader's
          // failure, which is then thrown.
          exception.addSuppressed(classNotFoundException);
          throw exception;
        }
      }
    }

    return cl;
  }
}
