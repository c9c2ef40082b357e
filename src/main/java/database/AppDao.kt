package database

/** The app's DAO, of table my_apps. */
typealias AppDao = app.db.tasks.MyAppDao
