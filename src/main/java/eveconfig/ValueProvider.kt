package eveconfig

/** A value read afresh on each access. */
interface ValueProvider<T> {
    val value: T
}
