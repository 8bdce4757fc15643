package com.kwai.robust;

/**
 * A redirect that a patch installs for one class: it says which of the class's methods it takes
 * over and runs them in their place.
 */
public interface ChangeQuickRedirect {
    boolean isSupport(String methodName, Object[] args);

    Object accessDispatch(String methodName, Object[] args);
}
