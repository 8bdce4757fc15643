/*
 * Wraps one native module and exposes its @ReactMethod methods for calls by name. The constructor
 * runs findMethods, which reflects over one class and stores a ReflectMethodHolder for each method
 * name. invoke looks up that holder, checks the argument count, copies the arguments into the
 * holder's buffer and calls the method reflectively on the wrapped module.
 */
package com.facebook.react.views.nsr.module;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReactModuleWithSpec;
import com.kwai.robust.PatchProxy;
import com.kwai.robust.PatchProxyResult;

import rn.bridge.ReflectMethodHolder;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.HashSet;

import androidx.annotation.Keep;

public class NsrModuleWrapper {
  public NativeModule nativeModule;
  /**
   * Maps a method name to its holder. Only findMethods fills it, and NsrBridge.release clears it.
   */
  public HashMap<String, ReflectMethodHolder> methods;

  public NsrModuleWrapper(NativeModule module) {
    if(PatchProxy.applyVoidOneRefs(module,this,NsrModuleWrapper.class,"1")) return;
    nativeModule = module;
    methods = new HashMap<>();
    findMethods();
  }

  @Keep
  public String getName() {
    Object result = PatchProxy.apply(this,NsrModuleWrapper.class,"2");
    if(result != PatchProxyResult.class) return (String) result;
    return nativeModule.getName();
  }

  @Keep
  public NativeModule getModule() {
    return nativeModule;
  }


  @Keep
  public final void findMethods() {
    if(PatchProxy.applyVoid(this,NsrModuleWrapper.class,"3")) return;
    HashSet<String> names = new HashSet<>();
    Class annotationClass = ReactModuleWithSpec.class;
    Class cls = nativeModule.getClass();
    Class superclass = cls.getSuperclass();
    // Spec-based modules are scanned on their ReactModuleWithSpec superclass.
    cls = annotationClass.isAssignableFrom(superclass) ? superclass : cls;
    // getDeclaredMethods covers only the selected class, so @ReactMethod methods declared on other
    // levels of the hierarchy are not found.
    Method[] methods = cls.getDeclaredMethods();

    for (Method targetMethod : methods) {
      ReactMethod annotation = targetMethod.getAnnotation(ReactMethod.class);
      if (annotation != null) {
        String name = targetMethod.getName();
        // Overloaded @ReactMethod names are rejected: a second method with the same name throws,
        // and the exception leaves the constructor.
        if (names.add(name)) {
          ReflectMethodHolder wrapper = new ReflectMethodHolder(this, targetMethod);
          this.methods.put(name, wrapper);
        } else {
          throw new IllegalArgumentException("Nsr Java Module " + getName() + " method name already registered: " + name);
        }
      }
    }
  }

  public Object invoke(String key, Object[] nativeModuleArgs) throws Exception {
    Object result = PatchProxy.applyTwoRefs(key,nativeModuleArgs,this,NsrModuleWrapper.class,"4");
    if(result != PatchProxyResult.class) return result;
    // A holder exists only for names that findMethods registered.
    ReflectMethodHolder moduleMethod = methods.get(key);
    Object invokeResult = PatchProxy.applyOneRefs(nativeModuleArgs,moduleMethod,ReflectMethodHolder.class,"2");
    if (invokeResult == PatchProxyResult.class) {
      // The argument buffer is allocated once and reused for every call.
      if (moduleMethod.arguments == null) {
        moduleMethod.arguments = new Object[moduleMethod.paramCount];
      }
      if (moduleMethod.arguments == null) {
        throw new Exception("NsrJavaMethodWrapper processArguments failed");
      }
      // Null arguments are accepted only for a zero-parameter method; otherwise the lengths must
      // match. For example, paramCount 2 with {"a"} throws "need 2 params but 1".
      if (nativeModuleArgs == null && moduleMethod.paramCount != 0
          || nativeModuleArgs != null && moduleMethod.paramCount != nativeModuleArgs.length) {
        throw new Exception("NsrJavaMethodWrapper invoke " + moduleMethod.method.getName()
            + " need " + moduleMethod.paramCount + " params but "
            + (nativeModuleArgs == null ? "null" : (Object) Integer.valueOf(nativeModuleArgs.length)));
      }
      for (int i = 0; i < moduleMethod.paramCount; i++) {
        moduleMethod.arguments[i] = nativeModuleArgs[i];
      }
      // As with any Method.invoke call, exceptions thrown by the target method arrive wrapped in
      // InvocationTargetException.
      invokeResult = moduleMethod.method.invoke(moduleMethod.moduleWrapper.getModule(), moduleMethod.arguments);
    }
    return invokeResult;
  }
}
