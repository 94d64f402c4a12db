/*
 * Adds the same padding, given in dp and turned into pixels once, on all four sides of every
 * RecyclerView item.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The same space, in dp, around every item of a list. */
public class ItemOffsetDecoration extends RecyclerView.ItemDecoration {
    public int offset;

    public ItemOffsetDecoration(Context context, int offsetDp) {
        // Converts dp to pixels and truncates: 8 dp at density 2.0 gives 16 px, while 5 dp at
        // density 1.5 gives 7.5, stored as 7.
        offset = (int) (offsetDp * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Both neighbouring items add their own offset, so the gap between two items is twice the
        // offset, while the list edges get it once.
        outRect.set(offset, offset, offset, offset);
    }
}
