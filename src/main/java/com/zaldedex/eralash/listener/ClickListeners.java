/*
 * Callback through which adapters report a tapped row by its list position.
 */
package com.zaldedex.eralash.listener;

import android.view.View;

public class ClickListeners {
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
