package sqlite

typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
