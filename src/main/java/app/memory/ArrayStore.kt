package app.memory

/** A pool of byte and int arrays. */
interface ArrayStore
