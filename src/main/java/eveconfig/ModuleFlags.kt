package eveconfig

/** Which eve SDK modules are on; the SDK's defaults when not given. */
class ModuleFlags
