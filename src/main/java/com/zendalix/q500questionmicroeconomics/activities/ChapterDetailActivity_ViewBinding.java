/*
 * Connects a ChapterDetailActivity to the views of its layout and routes their clicks to the
 * activity's handler methods. The constructor finds each view under a root view, casts it to the
 * declared type, and writes it straight into the activity's fields. For the 22 clickable views it
 * also installs a debouncing listener and keeps a reference to the view. unbind() reverses this:
 * it nulls the 44 activity fields, removes every installed listener and drops the kept references.
 * Binding must happen once after the layout is in place, and unbind() may run only once per
 * instance.
 */
package com.zendalix.q500questionmicroeconomics.activities;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zendalix.q500questionmicroeconomics.R;

public class ChapterDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; non-null from construction until unbind() runs, so it doubles as the
     * flag that says whether the bindings are still live.
     */
    private ChapterDetailActivity target;
    /**
     * This field and the 21 like it below hold only views that got a click listener, so unbind()
     * can detach exactly those; views bound without a handler are not kept here.
     */
    private View view7f0800f4;
    private View view7f0800f2;
    private View view7f0800fb;
    private View view7f0800f3;
    private View view7f0801f1;
    private View view7f0801f2;
    private View view7f0801f3;
    private View view7f0801f4;
    private View view7f0801f5;
    private View view7f0801fd;
    private View view7f080216;
    private View view7f08020b;
    private View view7f08021d;
    private View view7f080219;
    private View view7f08022a;
    private View view7f08022b;
    private View view7f08022c;
    private View view7f08022d;
    private View view7f08022e;
    private View view7f0800f8;
    private View view7f0800f9;
    private View view7f080213;

    /**
     * Searches from the activity's window decor view, so the content view must already be set;
     * otherwise the first lookup (ivEye) finds nothing and the constructor throws.
     */
    public ChapterDetailActivity_ViewBinding(ChapterDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run top to bottom and stop at the first failure: a missing id or wrong type throws
     * IllegalStateException, leaving the activity fields assigned before that point set and the
     * rest untouched.
     */
    public ChapterDetailActivity_ViewBinding(final ChapterDetailActivity target, View source) {
        this.target = target;

        // One local reused for every view that also gets a click handler, so that view can be
        // cast, stored in its view7f field and given a listener.
        View view;
        // The description string is only used to build the exception message when no view with
        // this id exists under source.
        view = Utils.findRequiredView(source, R.id.ivEye, "field 'ivEye' and method 'bothClick'");
        // castView checks the found view against ImageView and throws IllegalStateException naming
        // the field if the layout declares a different type.
        target.ivEye = Utils.castView(view, R.id.ivEye, "field 'ivEye'", ImageView.class);
        view7f0800f4 = view;
        // The anonymous listener captures the final target parameter, so each view keeps the
        // activity reachable until unbind() clears its listener. DebouncingOnClickListener turns a
        // rapid burst of taps into one doClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bothClick();
            }
        });
        // Lookup and cast in one call; ivMenu has no click handler here, so no view7f reference is
        // kept and unbind() only nulls the activity field.
        target.ivMenu = Utils.findRequiredViewAsType(source, R.id.ivMenu, "field 'ivMenu'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'goBack'");
        target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
        view7f0800f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.goBack();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.ivInfo = Utils.findRequiredViewAsType(source, R.id.ivInfo, "field 'ivInfo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ivStopWatch, "field 'ivStopWatch' and method 'timerClick'");
        target.ivStopWatch = Utils.castView(view, R.id.ivStopWatch, "field 'ivStopWatch'", ImageView.class);
        view7f0800fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.timerClick();
            }
        });
        target.clInformation = Utils.findRequiredViewAsType(source, R.id.clInformation, "field 'clInformation'", ConstraintLayout.class);
        target.tvQuestionNumber = Utils.findRequiredViewAsType(source, R.id.tvQuestionNumber, "field 'tvQuestionNumber'", TextView.class);
        target.tvChapterNumber = Utils.findRequiredViewAsType(source, R.id.tvChapterNumber, "field 'tvChapterNumber'", TextView.class);
        // Bookmark taps call onClickBookmark() with no arguments, so the handler cannot tell which
        // view fired it; the ivBookmark field is how it reaches the view.
        view = Utils.findRequiredView(source, R.id.ivBookmark, "field 'ivBookmark' and method 'onClickBookmark'");
        target.ivBookmark = Utils.castView(view, R.id.ivBookmark, "field 'ivBookmark'", ImageView.class);
        view7f0800f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickBookmark();
            }
        });
        target.wvTitle = Utils.findRequiredViewAsType(source, R.id.wvTitle, "field 'wvTitle'", WebView.class);
        // tvAnswer1 to tvAnswer5 and tvWriteAns1 to tvWriteAns5, ten views in all, share
        // onViewClicked(p0). The clicked view is passed through, so the handler must tell the
        // choice apart from that view.
        view = Utils.findRequiredView(source, R.id.tvAnswer1, "field 'tvAnswer1' and method 'onViewClicked'");
        target.tvAnswer1 = Utils.castView(view, R.id.tvAnswer1, "field 'tvAnswer1'", TextView.class);
        view7f0801f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound as a plain View with no cast, so any widget type at this id is accepted.
        target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
        view = Utils.findRequiredView(source, R.id.tvAnswer2, "field 'tvAnswer2' and method 'onViewClicked'");
        target.tvAnswer2 = Utils.castView(view, R.id.tvAnswer2, "field 'tvAnswer2'", TextView.class);
        view7f0801f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
        view = Utils.findRequiredView(source, R.id.tvAnswer3, "field 'tvAnswer3' and method 'onViewClicked'");
        target.tvAnswer3 = Utils.castView(view, R.id.tvAnswer3, "field 'tvAnswer3'", TextView.class);
        view7f0801f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
        view = Utils.findRequiredView(source, R.id.tvAnswer4, "field 'tvAnswer4' and method 'onViewClicked'");
        target.tvAnswer4 = Utils.castView(view, R.id.tvAnswer4, "field 'tvAnswer4'", TextView.class);
        view7f0801f4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.view3 = Utils.findRequiredView(source, R.id.view3, "field 'view3'");
        view = Utils.findRequiredView(source, R.id.tvAnswer5, "field 'tvAnswer5' and method 'onViewClicked'");
        target.tvAnswer5 = Utils.castView(view, R.id.tvAnswer5, "field 'tvAnswer5'", TextView.class);
        view7f0801f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tvCheck, tvPrevious, tvNext and tvShowResult each map to their own handler; none of
        // these receives the clicked view.
        view = Utils.findRequiredView(source, R.id.tvCheck, "field 'tvCheck' and method 'onClickCheck'");
        target.tvCheck = Utils.castView(view, R.id.tvCheck, "field 'tvCheck'", TextView.class);
        view7f0801fd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCheck();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvPrevious, "field 'tvPrevious' and method 'onClickPrevious'");
        target.tvPrevious = Utils.castView(view, R.id.tvPrevious, "field 'tvPrevious'", TextView.class);
        view7f080216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPrevious();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onClickNext'");
        target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
        view7f08020b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvShowResult, "field 'tvShowResult' and method 'showResult'");
        target.tvShowResult = Utils.castView(view, R.id.tvShowResult, "field 'tvShowResult'", TextView.class);
        view7f08021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showResult();
            }
        });
        // The progress, counter and container views below are only looked up and cast; they get no
        // listeners, so their ids may point to views that are not clickable.
        target.clNextPrevious = Utils.findRequiredViewAsType(source, R.id.clNextPrevious, "field 'clNextPrevious'", ConstraintLayout.class);
        target.tvCurrentValue = Utils.findRequiredViewAsType(source, R.id.tvCurrentValue, "field 'tvCurrentValue'", TextView.class);
        target.tvSlash = Utils.findRequiredViewAsType(source, R.id.tvSlash, "field 'tvSlash'", TextView.class);
        target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", TextView.class);
        target.pbQuestions = Utils.findRequiredViewAsType(source, R.id.pbQuestions, "field 'pbQuestions'", ProgressBar.class);
        target.clQuestion = Utils.findRequiredViewAsType(source, R.id.clQuestion, "field 'clQuestion'", ConstraintLayout.class);
        target.clTimer = Utils.findRequiredViewAsType(source, R.id.clTimer, "field 'clTimer'", ConstraintLayout.class);
        // tvReset calls onClickResettv(), while ivReset further down calls onClickReset(); the two
        // reset controls go to different handlers and must not be swapped when editing.
        view = Utils.findRequiredView(source, R.id.tvReset, "field 'tvReset' and method 'onClickResettv'");
        target.tvReset = Utils.castView(view, R.id.tvReset, "field 'tvReset'", TextView.class);
        view7f080219 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickResettv();
            }
        });
        target.clPlayPause = Utils.findRequiredViewAsType(source, R.id.clPlayPause, "field 'clPlayPause'", ConstraintLayout.class);
        // Same shared handler as the tvAnswer views; changing this target changes behaviour for
        // all ten answer views together.
        view = Utils.findRequiredView(source, R.id.tvWriteAns1, "field 'tvWriteAns1' and method 'onViewClicked'");
        target.tvWriteAns1 = Utils.castView(view, R.id.tvWriteAns1, "field 'tvWriteAns1'", TextView.class);
        view7f08022a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWriteAns2, "field 'tvWriteAns2' and method 'onViewClicked'");
        target.tvWriteAns2 = Utils.castView(view, R.id.tvWriteAns2, "field 'tvWriteAns2'", TextView.class);
        view7f08022b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWriteAns3, "field 'tvWriteAns3' and method 'onViewClicked'");
        target.tvWriteAns3 = Utils.castView(view, R.id.tvWriteAns3, "field 'tvWriteAns3'", TextView.class);
        view7f08022c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWriteAns4, "field 'tvWriteAns4' and method 'onViewClicked'");
        target.tvWriteAns4 = Utils.castView(view, R.id.tvWriteAns4, "field 'tvWriteAns4'", TextView.class);
        view7f08022d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWriteAns5, "field 'tvWriteAns5' and method 'onViewClicked'");
        target.tvWriteAns5 = Utils.castView(view, R.id.tvWriteAns5, "field 'tvWriteAns5'", TextView.class);
        view7f08022e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // wvInformation is the second WebView after wvTitle; both are plain lookups with no
        // listener.
        target.wvInformation = Utils.findRequiredViewAsType(source, R.id.wvInformation, "field 'wvInformation'", WebView.class);
        // ivPlay calls playClick() and tvPlay below calls onClickPlay(), so the two play controls
        // have separate entry points.
        view = Utils.findRequiredView(source, R.id.ivPlay, "field 'ivPlay' and method 'playClick'");
        target.ivPlay = Utils.castView(view, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
        view7f0800f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.playClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivReset, "field 'ivReset' and method 'onClickReset'");
        target.ivReset = Utils.castView(view, R.id.ivReset, "field 'ivReset'", ImageView.class);
        view7f0800f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReset();
            }
        });
        // tvStartTime and tvEndTime are display-only; the activity updates their text through
        // these fields.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tvStartTime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tvEndTime, "field 'tvEndTime'", TextView.class);
        // Last binding; a missing tvPlay throws only after every earlier field and listener has
        // already been set.
        view = Utils.findRequiredView(source, R.id.tvPlay, "field 'tvPlay' and method 'onClickPlay'");
        target.tvPlay = Utils.castView(view, R.id.tvPlay, "field 'tvPlay'", TextView.class);
        view7f080213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickPlay();
            }
        });

    }

    /**
     * Must run at most once per binding; after it returns, every bound field on the activity is
     * null, so activity code that reads them afterwards must check for null.
     */
    @Override
    public void unbind() {
        // Copied to a local so the field can be nulled first while the method still works on the
        // activity.
        ChapterDetailActivity target = this.target;
        // A second unbind() finds target already null and throws instead of silently clearing
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the activity fields are cleared, so the binding stops pointing at the
        // activity even though the listener cleanup below still runs.
        this.target = null;

        // Clears all 44 fields the constructor assigned, so the activity no longer holds the views
        // after its layout is torn down.
        target.ivEye = null;
        target.ivMenu = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivInfo = null;
        target.ivStopWatch = null;
        target.clInformation = null;
        target.tvQuestionNumber = null;
        target.tvChapterNumber = null;
        target.ivBookmark = null;
        target.wvTitle = null;
        target.tvAnswer1 = null;
        target.view = null;
        target.tvAnswer2 = null;
        target.view1 = null;
        target.tvAnswer3 = null;
        target.view2 = null;
        target.tvAnswer4 = null;
        target.view3 = null;
        target.tvAnswer5 = null;
        target.tvCheck = null;
        target.tvPrevious = null;
        target.tvNext = null;
        target.tvShowResult = null;
        target.clNextPrevious = null;
        target.tvCurrentValue = null;
        target.tvSlash = null;
        target.tvTotalValue = null;
        target.pbQuestions = null;
        target.clQuestion = null;
        target.clTimer = null;
        target.tvReset = null;
        target.clPlayPause = null;
        target.tvWriteAns1 = null;
        target.tvWriteAns2 = null;
        target.tvWriteAns3 = null;
        target.tvWriteAns4 = null;
        target.tvWriteAns5 = null;
        target.wvInformation = null;
        target.ivPlay = null;
        target.ivReset = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvPlay = null;

        // Setting the listener to null drops the anonymous listener and the activity it captured;
        // the view reference is then dropped so the binding keeps no views either.
        view7f0800f4.setOnClickListener(null);
        view7f0800f4 = null;
        view7f0800f2.setOnClickListener(null);
        view7f0800f2 = null;
        view7f0800fb.setOnClickListener(null);
        view7f0800fb = null;
        view7f0800f3.setOnClickListener(null);
        view7f0800f3 = null;
        // The ten onViewClicked views are detached one by one; each had its own listener instance
        // even though they share a handler.
        view7f0801f1.setOnClickListener(null);
        view7f0801f1 = null;
        view7f0801f2.setOnClickListener(null);
        view7f0801f2 = null;
        view7f0801f3.setOnClickListener(null);
        view7f0801f3 = null;
        view7f0801f4.setOnClickListener(null);
        view7f0801f4 = null;
        view7f0801f5.setOnClickListener(null);
        view7f0801f5 = null;
        view7f0801fd.setOnClickListener(null);
        view7f0801fd = null;
        view7f080216.setOnClickListener(null);
        view7f080216 = null;
        view7f08020b.setOnClickListener(null);
        view7f08020b = null;
        view7f08021d.setOnClickListener(null);
        view7f08021d = null;
        // Listeners for the tvReset, tvWriteAns, ivPlay, ivReset and tvPlay views are removed in
        // the same order the constructor attached them.
        view7f080219.setOnClickListener(null);
        view7f080219 = null;
        view7f08022a.setOnClickListener(null);
        view7f08022a = null;
        view7f08022b.setOnClickListener(null);
        view7f08022b = null;
        view7f08022c.setOnClickListener(null);
        view7f08022c = null;
        view7f08022d.setOnClickListener(null);
        view7f08022d = null;
        view7f08022e.setOnClickListener(null);
        view7f08022e = null;
        view7f0800f8.setOnClickListener(null);
        view7f0800f8 = null;
        view7f0800f9.setOnClickListener(null);
        view7f0800f9 = null;
        // Final listener detach; after this line none of the 22 listener views still refers to the
        // activity.
        view7f080213.setOnClickListener(null);
        view7f080213 = null;
    }
}
