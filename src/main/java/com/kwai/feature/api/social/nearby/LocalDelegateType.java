package com.kwai.feature.api.social.nearby;

/** Which nearby page a delegate opens (feature.NearbyPageActions). */
public class LocalDelegateType {
}
