/*
 * Sets ScoreAdapter.MyViewHolder's tvAnswer to the row's TextView with the id tvAnswer when the
 * holder is created, and nulls it on unbind. The first unbind clears the target, so a second call
 * throws IllegalStateException.
 */
package com.zendalix.q500questionmicroeconomics.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendalix.q500questionmicroeconomics.R;

public class ScoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ScoreAdapter.MyViewHolder target;

  public ScoreAdapter$MyViewHolder_ViewBinding(ScoreAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tvAnswer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  public void unbind() {
    ScoreAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnswer = null;
  }
}
