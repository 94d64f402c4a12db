/*
 * Opens the video at one adapter position after an ad step. A click asks AdGate to show an ad,
 * then a timer polls AdGate's shared static flags until the ad flow ends. It then launches
 * ShowStatusVideoActivity with the path from adapter.paths at that position.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity.ShowStatusVideoActivity;

import java.util.Timer;
import java.util.TimerTask;

public class StatusVideoClickListener implements View.OnClickListener {
    public final StatusAdapter adapter;
    public final int position;

    public StatusVideoClickListener(StatusAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Casts the adapter's context, so that context must be an Activity or the cast throws.
        AdGate.showAd((Activity) adapter.context);
        // Poll the ad state and open the video once the ad flow is over
        final java.util.Timer timer = new java.util.Timer();
        AdGate.hold((Activity) adapter.context, timer);
        // First run is immediate, then every 3 ms, on the Timer's own background thread rather
        // than the UI thread.
        timer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                if (AdGate.adShown) {
                    if (AdGate.adClosed) {
                        DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                        // Clears the shared flags before launching so the next click starts from a
                        // clean state, and cancels the timer so the video opens once.
                        AdGate.adClosed = false;
                        AdGate.adShown = false;
                        timer.cancel();
                        Intent intent = new Intent(adapter.context, ShowStatusVideoActivity.class);
                        intent.putExtra("StatusVideopath", adapter.paths.get(position));
                        adapter.context.startActivity(intent);
                    } else {
                        // Ad still open: only logs, and the timer fires again on its next tick.
                        DataHelper.logValue(DataHelper.newBuilder(""), AdGate.adClosed, "jjjjj");
                    }
                } else {
                    // If adShown is still false on any tick, including the first at delay 0, the
                    // video opens at once without waiting.
                    AdGate.adClosed = false;
                    AdGate.adShown = false;
                    timer.cancel();

                    Intent intent = new Intent(adapter.context, ShowStatusVideoActivity.class);
                    intent.putExtra("StatusVideopath", adapter.paths.get(position));
                    adapter.context.startActivity(intent);

                }
            }
        }, 0, 3);
    }
}
