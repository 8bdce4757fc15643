/*
 * Supplies the device id to Kanas through StringUtils.ensure. KanasInitModule calls get() before
 * building its config and throws if the result is empty.
 */
package com.kwai.llmerchant.kanas;

import kanasconfig.KanasSupplier;

import util.StringUtils;

import device.DeviceIds;

public final class KanasDeviceIdSupplier implements KanasSupplier {
	public static final KanasDeviceIdSupplier INSTANCE = new KanasDeviceIdSupplier();

	@Override
	public final Object get() {
		int initMarker = KanasInitModule.CLASS_INIT_MARKER;
		return StringUtils.ensure(DeviceIds.getDeviceId());
	}
}
