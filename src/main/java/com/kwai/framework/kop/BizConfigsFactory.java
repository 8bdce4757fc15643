package com.kwai.framework.kop;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import krn.bundle.ReactBundles;

/** The business types whose bundles the offline cache keeps: the React (KRN) bundles. */
public final class BizConfigsFactory implements Function0<Object> {

    public static final BizConfigsFactory INSTANCE = new BizConfigsFactory();

    @Override
    public Object invoke() {
        return Collections.singletonList(ReactBundles.getReactConfig());
    }
}
