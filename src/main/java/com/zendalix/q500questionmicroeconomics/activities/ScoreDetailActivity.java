/*
 * Lists the saved answers of one score. It reads every score, keeps the one whose pId matches the
 * extra, splits its stored answer HTML into pieces and hands the non-empty ones to ScoreAdapter in
 * a vertical list.
 */
package com.zendalix.q500questionmicroeconomics.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendalix.q500questionmicroeconomics.R;
import com.zendalix.q500questionmicroeconomics.adapters.ScoreAdapter;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;
import com.zendalix.q500questionmicroeconomics.models.ExamScoresModel;
import com.zendalix.q500questionmicroeconomics.utilities.Functions;

import java.util.ArrayList;

/**
 * Lists the answers of the score given by the "pId" extra, one row per question.
 */
public class ScoreDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_detail);
        Functions.setBackHeader(this, getString(R.string.score));

        // The stored answers are one HTML string, each answer behind "<br><br>".
        String pId = getIntent().getStringExtra("pId");
        ArrayList<String> answersArrayList = new ArrayList<>();
        for (ExamScoresModel score : new DBAssetsHelper(this).getExamScores()) {
            // The extra is text and the model holds a number, so the number is turned to text for
            // the match. A null extra matches nothing and leaves the list empty.
            if (String.valueOf(score.getpId()).equals(pId)) {
                for (String answer : score.getsCorrectAnswer().split("<br><br>")) {
                    // A leading separator leaves an empty first piece, which is skipped. For
                    // example, "<br><br>a<br><br>b" gives "", "a" and "b", and only "a" and "b"
                    // are kept; split already drops trailing empty pieces.
                    if (!answer.isEmpty()) {
                        answersArrayList.add(answer);
                    }
                }
            }
        }
        RecyclerView rvAnswer = findViewById(R.id.rvAnswer);
        rvAnswer.setLayoutManager(new LinearLayoutManager(this));
        rvAnswer.setAdapter(new ScoreAdapter(this, answersArrayList));
    }
}
