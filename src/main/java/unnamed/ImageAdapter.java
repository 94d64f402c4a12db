/*
 * Feeds a RecyclerView from a list of file paths, with a Glide thumbnail and the file name for
 * each row. Each bind attaches the listener returned by clickListener, which subclasses such as
 * StatusAdapter override to choose the target by file type. The default listener sends every path
 * to the image viewer.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.whatsdeleted.activity.ShowStatusImageActivity;

import java.io.File;
import java.util.ArrayList;

/** A grid of kept files, thumbnail and name, in list order; a tap opens the image in its viewer. */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.FileHolder> {
    public Context context;
    /**
     * The constructor stores the caller's list, not a copy, so any change to it must be followed
     * by a notify call on this adapter.
     */
    public ArrayList<String> paths;

    public class FileHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView name;

        public FileHolder(View view) {
            super(view);
            thumb = view.findViewById(R.id.fileThumb);
            name = view.findViewById(R.id.fileName);
        }
    }

    public ImageAdapter(Context context, ArrayList<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    /** Images by their extension; the rest are played as video or voice. */
    public static boolean isImage(String path) {
        // Lowercasing first makes the check case-insensitive: "IMG.PNG" and "a.Jpeg" give true,
        // while "clip.mp4" and a name with no extension give false.
        String p = path.toLowerCase();
        return p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".png") || p.endsWith(".webp") || p.endsWith(".gif");
    }

    /** What a tap on the item at this position does. */
    public View.OnClickListener clickListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ShowStatusImageActivity.class);
                // The path is looked up when the tap happens, so position must still be a valid
                // index into paths at that moment.
                intent.putExtra("StatusImagepath", paths.get(position));
                context.startActivity(intent);
            }
        };
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FileHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false));
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {
        // Glide loads the thumbnail from the path string itself.
        Glide.with(context).load(paths.get(position)).into(holder.thumb);
        // Only the last path segment is shown: "/x/y/photo.jpg" shows as "photo.jpg".
        holder.name.setText(new File(paths.get(position)).getName());
        // Holders are recycled, so a new listener is set on every bind to match the holder's
        // current position.
        holder.itemView.setOnClickListener(clickListener(position));
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }
}
