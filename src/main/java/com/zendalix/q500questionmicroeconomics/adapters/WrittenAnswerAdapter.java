/*
 * Shows one row per OptionsModel, each with a chapter header and a nested list of that row's
 * options. The header text comes from the first entry of the row's inner list, and that same inner
 * list is handed to a new WrittenOptioinAdapter. That nested adapter handles the clicks on
 * individual options. Row views come from item_written_answer, and their views are wired through
 * ButterKnife in the holder.
 */
package com.zendalix.q500questionmicroeconomics.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendalix.q500questionmicroeconomics.R;
import com.zendalix.q500questionmicroeconomics.models.OptionsModel;

import java.util.ArrayList;

public class WrittenAnswerAdapter extends RecyclerView.Adapter<WrittenAnswerAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list itself, so later changes the
     * caller makes to it show up after a refresh.
     */
    private ArrayList<OptionsModel> writeAnsArrayList = new ArrayList<>();

    public WrittenAnswerAdapter(Context context, ArrayList<OptionsModel> arrayList) {
        mContext = context;
        writeAnsArrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_written_answer, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows whose inner list is null or empty are skipped, so a recycled holder keeps whatever
        // header and nested list it last showed.
        if(writeAnsArrayList.get(position).getOptionsModelArrayList()!=null && writeAnsArrayList.get(position).getOptionsModelArrayList().size()>0) {
            // Only the first inner entry sets the header; with pId 3 and sName "Demand" the text
            // reads "Chapter 3. Demand".
            holder.tvChapterNumber.setText("Chapter "+writeAnsArrayList.get(position).getOptionsModelArrayList().get(0).getpId()+". "+writeAnsArrayList.get(position).getOptionsModelArrayList().get(0).getsName());

            // A fresh layout manager and nested adapter are created on every bind, replacing those
            // left on a recycled holder.
            holder.rvOption.setLayoutManager(new LinearLayoutManager(mContext));
            holder.rvOption.setAdapter(new WrittenOptioinAdapter(mContext, writeAnsArrayList.get(position).getOptionsModelArrayList()));
        }
    }

    @Override
    public int getItemCount() {
        return writeAnsArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvChapterNumber)
        TextView tvChapterNumber;
        @BindView(R.id.rvOption)
        RecyclerView rvOption;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
