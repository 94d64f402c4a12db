package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;

/**
 * The grid of status (and kept video and voice) files; a tap goes through the ad gate to the image
 * viewer (ShowStatusClickListener) or the player (StatusVideoClickListener).
 */
public class StatusAdapter extends ImageAdapter {

    public StatusAdapter(Context context, ArrayList<String> paths) {
        super(context, paths);
    }

    @Override
    public View.OnClickListener clickListener(int position) {
        if (isImage(paths.get(position))) {
            return new ShowStatusClickListener(this, position);
        }
        return new StatusVideoClickListener(this, position);
    }
}
