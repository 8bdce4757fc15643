package eveconfig

/** The callback an eve SDK host may hand the init builder. */
interface PageTrackerCache
