/*
 * Opens version 1 of "launcher.db", which has two tables keyed by package name. In lock_app, a
 * row's presence marks the package as locked; notify_count keeps one count and time per package.
 * The inserts use conflict modes so that each package appears at most once per table: locking
 * twice keeps one row, and a new count replaces the old one.
 */
package com.ralrefen.openlauncher.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ralrefen.openlauncher.core.model.AppNotifyItem;

/**
 * The launcher's database: the apps that the app lock guards, and each app's badge count.
 */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String TABLE_LOCK = "lock_app";
    private static final String TABLE_NOTIFY = "notify_count";

    public DatabaseHelper(Context context) {
        // A null factory gives the default cursors; raising the version number is what makes
        // SQLite call onUpgrade on existing databases.
        super(context, "launcher.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE_LOCK + " (package_name TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE " + TABLE_NOTIFY + " (package_name TEXT PRIMARY KEY, number INTEGER, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isLocked(String packageName) {
        try (Cursor cursor = getReadableDatabase().query(TABLE_LOCK, null, "package_name = ?",
                new String[]{packageName}, null, null, null)) {
            // moveToFirst is true only when a matching row exists, so the answer comes without
            // reading any column; try-with-resources closes the cursor.
            return cursor.moveToFirst();
        }
    }

    public void setLocked(String packageName, boolean locked) {
        if (locked) {
            ContentValues values = new ContentValues();
            values.put("package_name", packageName);
            // CONFLICT_IGNORE turns locking an already locked package into a no-op instead of an
            // error.
            getWritableDatabase().insertWithOnConflict(TABLE_LOCK, null, values, SQLiteDatabase.CONFLICT_IGNORE);
        } else {
            getWritableDatabase().delete(TABLE_LOCK, "package_name = ?", new String[]{packageName});
        }
    }

    /**
     * Stores the package's badge count, replacing its earlier one.
     */
    public void putNotify(String packageName, AppNotifyItem item) {
        ContentValues values = new ContentValues();
        values.put("package_name", packageName);
        values.put("number", item.getNumber());
        values.put("time", item.getTime());
        getWritableDatabase().insertWithOnConflict(TABLE_NOTIFY, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void resetData() {
        // Empties both tables but keeps their schema.
        getWritableDatabase().delete(TABLE_LOCK, null, null);
        getWritableDatabase().delete(TABLE_NOTIFY, null, null);
    }
}
