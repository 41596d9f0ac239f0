/*
 * Connects ScoreFragment's annotated fields to the inflated layout. The constructor looks up each
 * view by id, checks its type and stores it in the matching field. unbind later drops the fragment
 * reference and sets all eight fields to null.
 */
package com.zendalix.q500questionmicroeconomics.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendalix.q500questionmicroeconomics.R;

public class ScoreFragment_ViewBinding implements Unbinder {
    private ScoreFragment target;

    public ScoreFragment_ViewBinding(ScoreFragment target, View source) {
        this.target = target;

        // The description string only names the field in the exception ButterKnife throws when the
        // id is absent from source or the view has another type.
        target.rvAnswer = Utils.findRequiredViewAsType(source, R.id.rvAnswer, "field 'rvAnswer'", RecyclerView.class);
        target.tvCorrectValue = Utils.findRequiredViewAsType(source, R.id.tvCorrectValue, "field 'tvCorrectValue'", TextView.class);
        target.tvIncorrectValue = Utils.findRequiredViewAsType(source, R.id.tvIncorrectValue, "field 'tvIncorrectValue'", TextView.class);
        target.tvUnanswered = Utils.findRequiredViewAsType(source, R.id.tvUnanswered, "field 'tvUnanswered'", TextView.class);
        target.wvAnswer = Utils.findRequiredViewAsType(source, R.id.wvAnswer, "field 'wvAnswer'", WebView.class);
        target.tvTotalTime = Utils.findRequiredViewAsType(source, R.id.tvTotalTime, "field 'tvTotalTime'", TextView.class);
        target.tvAvgTime = Utils.findRequiredViewAsType(source, R.id.tvAvgTime, "field 'tvAvgTime'", TextView.class);
        target.clTotAvgTime = Utils.findRequiredViewAsType(source, R.id.clTotAvgTime, "field 'clTotAvgTime'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        ScoreFragment target = this.target;
        // unbind works once; after the first call target is null and any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means a second call fails at the check above instead of
        // nulling fields again.
        this.target = null;

        target.rvAnswer = null;
        target.tvCorrectValue = null;
        target.tvIncorrectValue = null;
        target.tvUnanswered = null;
        target.wvAnswer = null;
        target.tvTotalTime = null;
        target.tvAvgTime = null;
        target.clTotAvgTime = null;
    }
}
