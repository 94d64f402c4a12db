/*
 * Inflates the status home layout and wires its two buttons: one opens ActSRecent and the other
 * opens CreationActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorlelor.whatsweb.recover.scan.R;
import com.lorlelor.whatsweb.recover.scan.Utils.Creation.CreationActivity;
import com.lorlelor.whatsweb.recover.scan.Utils.activity.ActSRecent;

/**
 * The status saver's home in ActMainSS: opens the recent statuses and the saved ones.
 */
public class HomeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated with attachToRoot false because the fragment manager attaches the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_status_home, container, false);
        view.findViewById(R.id.recent_stories).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity is read when the button is tapped, so the intent uses the fragment's
                // current host.
                startActivity(new Intent(getActivity(), ActSRecent.class));
            }
        });
        view.findViewById(R.id.saved_stories).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The saved stories button opens the creations screen, not a list kept in this
                // fragment.
                startActivity(new Intent(getActivity(), CreationActivity.class));
            }
        });
        return view;
    }
}
