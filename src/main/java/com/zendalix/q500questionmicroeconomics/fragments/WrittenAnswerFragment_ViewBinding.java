/*
 * Connects WrittenAnswerFragment's one annotated RecyclerView to the inflated layout by id and
 * type. unbind clears it and may run only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package com.zendalix.q500questionmicroeconomics.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zendalix.q500questionmicroeconomics.R;

public class WrittenAnswerFragment_ViewBinding implements Unbinder {
    private WrittenAnswerFragment target;

    public WrittenAnswerFragment_ViewBinding(WrittenAnswerFragment target, View source) {
        this.target = target;

        target.rvWrittenAnswer = Utils.findRequiredViewAsType(source, R.id.rvWrittenAnswer, "field 'rvWrittenAnswer'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        WrittenAnswerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWrittenAnswer = null;
    }
}
