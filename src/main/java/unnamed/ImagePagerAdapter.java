package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import com.lorlelor.whatsweb.recover.scan.R;

import java.util.ArrayList;

public class ImagePagerAdapter extends PagerAdapter {
    public final Context context;
    public final LayoutInflater inflater;
    public ArrayList<String> paths;

    public ImagePagerAdapter(Context context, ArrayList<String> arrayList) {
        this.paths = arrayList;
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return this.paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        LinearLayout linearLayout = (LinearLayout) this.inflater.inflate(R.layout.vpagerlay, viewGroup, false);
        Context context = this.context;
        // Builds the Uri from the mirrored index. With 3 paths, position 0 loads paths[2] and
        // position 2 loads paths[0].
        StringBuilder sb = new StringBuilder();
        sb.append("file://");
        // Pages run from the last path to the first
        sb.append(this.paths.get((this.paths.size() - position) - 1));
        Glide.with(context).load(sb.toString()).into((ImageView) linearLayout.findViewById(R.id.imgView));
        viewGroup.addView(linearLayout);
        return linearLayout;
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object obj) {
        // The object is the LinearLayout that instantiateItem returned, so removing it undoes that
        // page's addView.
        viewGroup.removeView((LinearLayout) obj);
    }
}
