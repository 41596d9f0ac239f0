/*
 * Lists answer options as "questionId. letter" rows and opens WriteAnswerActivity when one is
 * tapped. A tap maps the option letter a–e to index 0–4 and uses getExplanation to fetch the text
 * for that question and index. It also loads the question's options through DBAssetsHelper, and
 * passes all of this to the activity as intent extras. getExplanation only has text for a fixed
 * set of question ids and returns an empty string for any other.
 */
package com.zendalix.q500questionmicroeconomics.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendalix.q500questionmicroeconomics.R;
import com.zendalix.q500questionmicroeconomics.activities.WriteAnswer;
import com.zendalix.q500questionmicroeconomics.activities.WriteAnswerActivity;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;
import com.zendalix.q500questionmicroeconomics.models.OptionsModel;
import com.zendalix.q500questionmicroeconomics.models.WrittenOptionsModel;

import java.util.ArrayList;

public class WrittenOptioinAdapter extends RecyclerView.Adapter<WrittenOptioinAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Holds the caller's list by reference once constructed; the empty initializer is always
     * overwritten.
     */
    private ArrayList<WrittenOptionsModel> writeAnsArrayList = new ArrayList<>();
    /**
     * Recreated on every tap rather than once per adapter.
     */
    private DBAssetsHelper dbAssetsHelper;

    public WrittenOptioinAdapter(Context context, ArrayList<WrittenOptionsModel> arrayList) {
        mContext = context;
        writeAnsArrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_written_option, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        // Question 31 with option "b" shows as "31. b"; each bind replaces the previous click
        // listener on the label.
        holder.tvAnswer.setText(writeAnsArrayList.get(position).getQuestionID()+". "+writeAnsArrayList.get(position).getsOptionNo());
        holder.tvAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dbAssetsHelper=new DBAssetsHelper(mContext);
                // The id is turned into a string for the extras and parsed back to an int for
                // getExplanation, so it must consist of digits or parseInt throws
                // NumberFormatException.
                String question_no = writeAnsArrayList.get(position).getQuestionID().toString();

                String explanation = "";
                String current_item="";

                // Matching ignores case, so "B" and "b" both select index 1. A letter outside a–e
                // leaves explanation and current_item as empty strings but still opens the
                // activity.
                if (writeAnsArrayList.get(position).getsOptionNo().equalsIgnoreCase("a")) {
                    // For question 31 and option "c", the branch below yields getExplanation(31,
                    // 2), which is WriteAnswer.arr31[2], and current_item "2".
                    explanation = getExplanation(Integer.parseInt(question_no), 0);
                    current_item = "0";
                } else if (writeAnsArrayList.get(position).getsOptionNo().equalsIgnoreCase("b")) {
                    explanation = getExplanation(Integer.parseInt(question_no), 1);
                    current_item = "1";
                } else if (writeAnsArrayList.get(position).getsOptionNo().equalsIgnoreCase("c")) {
                    explanation = getExplanation(Integer.parseInt(question_no), 2);
                    current_item = "2";
                } else if (writeAnsArrayList.get(position).getsOptionNo().equalsIgnoreCase("d")) {
                    explanation = getExplanation(Integer.parseInt(question_no), 3);
                    current_item = "3";
                } else if (writeAnsArrayList.get(position).getsOptionNo().equalsIgnoreCase("e")) {
                    explanation = getExplanation(Integer.parseInt(question_no), 4);
                    current_item = "4";
                }
                // The options sent to the activity come from the database by question id, not from
                // this adapter's list.
                ArrayList<OptionsModel> optionsModelArrayList = dbAssetsHelper.getOptions(writeAnsArrayList.get(position).getQuestionID());
                // "id" and "que_no" both carry the same question number. The options list goes
                // through the Serializable overload of putExtra, so each element must be
                // serializable when the intent is delivered.
                mContext.startActivity(new Intent(mContext, WriteAnswerActivity.class).putExtra("OptioinArrayList", optionsModelArrayList).putExtra("id", question_no).putExtra("explanation", explanation).putExtra("que_no",question_no).putExtra("current_item",current_item).putExtra("from", "writtenAns"));
            }
        });
    }

    @Override
    public int getItemCount() {
        return writeAnsArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tvAnswer)
        TextView tvAnswer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    // Returns the written explanation for the given question and option index, or an empty string if the question has none.
    String getExplanation(int questionId, int pos) {
        // Exactly 45 ids have arrays, in runs of three consecutive numbers such as 31–33 and
        // 498–500. An id like 34 falls through to the empty string. pos indexes the matched array
        // directly, so a pos past its end throws ArrayIndexOutOfBoundsException.
        if (questionId == 31) {
            return WriteAnswer.arr31[pos];
        } else if (questionId == 32) {
            return WriteAnswer.arr32[pos];
        } else if (questionId == 33) {
            return WriteAnswer.arr33[pos];
        } else if (questionId == 64) {
            return WriteAnswer.arr64[pos];
        } else if (questionId == 65) {
            return WriteAnswer.arr65[pos];
        } else if (questionId == 66) {
            return WriteAnswer.arr66[pos];
        } else if (questionId == 97) {
            return WriteAnswer.arr97[pos];
        } else if (questionId == 98) {
            return WriteAnswer.arr98[pos];
        } else if (questionId == 99) {
            return WriteAnswer.arr99[pos];
        } else if (questionId == 130) {
            return WriteAnswer.arr130[pos];
        } else if (questionId == 131) {
            return WriteAnswer.arr131[pos];
        } else if (questionId == 132) {
            return WriteAnswer.arr132[pos];
        } else if (questionId == 163) {
            return WriteAnswer.arr163[pos];
        } else if (questionId == 164) {
            return WriteAnswer.arr164[pos];
        } else if (questionId == 165) {
            return WriteAnswer.arr165[pos];
        } else if (questionId == 201) {
            return WriteAnswer.arr201[pos];
        } else if (questionId == 202) {
            return WriteAnswer.arr202[pos];
        } else if (questionId == 203) {
            return WriteAnswer.arr203[pos];
        } else if (questionId == 234) {
            return WriteAnswer.arr234[pos];
        } else if (questionId == 235) {
            return WriteAnswer.arr235[pos];
        } else if (questionId == 236) {
            return WriteAnswer.arr236[pos];
        } else if (questionId == 267) {
            return WriteAnswer.arr267[pos];
        } else if (questionId == 268) {
            return WriteAnswer.arr268[pos];
        } else if (questionId == 269) {
            return WriteAnswer.arr269[pos];
        } else if (questionId == 299) {
            return WriteAnswer.arr299[pos];
        } else if (questionId == 300) {
            return WriteAnswer.arr300[pos];
        } else if (questionId == 301) {
            return WriteAnswer.arr301[pos];
        } else if (questionId == 332) {
            return WriteAnswer.arr332[pos];
        } else if (questionId == 333) {
            return WriteAnswer.arr333[pos];
        } else if (questionId == 334) {
            return WriteAnswer.arr334[pos];
        } else if (questionId == 366) {
            return WriteAnswer.arr366[pos];
        } else if (questionId == 367) {
            return WriteAnswer.arr367[pos];
        } else if (questionId == 368) {
            return WriteAnswer.arr368[pos];
        } else if (questionId == 399) {
            return WriteAnswer.arr399[pos];
        } else if (questionId == 400) {
            return WriteAnswer.arr400[pos];
        } else if (questionId == 401) {
            return WriteAnswer.arr401[pos];
        } else if (questionId == 432) {
            return WriteAnswer.arr432[pos];
        } else if (questionId == 433) {
            return WriteAnswer.arr433[pos];
        } else if (questionId == 434) {
            return WriteAnswer.arr434[pos];
        } else if (questionId == 465) {
            return WriteAnswer.arr465[pos];
        } else if (questionId == 466) {
            return WriteAnswer.arr466[pos];
        } else if (questionId == 467) {
            return WriteAnswer.arr467[pos];
        } else if (questionId == 498) {
            return WriteAnswer.arr498[pos];
        } else if (questionId == 499) {
            return WriteAnswer.arr499[pos];
        } else if (questionId == 500) {
            return WriteAnswer.arr500[pos];
        }
        return "";
    }
}
