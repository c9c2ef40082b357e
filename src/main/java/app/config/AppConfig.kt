package app.config

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper

/** How a database is opened: its name, its callback and its context. */
typealias AppConfig = SupportSQLiteOpenHelper.Configuration

/** The context the database belongs to. */
val AppConfig.owner: Context
    get() = context
