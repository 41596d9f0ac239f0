/*
 * Lets the user write and save a free-text answer for each option of one question, one option per
 * pager page, and open an explanation for the option shown. onCreate binds the annotated views,
 * creates the database helper and calls init. init reads the intent extras, sets up the header and
 * arrows, then calls initViewPager, which loads the options into an OptionAdapter and wires the
 * save and arrow handlers. Saving writes the shown page's text through the database helper, then
 * rebuilds the adapter and returns to the same page. The "from" extra decides whether the arrows
 * can change the page and whether leaving returns a result.
 */
package com.zendalix.q500questionmicroeconomics.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zendalix.q500questionmicroeconomics.R;
import com.zendalix.q500questionmicroeconomics.adapters.OptionAdapter;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;
import com.zendalix.q500questionmicroeconomics.models.OptionsModel;

import java.util.ArrayList;

public class WriteAnswerActivity extends AppCompatActivity {

    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.ivInfo)
    ImageView ivInfo;
    @BindView(R.id.ivEye)
    ImageView ivEye;
    @BindView(R.id.ivStopWatch)
    ImageView ivStopWatch;
    @BindView(R.id.clHeaderMain)
    ConstraintLayout clHeaderMain;
    @BindView(R.id.clArrow)
    ConstraintLayout clArrow;
    @BindView(R.id.tvCheck)
    TextView tvCheck;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Not bound by annotation; init assigns it with findViewById, so it is set only after init
     * runs.
     */
    CustomViewPager vpOption;
    /**
     * Options of the question in pager order; page i shows entry i, which the save and arrow
     * handlers rely on.
     */
    ArrayList<OptionsModel> optionsModelList = new ArrayList<>();
    private Context mContext;
    private DBAssetsHelper dbAssetsHelper;
    private OptionAdapter optionAdapter;
    /**
     * Filled from intent extras in init; id and current_item must parse as integers because
     * initViewPager passes them to Integer.parseInt.
     */
    private String id = "", current_item = "", que_no = "", explanation = "", from = "";
    /**
     * One-based page number, derived from current_item plus one.
     */
    private int currentPage = 0;
    /**
     * Each is set to its option's letter once that option's answer is saved, and only the save
     * handler writes them.
     */
    private String optionA = "", optionB = "", optionC = "", optionD = "", optionE = "";
    /**
     * Set on every init to this instance's view.
     */
    public TextView tvSaveAnswer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_answer);
        // Binding must come before init, which reads the bound header and arrow views.
        ButterKnife.bind(this);
        mContext = this;
        // Created before init because initViewPager loads the options through it.
        dbAssetsHelper = new DBAssetsHelper(this);
        init();
    }

    private void init() {
        ivMenu.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        ivEye.setVisibility(View.GONE);
        ivStopWatch.setVisibility(View.GONE);
        ivInfo.setVisibility(View.GONE);

        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(getString(R.string.write_ans));

        // The save button is looked up here rather than bound, and initViewPager attaches its
        // listener.
        tvSaveAnswer = findViewById(R.id.tvSaveAnswer);

        vpOption = findViewById(R.id.vpOption);
        // Paging is switched off here; the arrow listeners move between pages by calling
        // setCurrentItem.
        vpOption.setPagingEnabled(false);

        id = getIntent().getStringExtra("id");
        current_item = getIntent().getStringExtra("current_item");
        que_no = getIntent().getStringExtra("que_no");
        explanation = getIntent().getStringExtra("explanation");
        // from must be present, since it is compared here and in both back handlers without a null
        // check.
        from = getIntent().getStringExtra("from");

        // Opened from the written answers list, both arrows are dimmed and made non-clickable, and
        // initViewPager attaches no arrow listeners, so the arrows cannot move the page.
        if (from.equalsIgnoreCase("writtenAns")) {
            ivLeft.setClickable(false);
            ivRight.setClickable(false);
            ivLeft.setAlpha(0.5f);
            ivRight.setAlpha(0.5f);
        } else {
            ivLeft.setClickable(true);
            ivRight.setClickable(true);
        }
        // Must run after the extras are read, since it parses id and current_item.
        initViewPager();
    }

    @OnClick(R.id.tvCheck)
    public void onCheckClick() {
        int positionOfViewPager = vpOption.getCurrentItem();
        // The question number is taken from the id extra, so the explanation is looked up by
        // question id rather than by the que_no extra.
        que_no = getIntent().getStringExtra("id");
        // The pager position selects the option's entry; for example question 31 on page 2 gives
        // WriteAnswer.arr31[2].
        explanation = getExplanation(Integer.parseInt(que_no), positionOfViewPager);

        // The explanation string is sent to WebViewActivity as its url extra.
        startActivity(new Intent(this, WebViewActivity.class)
                .putExtra("url", explanation)
                .putExtra("title", getString(R.string.explanation)));
    }

    private void initViewPager() {
        // Options are loaded by question id; their count sets the last index used when dimming the
        // right arrow.
        this.optionsModelList = dbAssetsHelper.getOptions(Integer.parseInt(id));
        optionAdapter = new OptionAdapter(mContext, id, optionsModelList, que_no);
        vpOption.setAdapter(optionAdapter);

        // Example: current_item "2" gives currentPage 3, while the pager opens on index 2.
        currentPage = Integer.parseInt(current_item);
        currentPage = currentPage + 1;
        // Passing false jumps straight to the starting page with no scroll animation.
        vpOption.setCurrentItem(Integer.parseInt(current_item), false);

        // Only dims the arrows; clickability was already set in init. With a single option both
        // arrows end up dimmed.
        if (vpOption.getCurrentItem() == 0) {
            ivLeft.setAlpha(0.5f);
        }

        if (vpOption.getCurrentItem() == (optionsModelList.size() - 1)) {
            ivRight.setAlpha(0.5f);
        }

        tvSaveAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The answer is the text in the field of the page shown, found by its position
                // tag. The static OptionAdapter.answer can hold a neighbouring page's saved answer,
                // since the pager fills those pages too. It is still cleared after the insert.
                int currentPos = vpOption.getCurrentItem();
                String ans = ((TextView) vpOption.findViewWithTag(currentPos).findViewById(R.id.etAnswer)).getText().toString();
                // The option letter comes from the list entry at the page's index, so list order
                // and pager order must agree.
                String optionNo = optionsModelList.get(currentPos).getsOptionNo();
                // Returns whether the write succeeded; only then are the toast shown and the
                // letter recorded.
                boolean update = dbAssetsHelper.insertCurrectAns(Integer.parseInt(id), optionNo, ans);
                OptionAdapter.answer = "";
                if (update) {
                    Toast.makeText(mContext, "Answer saved", Toast.LENGTH_SHORT).show();
                    if (optionNo.equalsIgnoreCase("a")) {
                        optionA = "A";
                    }
                    if (optionNo.equalsIgnoreCase("b")) {
                        optionB = "B";
                    }
                    if (optionNo.equalsIgnoreCase("c")) {
                        optionC = "C";
                    }
                    if (optionNo.equalsIgnoreCase("d")) {
                        optionD = "D";
                    }
                    if (optionNo.equalsIgnoreCase("e")) {
                        optionE = "E";
                    }
                }

                dbAssetsHelper.getAns(Integer.parseInt(id), optionNo);
                // Reload the options so the pager shows the saved answer
                optionsModelList = dbAssetsHelper.getOptions(Integer.parseInt(id));
                // A new adapter is built so the pages are recreated from the reloaded list. The
                // next line returns to the page that was shown when the answer was saved.
                optionAdapter = new OptionAdapter(mContext, id, optionsModelList, que_no);
                vpOption.setAdapter(optionAdapter);
                vpOption.setCurrentItem(currentPos);

            }
        });

        // Arrow listeners exist only outside the written answers flow, matching the clickability
        // set in init.
        if (!from.equalsIgnoreCase("writtenAns")) {
            ivLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After moving back one page, both arrows are re-evaluated from the new index.
                    // Example with 5 options: from index 1 this lands on 0, dimming and disabling
                    // the left arrow and enabling the right one.
                    vpOption.setCurrentItem(vpOption.getCurrentItem() - 1, true);
                    if (vpOption.getCurrentItem() == 0) {
                        ivLeft.setAlpha(0.5f);
                        ivLeft.setClickable(false);

                    } else {
                        ivLeft.setAlpha(1.0f);
                        ivLeft.setClickable(true);
                    }
                    if (vpOption.getCurrentItem() == optionsModelList.size() - 1) {
                        ivRight.setAlpha(0.5f);
                        ivRight.setClickable(false);

                    } else {
                        ivRight.setAlpha(1.0f);
                        ivRight.setClickable(true);

                    }
                }
            });

            ivRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example with 5 options: from index 3 this lands on 4, the last page, so the
                    // right arrow is dimmed and disabled and the left one re-enabled.
                    vpOption.setCurrentItem(vpOption.getCurrentItem() + 1, true);
                    if (vpOption.getCurrentItem() == optionsModelList.size()
                            - 1) {
                        ivRight.setAlpha(0.5f);
                        ivRight.setClickable(false);

                    } else {
                        ivRight.setAlpha(1.0f);
                        ivRight.setClickable(true);
                    }
                    if (vpOption.getCurrentItem() == 0) {
                        ivLeft.setAlpha(0.5f);
                        ivLeft.setClickable(false);
                    } else {
                        ivLeft.setAlpha(1.0f);
                        ivLeft.setClickable(true);
                    }
                }
            });
        }

    }

    @OnClick(R.id.ivBack)
    public void onBackClick() {
        // Outside the written answers flow, the caller receives RESULT_OK with the question id
        // under "id"; in that flow the activity only finishes, with no result set.
        if (!from.equalsIgnoreCase("writtenAns")) {
            que_no = getIntent().getStringExtra("id");
            Intent intent = new Intent();
            intent.putExtra("result", "result");
            intent.putExtra("id", que_no);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Gives the same outcome as onBackClick, so the system back button and the header back arrow
     * behave alike.
     */
    @Override
    public void onBackPressed() {
        if (!from.equalsIgnoreCase("writtenAns")) {
            que_no = getIntent().getStringExtra("id");
            Intent intent = new Intent();
            intent.putExtra("result", "result");
            intent.putExtra("id", que_no);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

    // Explanation for the given question and option page; empty when the question has none
    String getExplanation(int que_no, int positionOfViewPager) {
        // Only the question numbers listed in this chain have explanation arrays, and
        // positionOfViewPager must be a valid index into the matching array. Any other number
        // falls through to the empty string at the end.
        if (que_no == 31) {
            return WriteAnswer.arr31[positionOfViewPager];
        } else if (que_no == 32) {
            return WriteAnswer.arr32[positionOfViewPager];
        } else if (que_no == 33) {
            return WriteAnswer.arr33[positionOfViewPager];
        } else if (que_no == 64) {
            return WriteAnswer.arr64[positionOfViewPager];
        } else if (que_no == 65) {
            return WriteAnswer.arr65[positionOfViewPager];
        } else if (que_no == 66) {
            return WriteAnswer.arr66[positionOfViewPager];
        } else if (que_no == 97) {
            return WriteAnswer.arr97[positionOfViewPager];
        } else if (que_no == 98) {
            return WriteAnswer.arr98[positionOfViewPager];
        } else if (que_no == 99) {
            return WriteAnswer.arr99[positionOfViewPager];
        } else if (que_no == 130) {
            return WriteAnswer.arr130[positionOfViewPager];
        } else if (que_no == 131) {
            return WriteAnswer.arr131[positionOfViewPager];
        } else if (que_no == 132) {
            return WriteAnswer.arr132[positionOfViewPager];
        } else if (que_no == 163) {
            return WriteAnswer.arr163[positionOfViewPager];
        } else if (que_no == 164) {
            return WriteAnswer.arr164[positionOfViewPager];
        } else if (que_no == 165) {
            return WriteAnswer.arr165[positionOfViewPager];
        } else if (que_no == 201) {
            return WriteAnswer.arr201[positionOfViewPager];
        } else if (que_no == 202) {
            return WriteAnswer.arr202[positionOfViewPager];
        } else if (que_no == 203) {
            return WriteAnswer.arr203[positionOfViewPager];
        } else if (que_no == 234) {
            return WriteAnswer.arr234[positionOfViewPager];
        } else if (que_no == 235) {
            return WriteAnswer.arr235[positionOfViewPager];
        } else if (que_no == 236) {
            return WriteAnswer.arr236[positionOfViewPager];
        } else if (que_no == 267) {
            return WriteAnswer.arr267[positionOfViewPager];
        } else if (que_no == 268) {
            return WriteAnswer.arr268[positionOfViewPager];
        } else if (que_no == 269) {
            return WriteAnswer.arr269[positionOfViewPager];
        } else if (que_no == 299) {
            return WriteAnswer.arr299[positionOfViewPager];
        } else if (que_no == 300) {
            return WriteAnswer.arr300[positionOfViewPager];
        } else if (que_no == 301) {
            return WriteAnswer.arr301[positionOfViewPager];
        } else if (que_no == 332) {
            return WriteAnswer.arr332[positionOfViewPager];
        } else if (que_no == 333) {
            return WriteAnswer.arr333[positionOfViewPager];
        } else if (que_no == 334) {
            return WriteAnswer.arr334[positionOfViewPager];
        } else if (que_no == 366) {
            return WriteAnswer.arr366[positionOfViewPager];
        } else if (que_no == 367) {
            return WriteAnswer.arr367[positionOfViewPager];
        } else if (que_no == 368) {
            return WriteAnswer.arr368[positionOfViewPager];
        } else if (que_no == 399) {
            return WriteAnswer.arr399[positionOfViewPager];
        } else if (que_no == 400) {
            return WriteAnswer.arr400[positionOfViewPager];
        } else if (que_no == 401) {
            return WriteAnswer.arr401[positionOfViewPager];
        } else if (que_no == 432) {
            return WriteAnswer.arr432[positionOfViewPager];
        } else if (que_no == 433) {
            return WriteAnswer.arr433[positionOfViewPager];
        } else if (que_no == 434) {
            return WriteAnswer.arr434[positionOfViewPager];
        } else if (que_no == 465) {
            return WriteAnswer.arr465[positionOfViewPager];
        } else if (que_no == 466) {
            return WriteAnswer.arr466[positionOfViewPager];
        } else if (que_no == 467) {
            return WriteAnswer.arr467[positionOfViewPager];
        } else if (que_no == 498) {
            return WriteAnswer.arr498[positionOfViewPager];
        } else if (que_no == 499) {
            return WriteAnswer.arr499[positionOfViewPager];
        } else if (que_no == 500) {
            return WriteAnswer.arr500[positionOfViewPager];
        }
        return "";
    }

}
