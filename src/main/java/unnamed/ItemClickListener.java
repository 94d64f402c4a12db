/*
 * Opens a saved file when it is tapped. The path is read from the adapter's list at click time,
 * and ImageAdapter.isImage decides which viewer gets it.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity.ShowStatusImageActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity.ShowStatusVideoActivity;

/** A tap on a saved file: images open in the image viewer, the rest in the player. */
public class ItemClickListener implements View.OnClickListener {
    public DownloadAdapter adapter;
    /**
     * A fixed index into adapter.paths, captured when the listener was made.
     */
    public int position;

    public ItemClickListener(DownloadAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // If the list has shrunk since the listener was made, this get throws.
        String path = adapter.paths.get(position);
        Intent intent;
        // An image goes to the image viewer; anything else, such as ".mp4" or ".opus", goes to the
        // video player.
        if (ImageAdapter.isImage(path)) {
            intent = new Intent(adapter.context, ShowStatusImageActivity.class);
            intent.putExtra("StatusImagepath", path);
        } else {
            intent = new Intent(adapter.context, ShowStatusVideoActivity.class);
            // The player reads the "StatusVideopath" key, not the image viewer's
            // "StatusImagepath".
            intent.putExtra("StatusVideopath", path);
        }
        adapter.context.startActivity(intent);
    }
}
