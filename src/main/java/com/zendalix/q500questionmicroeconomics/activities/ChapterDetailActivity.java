/*
 * Presents a list of multiple-choice questions one at a time, lets the user pick and grade
 * answers, and ends by storing an exam score and opening the score view. The question list, title
 * and exam type come from the launching intent. Options, question groups, bookmarks and written
 * answers come through DBAssetsHelper, and question pages are local HTML files shown in WebViews.
 * When the "from" extra is "fragment" the test is timed by a one-hour Hourglass countdown;
 * otherwise a count-up stopwatch runs on Handler runnables. A per-question counter and a ghost
 * runnable move to the next question after a fixed limit, and questionIndex with the in-memory
 * question models is the shared state that the navigation, answer and result handlers read and
 * update.
 */
package com.zendalix.q500questionmicroeconomics.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ankushgrover.hourglass.Hourglass;
import com.zendalix.q500questionmicroeconomics.R;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;
import com.zendalix.q500questionmicroeconomics.models.ItemSection;
import com.zendalix.q500questionmicroeconomics.models.OptionsModel;
import com.zendalix.q500questionmicroeconomics.models.QuestionsModel;
import com.zendalix.q500questionmicroeconomics.utilities.Functions;
import com.zendalix.q500questionmicroeconomics.utilities.Stopwatch;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * onCreate calls init, which starts again at questionIndex 0 with fresh counters each time the
 * activity is created.
 */
public class ChapterDetailActivity extends AppCompatActivity {
    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivBack)
    ImageView ivBack;

    @BindView(R.id.ivBookmark)
    ImageView ivBookmark;
    @BindView(R.id.tvChapterNumber)
    TextView tvChapterNumber;
    @BindView(R.id.tvQuestionNumber)
    TextView tvQuestionNumber;
    @BindView(R.id.tvAnswer1)
    TextView tvAnswer1;
    @BindView(R.id.tvAnswer2)
    TextView tvAnswer2;
    @BindView(R.id.tvAnswer3)
    TextView tvAnswer3;
    @BindView(R.id.tvAnswer4)
    TextView tvAnswer4;
    @BindView(R.id.tvAnswer5)
    TextView tvAnswer5;
    @BindView(R.id.tvWriteAns1)
    TextView tvWriteAns1;
    @BindView(R.id.tvWriteAns2)
    TextView tvWriteAns2;
    @BindView(R.id.tvWriteAns3)
    TextView tvWriteAns3;
    @BindView(R.id.tvWriteAns4)
    TextView tvWriteAns4;
    @BindView(R.id.tvWriteAns5)
    TextView tvWriteAns5;

    /**
     * Shown only while the last question is displayed (see setData); tapping it runs showResult.
     */
    @BindView(R.id.tvShowResult)
    TextView tvShowResult;
    @BindView(R.id.clQuestion)
    ConstraintLayout clQuestion;
    @BindView(R.id.clTimer)
    ConstraintLayout clTimer;
    @BindView(R.id.clInformation)
    ConstraintLayout clInformation;
    @BindView(R.id.clPlayPause)
    ConstraintLayout clPlayPause;
    @BindView(R.id.clNextPrevious)
    ConstraintLayout clNextPrevious;
    /**
     * Divider views under the answer rows: view follows option 1, view1 option 2, view2 option 3
     * and view3 option 4, as paired in setData's display loop.
     */
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.ivInfo)
    ImageView ivInfo;
    @BindView(R.id.ivEye)
    ImageView ivEye;
    /**
     * Its text doubles as a two-state flag: the check string means not yet graded, the explanation
     * string means graded, and onClickCheck branches on it.
     */
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.tvSlash)
    TextView tvSlash;
    @BindView(R.id.tvTotalValue)
    TextView tvTotalValue;
    /**
     * Holds the current question's pId, not its position; tvTotalValue holds the last question's
     * pId.
     */
    @BindView(R.id.tvCurrentValue)
    TextView tvCurrentValue;
    @BindView(R.id.ivStopWatch)
    ImageView ivStopWatch;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.ivReset)
    ImageView ivReset;
    /**
     * Shows total elapsed time counting up in untimed mode, or remaining time counting down in
     * timed mode.
     */
    @BindView(R.id.tvStartTime)
    TextView tvStartTime;
    @BindView(R.id.tvReset)
    TextView tvReset;
    @BindView(R.id.tvPlay)
    TextView tvPlay;
    /**
     * Shows time spent on the current question, driven by endingTimeThread.
     */
    @BindView(R.id.tvEndTime)
    TextView tvEndTime;
    /**
     * Mode value from the intent; "fragment" selects the timed test with the hourglass. It must be
     * non-null, since init calls equals on it.
     */
    private String from;
    private Stopwatch stopwatch;
    /**
     * Self-reposting runnable created by updateTime; it reaches itself through this field to post
     * again.
     */
    Runnable updater;
    private Handler timerHandler;
    /**
     * Questions passed in by the caller. The chosen option and bookmark flag are written back onto
     * these objects, and showResult scores from them.
     */
    private ArrayList<QuestionsModel> questionsModelArrayList;
    /**
     * Options of the question at questionIndex, reloaded from the database by every setData call.
     */
    private ArrayList<OptionsModel> optionsModelArrayList;
    private DBAssetsHelper dbAssetsHelper;
    /**
     * Question groups from getItemSection; setData and the WebView link handlers match a group's
     * pID against a question's group number.
     */
    private ArrayList<ItemSection> questionsGroupArrayList;
    /**
     * isEye tracks whether the information panel is open, isStopwatch whether the timer panels are
     * shown, and isPlay whether the clocks are running; isPlay gates the restarts in stop() and in
     * navigation.
     */
    private boolean isEye, isStopwatch, isPlay;
    private String title;
    /**
     * Total elapsed milliseconds in untimed mode, copied from startingSeconds each tick and read
     * by showResult.
     */
    long timeInMilliseconds = 0L;
    /**
     * Per-question elapsed milliseconds, copied from endingSeconds for display.
     */
    long endTimeMillseconds = 0L;
    /**
     * Copy of ghostTimeSeconds that ghostTimeThread compares against questionTimeLimit.
     */
    long ghostTimeMiliSeconds = 0L;
    /**
     * Both grow by 1000 per one-second tick, so they hold milliseconds.
     */
    private long endingSeconds, ghostTimeSeconds;
    /**
     * One Handler per runnable chain, each created with the activity on the main thread, so their
     * runnables run on the UI thread and may touch views; removeCallbacks on one handler stops
     * only its own chain.
     */
    Handler startHandler = new Handler();
    Handler endHandler = new Handler();
    Handler ghostHandler = new Handler();
    /**
     * Set to SystemClock.uptimeMillis() by start() and end(); the displayed counts come from tick
     * increments, not from these values.
     */
    long startingTime, endingTime;
    /**
     * Total milliseconds counted by updateTimerThread; only onClickReset zeroes it, so pausing and
     * resuming continues the count.
     */
    private long startingSeconds;
    /**
     * Per-question limit in milliseconds checked by ghostTimeThread; 69000 ms is 69 s. It is
     * raised by 69000 after each expiry and restored to 69000 on navigation and reset.
     */
    private long questionTimeLimit;
    /**
     * Countdown for timed mode; it stays null until the start dialog's OK is tapped.
     */
    private Hourglass hourglass;
    /**
     * Zero-based position in questionsModelArrayList. setData disables Previous at 0 and Next at
     * the last index, which keeps the pre-increment and pre-decrement in navigation inside the
     * list.
     */
    private int questionIndex = 0;
    private String examType = "";
    /**
     * Length of the timed test in ms: getDateFromMillis(3599000) gives "00:59:59", the text
     * onClickReset puts back. showResult subtracts the remaining time from it.
     */
    private long onehoursmilisecond = 3599000;
    /**
     * Options reloaded in onActivityResult for the question id that comes back from the editor.
     */
    ArrayList<OptionsModel> optionsModelList = new ArrayList<>();
    /**
     * Latest remaining time from onTimerTick, in ms; showResult turns it into time used.
     */
    private long timeremainingtime;

    @BindView(R.id.tvNext)
    TextView tvNext;
    @BindView(R.id.tvPrevious)
    TextView tvPrevious;
    @BindView(R.id.pbQuestions)
    ProgressBar pbQuestions;
    /**
     * Shows the question page file named by the question's sQuestion.
     */
    @BindView(R.id.wvTitle)
    WebView wvTitle;
    /**
     * Shows question-group pages; init hides its panel at start.
     */
    @BindView(R.id.wvInformation)
    WebView wvInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter_detail);
        // bind must follow setContentView, because ButterKnife looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        // Created before init, which reads groups and options through it.
        dbAssetsHelper = new DBAssetsHelper(this);
        init();
    }


    /**
     * Reads the intent extras, sets up mode-specific controls and both WebViews, then shows the
     * first question. The question list must be non-empty, because setData(0) indexes it.
     */
    private void init() {
        isPlay = false;
        // The extra must be present: equals on a null value would throw NullPointerException.
        from = getIntent().getStringExtra("from");
        // Timed mode shows the reset control at once, and a modal dialog holds the test until OK
        // starts the clocks. The listener runs later, after the rest of init and setData(0) have
        // finished.
        if (from.equals("fragment")){
            ivReset.setVisibility(View.VISIBLE);
            tvReset.setVisibility(View.VISIBLE);
            AlertDialog.Builder builder = new AlertDialog.Builder(ChapterDetailActivity.this);
            builder.setMessage("Time allotted for this test is 60 minutes for 55 questions.");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // Counts down from onehoursmilisecond with a 1000 ms interval. Each tick
                    // stores the remaining ms and shows it; for example 3540000 ms left shows
                    // "00:59:00". On finish the test is scored as if Show Result were tapped.
                    hourglass = new Hourglass(onehoursmilisecond, 1000) {
                        @Override
                        public void onTimerTick(long timeRemaining) {
                            timeremainingtime = timeRemaining;

                            Log.d("checkTimer", "onTimerTick: "+timeRemaining);
                            tvStartTime.setText(getDateFromMillis(timeRemaining));
                        }

                        @Override
                        public void onTimerFinish() {
                            Log.d("checkTimer", "onTimerTick: finish ");

                            showResult();
                        }
                    };
                    // Here the hourglass drives the total, so start() is not called; end() and
                    // ghost() still run the per-question clock and auto-advance.
                    hourglass.startTimer();
                    end();
                    ghost();
                    // Marks the clocks as running, so pause, navigation and stop() treat the test
                    // as playing, and the play control reads PAUSE.
                    isPlay = true;
                    ivPlay.setImageResource(R.drawable.ic_pause);
                    tvPlay.setText("PAUSE");                }
            });
            // Keeps back presses and outside touches from dismissing the dialog, so only OK closes
            // it and creates the hourglass.
            builder.setCancelable(false);
            builder.show();

        }
        // Counters start at zero and the per-question limit at 69000 ms in both modes; in timed
        // mode this happens before OK can start the clocks.
        startingSeconds = 0;
        endingSeconds = 0;
        ghostTimeSeconds = 0;
        questionTimeLimit = 69000;
        isEye = true;
        isStopwatch = false;
        ivMenu.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        ivEye.setVisibility(View.GONE);
        clInformation.setVisibility(View.GONE);
        ivStopWatch.setVisibility(View.VISIBLE);
        ivInfo.setVisibility(View.GONE);

        tvTitle.setVisibility(View.VISIBLE);

        tvAnswer5.setVisibility(View.GONE);
        tvChapterNumber.setVisibility(View.GONE);
        // The cast is unchecked: the caller must put an ArrayList of QuestionsModel under
        // "questions", or later reads throw ClassCastException.
        questionsModelArrayList = (ArrayList<QuestionsModel>) getIntent().getSerializableExtra("questions");
        title = getIntent().getStringExtra("title");
        examType = getIntent().getStringExtra("type");
        tvTitle.setGravity(Gravity.FILL_VERTICAL);
        tvTitle.setText(title);
        // Overview mode, a wide viewport and setInitialScale(1) let the page open zoomed out to
        // fit; pinch zoom stays on while the on-screen zoom buttons are hidden.
        wvInformation.getSettings().setLoadWithOverviewMode(true);
        wvInformation.getSettings().setJavaScriptEnabled(true);
        wvInformation.getSettings().setBuiltInZoomControls(true);
        wvInformation.getSettings().setUseWideViewPort(true);
        wvInformation.getSettings().setDisplayZoomControls(false);
        wvInformation.setInitialScale(1);


        wvInformation.getSettings().setAllowFileAccess(true);
        wvInformation.setWebViewClient(new WebViewClient() {
            // Uses the four-argument onReceivedError form; each load error shows its description
            // as a long toast.
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(ChapterDetailActivity.this, description, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            // Every tapped link is cancelled by returning true, and its URL is not used. For every
            // question and group whose numbers match, a group page is loaded instead, each match
            // issuing its own loadUrl; for a group with caseId 3 and no 2 the file is
            // Chapter_3_2_questionGroup.html.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                for (int i = 0; i < questionsModelArrayList.size(); i++) {
                    for (int k = 0; k < questionsGroupArrayList.size(); k++) {
                        if (questionsGroupArrayList.get(k).getpID() == questionsModelArrayList.get(i).getGroupNo()) {

                            webView.loadUrl("file://" + Functions.htmlFolderPath + "/" +
                                    "Chapter_" + questionsGroupArrayList.get(k).getiCaseId() + "_"
                                    + questionsGroupArrayList.get(k).getiNo() + "_questionGroup.html");
                        }
                    }
                }
                return true;
            }
        });
        wvTitle.getSettings().setLoadWithOverviewMode(true);
        wvTitle.getSettings().setJavaScriptEnabled(true);
        wvTitle.getSettings().setBuiltInZoomControls(true);
        wvTitle.getSettings().setDisplayZoomControls(false);
        wvTitle.setInitialScale(2);


        wvTitle.getSettings().setAllowFileAccess(true);
        wvTitle.setWebViewClient(new WebViewClient() {
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Toast.makeText(ChapterDetailActivity.this, description, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            // Same matching loop, but each match loads the page of the first question in the list,
            // its sQuestion plus ".html", whatever link was tapped and whichever question is
            // showing.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                for (int i = 0; i < questionsModelArrayList.size(); i++) {
                    for (int k = 0; k < questionsGroupArrayList.size(); k++) {
                        if (questionsGroupArrayList.get(k).getpID() == questionsModelArrayList.get(i).getGroupNo()) {

                            webView.loadUrl("file://" + Functions.htmlFolderPath
                                    + "/" + questionsModelArrayList.get(0).getsQuestion() + ".html");
                        }
                    }
                }
                return true;
            }
        });
        // Must be loaded before setData, which matches questions to groups; the link handlers
        // above run only on a user tap, after init has returned, so they see this list.
        questionsGroupArrayList = dbAssetsHelper.getItemSection();
        setData(questionIndex);
    }

    /**
     * Rebuilds the whole screen for the question at the given index: options from the database,
     * answer and write buttons, navigation state, question page, bookmark icon, counters and the
     * saved selection. The parameter shadows the field, and callers pass the field itself.
     */
    public void setData(int questionIndex) {


        // A previous grading in onClickCheck may have disabled the answers, so they are enabled
        // again for each question shown.
        tvAnswer1.setEnabled(true);
        tvAnswer2.setEnabled(true);
        tvAnswer3.setEnabled(true);
        tvAnswer4.setEnabled(true);
        tvAnswer5.setEnabled(true);

        // The option count decides how many rows appear below. The index loops handle positions 0
        // to 4 only, so any further option gets no row.
        optionsModelArrayList = dbAssetsHelper.getOptions(questionsModelArrayList.get(questionIndex).getpId());
        // Resets the check control to its ungraded state, so the next tap in onClickCheck grades.
        tvCheck.setText(getString(R.string.check));
        // A comma in the correct answer marks a question answered through the write buttons:
        // answer rows become unclickable and one write button per option is shown. The loop leaves
        // the state of its last pass, so with 4 options tvWriteAns1 to 4 show and tvWriteAns5 is
        // gone; with no options the four set just above stay visible.
        if (questionsModelArrayList.get(questionIndex).getsCurrectAnswer().contains(",")) {
            tvWriteAns1.setVisibility(View.VISIBLE);
            tvWriteAns2.setVisibility(View.VISIBLE);
            tvWriteAns3.setVisibility(View.VISIBLE);
            tvWriteAns4.setVisibility(View.VISIBLE);
            tvAnswer1.setClickable(false);
            tvAnswer2.setClickable(false);
            tvAnswer3.setClickable(false);
            tvAnswer4.setClickable(false);
            tvAnswer5.setClickable(false);
            for (int i = 0; i < optionsModelArrayList.size(); i++) {
                if (i == 0) {
                    tvWriteAns1.setVisibility(View.VISIBLE);
                    tvWriteAns2.setVisibility(View.GONE);
                    tvWriteAns3.setVisibility(View.GONE);
                    tvWriteAns4.setVisibility(View.GONE);
                    tvWriteAns5.setVisibility(View.GONE);
                } else if (i == 1) {
                    tvWriteAns1.setVisibility(View.VISIBLE);
                    tvWriteAns2.setVisibility(View.VISIBLE);
                    tvWriteAns3.setVisibility(View.GONE);
                    tvWriteAns4.setVisibility(View.GONE);
                    tvWriteAns5.setVisibility(View.GONE);
                } else if (i == 2) {
                    tvWriteAns1.setVisibility(View.VISIBLE);
                    tvWriteAns2.setVisibility(View.VISIBLE);
                    tvWriteAns3.setVisibility(View.VISIBLE);
                    tvWriteAns4.setVisibility(View.GONE);
                    tvWriteAns5.setVisibility(View.GONE);
                } else if (i == 3) {
                    tvWriteAns1.setVisibility(View.VISIBLE);
                    tvWriteAns2.setVisibility(View.VISIBLE);
                    tvWriteAns3.setVisibility(View.VISIBLE);
                    tvWriteAns4.setVisibility(View.VISIBLE);
                    tvWriteAns5.setVisibility(View.GONE);
                } else if (i == 4) {
                    tvWriteAns1.setVisibility(View.VISIBLE);
                    tvWriteAns2.setVisibility(View.VISIBLE);
                    tvWriteAns3.setVisibility(View.VISIBLE);
                    tvWriteAns4.setVisibility(View.VISIBLE);
                    tvWriteAns5.setVisibility(View.VISIBLE);
                }


            }
        } else {
            // Single-answer questions hide every write button and let the user tap an answer row.
            tvWriteAns1.setVisibility(View.GONE);
            tvWriteAns2.setVisibility(View.GONE);
            tvWriteAns3.setVisibility(View.GONE);
            tvWriteAns4.setVisibility(View.GONE);
            tvWriteAns5.setVisibility(View.GONE);
            tvAnswer1.setClickable(true);
            tvAnswer2.setClickable(true);
            tvAnswer3.setClickable(true);
            tvAnswer4.setClickable(true);
            tvAnswer5.setClickable(true);
        }


        // Disabled at the ends so onClickPrevious and onClickNext never move questionIndex outside
        // the list; an alpha of 0.2 greys the control.
        if (questionIndex == 0) {
            tvPrevious.setEnabled(false);
            tvPrevious.setAlpha(0.2f);
        } else {
            tvPrevious.setEnabled(true);
            tvPrevious.setAlpha(1f);
        }
        // Show Result appears only on the last question; with a single question, Previous and Next
        // are both disabled.
        if (questionIndex == questionsModelArrayList.size() - 1) {
            tvNext.setEnabled(false);
            tvNext.setAlpha(0.2f);
            tvShowResult.setVisibility(View.VISIBLE);
        } else {
            tvShowResult.setVisibility(View.GONE);

            tvNext.setEnabled(true);
            tvNext.setAlpha(1f);
        }

        // The page loads only when some group's pID equals the question's group number; if none
        // match, wvTitle keeps the page it had. clearCache(true) empties the WebView cache, disk
        // files included, before each load.
        for (int i = 0; i < questionsGroupArrayList.size(); i++) {
            if (questionsGroupArrayList.get(i).getpID() == questionsModelArrayList.get(questionIndex).getGroupNo()) {

                wvTitle.clearCache(true);
                String path = "file://" + Functions.htmlFolderPath+"/"
                        + questionsModelArrayList.get(questionIndex).getsQuestion() + ".html";
                Log.d("PATH", "setData: " + path);
                wvTitle.loadUrl(path);
            }
        }


        // The icon follows the in-memory flag, which onClickBookmark keeps equal to what it writes
        // to the database.
        if (questionsModelArrayList.get(questionIndex).getiBookmarked() == 1) {
            ivBookmark.setImageResource(R.drawable.ic_bookmark_active);
        } else {

            ivBookmark.setImageResource(R.drawable.ic_bookmark_inactive);
        }

        // Shows pIds rather than positions: for questions with pIds 31 to 85 the counter reads 31
        // and 85 on the first one, while the progress bar uses position, 1 of 55.
        tvCurrentValue.setText(questionsModelArrayList.get(questionIndex).getpId() + "");
        tvTotalValue.setText(String.valueOf(questionsModelArrayList.get(questionsModelArrayList.size() - 1).getpId()));
        pbQuestions.setProgress(questionIndex + 1);

        pbQuestions.setMax(questionsModelArrayList.size());


        Log.d("options", "setData: " + optionsModelArrayList.size());

        // With 4 or 3 options the unused fifth or fourth write button and divider are hidden; the
        // answer rows and dividers are set again by the reset and display loop below.
        if (optionsModelArrayList.size() == 4) {
            tvAnswer5.setVisibility(View.GONE);
            tvWriteAns5.setVisibility(View.GONE);
            view3.setVisibility(View.GONE);

        }

        if (optionsModelArrayList.size() == 3) {
            tvAnswer4.setVisibility(View.GONE);
            tvWriteAns4.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }

        // Each write button's label and colour show whether its option already has a written
        // answer: a non-empty sWrittenAns gives the view label on red, and null or empty gives the
        // write label on orange. onActivityResult repeats this rule after the editor returns.
        for (int i = 0; i < optionsModelArrayList.size(); i++) {
            if (i == 0) {

                if (optionsModelArrayList.get(i).getsWrittenAns() != null && !optionsModelArrayList.get(i).getsWrittenAns().equalsIgnoreCase("")) {
                    tvWriteAns1.setText(getString(R.string.view_ans));
                    tvWriteAns1.setBackgroundResource(R.color.colorRed);
                } else {
                    tvWriteAns1.setText(getString(R.string.write_ans));
                    tvWriteAns1.setBackgroundResource(R.color.colorLiteOrange);
                }

            } else if (i == 1) {

                if (optionsModelArrayList.get(i).getsWrittenAns() != null && !optionsModelArrayList.get(i).getsWrittenAns().equalsIgnoreCase("")) {
                    tvWriteAns2.setText(getString(R.string.view_ans));
                    tvWriteAns2.setBackgroundResource(R.color.colorRed);
                } else {
                    tvWriteAns2.setText(getString(R.string.write_ans));
                    tvWriteAns2.setBackgroundResource(R.color.colorLiteOrange);
                }

            } else if (i == 2) {

                if (optionsModelArrayList.get(i).getsWrittenAns() != null && !optionsModelArrayList.get(i).getsWrittenAns().equalsIgnoreCase("")) {
                    tvWriteAns3.setText(getString(R.string.view_ans));
                    tvWriteAns3.setBackgroundResource(R.color.colorRed);
                } else {
                    tvWriteAns3.setText(getString(R.string.write_ans));
                    tvWriteAns3.setBackgroundResource(R.color.colorLiteOrange);
                }

            } else if (i == 3) {

                if (optionsModelArrayList.get(i).getsWrittenAns() != null && !optionsModelArrayList.get(i).getsWrittenAns().equalsIgnoreCase("")) {
                    tvWriteAns4.setText(getString(R.string.view_ans));
                    tvWriteAns4.setBackgroundResource(R.color.colorRed);
                } else {
                    tvWriteAns4.setText(getString(R.string.write_ans));
                    tvWriteAns4.setBackgroundResource(R.color.colorLiteOrange);
                }

            } else if (i == 4) {

                if (optionsModelArrayList.get(i).getsWrittenAns() != null && !optionsModelArrayList.get(i).getsWrittenAns().equalsIgnoreCase("")) {
                    tvWriteAns5.setText(getString(R.string.view_ans));
                    tvWriteAns5.setBackgroundResource(R.color.colorRed);
                } else {
                    tvWriteAns5.setText(getString(R.string.write_ans));
                    tvWriteAns5.setBackgroundResource(R.color.colorLiteOrange);
                }

            }
        }

        // All rows and dividers are hidden first and then one row is shown per option, so a
        // question with fewer options does not keep rows from the question shown before.
        tvAnswer1.setVisibility(View.GONE);
        tvAnswer2.setVisibility(View.GONE);
        tvAnswer3.setVisibility(View.GONE);
        tvAnswer4.setVisibility(View.GONE);
        tvAnswer5.setVisibility(View.GONE);

        view.setVisibility(View.GONE);
        view1.setVisibility(View.GONE);
        view2.setVisibility(View.GONE);
        view3.setVisibility(View.GONE);

        for (int i = 0; i < optionsModelArrayList.size(); i++) {
            if (i == 0) {
                tvAnswer1.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                // Row text is start_brace, option number, end_brace, a space, then the option HTML
                // parsed by Html.fromHtml; joining the Spanned into a String keeps only its plain
                // text, so markup styling is dropped.
                tvAnswer1.setText(getString(R.string.start_brace) +
                        optionsModelArrayList.get(i).getsOptionNo() + getString(R.string.end_brace) +
                        " " + Html.fromHtml(optionsModelArrayList.get(i).getsOptions()));

            } else if (i == 1) {
                tvAnswer2.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                tvAnswer2.setText(getString(R.string.start_brace) +
                        optionsModelArrayList.get(i).getsOptionNo() + getString(R.string.end_brace) +
                        " " + Html.fromHtml(optionsModelArrayList.get(i).getsOptions()));

            } else if (i == 2) {
                tvAnswer3.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                tvAnswer3.setText(getString(R.string.start_brace) +
                        optionsModelArrayList.get(i).getsOptionNo() + getString(R.string.end_brace) +
                        " " + Html.fromHtml(optionsModelArrayList.get(i).getsOptions()));

            } else if (i == 3) {
                tvAnswer4.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                tvAnswer4.setText(getString(R.string.start_brace) +
                        optionsModelArrayList.get(i).getsOptionNo() + getString(R.string.end_brace) +
                        " " + Html.fromHtml(optionsModelArrayList.get(i).getsOptions()));

            } else if (i == 4) {
                // The fifth row has no divider after it.
                tvAnswer5.setVisibility(View.VISIBLE);
                tvAnswer5.setText(getString(R.string.start_brace) +
                        optionsModelArrayList.get(i).getsOptionNo() + getString(R.string.end_brace) +
                        " " + Html.fromHtml(optionsModelArrayList.get(i).getsOptions()));

            }
        }


        // Restores a stored choice: the letter A to E, in any case, selects the matching row and
        // shows the check control. An empty choice leaves every row white and the check hidden;
        // getsChoosedOption must not be null, since equalsIgnoreCase is called on it.
        boolean aIsSelected = false, bIsSelected = false, cIsSelected = false, dIsSelected = false, eIsSelected = false, showCheck = false;
        if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("A")) {

            showCheck = true;
            aIsSelected = true;
            bIsSelected = false;
            cIsSelected = false;
            dIsSelected = false;
            eIsSelected = false;
        } else if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("B")) {

            aIsSelected = false;
            bIsSelected = true;
            cIsSelected = false;
            dIsSelected = false;
            eIsSelected = false;
            showCheck = true;

        } else if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("C")) {

            aIsSelected = false;
            bIsSelected = false;
            cIsSelected = true;
            dIsSelected = false;
            eIsSelected = false;
            showCheck = true;

        } else if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("D")) {

            aIsSelected = false;
            bIsSelected = false;
            cIsSelected = false;
            dIsSelected = true;
            eIsSelected = false;
            showCheck = true;

        } else if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("E")) {

            aIsSelected = false;
            bIsSelected = false;
            cIsSelected = false;
            dIsSelected = false;
            eIsSelected = true;
            showCheck = true;

        }
        choosedOption(aIsSelected, bIsSelected, cIsSelected, dIsSelected, eIsSelected, showCheck);


        // tvChapterNumber gets the one-based position although init hides it. tvQuestionNumber
        // gets the pId with a trailing dot, which the write-answer intents pass on as "que_no".
        tvChapterNumber.setText((questionIndex + 1) + ".");
        tvQuestionNumber.setText(questionsModelArrayList.get(questionIndex).getpId() + ".");


    }

    /**
     * True when a file named DBAssetsHelper.DATABASE_NAME exists in the app's database directory.
     */
    private boolean checkDataBase() {
        File dbFile = getDatabasePath(DBAssetsHelper.DATABASE_NAME);
        return dbFile.exists();
    }

    /**
     * Paints each of the five answer rows yellow if selected and white otherwise, then shows or
     * hides the check control; every caller here passes at most one true selection flag.
     */
    public void choosedOption(boolean aIsSelected, boolean bIsSelected, boolean cIsSelected, boolean dIsSelected, boolean eIsSelected, boolean isShowCheck) {
        if (aIsSelected) {
            tvAnswer1.setBackgroundColor(getResources().getColor(R.color.colorYellow));
        } else {
            tvAnswer1.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (bIsSelected) {
            tvAnswer2.setBackgroundColor(getResources().getColor(R.color.colorYellow));
        } else {
            tvAnswer2.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (cIsSelected) {
            tvAnswer3.setBackgroundColor(getResources().getColor(R.color.colorYellow));
        } else {
            tvAnswer3.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (dIsSelected) {
            tvAnswer4.setBackgroundColor(getResources().getColor(R.color.colorYellow));
        } else {
            tvAnswer4.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (eIsSelected) {
            tvAnswer5.setBackgroundColor(getResources().getColor(R.color.colorYellow));
        } else {
            tvAnswer5.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (isShowCheck) {
            tvCheck.setVisibility(View.VISIBLE);
        } else {
            tvCheck.setVisibility(View.GONE);

        }
    }


    /**
     * Flips the bookmark in the database and on the in-memory model together, so coming back to
     * this question through setData shows the new state without a reload. Any value other than 1
     * counts as not bookmarked and becomes 1.
     */
    @OnClick(R.id.ivBookmark)
    public void onClickBookmark() {
        if (questionsModelArrayList.get(questionIndex).getiBookmarked() == 1) {
            dbAssetsHelper.updateBookmark(questionsModelArrayList.get(questionIndex).getpId(), 0, ChapterDetailActivity.this);
            questionsModelArrayList.get(questionIndex).setiBookmarked(0);
            ivBookmark.setImageResource(R.drawable.ic_bookmark_inactive);


        } else {
            dbAssetsHelper.updateBookmark(questionsModelArrayList.get(questionIndex).getpId(), 1, ChapterDetailActivity.this);
            questionsModelArrayList.get(questionIndex).setiBookmarked(1);
            ivBookmark.setImageResource(R.drawable.ic_bookmark_active);


        }

    }


    /**
     * Toggles the information panel and the eye icon; isEye holds the state after the tap.
     */
    @OnClick(R.id.ivEye)
    public void bothClick() {
        if (isEye) {
            isEye = false;
            clInformation.setVisibility(View.GONE);
            ivEye.setImageResource(R.drawable.ic_eye_close);


        } else {
            isEye = true;
            clInformation.setVisibility(View.VISIBLE);
            ivEye.setImageResource(R.drawable.ic_eye_open);

        }
    }


    /**
     * Creates a new timerHandler and posts updater at once; each run writes the stopwatch's values
     * to both time labels and posts itself again after 1000 ms, so it keeps running until removed
     * from that handler.
     */
    void updateTime() {
        timerHandler = new Handler();
        this.updater = new Runnable() {
            @Override
            public void run() {
                tvStartTime.setText(stopwatch.getElapsedTimeHour() + ":" + stopwatch.getElapsedTimeMin() + ":" + stopwatch.getElapsedTimeHour());
                tvEndTime.setText(stopwatch.getElapsedTimeHour() + ":" + stopwatch.getElapsedTimeMin() + ":" + stopwatch.getElapsedTimeHour());
                timerHandler.postDelayed(updater, 1000);
            }
        };
        timerHandler.post(updater);
    }

    /**
     * Stops the three self-reposting runnables and the countdown so they no longer update views,
     * or store a second score, after the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(startHandler != null)
        startHandler.removeCallbacks(updateTimerThread);
        if(endHandler != null)

            endHandler.removeCallbacks(endingTimeThread);
        if(ghostHandler != null)

            ghostHandler.removeCallbacks(ghostTimeThread);
        if(hourglass != null)
            hourglass.stopTimer();
    }


    @OnClick(R.id.ivBack)
    public void goBack() {
        // Only finishes the activity: no score is stored, and onDestroy stops the clocks.
        finish();
    }

    /**
     * Maps selected question pIds to static arrays in WriteAnswer and returns entry optionNo, the
     * zero-based option index from the write buttons. Any other pid gives an empty string, and an
     * optionNo at or past an array's length throws ArrayIndexOutOfBoundsException.
     */
    String getExplanation(int pid, int optionNo) {
        if (pid == 31) {
            return WriteAnswer.arr31[optionNo];
        } else if (pid == 32) {
            return WriteAnswer.arr32[optionNo];
        } else if (pid == 33) {
            return WriteAnswer.arr33[optionNo];
        } else if (pid == 64) {
            return WriteAnswer.arr64[optionNo];
        } else if (pid == 65) {
            return WriteAnswer.arr65[optionNo];
        } else if (pid == 66) {
            return WriteAnswer.arr66[optionNo];
        } else if (pid == 97) {
            return WriteAnswer.arr97[optionNo];
        } else if (pid == 98) {
            return WriteAnswer.arr98[optionNo];
        } else if (pid == 99) {
            return WriteAnswer.arr99[optionNo];
        } else if (pid == 130) {
            return WriteAnswer.arr130[optionNo];
        } else if (pid == 131) {
            return WriteAnswer.arr131[optionNo];
        } else if (pid == 132) {
            return WriteAnswer.arr132[optionNo];
        } else if (pid == 163) {
            return WriteAnswer.arr163[optionNo];
        } else if (pid == 164) {
            return WriteAnswer.arr164[optionNo];
        } else if (pid == 165) {
            return WriteAnswer.arr165[optionNo];
        } else if (pid == 201) {
            return WriteAnswer.arr201[optionNo];
        } else if (pid == 202) {
            return WriteAnswer.arr202[optionNo];
        } else if (pid == 203) {
            return WriteAnswer.arr203[optionNo];
        } else if (pid == 234) {
            return WriteAnswer.arr234[optionNo];
        } else if (pid == 235) {
            return WriteAnswer.arr235[optionNo];
        } else if (pid == 236) {
            return WriteAnswer.arr236[optionNo];
        } else if (pid == 267) {
            return WriteAnswer.arr267[optionNo];
        } else if (pid == 268) {
            return WriteAnswer.arr268[optionNo];
        } else if (pid == 269) {
            return WriteAnswer.arr269[optionNo];
        } else if (pid == 299) {
            return WriteAnswer.arr299[optionNo];
        } else if (pid == 300) {
            return WriteAnswer.arr300[optionNo];
        } else if (pid == 301) {
            return WriteAnswer.arr301[optionNo];
        } else if (pid == 332) {
            return WriteAnswer.arr332[optionNo];
        } else if (pid == 333) {
            return WriteAnswer.arr333[optionNo];
        } else if (pid == 334) {
            return WriteAnswer.arr334[optionNo];
        } else if (pid == 366) {
            return WriteAnswer.arr366[optionNo];
        } else if (pid == 367) {
            return WriteAnswer.arr367[optionNo];
        } else if (pid == 368) {
            return WriteAnswer.arr368[optionNo];
        } else if (pid == 399) {
            return WriteAnswer.arr399[optionNo];
        } else if (pid == 400) {
            return WriteAnswer.arr400[optionNo];
        } else if (pid == 401) {
            return WriteAnswer.arr401[optionNo];
        } else if (pid == 432) {
            return WriteAnswer.arr432[optionNo];
        } else if (pid == 433) {
            return WriteAnswer.arr433[optionNo];
        } else if (pid == 434) {
            return WriteAnswer.arr434[optionNo];
        } else if (pid == 465) {
            return WriteAnswer.arr465[optionNo];
        } else if (pid == 466) {
            return WriteAnswer.arr466[optionNo];
        } else if (pid == 467) {
            return WriteAnswer.arr467[optionNo];
        } else if (pid == 498) {
            return WriteAnswer.arr498[optionNo];
        } else if (pid == 499) {
            return WriteAnswer.arr499[optionNo];
        } else if (pid == 500) {
            return WriteAnswer.arr500[optionNo];
        } else { return ""; }
    }
    /**
     * Answer taps select one row and record its letter on the current question model, which
     * setData and showResult read back. Write taps hide the check control, reload the options,
     * look up the explanation for that option index and open WriteAnswerActivity with request code
     * 100, whose result onActivityResult handles.
     */
    @OnClick({R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3, R.id.tvAnswer4, R.id.tvAnswer5,
            R.id.tvWriteAns1, R.id.tvWriteAns2, R.id.tvWriteAns3, R.id.tvWriteAns4, R.id.tvWriteAns5})
    public void onViewClicked(View view) {


        switch (view.getId()) {
            // Row 1 maps to "A", row 2 to "B", and so on up to "E" for row 5.
            case R.id.tvAnswer1:
                tvCheck.setVisibility(View.VISIBLE);
                choosedOption(true, false, false, false, false, true);
                questionsModelArrayList.get(questionIndex).setsChoosedOption("A");
                break;
            case R.id.tvAnswer2:
                tvCheck.setVisibility(View.VISIBLE);
                choosedOption(false, true, false, false, false, true);
                questionsModelArrayList.get(questionIndex).setsChoosedOption("B");
                break;
            case R.id.tvAnswer3:
                tvCheck.setVisibility(View.VISIBLE);
                choosedOption(false, false, true, false, false, true);
                questionsModelArrayList.get(questionIndex).setsChoosedOption("C");
                break;
            case R.id.tvAnswer4:
                tvCheck.setVisibility(View.VISIBLE);
                choosedOption(false, false, false, true, false, true);
                questionsModelArrayList.get(questionIndex).setsChoosedOption("D");
                break;
            case R.id.tvAnswer5:
                tvCheck.setVisibility(View.VISIBLE);
                choosedOption(false, false, false, false, true, true);
                questionsModelArrayList.get(questionIndex).setsChoosedOption("E");
                break;
            case R.id.tvWriteAns1:
                tvCheck.setVisibility(View.GONE);
                // The pId travels as a string under "id", and onActivityResult parses the one that
                // comes back. "current_item" carries the zero-based option index as text, here
                // "0".
                String id1 = questionsModelArrayList.get(questionIndex).getpId().toString();
                // Options are read again from the database rather than taken from
                // optionsModelArrayList, so the editor receives the written answers as stored.
                ArrayList<OptionsModel> optionsModels1 = dbAssetsHelper.getOptions(questionsModelArrayList.get(questionIndex).getpId());
                String explanation1 = getExplanation(Integer.parseInt(id1), 0);
                Intent intent1 = new Intent(ChapterDetailActivity.this, WriteAnswerActivity.class)
                        .putExtra("OptioinArrayList", optionsModels1).putExtra("id", id1)
                        .putExtra("explanation", explanation1)
                        .putExtra("que_no", tvQuestionNumber.getText().toString())
                        .putExtra("current_item", "0")
                        .putExtra("from", "chapterDetail");
                startActivityForResult(intent1, 100);
                break;
            case R.id.tvWriteAns2:
                tvCheck.setVisibility(View.GONE);

                String id2 = questionsModelArrayList.get(questionIndex).getpId().toString();
                ArrayList<OptionsModel> optionsModels2 = dbAssetsHelper.getOptions(questionsModelArrayList.get(questionIndex).getpId());
                String explanation2 = getExplanation(Integer.parseInt(id2), 1);
                Intent intent2 = new Intent(ChapterDetailActivity.this, WriteAnswerActivity.class)
                        .putExtra("OptioinArrayList", optionsModels2).putExtra("id", id2)
                        .putExtra("explanation", explanation2)
                        .putExtra("que_no", tvQuestionNumber.getText().toString())
                        .putExtra("current_item", "1")
                        .putExtra("from", "chapterDetail");
                startActivityForResult(intent2, 100);

                break;
            case R.id.tvWriteAns3:
                tvCheck.setVisibility(View.GONE);

                String id3 = questionsModelArrayList.get(questionIndex).getpId().toString();
                String explanation3 = getExplanation(Integer.parseInt(id3), 2);
                ArrayList<OptionsModel> optionsModels3 = dbAssetsHelper.getOptions(questionsModelArrayList.get(questionIndex).getpId());
                Intent intent3 = new Intent(ChapterDetailActivity.this, WriteAnswerActivity.class)
                        .putExtra("OptioinArrayList", optionsModels3).putExtra("id", id3)
                        .putExtra("explanation", explanation3)
                        .putExtra("que_no", tvQuestionNumber.getText().toString())
                        .putExtra("current_item", "2")
                        .putExtra("from", "chapterDetail");
                startActivityForResult(intent3, 100);

                break;
            case R.id.tvWriteAns4:
                tvCheck.setVisibility(View.GONE);

                String id4 = questionsModelArrayList.get(questionIndex).getpId().toString();
                ArrayList<OptionsModel> optionsModels4 = dbAssetsHelper.getOptions(questionsModelArrayList.get(questionIndex).getpId());
                String explanation4 = getExplanation(Integer.parseInt(id4), 3);
                Intent intent4 = new Intent(ChapterDetailActivity.this, WriteAnswerActivity.class)
                        .putExtra("OptioinArrayList", optionsModels4).putExtra("id", id4)
                        .putExtra("explanation", explanation4)
                        .putExtra("que_no", tvQuestionNumber.getText().toString())
                        .putExtra("current_item", "3")
                        .putExtra("from", "chapterDetail");
                startActivityForResult(intent4, 100);

                break;
            case R.id.tvWriteAns5:
                tvCheck.setVisibility(View.GONE);

                String id5 = questionsModelArrayList.get(questionIndex).getpId().toString();
                ArrayList<OptionsModel> optionsModels5 = dbAssetsHelper.getOptions(questionsModelArrayList.get(questionIndex).getpId());
                String explanation5 = getExplanation(Integer.parseInt(id5), 4);
                Intent intent5 = new Intent(ChapterDetailActivity.this, WriteAnswerActivity.class)
                        .putExtra("OptioinArrayList", optionsModels5).putExtra("id", id5)
                        .putExtra("explanation", explanation5)
                        .putExtra("que_no", tvQuestionNumber.getText().toString())
                        .putExtra("current_item", "4")

                        .putExtra("from", "chapterDetail");
                startActivityForResult(intent5, 100);

                break;
        }
    }

    /**
     * Only RESULT_OK from request 100 is handled; data must then be non-null with an "id" extra
     * that parses as an int. It reads that question's options again and relabels the write buttons
     * with the same rule as setData.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                // The check control stays hidden after returning from the editor.
                tvCheck.setVisibility(View.GONE);

                String id = data.getStringExtra("id");
                optionsModelList = dbAssetsHelper.getOptions(Integer.parseInt(id));
                for (int i = 0; i < optionsModelList.size(); i++) {
                    if (i == 0) {
                        if (optionsModelList.get(i).getsWrittenAns() != null
                                && !optionsModelList.get(i).getsWrittenAns().equalsIgnoreCase("")) {
                            tvWriteAns1.setText(getString(R.string.view_ans));
                            tvWriteAns1.setBackgroundResource(R.color.colorRed);
                        } else {
                            tvWriteAns1.setText(getString(R.string.write_ans));
                            tvWriteAns1.setBackgroundResource(R.color.colorLiteOrange);
                        }
                    } else if (i == 1) {

                        if (optionsModelList.get(i).getsWrittenAns() != null
                                && !optionsModelList.get(i).getsWrittenAns().equalsIgnoreCase("")) {
                            tvWriteAns2.setText(getString(R.string.view_ans));
                            tvWriteAns2.setBackgroundResource(R.color.colorRed);
                        } else {
                            tvWriteAns2.setText(getString(R.string.write_ans));
                            tvWriteAns2.setBackgroundResource(R.color.colorLiteOrange);
                        }

                    } else if (i == 2) {

                        if (optionsModelList.get(i).getsWrittenAns() != null
                                && !optionsModelList.get(i).getsWrittenAns().equalsIgnoreCase("")) {
                            tvWriteAns3.setText(getString(R.string.view_ans));
                            tvWriteAns3.setBackgroundResource(R.color.colorRed);
                        } else {
                            tvWriteAns3.setText(getString(R.string.write_ans));
                            tvWriteAns3.setBackgroundResource(R.color.colorLiteOrange);
                        }

                    } else if (i == 3) {

                        if (optionsModelList.get(i).getsWrittenAns() != null
                                && !optionsModelList.get(i).getsWrittenAns().equalsIgnoreCase("")) {
                            tvWriteAns4.setText(getString(R.string.view_ans));
                            tvWriteAns4.setBackgroundResource(R.color.colorRed);
                        } else {
                            tvWriteAns4.setText(getString(R.string.write_ans));
                            tvWriteAns4.setBackgroundResource(R.color.colorLiteOrange);
                        }

                    } else if (i == 4) {
                        if (optionsModelList.get(i).getsWrittenAns() != null
                                && !optionsModelList.get(i).getsWrittenAns().equalsIgnoreCase("")) {
                            tvWriteAns5.setText(getString(R.string.view_ans));
                            tvWriteAns5.setBackgroundResource(R.color.colorRed);
                        } else {
                            tvWriteAns5.setText(getString(R.string.write_ans));
                            tvWriteAns5.setBackgroundResource(R.color.colorLiteOrange);
                        }
                    }

                }

            }
        }


    }

    /**
     * Works in two taps: while tvCheck shows the check text it grades the stored choice, and once
     * it shows the explanation text it opens the answer URL in WebViewActivity.
     */
    @OnClick(R.id.tvCheck)
    public void onClickCheck() {


        if (tvCheck.getText().toString().equalsIgnoreCase(getString(R.string.check))) {

            Log.d("choosed", "onClickCheck: choosed" + questionsModelArrayList.get(questionIndex).getsChoosedOption());
            Log.d("choosed", "onClickCheck: currect" + questionsModelArrayList.get(questionIndex).getsCurrectAnswer());

            // With no choice every row is painted white and the control keeps its check text, so a
            // later tap grades again.
            if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("")) {
                setAnswerHighlight(false, false, false, false, false, false, false, false, false, false);

            } else {


                // Each letter turns green when it is the correct answer, chosen or not, and red
                // when it was chosen but is wrong. Example: chosen "B" and correct "D" make B red,
                // D green, and A, C and E white. Comparisons ignore case.
                boolean aIscurrect = false;
                boolean aIsWrong = false;
                if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("A") &&
                        questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase(questionsModelArrayList.get(questionIndex).getsCurrectAnswer())) {
                    aIscurrect = true;

                } else if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("A") &&
                        !questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase(questionsModelArrayList.get(questionIndex).getsCurrectAnswer())) {
                    aIscurrect = false;
                    aIsWrong = true;

                } else if (questionsModelArrayList.get(questionIndex).getsCurrectAnswer().equalsIgnoreCase("A")) {
                    aIscurrect = true;
                    aIsWrong = false;
                }

                boolean bIscurrect = false;
                boolean bIsWrong = false;
                if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("B") &&
                        questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase(questionsModelArrayList.get(questionIndex).getsCurrectAnswer())) {
                    bIscurrect = true;
                    bIsWrong = false;

                } else if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("B") &&
                        !questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase(questionsModelArrayList.get(questionIndex).getsCurrectAnswer())) {
                    bIscurrect = false;
                    bIsWrong = true;

                } else if (questionsModelArrayList.get(questionIndex).getsCurrectAnswer().equalsIgnoreCase("B")) {
                    bIscurrect = true;
                    bIsWrong = false;
                }

                boolean cIscurrect = false;
                boolean cIsWrong = false;
                if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("C") &&
                        questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase(questionsModelArrayList.get(questionIndex).getsCurrectAnswer())) {
                    cIscurrect = true;
                    cIsWrong = false;

                } else if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("C") &&
                        !questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase(questionsModelArrayList.get(questionIndex).getsCurrectAnswer())) {
                    cIscurrect = false;
                    cIsWrong = true;

                } else if (questionsModelArrayList.get(questionIndex).getsCurrectAnswer().equalsIgnoreCase("C")) {
                    cIscurrect = true;
                    cIsWrong = false;
                }


                boolean dIscurrect = false;
                boolean dIsWrong = false;
                if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("D") &&
                        questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase(questionsModelArrayList.get(questionIndex).getsCurrectAnswer())) {
                    dIscurrect = true;
                    dIsWrong = false;

                } else if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("D") &&
                        !questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase(questionsModelArrayList.get(questionIndex).getsCurrectAnswer())) {
                    dIscurrect = false;
                    dIsWrong = true;

                } else if (questionsModelArrayList.get(questionIndex).getsCurrectAnswer().equalsIgnoreCase("D")) {
                    dIscurrect = true;
                    dIsWrong = false;
                }


                boolean eIscurrect = false;
                boolean eIsWrong = false;
                if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("E") &&
                        questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase(questionsModelArrayList.get(questionIndex).getsCurrectAnswer())) {
                    eIscurrect = true;
                    eIsWrong = false;

                } else if (questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase("E") &&
                        !questionsModelArrayList.get(questionIndex).getsChoosedOption().equalsIgnoreCase(questionsModelArrayList.get(questionIndex).getsCurrectAnswer())) {
                    eIscurrect = false;
                    eIsWrong = true;

                } else if (questionsModelArrayList.get(questionIndex).getsCurrectAnswer().equalsIgnoreCase("E")) {
                    eIscurrect = true;
                    eIsWrong = false;
                }


                // Rows are disabled after grading, so the choice cannot change until setData
                // enables them again; the new text makes the next tap open the explanation.
                setAnswerHighlight(aIscurrect, bIscurrect, cIscurrect, dIscurrect, eIscurrect, aIsWrong, bIsWrong, cIsWrong, dIsWrong, eIsWrong);
                tvAnswer1.setEnabled(false);
                tvAnswer2.setEnabled(false);
                tvAnswer3.setEnabled(false);
                tvAnswer4.setEnabled(false);
                tvAnswer5.setEnabled(false);
                tvCheck.setText(getResources().getString(R.string.explanation));


            }
        } else {

            // sAnswer is passed as the page URL, with the explanation string as title.
            startActivity(new Intent(ChapterDetailActivity.this, WebViewActivity.class)
                    .putExtra("url", questionsModelArrayList.get(questionIndex).getsAnswer())
                    .putExtra("title", getString(R.string.explanation)));

        }


    }


    /**
     * For each row, correct wins over wrong: green if correct, else red if wrong, else white.
     */
    public void setAnswerHighlight(boolean aIscurrect, boolean bIscurrect, boolean cIscurrect, boolean dIscurrect, boolean eIscurrect,
                                   boolean aIsWrong, boolean bIsWrong, boolean cIsWrong, boolean dIsWrong, boolean eIsWrong) {
        if (aIscurrect) {
            tvAnswer1.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        } else if (aIsWrong) {
            tvAnswer1.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            tvAnswer1.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (bIscurrect) {
            tvAnswer2.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        } else if (bIsWrong) {
            tvAnswer2.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            tvAnswer2.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (cIscurrect) {
            tvAnswer3.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        } else if (cIsWrong) {
            tvAnswer3.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            tvAnswer3.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (dIscurrect) {
            tvAnswer4.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        } else if (dIsWrong) {
            tvAnswer4.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            tvAnswer4.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
        if (eIscurrect) {
            tvAnswer5.setBackgroundColor(getResources().getColor(R.color.colorGreen));
        } else if (eIsWrong) {
            tvAnswer5.setBackgroundColor(getResources().getColor(R.color.colorRed));
        } else {
            tvAnswer5.setBackgroundColor(getResources().getColor(R.color.colorWhite));
        }
    }

    /**
     * Scores the test, stores it and opens the score view; reached from the Show Result control
     * and from the hourglass when its time runs out.
     */
    @OnClick(R.id.tvShowResult)
    public void showResult() {


        int totaltime = 0, avgTime = 0;
        // Untimed mode uses the counted-up total, for example 120000 ms over 10 questions averages
        // 12000 ms, and 0 if the stopwatch never ran. Timed mode uses time used plus 1000 ms: with
        // 3000000 ms left, 3599000 - 3000000 + 1000 = 600000, and over 55 questions integer
        // division gives 10909 ms.
        if(!from.equalsIgnoreCase("fragment"))
        {
            totaltime = (int) timeInMilliseconds;
            avgTime = (int) (timeInMilliseconds / questionsModelArrayList.size());
        } else {
            totaltime = (int) (onehoursmilisecond - timeremainingtime + 1000);
            avgTime = totaltime / questionsModelArrayList.size();
        }
        Log.d("time", "showResult: " + totaltime);
        Log.d("time", "showResult: " + avgTime);

        // finalAnswer joins every question's sAnswer in list order, each preceded by "<br><br>".
        String finalAnswer = "";
        int correctAnswer = 0, wrongAnswers = 0, UnAnswered = 0;
        for (int i = 0; i < questionsModelArrayList.size(); i++) {
            finalAnswer += "<br><br>" + questionsModelArrayList.get(i).getsAnswer();


            // An empty choice counts as unanswered; otherwise a case-insensitive match with the
            // correct answer counts as correct and anything else as wrong. Example: 10 questions
            // with 6 matches, 2 mismatches and 2 blanks give 6, 2 and 2.
            if (questionsModelArrayList.get(i).getsChoosedOption().equalsIgnoreCase("")) {
                //UnAnswered
                UnAnswered += 1;

            } else {
                if (questionsModelArrayList.get(i).getsChoosedOption().equalsIgnoreCase(questionsModelArrayList.get(i).getsCurrectAnswer())) {
                    // correct answer
                    correctAnswer += 1;

                } else {
                    // wrong answer
                    wrongAnswers += 1;

                }
            }
        }
        // The US locale keeps month, day and AM/PM text independent of the device language.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy h:mm aa", Locale.US);
        Date date = new Date();
        String myDate = formatter.format(date);
        Log.d("date", "showResult: " + myDate);
        boolean isInserted = dbAssetsHelper.insertExamScores(correctAnswer, wrongAnswers, UnAnswered, totaltime
                , avgTime, examType,
                questionsModelArrayList.size(), myDate, finalAnswer, ChapterDetailActivity.this);


        // The score id is taken from the first entry that getCurrentExamScore returns after the
        // insert, and is passed on as a string.
        int peId = dbAssetsHelper.getCurrentExamScore().get(0).getpId();
        if (isInserted) {
            // NEW_TASK with CLEAR_TASK clears the existing task, so this activity does not stay
            // behind the score view.
            startActivity(new Intent(ChapterDetailActivity.this, HomeActivity.class)
                    .putExtra("display", "scoreview")
                    .putExtra("pId", String.valueOf(peId))
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));

        }


    }


    /**
     * Only shows or hides the timer and play/pause panels; the clocks keep their state.
     */
    @OnClick(R.id.ivStopWatch)
    public void timerClick() {


        if (!isStopwatch) {
            isStopwatch = true;
            clPlayPause.setVisibility(View.VISIBLE);
            clTimer.setVisibility(View.VISIBLE);

        } else {
            isStopwatch = false;
            clPlayPause.setVisibility(View.GONE);
            clTimer.setVisibility(View.GONE);
        }
    }

    /**
     * Moves back one question. While playing, the per-question count, ghost count and limit are
     * reset and both chains are removed before being posted again, so fresh chains start from
     * zero. While paused only the per-question count is zeroed, and tvEndTime keeps its old text
     * until the next tick.
     */
    @OnClick(R.id.tvPrevious)
    public void onClickPrevious() {
        setData(--questionIndex);
        if (isPlay) {
            questionTimeLimit = 69000;
            endingSeconds = 0;
            ghostTimeSeconds = 0;
            ghostHandler.removeCallbacks(ghostTimeThread);
            endHandler.removeCallbacks(endingTimeThread);
            end();
            ghost();
        } else {
            endingSeconds = 0;
            endHandler.removeCallbacks(endingTimeThread);
        }
    }

    /**
     * Mirrors onClickPrevious going forward; stop() also reaches here through tvNext.performClick.
     */
    @OnClick(R.id.tvNext)
    public void onClickNext() {
        setData(++questionIndex);
        if (isPlay) {
            questionTimeLimit = 69000;
            endingSeconds = 0;
            ghostTimeSeconds = 0;
            ghostHandler.removeCallbacks(ghostTimeThread);
            endHandler.removeCallbacks(endingTimeThread);
            end();
            ghost();
        } else {
            endingSeconds = 0;
            endHandler.removeCallbacks(endingTimeThread);
        }
    }

    /**
     * The label routes to the icon's handler, so both behave the same.
     */
    @OnClick(R.id.tvPlay)
    public void onClickPlay() {
        playClick();
    }

    /**
     * The label routes to the icon's handler, so both behave the same.
     */
    @OnClick(R.id.tvReset)
    public void onClickResettv() {
        onClickReset();
    }

    /**
     * START begins the hourglass and RESUME resumes it in timed mode. In untimed mode both call
     * start(), which continues from startingSeconds, since only onClickReset zeroes it.
     */
    @OnClick(R.id.ivPlay)
    public void playClick() {
        if (!isPlay) {

            // The label, not a flag, tells a first start from a resume: it reads START after init
            // or reset and RESUME after a pause.
            if (tvPlay.getText().toString().equalsIgnoreCase("START")) {
                if(!from.equals("fragment")){
                    start();
                }else {
                    hourglass.startTimer();
                }
            } else if (tvPlay.getText().toString().equalsIgnoreCase("RESUME")) {
                if(!from.equals("fragment")){
                    start();
                }else {
                    hourglass.resumeTimer();
                }
            }
            ivPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause));
            tvPlay.setText("PAUSE");
            ivReset.setVisibility(View.VISIBLE);
            tvReset.setVisibility(View.VISIBLE);
            isPlay = true;
            // end() and ghost() are posted without clearing their counts, so after a pause the
            // per-question and ghost counts carry on where they stopped.
            end();
            ghost();

        } else {
            // Pausing removes all three chains but keeps their counts; in timed mode the hourglass
            // is paused rather than stopped.
            ivPlay.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
            tvPlay.setText("RESUME");
            isPlay = false;
            if(from.equalsIgnoreCase("fragment")){
                hourglass.pauseTimer();
            }
            startHandler.removeCallbacks(updateTimerThread);
            endHandler.removeCallbacks(endingTimeThread);
            ghostHandler.removeCallbacks(ghostTimeThread);

        }
    }


    /**
     * Stops all three chains and returns counters, limit and labels to their starting values. In
     * timed mode the hourglass is stopped and the label shows 00:59:59, the formatted value of
     * onehoursmilisecond. The play control then reads START, which playClick maps to startTimer,
     * and the reset controls stay hidden until play is pressed.
     */
    @OnClick(R.id.ivReset)
    public void onClickReset() {
        startHandler.removeCallbacks(updateTimerThread);
        endHandler.removeCallbacks(endingTimeThread);
        ghostHandler.removeCallbacks(ghostTimeThread);
        startingSeconds = 0;
        endingSeconds = 0;
        ghostTimeSeconds = 0;
        questionTimeLimit = 69000;
        tvEndTime.setText("00:00:00");
        if(from.equalsIgnoreCase("fragment")){
            hourglass.stopTimer();
            tvStartTime.setText("00:59:59");
        }else{
            tvStartTime.setText("00:00:00");

        }
        tvPlay.setText("START");
        ivPlay.setImageResource(R.drawable.ic_play);
        isPlay = false;
        tvReset.setVisibility(View.GONE);
        ivReset.setVisibility(View.GONE);


    }


    /**
     * Formats a millisecond duration as HH:mm:ss by treating it as a time of day in GMT, which has
     * no offset: 61000 gives "00:01:01" and 3599000 gives "00:59:59". Values of 24 hours or more
     * wrap, so 86400000 gives "00:00:00".
     */
    public static String getDateFromMillis(long d) {

        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT"));

        return format.format(d);
    }

    /**
     * Counts total time in untimed mode: each run adds 1000 ms, publishes the total for showResult
     * and the label, and posts itself again. start() posts it, and pause, reset and stop() remove
     * it.
     */
    private Runnable updateTimerThread = new Runnable() {

        public void run() {
            startingSeconds = startingSeconds + 1000;
            timeInMilliseconds = startingSeconds;
            Log.d("checkTime", "run: " + timeInMilliseconds);
            tvStartTime.setText(getDateFromMillis(timeInMilliseconds));
            Log.d("checkTime", "run: " + getDateFromMillis(timeInMilliseconds));
            startHandler.postDelayed(this, 1000);
        }
    };

    public void start() {
        startingTime = SystemClock.uptimeMillis();
        // A zero delay runs the first tick at once, which already adds 1000, so 00:00:01 shows as
        // soon as play is pressed.
        startHandler.postDelayed(updateTimerThread, 0);
    }


    /**
     * Follows the same pattern for the current question: each run adds 1000 to endingSeconds and
     * shows it in tvEndTime; navigation and stop() zero endingSeconds.
     */
    private Runnable endingTimeThread = new Runnable() {

        public void run() {
            endingSeconds = endingSeconds + 1000;
            endTimeMillseconds = endingSeconds;
            tvEndTime.setText(getDateFromMillis(endTimeMillseconds));
            Log.d("checkTime", "run: ending " + endTimeMillseconds);
            Log.d("checkTime", "run: ending " + getDateFromMillis(endTimeMillseconds));


            endHandler.postDelayed(this, 1000);
        }
    };


    public void end() {
        endingTime = SystemClock.uptimeMillis();
        // Posted with no delay, so the per-question label jumps to 00:00:01 straight away.
        endHandler.postDelayed(endingTimeThread, 0);
    }

    // Once the per-question time limit has elapsed, stop() moves on to the next question
    private Runnable ghostTimeThread = new Runnable() {

        public void run() {
            ghostTimeSeconds = ghostTimeSeconds + 1000;
            ghostTimeMiliSeconds = ghostTimeSeconds;
            Log.d("checkGhost", "run: running");
            // ghostTimeSeconds keeps counting after the per-question limit (in ms) is reached, so
            // the limit is raised by 69000 rather than the counter being cleared. For example, it
            // fires at 69000, then at 138000, unless navigation resets both values first.
            if (ghostTimeMiliSeconds >= questionTimeLimit) {
                questionTimeLimit = questionTimeLimit + 69000;
                stop();
            }


            ghostHandler.postDelayed(this, 1000);
        }
    };


    /**
     * Posts without clearing the counter; callers reset ghostTimeSeconds and questionTimeLimit
     * themselves when needed.
     */
    public void ghost() {
        ghostHandler.postDelayed(ghostTimeThread, 0);
    }

    /**
     * Halts the stopwatch and the per-question runnable, then restarts them one second later,
     * unless paused or reset by then, and moves on. The ghost runnable is not removed here and keeps
     * ticking. In timed mode only end() is restarted, because the hourglass keeps its own countdown.
     */
    public void stop() {

        // Zeroing here makes the per-question clock restart at 00:00:01 when end() runs again.
        endingSeconds = 0;

        startHandler.removeCallbacks(updateTimerThread);
        endHandler.removeCallbacks(endingTimeThread);
        // A local Handler, created on the calling UI thread, delays the restart and the advance by
        // 1000 ms.
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("checkGhost", "run: ");
                // A pause or reset within this second keeps the timers stopped.
                if (isPlay) {
                    if(!from.equals("fragment"))
                    {
                        start();
                    }
                    end();
                }

                // On the last question no click is made, so the test waits for Show Result or, in
                // timed mode, the hourglass finish.
                if (questionIndex != (questionsModelArrayList.size() - 1))
                    tvNext.performClick();

            }
        }, 1000);

    }

}
