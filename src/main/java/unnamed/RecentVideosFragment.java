/*
 * Shows the shared StatusFileLists.videoFiles in a GridView through a StatusAdapter2 with its flag
 * set to false.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.lorlelor.whatsweb.recover.scan.R;

/**
 * The recent status videos (the scan's video list), in StatusAdapter2's recent mode.
 */
public class RecentVideosFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_status_grid, container, false);
        GridView gridView = view.findViewById(R.id.status_grid);
        // This differs from the images fragment only in the list and the false flag; it uses the
        // same layout and grid id.
        gridView.setAdapter(new StatusAdapter2(getActivity(), StatusFileLists.videoFiles, 0, false));
        return view;
    }
}
