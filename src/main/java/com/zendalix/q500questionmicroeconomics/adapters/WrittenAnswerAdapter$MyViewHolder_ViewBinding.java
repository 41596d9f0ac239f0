/*
 * Wires the three views of a WrittenAnswerAdapter row holder to their ids in the row layout when
 * constructed, and clears those references again on unbind.
 */
package com.zendalix.q500questionmicroeconomics.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendalix.q500questionmicroeconomics.R;

public class WrittenAnswerAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WrittenAnswerAdapter.MyViewHolder target;

  public WrittenAnswerAdapter$MyViewHolder_ViewBinding(WrittenAnswerAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the row or the view
    // has the wrong type, so a layout lacking any of these views fails here.
    target.tvChapterNumber = Utils.findRequiredViewAsType(source, R.id.tvChapterNumber, "field 'tvChapterNumber'", TextView.class);
    target.rvOption = Utils.findRequiredViewAsType(source, R.id.rvOption, "field 'rvOption'", RecyclerView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenAnswerAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChapterNumber = null;
    target.rvOption = null;
    target.tvAnswer = null;
  }
}
