package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/** The Cancel of the viewers' delete dialog: closes the dialog only. */
public class CancelListener implements DialogInterface.OnClickListener {
    public Activity activity;

    public CancelListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
