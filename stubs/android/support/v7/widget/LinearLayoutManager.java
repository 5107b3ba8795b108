// Stand-in for the Android Support Library's LinearLayoutManager: rows in one vertical line.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) {
    }
}
