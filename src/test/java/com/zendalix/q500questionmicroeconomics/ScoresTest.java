/*
 * Seeds four scores of different kinds directly through DBAssetsHelper. It then checks how the
 * menu's Scores list lays them out, how tapping a row opens that score's answers in
 * ScoreDetailActivity, and how a left swipe moves only the row's foreground before deleting that
 * single score.
 */
package com.zendalix.q500questionmicroeconomics;

import static com.zendalix.q500questionmicroeconomics.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendalix.q500questionmicroeconomics.activities.HomeActivity;
import com.zendalix.q500questionmicroeconomics.activities.ScoreDetailActivity;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;
import com.zendalix.q500questionmicroeconomics.models.ExamScoresModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest {
    private HomeActivity home;
    private DBAssetsHelper dbAssetsHelper;

    @Before
    public void setUp() {
        AppTestSupport.freshDatabase();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        dbAssetsHelper = new DBAssetsHelper(home);
        // The insert order fixes the row positions the tests use: 0 is Study Quiz, 1 is Timed
        // Exam, 2 is Bookmarks, and 3 is the chapter score.
        store("Study Quiz", 0, "<br><br><p>first</p><br><br><p>second</p>");
        store("Timed Exam", 125000, "<br><br><p>only</p>");
        store("Bookmarks", 0, "<br><br><p>marked</p>");
        store("Scarcity and Choice", 60000, "<br><br><p>a</p><br><br><p>b</p><br><br><p>c</p>");
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void store(String type, int totalTime, String answers) {
        // Each seeded score has one correct, one incorrect and one unanswered question out of
        // three, and its average time is a third of its total: 125000 ms gives 41666 ms, shown as
        // 00:00:41, beside a total of 00:02:05.
        dbAssetsHelper.insertExamScores(1, 1, 1, totalTime, totalTime / 3, type, 3, "12/17/26 7:00 PM", answers, home);
    }

    private RecyclerView openScores() {
        AppTestSupport.pickMenu(home, R.id.menuScores);
        return home.findViewById(R.id.rvScores);
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void rowsShowTheirTypeCountsAndTheViewsOfTheirKind() {
        RecyclerView rvScores = openScores();
        assertEquals("Scores", HomeActivity.tvTitle.getText().toString());
        assertEquals(4, rvScores.getChildCount());
        for (int i = 0; i < 4; i++) {
            View row = rvScores.getChildAt(i);
            // Only the chapter-named score in row 3 shows the chapter question count instead of
            // the plain count and colon, and rows 1 and 3 alone carry time, so only they show the
            // time blocks.
            boolean chapter = i == 3, timed = i == 1 || i == 3;
            assertEquals(chapter, shown(row, R.id.tvChaptersTotalQuestion));
            assertEquals(!chapter, shown(row, R.id.tvTotalQuestion) && shown(row, R.id.tvColon));
            assertEquals(timed, shown(row, R.id.clTime) && shown(row, R.id.clTotalTime));
        }
        assertEquals(Arrays.asList("Timed Exam", "12/17/26 7:00 PM", "Questions", ":", "3", "Correct", "1",
                "Incorrect", "1", "Unanswered", "1", "Total time", "00:02:05", "Average time", "00:00:41"),
                AppTestSupport.texts(rvScores.getChildAt(1)));
    }

    @Test
    public void tappingARowListsThatScoresAnswers() {
        // Row 3's answer string holds three paragraphs, a, b and c, and the detail screen lists
        // them after its Score title.
        click(openScores().getChildAt(3));
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ScoreDetailActivity.class.getName(), intent.getComponent().getClassName());
        ScoreDetailActivity detail = Robolectric.buildActivity(ScoreDetailActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("Score", "a", "b", "c"), AppTestSupport.texts(detail.getWindow().getDecorView()));
    }

    @Test
    public void swipingARowLeftMovesItsForegroundThenDeletesOnlyThatScore() {
        RecyclerView rvScores = openScores();
        View row = rvScores.getChildAt(1);
        // The drag starts 10 px from the right edge and moves left by a twelfth of the width on
        // each of ten steps, 50 ms apart, then lifts near the left edge.
        float y = row.getTop() + row.getHeight() / 2f, width = rvScores.getWidth();
        long now = SystemClock.uptimeMillis();
        rvScores.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, width - 10, y, 0));
        for (int step = 1; step <= 10; step++) {
            rvScores.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 50, MotionEvent.ACTION_MOVE,
                    width - 10 - step * width / 12, y, 0));
        }
        // Drawing the list once lets the drag offset reach the row at draw time, so the
        // translations read below reflect the swipe.
        rvScores.draw(new Canvas(Bitmap.createBitmap((int) width, rvScores.getHeight(), Bitmap.Config.ARGB_8888)));
        assertTrue(row.findViewById(R.id.view_foreground).getTranslationX() < 0);
        // The foreground slides left while the background stays in place, which uncovers it.
        assertEquals(0f, row.findViewById(R.id.view_background).getTranslationX(), 0f);

        rvScores.dispatchTouchEvent(MotionEvent.obtain(now, now + 600, MotionEvent.ACTION_UP,
                width / 10, y, 0));
        // Two idle seconds let the swipe-out finish and the delete run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        ArrayList<String> types = new ArrayList<>();
        ArrayList<ExamScoresModel> scores = dbAssetsHelper.getExamScores();
        for (ExamScoresModel score : scores) {
            types.add(score.getsExamType());
        }
        // Only the timed score is gone, and the other scores keep their order.
        assertEquals(Arrays.asList("Study Quiz", "Bookmarks", "Scarcity and Choice"), types);
        assertEquals(3, rvScores.getAdapter().getItemCount());
        // The rows below the deleted one open their own scores, though they were not bound again.
        for (int i = 0; i < 3; i++) {
            click(rvScores.findViewHolderForAdapterPosition(i).itemView);
            // Each remaining row must start the detail screen with the pId of the score now at its
            // position, checked against the database order.
            assertEquals(String.valueOf(scores.get(i).getpId()),
                    shadowOf(home).getNextStartedActivity().getStringExtra("pId"));
        }
        // Reopening the list rebuilds it from the database, giving three rows with Bookmarks now
        // at position 1.
        rvScores = openScores();
        assertEquals(3, rvScores.getChildCount());
        assertEquals("Bookmarks", ((TextView) rvScores.getChildAt(1).findViewById(R.id.tvExamType)).getText().toString());
    }
}
