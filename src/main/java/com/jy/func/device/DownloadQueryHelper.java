/*
 * Looks up one download's status in the system DownloadManager by its id, and always closes the
 * query cursor.
 */
package com.jy.func.device;

import android.app.DownloadManager;
import android.database.Cursor;

/**
 * Reads the state of the SDK's downloads from DownloadManager.
 */
public final class DownloadQueryHelper {
    private final DownloadManager downloadManager;

    public DownloadQueryHelper(DownloadManager downloadManager) {
        this.downloadManager = downloadManager;
    }

    /** The download's COLUMN_STATUS, or -1 when DownloadManager doesn't know the id. */
    public int queryStatus(long id) {
        // Filtering by id gives at most one row, so only the first row is read. A null or empty
        // cursor yields -1.
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            }
            return -1;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
