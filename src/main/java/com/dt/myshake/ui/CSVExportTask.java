/*
 * Exports the sensor rows of the app's content provider to a CSV file in external storage, on a
 * background thread, while a progress dialog is shown. The constructor acquires a provider client
 * that doInBackground queries and onPostExecute releases, so each instance serves one export. The
 * header is built from the cursor's column names, and each row follows the same column order. When
 * the export ends, a toast reports the outcome and loader 0 is initialised with the caller's
 * callbacks.
 */
package com.dt.myshake.ui;

import android.app.ProgressDialog;
import android.content.ContentProviderClient;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import android.util.Log;
import android.widget.Toast;

import com.dt.myshake.provider.Constants;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class CSVExportTask extends AsyncTask<String, Void, Boolean> {

    private static final String TAG = "CSVExportTask";
    /**
     * Projection passed to the provider query; the header and the row values are taken in the
     * column order the returned cursor reports.
     */
    private static final String[] columns = new String[] {
        "Timestamp",
        "ACC_X",
        "ACC_Y",
        "ACC_Z",
        "MAG_X",
        "MAG_Y",
        "MAG_Z",
        "MAG_HEADING",
        "LOC_LAT",
        "LOC_LON",
        "LOC_ALT",
        "LOC_TS"
    };

	private final ProgressDialog dialog;
    private FragmentActivity activity;
    private LoaderManager.LoaderCallbacks<Cursor> callback;
    private ContentProviderClient contentProviderClient;

    public CSVExportTask(FragmentActivity activity, LoaderManager.LoaderCallbacks<Cursor> callback) {
        this.activity = activity;
        this.callback = callback;
        dialog = new ProgressDialog(activity);
        // The client stays open across the background work and is released only in onPostExecute.
        contentProviderClient = activity.getContentResolver().acquireContentProviderClient(Constants.CONTENT_URI);
    }

    @Override
    protected void onPreExecute() {
        dialog.setMessage("Exporting CSV ...");
        dialog.show();
    }

    @Override
    protected Boolean doInBackground(final String... args) {
    	// A millisecond timestamp in the name gives each export its own file rather than
    	// overwriting an earlier one.
    	File exportFile = new File(Environment.getExternalStorageDirectory(), "sensors_" + System.currentTimeMillis() + ".csv");


    	BufferedWriter writer = null;
    	Cursor cursor = null;
    	try {
            // Writing goes through the local w, while writer is kept so that the finally block can
            // flush and close it.
            BufferedWriter w = writer = new BufferedWriter(new FileWriter(exportFile));

            /* Writing header; comma between columns, newline after the last one. */
            cursor = contentProviderClient.query(Constants.CONTENT_URI, columns, null, null, null);
            String[] columnNames = cursor.getColumnNames();
            String header = "";
            for (int i=0;i<columnNames.length;i++) {
                // Example: the columns Timestamp and ACC_X give "Timestamp,ACC_X\n", with a comma
                // between names and a newline after the last.
                header = header + columnNames[i] + (i<columnNames.length-1?",":"\n");
            }
            w.write(header);

            /* Looping on rows. */
            while (cursor.moveToNext()) {
                StringBuffer row = new StringBuffer();
                for (int i=0;i<columnNames.length;i++) {
                    // A null column value is appended by StringBuffer as the text "null".
                    String value = cursor.getString(cursor.getColumnIndex(columnNames[i]));
                    row.append(value);
                    row.append((i<columnNames.length-1)?",":"\n");
                }
                w.write(row.toString());
            }
            return true;
        } catch (Exception ex) {
            // Any failure, including a null cursor from the query, makes the task report false
            // instead of crashing the background thread.
            Log.e(TAG, "Export failed", ex);
            return false;
    	} finally {
            // Runs on both the success and failure paths, so the cursor and file are closed before
            // the result reaches onPostExecute.
            if (cursor != null) {
                cursor.close();
            }
            if (writer!=null) {
                try {
                    writer.flush();
                    writer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
    	}
    }

    @Override
    protected void onPostExecute(final Boolean success) {
        if (dialog.isShowing())
            dialog.dismiss();

        // Releases the client acquired in the constructor; the field is then cleared.
        contentProviderClient.release();
        contentProviderClient = null;

        if (success) {
            Toast.makeText(activity, "CSV Export successful!", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(activity, "CSV Export failed", Toast.LENGTH_SHORT).show();
        }

        // Hands the UI back to the caller's loader callbacks under loader id 0 once the export has
        // finished.
        this.activity.getSupportLoaderManager().initLoader(0, null, this.callback);
    }
}
