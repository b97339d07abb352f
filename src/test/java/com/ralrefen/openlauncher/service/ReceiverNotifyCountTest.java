/*
 * Sends the badge-count broadcast the way the system does, through the manifest receiver, and
 * reads the notify_count table directly. Each send idles every looper, so the receiver's work is
 * done before the next send or the query, on whichever looper it runs.
 */
package com.ralrefen.openlauncher.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;

import com.ralrefen.openlauncher.App;
import com.ralrefen.openlauncher.TestHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The badge-count broadcast, sent as the system does, reaches the database. */
@RunWith(RobolectricTestRunner.class)
public class ReceiverNotifyCountTest {
    static final String ACTION = "android.intent.action.BADGE_COUNT_UPDATE";
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestHelper.reset();
    }

    /**
     * Leaves out any extra given as null, so the receiver sees the field as missing.
     */
    void send(String pkg, Integer count) {
        Intent i = new Intent(ACTION);
        if (pkg != null) i.putExtra("badge_count_package_name", pkg);
        if (count != null) i.putExtra("badge_count", count);
        app.sendBroadcast(i);
        shadowOf(Looper.getMainLooper()).idle();
        for (Looper l : ShadowLooper.getAllLoopers()) if (l != Looper.getMainLooper()) shadowOf(l).idle();
    }

    @Test
    public void broadcastsStoreOneCountPerPackageLatestWins() {
        // The manifest must register ReceiverNotifyCount as the first receiver matching this
        // action.
        assertEquals(ReceiverNotifyCount.class.getName(),
                app.getPackageManager().queryBroadcastReceivers(new Intent(ACTION), 0).get(0).activityInfo.name);
        send("a.one", 3);
        send("b.two", null);
        send("a.one", 7);
        send(null, 9);
        StringBuilder rows = new StringBuilder();
        try (Cursor c = App.get().dbHelper.getReadableDatabase()
                .rawQuery("SELECT package_name, number FROM notify_count ORDER BY package_name", null)) {
            while (c.moveToNext()) rows.append(c.getString(0)).append('=').append(c.getInt(1)).append(' ');
        }
        // 7 replaced 3 for a.one, a missing count is stored as 0, and a broadcast with no package
        // adds no row.
        assertEquals("a.one=7 b.two=0 ", rows.toString());
    }
}
