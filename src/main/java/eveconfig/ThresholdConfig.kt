package eveconfig

/** A size threshold of the eve feature cache; the SDK's defaults when not given. */
class ThresholdConfig
