/*
 * Connects WriteAnswerActivity's annotated fields and click handlers to the views in its layout,
 * and releases them again. The constructor finds each required view by id, casts it to the field's
 * type and assigns it. ivBack and tvCheck also get debouncing click listeners that call
 * onBackClick and onCheckClick. unbind clears the activity's fields and those listeners, and it
 * may run only once.
 */
package com.zendalix.q500questionmicroeconomics.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendalix.q500questionmicroeconomics.R;

public class WriteAnswerActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which is how a repeated unbind is detected.
   */
  private WriteAnswerActivity target;

  private View ivBackView;

  private View tvCheckView;

  /**
   * Searches from the window's decor view, so the content view must already be set; onCreate calls
   * setContentView before binding.
   */
  public WriteAnswerActivity_ViewBinding(WriteAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WriteAnswerActivity_ViewBinding(final WriteAnswerActivity target, View source) {
    this.target = target;

    // Required lookups throw when the id is missing from the layout or the view has another type.
    target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    // Kept so unbind can detach the listener after the activity's field has been cleared.
    ivBackView = view;
    // Clicks that arrive in quick succession are dropped, so a double tap calls onBackClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
    target.ivEye = Utils.findRequiredViewAsType(source, R.id.ivEye, "field 'ivEye'", ImageView.class);
    target.ivStopWatch = Utils.findRequiredViewAsType(source, R.id.ivStopWatch, "field 'ivStopWatch'", ImageView.class);
    target.clHeaderMain = Utils.findRequiredViewAsType(source, R.id.clHeaderMain, "field 'clHeaderMain'", ConstraintLayout.class);
    target.clArrow = Utils.findRequiredViewAsType(source, R.id.clArrow, "field 'clArrow'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onCheckClick'");
    target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
    // Held for the same reason as ivBackView: unbind needs it to remove the check listener.
    tvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCheckClick();
      }
    });
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
    target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
  }

  @Override
  public void unbind() {
    WriteAnswerActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenu = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.ivInfo = null;
    target.ivEye = null;
    target.ivStopWatch = null;
    target.clHeaderMain = null;
    target.clArrow = null;
    target.tvCheck = null;
    target.ivLeft = null;
    target.ivRight = null;

    // Removing the listeners stops these views from calling back into the released activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvCheckView.setOnClickListener(null);
    tvCheckView = null;
  }
}
