/*
 * Click handler for a status item that shows an ad through AdGate and then opens
 * ShowStatusImageActivity for the path at position. A Timer polls the shared static flags
 * AdGate.adShown and AdGate.adClosed. Both flags are reset and the timer is cancelled just before
 * the activity starts.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity.ShowStatusImageActivity;

import java.util.Timer;
import java.util.TimerTask;

public class ShowStatusClickListener implements View.OnClickListener {
    public final StatusAdapter owner;
    public final int position;

    public ShowStatusClickListener(StatusAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdGate.showAd((Activity) owner.context);
        // Period is 3 ms with no initial delay, so the check runs almost continuously on the
        // Timer's own thread until cancel is called.
        final Timer timer = new Timer();
        AdGate.hold((Activity) owner.context, timer);
        // Polls until the ad has been dismissed (or none was shown), then opens the status
        timer.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                boolean available = AdGate.adShown;
                // With no ad shown, the status opens at once. With one shown, each run waits until
                // adClosed is set.
                if (available) {
                    if (AdGate.adClosed) {
                        DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                        // Clearing both flags before opening means the next click starts with no
                        // ad marked as shown or closed.
                        AdGate.adClosed = false;
                        AdGate.adShown = false;
                        // Cancelling inside run stops later runs, so the activity is started only
                        // once per click.
                        timer.cancel();
                        Intent intent = new Intent(owner.context, ShowStatusImageActivity.class);
                        intent.putExtra("StatusImagepath", owner.paths.get(position));
                        owner.context.startActivity(intent);

                    } else {
                        DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                    }
                } else {
                    AdGate.adClosed = false;
                    AdGate.adShown = false;
                    timer.cancel();
                    Intent intent = new Intent(owner.context, ShowStatusImageActivity.class);
                    intent.putExtra("StatusImagepath", owner.paths.get(position));
                    owner.context.startActivity(intent);

                }
            }
        }, 0, 3);
    }
}
