package app.sqlite

typealias OpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper
