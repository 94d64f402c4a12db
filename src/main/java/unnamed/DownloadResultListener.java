package unnamed;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.MediaKeeper;

import java.io.File;
import java.io.IOException;

/**
 * FileDownloadTask's listener: copies the video into the folder it was given, then dismisses the
 * dialog, has the copy scanned and toasts the result.
 */
public class DownloadResultListener {
    public final Context context;
    public final ProgressDialog progressDialog;
    public final String folderPath;

    public DownloadResultListener(Context context, ProgressDialog progressDialog, String folderPath) {
        this.context = context;
        this.progressDialog = progressDialog;
        this.folderPath = folderPath;
    }

    /** Copies the file into the folder under the same name; null when the copy fails. */
    public File copy(String sourcePath) {
        File source = new File(sourcePath);
        File target = new File(folderPath, source.getName());
        try {
            MediaKeeper.copy(source, target);
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void onDownloaded(File file) {
        progressDialog.dismiss();
        if (file == null) {
            Toast.makeText(context, "Video Download Failed", Toast.LENGTH_SHORT).show();
            return;
        }
        MediaScannerConnection.scanFile(context, new String[]{file.getPath()}, new String[]{"video/mp4"}, null);
        Toast.makeText(context, "Video Downloaded Successfully", Toast.LENGTH_SHORT).show();
    }
}
