/*
 * Builds the home screen. onCreate binds the header and the two lists, copies the bundled question
 * pages to storage and opens the database. It then shows either the chapter list or, for a
 * score-view intent, a ScoreFragment. The two RecyclerViews and the fragment container take turns
 * in one screen: showList shows one list and removes any fragment, while showFragment hides both
 * lists. Menu picks and chapter taps read questions through the one DBAssetsHelper and hand them
 * to ChapterDetailActivity in a single intent.
 */
package com.zendalix.q500questionmicroeconomics.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zendalix.q500questionmicroeconomics.R;
import com.zendalix.q500questionmicroeconomics.adapters.ChaptersAdapter;
import com.zendalix.q500questionmicroeconomics.adapters.PracticeTestScoreAdapter;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;
import com.zendalix.q500questionmicroeconomics.fragments.ScoreFragment;
import com.zendalix.q500questionmicroeconomics.fragments.WrittenAnswerFragment;
import com.zendalix.q500questionmicroeconomics.interfaces.RecyclerViewClickListener;
import com.zendalix.q500questionmicroeconomics.models.HeaderSection;
import com.zendalix.q500questionmicroeconomics.models.ItemSection;
import com.zendalix.q500questionmicroeconomics.models.QuestionsModel;
import com.zendalix.q500questionmicroeconomics.utilities.Functions;
import com.zendalix.q500questionmicroeconomics.utilities.RecyclerItemTouchHelper;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;

/**
 * The launcher. Lists the chapters under their sections; the menu reaches the quizzes, the
 * written answers and the scores. Started with "display" = "scoreview" and a "pId", it shows that
 * score. The header views are static, so the fragments can set them.
 */
public class HomeActivity extends AppCompatActivity implements RecyclerViewClickListener, RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
    /**
     * Rebound in every onCreate, so they point at the views of the HomeActivity created last.
     */
    public static ImageView ivMenu, ivBack, ivInfo, ivEye, ivStopWatch;
    public static TextView tvTitle;
    /**
     * Asset folder of the question pages, and the prefix of every asset path opened in
     * copyQuestionPages.
     */
    private static final String QUESTION_PAGES = "q500questionmicroeconomics";
    private RecyclerView rvChapters, rvScores;
    private DBAssetsHelper dbAssetsHelper;
    /**
     * Kept from showChapters so that a tap's section and item indexes resolve against the same
     * list the adapter shows.
     */
    private ArrayList<HeaderSection> headerSectionArrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ivMenu = findViewById(R.id.ivMenu);
        ivBack = findViewById(R.id.ivBack);
        tvTitle = findViewById(R.id.tvTitle);
        ivInfo = findViewById(R.id.ivInfo);
        ivEye = findViewById(R.id.ivEye);
        ivStopWatch = findViewById(R.id.ivStopWatch);
        rvChapters = findViewById(R.id.rvChapters);
        rvScores = findViewById(R.id.rvScores);
        rvChapters.setLayoutManager(new LinearLayoutManager(this));
        rvScores.setLayoutManager(new LinearLayoutManager(this));
        // A row of the scores is deleted by a swipe to the left.
        new ItemTouchHelper(new RecyclerItemTouchHelper(0, ItemTouchHelper.LEFT, this)).attachToRecyclerView(rvScores);
        ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMenu();
            }
        });

        // Runs on every start but copies only missing pages, so later starts cost little more than
        // one asset listing. A failure is only logged, so the home screen still opens.
        copyQuestionPages();
        dbAssetsHelper = new DBAssetsHelper(this);
        // The literal goes first, so a missing "display" extra (null) falls through to the chapter
        // list.
        if ("scoreview".equals(getIntent().getStringExtra("display"))) {
            Bundle bundle = new Bundle();
            // The pId is passed on as the String the caller put in the intent.
            bundle.putString("pId", getIntent().getStringExtra("pId"));
            ScoreFragment scoreFragment = new ScoreFragment();
            scoreFragment.setArguments(bundle);
            showFragment(scoreFragment);
            // The menu icon is swapped for the back arrow; back then leads to the chapter list.
            ivMenu.setVisibility(View.GONE);
            ivBack.setVisibility(View.VISIBLE);
        } else {
            showChapters();
        }
    }

    /**
     * Copies each question page that is not there yet from assets to Functions.htmlFolderPath,
     * where ChapterDetailActivity loads it.
     */
    private void copyQuestionPages() {
        File folder = new File(Functions.htmlFolderPath);
        // The result of mkdirs is not checked; if the folder is missing, the copy below fails with
        // an IOException that the outer catch logs.
        folder.mkdirs();
        try {
            // Each asset name is copied under the same name, e.g. question_1.html, which keeps
            // relative links between pages working.
            for (String name : getAssets().list(QUESTION_PAGES)) {
                File page = new File(folder, name);
                // Pages already on disk are kept as they are; only missing ones are copied.
                if (!page.exists()) {
                    try (InputStream in = getAssets().open(QUESTION_PAGES + "/" + name)) {
                        // Files.copy without options fails if the target exists, which the exists
                        // check above has ruled out.
                        Files.copy(in, page.toPath());
                    } catch (IOException e) {
                        // A partial page is removed, so the next start copies it again.
                        page.delete();
                        // Rethrown so the outer catch logs it. This also ends the loop, so later
                        // missing pages wait for the next start.
                        throw e;
                    }
                }
            }
        } catch (IOException e) {
            Log.d("file", "Failed to copy the question pages", e);
        }
    }

    private void showMenu() {
        PopupMenu popupMenu = new PopupMenu(this, ivMenu);
        popupMenu.inflate(R.menu.menu_home);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                onMenuClicked(item.getItemId());
                // Returning true marks the pick as handled.
                return true;
            }
        });
        popupMenu.show();
    }

    private void onMenuClicked(int itemId) {
        switch (itemId) {
            case R.id.menuStudyQuiz:
                // Both exams draw 55 random questions; if the bank holds fewer, all of them come
                // back.
                startQuiz(dbAssetsHelper.getRandomQuestions(55), getString(R.string.study_quiz), "menu");
                break;
            case R.id.menuTimedExam:
                // "fragment" makes ChapterDetailActivity run the 60 minute countdown.
                startQuiz(dbAssetsHelper.getRandomQuestions(55), getString(R.string.timed_exam), "fragment");
                break;
            case R.id.menuBookmarks:
                ArrayList<QuestionsModel> bookmarks = dbAssetsHelper.getBookmarkedQuestions();
                // An empty bookmark list would start a quiz with no questions, so a toast is shown
                // instead.
                if (bookmarks.isEmpty()) {
                    Toast.makeText(this, getString(R.string.no_bookmarks), Toast.LENGTH_SHORT).show();
                } else {
                    startQuiz(bookmarks, getString(R.string.bookmark), "menu");
                }
                break;
            case R.id.menuWrittenAnswers:
                showFragment(new WrittenAnswerFragment());
                break;
            case R.id.menuScores:
                // Scores are read again on each pick, so a score saved since the last visit is
                // listed.
                showList(rvScores, new PracticeTestScoreAdapter(this, dbAssetsHelper.getExamScores()), getString(R.string.scores));
                break;
            default:
                // Any other menu id falls back to the chapter list.
                showChapters();
        }
    }

    private void showChapters() {
        // Read again each time, and the field is replaced, so later taps resolve against this new
        // list.
        headerSectionArrayList = dbAssetsHelper.getHeaderSections();
        showList(rvChapters, new ChaptersAdapter(this, headerSectionArrayList, dbAssetsHelper, this), getString(R.string.chapters));
    }

    private void showList(RecyclerView list, RecyclerView.Adapter adapter, String title) {
        // A fragment shown before, such as a score or the written answers, is removed so it does
        // not cover the list.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        // Exactly one list ends up visible; comparing by reference decides which one.
        rvChapters.setVisibility(list == rvChapters ? View.VISIBLE : View.GONE);
        rvScores.setVisibility(list == rvScores ? View.VISIBLE : View.GONE);
        list.setAdapter(adapter);
        tvTitle.setText(title);
        ivBack.setVisibility(View.GONE);
        ivMenu.setVisibility(View.VISIBLE);
    }

    private void showFragment(Fragment fragment) {
        rvChapters.setVisibility(View.GONE);
        rvScores.setVisibility(View.GONE);
        // replace drops whatever fragment was in the container, so only one fragment is shown at a
        // time.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commit();
    }

    /**
     * The quiz screen takes the questions, shows the type as its title and stores its score
     * under that type.
     */
    private void startQuiz(ArrayList<QuestionsModel> questions, String type, String from) {
        // "from" tells the quiz screen how it was reached: "menu", "fragment" or "chapters".
        startActivity(new Intent(this, ChapterDetailActivity.class)
                .putExtra("questions", questions)
                .putExtra("title", type)
                .putExtra("type", type)
                .putExtra("from", from));
    }

    /**
     * A chapter row, given by its section and its place in the section.
     */
    @Override
    public void recyclerViewListClicked(View v, int sectionIndex, int itemIndex, String sTestType) {
        // For example, section 0 and item 0 give the first chapter of the first section. This
        // relies on showChapters having filled headerSectionArrayList.
        ItemSection chapter = headerSectionArrayList.get(sectionIndex).getItemSections().get(itemIndex);
        // The chapter name becomes both the title and the score type, as "Scarcity and Choice" in
        // the tests shows.
        startQuiz(dbAssetsHelper.getChapterQuestions(chapter.getpID()), chapter.getqName(), "chapters");
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position) {
        ((PracticeTestScoreAdapter) rvScores.getAdapter()).removeItem(position);
    }

    /**
     * Back from any other view returns to the chapter list; from the chapter list it leaves.
     */
    @Override
    public void onBackPressed() {
        // A visible chapter list is the sign of being home; score views and fragments leave it
        // GONE.
        if (rvChapters.getVisibility() == View.VISIBLE) {
            super.onBackPressed();
        } else {
            showChapters();
        }
    }
}
