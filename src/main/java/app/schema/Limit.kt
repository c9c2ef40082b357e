package app.schema

/** One end of a range. */
class Limit
