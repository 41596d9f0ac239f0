/*
 * Builds pager pages for one question, one page per option, each with an option label and an
 * answer field. instantiateItem inflates the page, tags it with its position, links the field to
 * the shared static answer, fills the label, shows any answer already written and adds the page to
 * the ViewPager. destroyItem removes that same view. isViewFromObject can compare by identity
 * because the page view itself is returned as the key.
 */
package com.zendalix.q500questionmicroeconomics.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zendalix.q500questionmicroeconomics.R;
import com.zendalix.q500questionmicroeconomics.models.OptionsModel;

import java.util.ArrayList;

public class OptionAdapter  extends PagerAdapter {



    private ArrayList<OptionsModel> optionsModelList = new ArrayList<>();
    /**
     * Static, so all pages and instances share it. It keeps the last text typed in any field, so
     * clearing a field clears it too.
     */
    public static String answer= "";
    LayoutInflater layoutInflater;
    private String id = "";
    private String que_no  ="";

    private Context mContext;

    public OptionAdapter(Context mContext, String id, ArrayList<OptionsModel> optionsModelList, String que_no) {
        this.mContext = mContext;
        this.id = id;
        this.optionsModelList = optionsModelList;
        this.que_no = que_no;
    }

    @Override
    public int getCount() {
        return optionsModelList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_option, container, false);
        // The save button finds the page shown by this tag.
        view.setTag(position);
        TextView tvOption = view.findViewById(R.id.tvOption);
        EditText etAnswer = view.findViewById(R.id.etAnswer);
        // The watcher is added before the saved answer is put in, so filling that answer also
        // fires onTextChanged and writes it to the static answer.
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
               answer =  s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

            // Html.fromHtml gives styled text, but joining it into a String keeps only its plain
            // characters, so any markup styling in the option is lost.
            tvOption.setText(que_no+" "+mContext.getString(R.string.start_brace)+optionsModelList.get(position).getsOptionNo()+mContext.getString(R.string.end_brace)+" "+ Html.fromHtml(optionsModelList.get(position).getsOptions()));

      // A null or empty saved answer leaves the field blank.
      if (optionsModelList.get(position).getsWrittenAns() != null && !optionsModelList.get(position).getsWrittenAns().equalsIgnoreCase("")){
            etAnswer.setText(optionsModelList.get(position).getsWrittenAns());
        }

        // The cast requires the container to be a ViewPager, or a ClassCastException is thrown.
        ViewPager vp = (ViewPager) container;
        vp.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ViewPager vp = (ViewPager) container;
        vp.removeView((View) object);
    }
}
