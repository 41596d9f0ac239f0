/*
 * Shows a list of answer strings, one row each, with each string rendered as HTML in the row's
 * tvAnswer. The holder's text view is filled by ButterKnife when the holder is built, and binding
 * only sets the text. The row count always follows the size of the list given to the constructor,
 * so changes to that list appear only after the list is notified.
 */
package com.zendalix.q500questionmicroeconomics.adapters;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendalix.q500questionmicroeconomics.R;

import java.util.ArrayList;

public class ScoreAdapter
        extends RecyclerView.Adapter<ScoreAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<String> answersArrayList;

    public ScoreAdapter(Context context, ArrayList<String> answersArrayList) {
        mContext = context;
        this.answersArrayList = answersArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.row_score_answer, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Html.fromHtml parses the string's markup into styled text; for example, "<b>B</b> Price"
        // shows a bold B followed by plain text.
        holder.tvAnswer.setText(Html.fromHtml(answersArrayList.get(position)));
    }

    @Override
    public int getItemCount() {
        return answersArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;
        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills tvAnswer from this row before any bind. If the layout lacks a TextView with
            // that id, binding fails when the holder is built.
            ButterKnife.bind(this, itemView);
        }
    }
}
