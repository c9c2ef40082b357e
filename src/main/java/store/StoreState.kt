package store

/** The state of a data store's cached value; a state of a higher [version] is newer. */
sealed class StoreState(val version: Int)

/** Nothing read yet. */
object Uninitialized : StoreState(-1)

/** The value read. */
class DataState(val value: Any?, version: Int) : StoreState(version)

/** The read failed. */
class ReadError(val error: Throwable, version: Int) : StoreState(version)

/** The store is closed for good. */
class FinalState(val error: Throwable) : StoreState(Int.MAX_VALUE)
