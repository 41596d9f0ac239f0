/*
 * Shows the stored result of one exam. It reads the pId argument and loads every exam score row
 * through DBAssetsHelper. For the row whose pId matches, it fills the correct, incorrect and
 * unanswered counts and renders that row's answer HTML in a WebView. When a total time was
 * recorded, it also shows total and average time as HH:mm:ss. It sets the shared HomeActivity
 * title and back button too, so it relies on those static views already existing.
 */
package com.zendalix.q500questionmicroeconomics.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendalix.q500questionmicroeconomics.R;
import com.zendalix.q500questionmicroeconomics.activities.HomeActivity;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;
import com.zendalix.q500questionmicroeconomics.models.ExamScoresModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class ScoreFragment extends Fragment {

    private ArrayList<ExamScoresModel> examScoresModelArrayList;
    @BindView(R.id.rvAnswer)
    RecyclerView rvAnswer;
    @BindView(R.id.tvCorrectValue)
    TextView tvCorrectValue;
    @BindView(R.id.tvIncorrectValue)
    TextView tvIncorrectValue;
    @BindView(R.id.tvUnanswered)
    TextView tvUnanswered;
    @BindView(R.id.wvAnswer)
    WebView wvAnswer;
    @BindView(R.id.tvTotalTime)
    TextView tvTotalTime;
    @BindView(R.id.tvAvgTime)
    TextView tvAvgTime;
    @BindView(R.id.clTotAvgTime)
    ConstraintLayout clTotAvgTime;
    /**
     * Stays empty when no arguments are passed; Integer.parseInt then throws NumberFormatException
     * once a score row is compared, so callers must pass a decimal integer string under "pId".
     */
    private String pId = "";
    private ArrayList<String> answersArrayList = new ArrayList<>();

    DBAssetsHelper dbAssetsHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_score, container, false);
        // Binding must come before init, which reads every bound view.
        ButterKnife.bind(this, view);
        init();
        return view;
    }

    private void init() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            pId = bundle.getString("pId");
        }
        // ivBack is a static view shared through HomeActivity, so this listener replaces whichever
        // one the previous screen set.
        HomeActivity.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        dbAssetsHelper = new DBAssetsHelper(getActivity());
        examScoresModelArrayList = dbAssetsHelper.getExamScores();
        HomeActivity.tvTitle.setText(getActivity().getString(R.string.score));
        // With a null or empty list no view is touched, and the counts and times keep their layout
        // defaults.
        if (examScoresModelArrayList != null && examScoresModelArrayList.size() > 0) {
            wvAnswer.getSettings().setLoadWithOverviewMode(true);
            wvAnswer.getSettings().setJavaScriptEnabled(true);
            wvAnswer.getSettings().setBuiltInZoomControls(true);
            wvAnswer.getSettings().setUseWideViewPort(false);
            wvAnswer.getSettings().setDisplayZoomControls(false);
            wvAnswer.getSettings().setAllowFileAccess(true);
            wvAnswer.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            Toast.makeText(getActivity(), description, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onPageFinished(WebView view, String url) {
                            super.onPageFinished(view, url);

                        }
                    }
            );
            for (int i = 0; i < examScoresModelArrayList.size(); i++) {
                // Every matching row is applied in turn, so with duplicate pIds the last one's
                // values stay on screen.
                if (examScoresModelArrayList.get(i).getpId() == Integer.parseInt(pId)) {
                    String data = examScoresModelArrayList.get(i).getsCorrectAnswer();
                    try {
                        // URLEncoder writes spaces as '+', which loadData would not read back as
                        // spaces, so they become %20; for example "a b" goes to "a+b" and then to
                        // "a%20b".
                        wvAnswer.loadData(URLEncoder.encode(data, "utf-8")
                                .replaceAll("\\+", "%20"), "text/html", "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    tvCorrectValue.setText("" + examScoresModelArrayList.get(i).getsCorrect());
                    tvIncorrectValue.setText("" + examScoresModelArrayList.get(i).getsIncorrect());
                    tvUnanswered.setText("" + examScoresModelArrayList.get(i).getsUnanswerd());
                    // A total of zero or less leaves the time block at its layout visibility and
                    // skips formatting.
                    if (examScoresModelArrayList.get(i).getsTotalTime() > 0) {
                        clTotAvgTime.setVisibility(View.VISIBLE);
                        tvTotalTime.setText(getDateFromMillis(examScoresModelArrayList.get(i).getsTotalTime()));
                        tvAvgTime.setText(getDateFromMillis(examScoresModelArrayList.get(i).getsAvgTime()));
                    }
                }
            }
        }
    }

    /**
     * Formats a duration as a clock time of day, e.g. 3723000 ms gives 01:02:03. HH is hour of
     * day, so 24 hours or more wrap around: 90000000 ms (25 h) gives 01:00:00.
     */
    public static String getDateFromMillis(long millis) {

        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        // GMT keeps the local offset out, so 0 ms prints 00:00:00 rather than the device's zone
        // hour.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
        return formatter.format(millis);
    }

}
