package eveconfig

/** Which eve SDK flows are on; the SDK's defaults when not given. */
class FeatureFlags
