/*
 * ItemTouchHelper callback that moves and draws only the viewForeground of a
 * PracticeTestScoreAdapter row, leaving the rest of the row in place. It hands each completed
 * swipe to a listener along with the adapter position. Drag and swipe directions come from the
 * constructor. Every view holder it receives must be a PracticeTestScoreAdapter.MyViewHolder, or
 * the casts throw ClassCastException.
 */
package com.zendalix.q500questionmicroeconomics.utilities;

import android.graphics.Canvas;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.zendalix.q500questionmicroeconomics.adapters.PracticeTestScoreAdapter;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback
{

    private RecyclerItemTouchHelperListener listener;

    public RecyclerItemTouchHelper(int dragDirs, int swipeDirs, RecyclerItemTouchHelperListener listener)
    {
        super(dragDirs, swipeDirs);
        this.listener = listener;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target)
    {
        // Accepts every move without reordering any data; moves occur only if drag directions were
        // given.
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        // The holder is null when a selection ends, so the foreground is marked selected only
        // while one exists.
        if (viewHolder != null) {
            final RelativeLayout foregroundView = ((PracticeTestScoreAdapter.MyViewHolder) viewHolder).viewForeground;

            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foregroundView);
        }
    }
    @Override
    public void onChildDrawOver(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive)
    {
        final RelativeLayout foregroundView = ((PracticeTestScoreAdapter.MyViewHolder) viewHolder).viewForeground;

        getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder)
    {
        final RelativeLayout foregroundView = ((PracticeTestScoreAdapter.MyViewHolder) viewHolder).viewForeground;

        getDefaultUIUtil().clearView(foregroundView);
    }
    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // Drawing targets the foreground view instead of the whole item, so dX shifts only that
        // layer and exposes whatever lies behind it.
        final RelativeLayout foregroundView = ((PracticeTestScoreAdapter.MyViewHolder) viewHolder).viewForeground;

        getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY,
                actionState, isCurrentlyActive);
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction)
    {
        // getAdapterPosition can return NO_POSITION (-1) if the data changed during the swipe, and
        // the listener receives that value unchanged.
        listener.onSwiped(viewHolder, direction, viewHolder.getAdapterPosition());
    }

    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection)
    {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    /**
     * The implementer decides what a swipe does; this class changes no adapter data itself.
     */
    public interface RecyclerItemTouchHelperListener
    {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);
    }
}
