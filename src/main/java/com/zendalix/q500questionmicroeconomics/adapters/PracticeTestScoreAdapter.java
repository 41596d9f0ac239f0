/*
 * Lists saved exam results, one row per ExamScoresModel. onBindViewHolder chooses which
 * question-count views show from the exam type, hides the timing rows when the total time is not
 * positive, fills the counts and the HH:mm:ss durations, and opens ScoreDetailActivity with the
 * record's pId on a tap. removeItem deletes the record through dbAssetsHelper, then removes it
 * from the list and notifies the list. That helper is created in the MyViewHolder constructor, not
 * the adapter constructor, so at least one holder must exist before removeItem is called.
 */
package com.zendalix.q500questionmicroeconomics.adapters;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendalix.q500questionmicroeconomics.R;
import com.zendalix.q500questionmicroeconomics.activities.ScoreDetailActivity;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;
import com.zendalix.q500questionmicroeconomics.models.ExamScoresModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class PracticeTestScoreAdapter extends RecyclerView.Adapter<PracticeTestScoreAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<ExamScoresModel> examScoresModelArrayList;
    /**
     * Assigned only when a MyViewHolder is built, with each new holder replacing it; it stays null
     * until the first row is created.
     */
    private DBAssetsHelper dbAssetsHelper;

    public PracticeTestScoreAdapter(Context context, ArrayList<ExamScoresModel> examScoresModelArrayList) {
        mContext = context;
        this.examScoresModelArrayList = examScoresModelArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.row_practice_test_score, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String sType = examScoresModelArrayList.get(position).getsExamType();

        // The type is compared case-insensitively with three string resources. Those three types
        // show tvTotalQuestion, tvQuestion and the colon; every other type shows the chapter
        // question views instead.
        if (sType.equalsIgnoreCase(mContext.getString(R.string.study_quiz)) || sType.equalsIgnoreCase(mContext.getString(R.string.timed_exam)) || sType.equalsIgnoreCase(mContext.getString(R.string.bookmark))) {
            holder.tvChaptersTotalQuestion.setVisibility(View.GONE);
            holder.tvChaptersQuestion.setVisibility(View.GONE);
            holder.tvTotalQuestion.setVisibility(View.VISIBLE);
            holder.tvQuestion.setVisibility(View.VISIBLE);
            holder.tvColon.setVisibility(View.VISIBLE);
        } else {
            holder.tvTotalQuestion.setVisibility(View.GONE);
            holder.tvQuestion.setVisibility(View.GONE);
            holder.tvColon.setVisibility(View.GONE);
            holder.tvChaptersTotalQuestion.setVisibility(View.VISIBLE);
            holder.tvChaptersQuestion.setVisibility(View.VISIBLE);

        }
        // A total time of zero or less hides both timing containers, and the duration texts below
        // are still set but not shown.
        if (examScoresModelArrayList.get(position).getsTotalTime() > 0) {
            holder.clTime.setVisibility(View.VISIBLE);
            holder.clTotalTime.setVisibility(View.VISIBLE);
        } else {
            holder.clTime.setVisibility(View.GONE);
            holder.clTotalTime.setVisibility(View.GONE);
        }
        // Prefixing "" turns each count into a String, so setText takes it as text.
        holder.tvCorrectValue.setText("" + examScoresModelArrayList.get(position).getsCorrect());
        holder.tvIncorrectValue.setText("" + examScoresModelArrayList.get(position).getsIncorrect());
        holder.tvUnansweredValue.setText("" + examScoresModelArrayList.get(position).getsUnanswerd());
        holder.tvExamType.setText(sType);
        holder.tvTotalQuestion.setText("" + examScoresModelArrayList.get(position).getsNoOfQuestions());
        // Both question-count views get the same number, so whichever set the exam type leaves
        // visible shows it.
        holder.tvChaptersTotalQuestion.setText("" + examScoresModelArrayList.get(position).getsNoOfQuestions());

        holder.tvDate.setText(examScoresModelArrayList.get(position).getsExamDate());
        holder.tvTotalTime.setText(getDateFromMillis(examScoresModelArrayList.get(position).getsTotalTime()));
        holder.tvAvgTime.setText(getDateFromMillis(examScoresModelArrayList.get(position).getsAvgTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time rather than using the bound position,
                // so rows removed after binding do not shift the pId sent to ScoreDetailActivity.
                mContext.startActivity(new Intent(mContext, ScoreDetailActivity.class).putExtra("pId",String.valueOf(examScoresModelArrayList.get(holder.getAdapterPosition()).getpId())));
            }
        });
    }
    /**
     * Formats milliseconds as a GMT time of day so no local offset is added. For example,
     * 3,725,000 ms gives "01:02:05". Because HH runs 0 to 23, 90,000,000 ms (25 hours) shows as
     * "01:00:00".
     */
    public static String getDateFromMillis(long d) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
        return dateFormat.format(d);

    }

    @Override
    public int getItemCount() {
        return examScoresModelArrayList.size();
    }

    /**
     * The database row is deleted by the item's pId, and the count returned is only logged. The
     * item leaves the list and the view in either case.
     */
    public void removeItem(int position) {
        Integer deletedCount = dbAssetsHelper.removeRecord(examScoresModelArrayList.get(position).getpId());
        if (deletedCount > 0) {
            Log.d("checkDelete", "removeItem:Successfully deleted ");
        } else {
            Log.d("checkDelete", "removeItem:failed ");
        }
        // The list entry is removed only after its pId has been read for the delete, and
        // notifyItemRemoved follows so the list animates the removal of that position alone.
        examScoresModelArrayList.remove(position);
        notifyItemRemoved(position);
    }

    public void restoreItem(ClipData.Item item, int position) {

        notifyItemInserted(position);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout viewBackground, viewForeground;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvExamType)
        TextView tvExamType;
        @BindView(R.id.tvColon)
        TextView tvColon;
        @BindView(R.id.tvTotalQuestion)
        TextView tvTotalQuestion;
        @BindView(R.id.tvQuestion)
        TextView tvQuestion;
        @BindView(R.id.tvCorrectValue)
        TextView tvCorrectValue;
        @BindView(R.id.tvIncorrectValue)
        TextView tvIncorrectValue;
        @BindView(R.id.tvUnansweredValue)
        TextView tvUnansweredValue;
        @BindView(R.id.tvTotalTime)
        TextView tvTotalTime;
        @BindView(R.id.tvAvgTime)
        TextView tvAvgTime;
        @BindView(R.id.tvChaptersTotalQuestion)
        TextView tvChaptersTotalQuestion;
        @BindView(R.id.tvChaptersQuestion)
        TextView tvChaptersQuestion;
        @BindView(R.id.clCorrect)
        ConstraintLayout clCorrect;
        @BindView(R.id.clIncorrect)
        ConstraintLayout clIncorrect;
        @BindView(R.id.clUnanswered)
        ConstraintLayout clUnanswered;
        @BindView(R.id.clTime)
        ConstraintLayout clTime;
        @BindView(R.id.clTotalTime)
        ConstraintLayout clTotalTime;
        @BindView(R.id.delete_icon)
        ImageView deleteIcon;
        @BindView(R.id.textView1)
        TextView textView1;
        @BindView(R.id.textView3)
        TextView textView3;
        @BindView(R.id.textView4)
        TextView textView4;
        @BindView(R.id.textView5)
        TextView textView5;
        @BindView(R.id.textView6)
        TextView textView6;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Each holder built replaces the adapter's shared helper, which is what makes
            // removeItem usable once rows exist.
            dbAssetsHelper = new DBAssetsHelper(mContext);

            viewBackground = itemView.findViewById(R.id.view_background);
            viewForeground = itemView.findViewById(R.id.view_foreground);
        }
    }
}
