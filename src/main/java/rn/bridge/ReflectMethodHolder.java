/*
 * Caches a reflected module method with its owning NsrModuleWrapper, parameter types and parameter
 * count, so they are read once. The arguments field is not filled here.
 */
package rn.bridge;

import com.facebook.react.views.nsr.module.NsrModuleWrapper;
import com.kwai.robust.PatchProxy;

import java.lang.reflect.Method;

public class ReflectMethodHolder {
    public NsrModuleWrapper moduleWrapper;
    public Method method;
    public Class[] parameterTypes;
    public int paramCount;
    public Object[] arguments;

    public ReflectMethodHolder(NsrModuleWrapper owner, Method method) {
        if (PatchProxy.applyVoidTwoRefs(owner, method, this, ReflectMethodHolder.class, "1")) {
            return;
        }
        this.moduleWrapper = owner;
        this.method = method;
        // setAccessible(true) lets the method be invoked even when it is not public.
        this.method.setAccessible(true);
        parameterTypes = method.getParameterTypes();
        paramCount = parameterTypes.length;
    }
}
