/*
 * Builds the list of written-answer questions. Option rows are loaded from DBAssetsHelper and
 * grouped by pId. Each row of a group is copied into a WrittenOptionsModel, and the group's list
 * is attached to the first row having that pId. Only rows that carry such a list go to
 * WrittenAnswerAdapter in a vertical RecyclerView. setView first sets the shared HomeActivity
 * toolbar for this screen.
 */
package com.zendalix.q500questionmicroeconomics.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zendalix.q500questionmicroeconomics.R;
import com.zendalix.q500questionmicroeconomics.activities.HomeActivity;
import com.zendalix.q500questionmicroeconomics.adapters.WrittenAnswerAdapter;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;
import com.zendalix.q500questionmicroeconomics.models.OptionsModel;
import com.zendalix.q500questionmicroeconomics.models.WrittenOptionsModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class WrittenAnswerFragment extends Fragment {
    /**
     * All rows from the database, one per option.
     */
    ArrayList<OptionsModel> writeAnsArrayList = new ArrayList<>();
    /**
     * Scratch list for the group being built; it is replaced after each pId so groups never share
     * a list.
     */
    ArrayList<WrittenOptionsModel> writtenOptionsModelArrayList = new ArrayList<>();
    ArrayList<OptionsModel> writtenAnsArrayList = new ArrayList<>();
    @BindView(R.id.rvWrittenAnswer)
    RecyclerView rvWrittenAnswer;

    private DBAssetsHelper dbAssetsHelper;
    /**
     * -1 means no row of the current pId has been met yet; reset after each group.
     */
    Integer firstRowIndex = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_written_answer, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    private void initView(View view) {
        setView();
        dbAssetsHelper = new DBAssetsHelper(getActivity());
        writeAnsArrayList = dbAssetsHelper.getWrittenAnswerList();
        ArrayList<Integer> pId = new ArrayList<>();
        for (int i = 0; i < writeAnsArrayList.size(); i++) {
            // Since i always equals the list size here, add(i, …) appends, keeping pId aligned
            // with the row indexes.
            pId.add(i, writeAnsArrayList.get(i).getpId());
            Log.d("pID=", "initView: pID== " + writeAnsArrayList.get(i).getpId());
        }
        // The set keeps one entry per pId; its iteration order need not match row order, which
        // does not matter because the final list is filtered in row order.
        Set<Integer> uniquePId = new HashSet<>(pId);
        for (Integer pid : uniquePId) {
            for (int j = 0; j < writeAnsArrayList.size(); j++) {
                if (writeAnsArrayList.get(j).getpId().equals(pid)) {
                    if (firstRowIndex == -1) {
                        firstRowIndex = j;
                    }
                    WrittenOptionsModel writtenOptionsModel = new WrittenOptionsModel();
                    writtenOptionsModel.setpId(writeAnsArrayList.get(j).getpId());
                    writtenOptionsModel.setsName(writeAnsArrayList.get(j).getsName());
                    writtenOptionsModel.setQuestionID(writeAnsArrayList.get(j).getQuestionID());
                    writtenOptionsModel.setsOptions(writeAnsArrayList.get(j).getsOptions());
                    writtenOptionsModel.setsAnswers(writeAnsArrayList.get(j).getsAnswers());
                    writtenOptionsModel.setsOptionNo(writeAnsArrayList.get(j).getsOptionNo());
                    writtenOptionsModelArrayList.add(writtenOptionsModel);
                }
            }

            // Each pId in the set came from some row, so firstRowIndex is set by now. For pIds [5,
            // 5, 7], row 0 gets two options, row 2 gets one and row 1 gets none.
            writeAnsArrayList.get(firstRowIndex).setOptionsModelArrayList(writtenOptionsModelArrayList);
            firstRowIndex = -1;
            writtenOptionsModelArrayList = new ArrayList<>();
        }
        // Keeps rows with a non-empty options list, which includes the first row of each pId, in
        // their original order. A fresh list keeps a recreated view from showing them twice.
        writtenAnsArrayList = new ArrayList<>();
        for (int i = 0; i < writeAnsArrayList.size(); i++) {
            if (writeAnsArrayList.get(i).getOptionsModelArrayList() != null && writeAnsArrayList.get(i).getOptionsModelArrayList().size() > 0) {
                writtenAnsArrayList.add(writeAnsArrayList.get(i));
            }
        }


        rvWrittenAnswer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvWrittenAnswer.setAdapter(new WrittenAnswerAdapter(getActivity(), writtenAnsArrayList));
    }

    /**
     * The toolbar views are static on HomeActivity, so these settings stay until another screen
     * changes them; here only the menu icon is shown.
     */
    private void setView() {
        HomeActivity.tvTitle.setText(getActivity().getString(R.string.written_answer));
        HomeActivity.ivStopWatch.setVisibility(View.INVISIBLE);
        HomeActivity.ivInfo.setVisibility(View.GONE);
        HomeActivity.ivBack.setVisibility(View.GONE);
        HomeActivity.ivEye.setVisibility(View.GONE);
        HomeActivity.ivMenu.setVisibility(View.VISIBLE);
    }
}
