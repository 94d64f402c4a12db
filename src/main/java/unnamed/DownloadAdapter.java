/*
 * Shows a list of file paths as thumbnails in a RecyclerView, one row per path in list order. When
 * a row is bound, Glide loads its path into the row's ImageView, and the row gets an
 * ItemClickListener that holds this adapter and the row's position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorlelor.whatsweb.recover.scan.R;

import java.util.ArrayList;

public class DownloadAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Held by reference. Its size is the item count, and its index is the row position.
     */
    public ArrayList<String> paths;

    public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ThumbnailViewHolder(View view) {
            super(view);
            this.thumbnail = (ImageView) view.findViewById(R.id.img_editing);
        }
    }

    public DownloadAdapter(Context context2, ArrayList<String> arrayList) {
        this.context = context2;
        this.paths = arrayList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ThumbnailViewHolder(LayoutInflater.from(this.context).inflate(R.layout.list_item_download, viewGroup, false));
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder) holder;
        Glide.with(this.context).load(this.paths.get(i)).into(thumbnailViewHolder.thumbnail);
        // The listener captures the position at bind time, so it keeps that index until the row is
        // bound again.
        thumbnailViewHolder.itemView.setOnClickListener(new ItemClickListener(this, i));
    }
}
