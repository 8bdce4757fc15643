/*
 * Supplies the context value for the Kanas config. Reading the marker first makes sure
 * KanasInitModule's static initializer has run, and the app's context value is then passed through
 * StringUtils.ensure.
 */
package com.kwai.llmerchant.kanas;

import kanasconfig.KanasSupplier;

import util.StringUtils;

import env.AppEnvironment;

public final class KanasContextSupplier implements KanasSupplier {
	public static final KanasContextSupplier INSTANCE = new KanasContextSupplier();

	@Override
	public final Object get() {
		int initMarker = KanasInitModule.CLASS_INIT_MARKER;
		return StringUtils.ensure(AppEnvironment.contextValue);
	}
}
