package app.schema

import androidx.sqlite.db.SupportSQLiteOpenHelper

/** One end of a range. */
class Limit

/** The callback a database is opened with. */
typealias OpenCallback = SupportSQLiteOpenHelper.Callback
