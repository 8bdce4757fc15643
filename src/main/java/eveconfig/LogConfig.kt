package eveconfig

/** How the eve SDK logs; the SDK's defaults when not given. */
class LogConfig
