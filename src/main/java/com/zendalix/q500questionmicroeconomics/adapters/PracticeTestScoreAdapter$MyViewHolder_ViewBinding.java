/*
 * Connects each view field of PracticeTestScoreAdapter.MyViewHolder to the view with the matching
 * id inside the source row, and clears them again on unbind. ButterKnife.bind, called from the
 * holder's constructor, creates this binding, so every field is set before onBindViewHolder can
 * touch it. unbind nulls every field and drops the target, so it can succeed only once.
 */
package com.zendalix.q500questionmicroeconomics.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendalix.q500questionmicroeconomics.R;

public class PracticeTestScoreAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private PracticeTestScoreAdapter.MyViewHolder target;

  public PracticeTestScoreAdapter$MyViewHolder_ViewBinding(PracticeTestScoreAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error that names the quoted field if the row has no
    // view with this id or the view is not of the given class. A layout change that drops or
    // retypes any of these views therefore breaks holder creation.
    target.deleteIcon = Utils.findRequiredViewAsType(source, R.id.delete_icon, "field 'deleteIcon'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tvExamType, "field 'tvExamType'", TextView.class);
    target.tvColon = Utils.findRequiredViewAsType(source, R.id.tvColon, "field 'tvColon'", TextView.class);
    target.tvTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tvTotalQuestion, "field 'tvTotalQuestion'", TextView.class);
    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tvQuestion, "field 'tvQuestion'", TextView.class);
    target.tvChaptersTotalQuestion = Utils.findRequiredViewAsType(source, R.id.tvChaptersTotalQuestion, "field 'tvChaptersTotalQuestion'", TextView.class);
    target.tvChaptersQuestion = Utils.findRequiredViewAsType(source, R.id.tvChaptersQuestion, "field 'tvChaptersQuestion'", TextView.class);
    target.textView1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textView1'", TextView.class);
    target.tvCorrectValue = Utils.findRequiredViewAsType(source, R.id.tvCorrectValue, "field 'tvCorrectValue'", TextView.class);
    // The five "cl" fields are ConstraintLayout containers, not text views. The adapter toggles
    // clTime and clTotalTime to show or hide the timing rows.
    target.clCorrect = Utils.findRequiredViewAsType(source, R.id.clCorrect, "field 'clCorrect'", ConstraintLayout.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvIncorrectValue = Utils.findRequiredViewAsType(source, R.id.tvIncorrectValue, "field 'tvIncorrectValue'", TextView.class);
    target.clIncorrect = Utils.findRequiredViewAsType(source, R.id.clIncorrect, "field 'clIncorrect'", ConstraintLayout.class);
    target.textView4 = Utils.findRequiredViewAsType(source, R.id.textView4, "field 'textView4'", TextView.class);
    target.tvUnansweredValue = Utils.findRequiredViewAsType(source, R.id.tvUnansweredValue, "field 'tvUnansweredValue'", TextView.class);
    target.clUnanswered = Utils.findRequiredViewAsType(source, R.id.clUnanswered, "field 'clUnanswered'", ConstraintLayout.class);
    target.textView5 = Utils.findRequiredViewAsType(source, R.id.textView5, "field 'textView5'", TextView.class);
    target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'tvTotalTime'", TextView.class);
    target.clTime = Utils.findRequiredViewAsType(source, R.id.clTime, "field 'clTime'", ConstraintLayout.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.tvAvgTime = Utils.findRequiredViewAsType(source, R.id.tvAvgTime, "field 'tvAvgTime'", TextView.class);
    target.clTotalTime = Utils.findRequiredViewAsType(source, R.id.clTotalTime, "field 'clTotalTime'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    // The target is copied locally and the field cleared before the views are released. Any later
    // call then finds null and throws IllegalStateException instead of clearing twice.
    PracticeTestScoreAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so the fields cannot be
    // read safely after unbind.
    target.deleteIcon = null;
    target.tvDate = null;
    target.tvExamType = null;
    target.tvColon = null;
    target.tvTotalQuestion = null;
    target.tvQuestion = null;
    target.tvChaptersTotalQuestion = null;
    target.tvChaptersQuestion = null;
    target.textView1 = null;
    target.tvCorrectValue = null;
    target.clCorrect = null;
    target.textView3 = null;
    target.tvIncorrectValue = null;
    target.clIncorrect = null;
    target.textView4 = null;
    target.tvUnansweredValue = null;
    target.clUnanswered = null;
    target.textView5 = null;
    target.tvTotalTime = null;
    target.clTime = null;
    target.textView6 = null;
    target.tvAvgTime = null;
    target.clTotalTime = null;
  }
}
