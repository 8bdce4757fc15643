package rn.bridge;

import com.facebook.react.views.nsr.module.a_2;
import com.kwai.robust.PatchProxy;

import java.lang.reflect.Method;

/**
 * Keeps a reflected method with its parameter types and count, so callers need not query them on
 * every invocation.
 */
public class ReflectMethodHolder {
    public a_2 owner;
    public Method method;
    public Class[] parameterTypes;
    public int parameterCount;
    public Object[] args;

    public ReflectMethodHolder(a_2 owner, Method method) {
        if (PatchProxy.applyVoidTwoRefs(owner, method, this, ReflectMethodHolder.class, "1")) {
            return;
        }
        this.owner = owner;
        this.method = method;
        // Makes non-public methods callable. Any SecurityException surfaces from this constructor.
        this.method.setAccessible(true);
        parameterTypes = method.getParameterTypes();
        parameterCount = parameterTypes.length;
    }
}
