package com.kwai.sdk.eve.internal.featurecenter

/** The feature center's settings; the SDK defaults when not given. */
class EveFeatureCenterConfig
