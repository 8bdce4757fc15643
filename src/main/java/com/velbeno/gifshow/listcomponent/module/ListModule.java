package com.velbeno.gifshow.listcomponent.module;

import java.util.LinkedHashSet;
import java.util.Set;

/** One module of a component list page, and the presenter classes it has created. */
public class ListModule {
    public final Set<Class> presenterClasses = new LinkedHashSet<>();
}
