package com.kwai.sdk.eve.internal.featurecenter

/** Which feature-center features are switched on; the SDK defaults when not given. */
class FeatureCenterSwitchConfig
