/*
 * Tests table my_apps through the database singleton and its DAO, with the table emptied before
 * each test. Rows are read back through loadMyApps and sorted by offerId, so the query's own order
 * does not matter. The tests fix the conflict rules of the two write paths: a single insert leaves
 * an existing row with the same key untouched, while the list insert replaces it. They also show
 * the key spans both package and offer, and that a file whose my_apps has another layout fails on
 * first use.
 */
package com.app.rewardreef.data.database

import androidx.room.Room
import app.model.MyApp
import app.offers.insertMyApps
import app.offers.loadMyApps
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Table my_apps through the app's DAO: rows written by the inserts are what the query reads. */
@RunWith(RobolectricTestRunner::class)
class MyAppsDatabaseTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val dao get() = MyAppsDatabase.getInstance(app).myAppDao()

    @Before
    fun setUp() = runBlocking(Dispatchers.IO) {
        MyAppsDatabase.getInstance(app).clearAllTables()
    }

    private fun rows() = runBlocking { loadMyApps(dao).sortedBy { it.offerId } }

    @Test
    fun insertedRowsAreReadBack() {
        runBlocking {
            dao.insert(MyApp("com.example.reefpuzzle", 1001))
            dao.insert(MyApp("com.example.shellsaga", 1003, reported = true, duration = 300_000, installTime = 42))
        }
        // Fields left out fall back to the data-class defaults both when written and when
        // compared, so the first row also checks that defaults survive the round trip.
        assertEquals(
            listOf(
                MyApp("com.example.reefpuzzle", 1001),
                MyApp("com.example.shellsaga", 1003, reported = true, duration = 300_000, installTime = 42),
            ),
            rows(),
        )
    }

    @Test
    fun oneInsertKeepsTheRowOfItsKeyAndTheListInsertReplacesIt() {
        runBlocking {
            dao.insert(MyApp("com.example.reefpuzzle", 1001, duration = 60_000, installTime = 42))
            // Opening the same offer again leaves its row as it was.
            dao.insert(MyApp("com.example.reefpuzzle", 1001))
            // The same package under another offer is another row.
            dao.insert(MyApp("com.example.reefpuzzle", 1002))
        }
        // Had the second insert for package and offer 1001 replaced the row, duration and
        // installTime would be back at their defaults. The expected row keeps 60_000 and 42, and
        // offer 1002 adds a second row.
        assertEquals(
            listOf(MyApp("com.example.reefpuzzle", 1001, duration = 60_000, installTime = 42), MyApp("com.example.reefpuzzle", 1002)),
            rows(),
        )

        // The list insert with the same key overwrites the row, so reported, duration and
        // installTime become true, 120_000 and 42. The row for offer 1002 stays as it was.
        runBlocking { insertMyApps(dao, listOf(MyApp("com.example.reefpuzzle", 1001, true, 120_000, 42))) }
        assertEquals(
            listOf(MyApp("com.example.reefpuzzle", 1001, true, 120_000, 42), MyApp("com.example.reefpuzzle", 1002)),
            rows(),
        )
    }

    @Test
    fun aFileWithAnotherLayoutOfMyAppsIsRefused() {
        val name = "other_layout.db"
        // A plain SQLite file is created with my_apps keyed on pkg alone and with other column
        // names. use closes it before Room opens the same file.
        app.openOrCreateDatabase(name, 0, null).use {
            it.execSQL("CREATE TABLE my_apps (pkg TEXT NOT NULL, of_id INTEGER NOT NULL, PRIMARY KEY(pkg))")
        }
        val db = Room.databaseBuilder(app, MyAppsDatabase::class.java, name).build()
        // Room opens the file only on first access, so the schema check and its exception come
        // from this first query. The message names the table and its entity.
        val error = assertThrows(IllegalStateException::class.java) {
            runBlocking { loadMyApps(db.myAppDao()) }
        }
        assertEquals(true, error.message!!.contains("my_apps(app.model.MyApp)"))
    }
}
