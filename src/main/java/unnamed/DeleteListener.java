package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Toast;

import java.io.File;

/** The Ok of the viewers' delete dialog: deletes the file shown and closes the viewer. */
public class DeleteListener implements DialogInterface.OnClickListener {
    public Activity activity;
    public String path;

    public DeleteListener(Activity activity, String path) {
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (new File(path).delete()) {
            Toast.makeText(activity, "Deleted", Toast.LENGTH_SHORT).show();
        }
        dialog.dismiss();
        activity.finish();
    }
}
