/*
 * Wraps an app PathClassLoader so that class, library and resource requests go to it. Class
 * lookups get extra fallbacks: first the plugin registered for the class name, then each loader in
 * the static loaders list. Each overridden method first asks PatchProxy for a replacement result,
 * and loadClass goes straight to findClass without parent-first delegation.
 */
package pluginloader;

import android.app.Activity;

import com.kwai.plugin.dva.Dva;
import com.kwai.plugin.dva.entity.Plugin;
import com.kwai.plugin.dva.split.SplitAssetHelper;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import dalvik.system.PathClassLoader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PluginClassLoader extends PathClassLoader {
  public static PluginClassLoader instance;
  /**
   * Copy-on-write, so loaders can be added while findClass iterates without a
   * ConcurrentModificationException.
   */
  public static List<ClassLoader> loaders = new CopyOnWriteArrayList<>();
  public final PathClassLoader delegate;

  public ClassLoader getDelegate() {
    return delegate;
  }

  @Override
  public String toString() {
    Object patchResult = PatchProxy.apply(this, PluginClassLoader.class, "10");
    if (patchResult != PatchProxyResult.class) {
      return (String) patchResult;
    }
    return delegate.toString();
  }

  /**
   * The wrapped loader serves as both the parent and the delegate.
   */
  public PluginClassLoader(PathClassLoader parent) {
    super("", parent);
    delegate = parent;
  }

  @Override
  public Class<?> findClass(String name) throws ClassNotFoundException {
    Object patchResult = PatchProxy.applyOneRefs(name, this, PluginClassLoader.class, "4");
    if (patchResult != PatchProxyResult.class) {
      return (Class<?>) patchResult;
    }
    Class result = null;
    Throwable e = null;
    // A class from the delegate is returned at once only if it is an Activity. Any other class, or
    // any failure, is kept, and the plugin lookup below gets the first say.
    try {
      if (Activity.class.isAssignableFrom(result = delegate.loadClass(name)))
        return result;
    } catch (Throwable throwable) {
      e = throwable;
    }
    // Non-activity classes may still be supplied by the plugin that declares them
    Plugin plugin = Dva.instance().getPluginByClass(name);
    if (plugin != null) {
      // If the plugin's loader lacks the class, control falls through to the delegate's result or
      // the extra loaders.
      try {
        return plugin.getClassLoader().loadClass(name);
      } catch (ClassNotFoundException ignored) {

      }
    }
    // For example, a non-Activity class that the delegate found and no plugin claims skips this
    // block and is returned below. Only a delegate failure reaches the extra loaders.
    if (result == null) {
      for (ClassLoader loader : loaders) {
        try {
          result = loader.loadClass(name);
          if (result != null)
            return result;
        } catch (Throwable ignored) {
        }
      }
      // Once every extra loader has failed, the delegate's original failure is rethrown, and it is
      // wrapped if it was not already a ClassNotFoundException.
      if (e instanceof ClassNotFoundException)
        throw (ClassNotFoundException) e;
      else
        throw new ClassNotFoundException(name, e);
    }
    return result;
  }

  @Override
  public String findLibrary(String name) {
    Object patchResult = PatchProxy.applyOneRefs(name, this, PluginClassLoader.class, "9");
    if (patchResult != PatchProxyResult.class) {
      return (String) patchResult;
    }
    return delegate.findLibrary(name);
  }

  @Override
  public URL getResource(String name) {
    Object patchResult = PatchProxy.applyOneRefs(name, this, PluginClassLoader.class, "7");
    if (patchResult != PatchProxyResult.class) {
      return (URL) patchResult;
    }
    return delegate.getResource(name);
  }

  @Override
  public InputStream getResourceAsStream(String name) {
    Object patchResult = PatchProxy.applyOneRefs(name, this, PluginClassLoader.class, "5");
    if (patchResult != PatchProxyResult.class) {
      return (InputStream) patchResult;
    }
    // Resource streams go through SplitAssetHelper with the delegate rather than straight to the
    // delegate, unlike getResource and getResources.
    return SplitAssetHelper.getResourceAsStream(delegate, name);
  }

  @Override
  public Enumeration<URL> getResources(String resName) throws IOException {
    Object patchResult = PatchProxy.applyOneRefs(resName, this, PluginClassLoader.class, "6");
    if (patchResult != PatchProxyResult.class) {
      return (Enumeration<URL>) patchResult;
    }
    return delegate.getResources(resName);
  }

  @Override
  public Class<?> loadClass(String name) throws ClassNotFoundException {
    Object patchResult = PatchProxy.applyOneRefs(name, this, PluginClassLoader.class, "8");
    if (patchResult != PatchProxyResult.class) {
      return (Class<?>) patchResult;
    }
    // Skipping super.loadClass means the parent chain is never consulted first.
    return findClass(name);
  }

}
