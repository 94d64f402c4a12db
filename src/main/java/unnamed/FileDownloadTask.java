/*
 * Runs DownloadResultListener.copy on a background thread, sets the progress dialog to 1, then
 * passes the copied File, or null on failure, to listener.onDownloaded on the UI thread.
 */
package unnamed;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.io.File;

/**
 * Copies a file in the background while the progress dialog shows, then reports to the listener.
 */
public class FileDownloadTask extends AsyncTask<Void, Integer, File> {
    public final String sourcePath;
    public final ProgressDialog progressDialog;
    public final DownloadResultListener listener;

    public FileDownloadTask(String sourcePath, ProgressDialog progressDialog, DownloadResultListener listener) {
        this.sourcePath = sourcePath;
        this.progressDialog = progressDialog;
        this.listener = listener;
    }

    @Override
    protected File doInBackground(Void... voids) {
        // This runs off the UI thread, so the listener's copy must not touch views.
        File copy = listener.copy(sourcePath);
        // Progress is set to 1 whether or not the copy succeeded.
        publishProgress(1);
        return copy;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        progressDialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(File file) {
        // A null file here means the copy failed, and the listener reports it.
        listener.onDownloaded(file);
    }
}
