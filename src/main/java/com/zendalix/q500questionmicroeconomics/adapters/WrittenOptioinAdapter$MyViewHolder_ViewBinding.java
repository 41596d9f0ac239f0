/*
 * Wires the answer label and the divider view of a WrittenOptioinAdapter row holder to their ids
 * when constructed, and clears both on unbind.
 */
package com.zendalix.q500questionmicroeconomics.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendalix.q500questionmicroeconomics.R;

public class WrittenOptioinAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private WrittenOptioinAdapter.MyViewHolder target;

  public WrittenOptioinAdapter$MyViewHolder_ViewBinding(WrittenOptioinAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
    // Looked up as a plain View, so only the id's presence is checked, not its type.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WrittenOptioinAdapter.MyViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswer = null;
    target.view = null;
  }
}
