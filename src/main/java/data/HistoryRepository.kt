/*
 * Opens history.db through SQLiteOpenHelper, which creates the table on first access and keeps the
 * connection open afterwards. insert moves its write to the IO dispatcher. insertBlocking and page
 * block the calling thread, so callers must keep them off the main thread. The newest-first order,
 * with id as the tie-breaker, is set by the query itself.
 */
package data

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import history.HistoryItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The saved test results, one SQLite table. The test screen inserts, the history list reads pages
 * newest first (by date, then by id for results saved in the same millisecond).
 */
class HistoryRepository(context: Context) :
    SQLiteOpenHelper(context.applicationContext, DB_NAME, null, DB_VERSION) {

    /**
     * Runs only when the database file is first created. AUTOINCREMENT makes ids always increase
     * and never be reused, which page relies on as its tie-breaker.
     */
    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL(
            "CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, date INTEGER NOT NULL," +
                " download REAL NOT NULL, upload REAL NOT NULL, ping REAL NOT NULL, jitter REAL NOT NULL," +
                " server_url TEXT, server_name TEXT, server_sponsor TEXT, server_lat TEXT, server_lon TEXT," +
                " provider_name TEXT, provider_lat TEXT, provider_lon TEXT)"
        )
    }

    // Version 1 is the only schema so far.
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /** Stores one result off the main thread and returns its new id. */
    suspend fun insert(item: HistoryItem): Long = withContext(Dispatchers.IO) { insertBlocking(item) }

    /** The blocking insert that insert runs on the IO dispatcher. */
    fun insertBlocking(item: HistoryItem): Long {
        // Keys must match the column names in onCreate; id is left out so that SQLite assigns it.
        val values = ContentValues()
        values.put("date", item.date)
        values.put("download", item.download)
        values.put("upload", item.upload)
        values.put("ping", item.ping)
        values.put("jitter", item.jitter)
        values.put("server_url", item.serverUrl)
        values.put("server_name", item.serverName)
        values.put("server_sponsor", item.serverSponsor)
        values.put("server_lat", item.serverLat)
        values.put("server_lon", item.serverLon)
        values.put("provider_name", item.providerName)
        values.put("provider_lat", item.providerLat)
        values.put("provider_lon", item.providerLon)
        // insertOrThrow throws SQLException on failure instead of returning -1, so the returned
        // value is a real row id.
        return writableDatabase.insertOrThrow("history", null, values)
    }

    /** One page, newest first: at most [limit] rows after skipping [offset]. Blocking. */
    fun page(offset: Int, limit: Int): List<HistoryItem> {
        val rows = ArrayList<HistoryItem>()
        // rawQuery takes only String arguments, so limit and offset are bound as text and SQLite
        // reads them as integers. For example, page(20, 10) returns rows 21 to 30 in newest-first
        // order.
        readableDatabase.rawQuery(
            "SELECT id, date, download, upload, ping, jitter, server_url, server_name, server_sponsor," +
                " server_lat, server_lon, provider_name, provider_lat, provider_lon" +
                " FROM history ORDER BY date DESC, id DESC LIMIT ? OFFSET ?",
            arrayOf(limit.toString(), offset.toString())
        ).use { c ->
            while (c.moveToNext()) rows.add(read(c))
        }
        return rows
    }

    /**
     * Cursor indexes follow the SELECT order. Index 0 is id and goes last to HistoryItem; indexes
     * 1 to 13 go in table order. Text columns read back as null wherever nothing was stored.
     */
    private fun read(c: Cursor): HistoryItem = HistoryItem(
        c.getLong(1), c.getDouble(2), c.getDouble(3), c.getDouble(4), c.getDouble(5),
        c.getString(6), c.getString(7), c.getString(8), c.getString(9), c.getString(10),
        c.getString(11), c.getString(12), c.getString(13), c.getLong(0)
    )

    private companion object {
        const val DB_NAME = "history.db"
        // Raising this number makes SQLiteOpenHelper call onUpgrade on existing database files.
        const val DB_VERSION = 1
    }
}
