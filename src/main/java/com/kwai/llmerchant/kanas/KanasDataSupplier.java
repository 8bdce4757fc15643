/*
 * Supplies Kanas with the result of KanasDataSource.load(). The marker read beforehand makes sure
 * KanasInitModule's class has been initialized.
 */
package com.kwai.llmerchant.kanas;

import kanasconfig.KanasSupplier;

import kanasdata.KanasDataSource;

public final class KanasDataSupplier implements KanasSupplier {
    public static final KanasDataSupplier INSTANCE = new KanasDataSupplier();

    @Override
    public final Object get() {
        int initMarker = KanasInitModule.CLASS_INIT_MARKER;
        return KanasDataSource.load();
    }
}
