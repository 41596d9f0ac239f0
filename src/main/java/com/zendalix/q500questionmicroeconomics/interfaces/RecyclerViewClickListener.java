/*
 * Interface for reporting a tapped list row to whoever handles it.
 */
package com.zendalix.q500questionmicroeconomics.interfaces;

import android.view.View;

public interface RecyclerViewClickListener
{
    public  void recyclerViewListClicked(View v, int position, int id, String sTestType);
}
