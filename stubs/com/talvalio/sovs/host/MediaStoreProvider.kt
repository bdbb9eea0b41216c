/*
 * Stand-in for the device's media provider (MediaStore, authority "media"); not part of the app and
 * not in its manifest: the host (StartApp, the tests) registers it. Robolectric has none. It keeps a
 * table of the image files on external storage (_id, _data, bucket_id, bucket_display_name) in an
 * in-memory database, brought up to date from the files before each call (it looks in the storage
 * root and in the root of the public folders such as Pictures, which Robolectric keeps apart). A new
 * file gets the next _id, older files first, so a higher _id is a later photo; ids are never reused.
 * Queries run on that table as given; delete removes the matching files and their rows.
 */
package com.talvalio.sovs.host

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import android.os.Environment
import java.io.File

class MediaStoreProvider : ContentProvider() {
    private lateinit var db: SQLiteDatabase

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT UNIQUE," +
            " bucket_id INTEGER, bucket_display_name TEXT)")
        return true
    }

    @Synchronized
    override fun query(uri: Uri, projection: Array<String>?, selection: String?,
                       selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        scan()
        val where = whereOf(uri, selection, selectionArgs)
        return db.query("images", projection, where.first, where.second, null, null, sortOrder)
    }

    @Synchronized
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        scan()
        val where = whereOf(uri, selection, selectionArgs)
        db.query("images", arrayOf("_data"), where.first, where.second, null, null, null).use {
            while (it.moveToNext()) File(it.getString(0)).delete()
        }
        return db.delete("images", where.first, where.second)
    }

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?) = 0

    /** A uri ending in a number (…/images/media/12) selects that row too. */
    private fun whereOf(uri: Uri, selection: String?, selectionArgs: Array<String>?): Pair<String?, Array<String>?> {
        val id = uri.lastPathSegment?.toLongOrNull() ?: return selection to selectionArgs
        return DatabaseUtils.concatenateWhere("_id = ?", selection) to
            DatabaseUtils.appendSelectionArgs(arrayOf(id.toString()), selectionArgs ?: emptyArray())
    }

    /** Drops the rows of files that are gone and adds the new image files, oldest first. */
    private fun scan() {
        val roots = setOf(Environment.getExternalStorageDirectory(),
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).parentFile!!)
        val files = roots.flatMap { root -> root.walk().filter { it.isFile && it.extension.lowercase() in IMAGE_EXTENSIONS } }
            .associateBy { it.absolutePath }
        val known = HashSet<String>()
        db.query("images", arrayOf("_data"), null, null, null, null, null).use {
            while (it.moveToNext()) known += it.getString(0)
        }
        known.filter { it !in files }.forEach { db.delete("images", "_data = ?", arrayOf(it)) }
        files.values.filter { it.absolutePath !in known }
            .sortedWith(compareBy<File>({ it.lastModified() }, { it.absolutePath }))
            .forEach {
                val bucket = it.parentFile!!
                db.insert("images", null, ContentValues().apply {
                    put("_data", it.absolutePath)
                    // As Android's media provider does: the hash of the lower-cased folder path.
                    put("bucket_id", bucket.absolutePath.lowercase().hashCode())
                    put("bucket_display_name", bucket.name)
                })
            }
    }

    companion object {
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png")
    }
}
