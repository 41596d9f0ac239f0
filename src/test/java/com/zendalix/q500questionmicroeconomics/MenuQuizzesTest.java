/*
 * Drives each quiz entry of the home menu from end to end: it picks the item, captures the intent
 * that starts, builds ChapterDetailActivity from that intent, finishes the quiz, and then reads
 * the stored scores back through DBAssetsHelper and the menu's Scores list. The timed exam is
 * stepped with the paused main looper's clock, so its countdown, pause, reset and expiry can be
 * checked second by second.
 */
package com.zendalix.q500questionmicroeconomics;

import static com.zendalix.q500questionmicroeconomics.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zendalix.q500questionmicroeconomics.activities.ChapterDetailActivity;
import com.zendalix.q500questionmicroeconomics.activities.HomeActivity;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;
import com.zendalix.q500questionmicroeconomics.models.ExamScoresModel;
import com.zendalix.q500questionmicroeconomics.models.QuestionsModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class MenuQuizzesTest {
    private HomeActivity home;

    @Before
    public void setUp() {
        AppTestSupport.freshDatabase();
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Runs whatever is still queued on the main looper, such as pending countdown ticks, so
        // none of it spills into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent startFromMenu(int itemId) {
        AppTestSupport.pickMenu(home, itemId);
        // Returns the activity intent that the menu pick queued, or null when the pick starts
        // nothing, as with empty bookmarks.
        return shadowOf(home).getNextStartedActivity();
    }

    /** Moves to the last question and taps Show Result. */
    private static void showResult(ChapterDetailActivity quiz) {
        // The loop ends once Next is disabled, and the helper relies on that happening at the last
        // question; for the ten-question study quiz that takes nine taps.
        while (quiz.findViewById(R.id.tvNext).isEnabled()) {
            click(quiz.findViewById(R.id.tvNext));
        }
        click(quiz.findViewById(R.id.tvShowResult));
    }

    private ArrayList<ExamScoresModel> scores() {
        // A new helper on each call reads the scores table as it stands after the activities'
        // inserts.
        return new DBAssetsHelper(home).getExamScores();
    }

    /** The exam types that the menu's Scores list shows. */
    private ArrayList<String> scoreTypesListed() {
        AppTestSupport.pickMenu(home, R.id.menuScores);
        RecyclerView rvScores = home.findViewById(R.id.rvScores);
        ArrayList<String> types = new ArrayList<>();
        // Only rows laid out as children are read, which covers every stored score here because
        // each test stores at most a few.
        for (int i = 0; i < rvScores.getChildCount(); i++) {
            types.add(((TextView) rvScores.getChildAt(i).findViewById(R.id.tvExamType)).getText().toString());
        }
        return types;
    }

    private static AlertDialog acceptTimedExamDialog() {
        // Takes the newest dialog, checks its time-and-count message, and accepts it; the timed
        // tests do this before they read or step the clock.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Time allotted for this test is 60 minutes for 55 questions.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));
        return (AlertDialog) dialog;
    }

    @Test
    public void studyQuizDrawsTheBankUntimedAndStoresItsScore() {
        Intent intent = startFromMenu(R.id.menuStudyQuiz);
        ArrayList<QuestionsModel> questions = (ArrayList<QuestionsModel>) intent.getSerializableExtra("questions");
        // Ten matches the chapter counts on the home screen, 3 + 3 + 2 + 2, so the study quiz
        // takes the whole bank.
        assertEquals(10, questions.size());
        assertEquals("Study Quiz", intent.getStringExtra("type"));

        ChapterDetailActivity quiz = Robolectric.buildActivity(ChapterDetailActivity.class, intent).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        showResult(quiz);
        // Show Result was tapped without answering anything, so all ten questions count as
        // unanswered in the only score row.
        assertEquals(Integer.valueOf(10), scores().get(0).getsUnanswerd());
        assertEquals(java.util.Collections.singletonList("Study Quiz"), scoreTypesListed());
    }

    @Test
    public void timedExamCountsDownPausesResetsAndShowsTheResultWhenTimeRunsOut() {
        Intent intent = startFromMenu(R.id.menuTimedExam);
        assertEquals("fragment", intent.getStringExtra("from"));
        ChapterDetailActivity quiz = Robolectric.buildActivity(ChapterDetailActivity.class, intent).setup().get();
        acceptTimedExamDialog();
        TextView tvStartTime = quiz.findViewById(R.id.tvStartTime);
        TextView tvPlay = quiz.findViewById(R.id.tvPlay);
        assertEquals("00:59:59", tvStartTime.getText().toString());
        // The stepped clock drives the display: ten idle seconds move 00:59:59 to 00:59:49, two
        // paused minutes leave it unchanged, and one resumed second takes it to 00:59:48.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals("00:59:49", tvStartTime.getText().toString());

        click(tvPlay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals("00:59:49", tvStartTime.getText().toString());
        click(tvPlay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:59:48", tvStartTime.getText().toString());

        // Reset returns the display to 00:59:59 and leaves the countdown stopped, so five idle
        // seconds change nothing until Play is tapped again.
        click(quiz.findViewById(R.id.ivReset));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("00:59:59", tvStartTime.getText().toString());
        click(tvPlay);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("00:59:58", tvStartTime.getText().toString());

        // Sixty more minutes run the time out, and the expiry stores exactly one Timed Exam score
        // whose total formats to 00:59:59 and starts the score view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(60));
        ArrayList<ExamScoresModel> scores = scores();
        assertEquals(1, scores.size());
        assertEquals("Timed Exam", scores.get(0).getsExamType());
        assertEquals("00:59:59", ChapterDetailActivity.getDateFromMillis(scores.get(0).getsTotalTime()));
        // The score view is a HomeActivity built from the intent the expired exam started, and a
        // timed score shows its total and average time block.
        HomeActivity scoreView = Robolectric.buildActivity(HomeActivity.class, shadowOf(quiz).getNextStartedActivity()).setup().get();
        assertEquals(android.view.View.VISIBLE, scoreView.findViewById(R.id.clTotAvgTime).getVisibility());
        assertEquals("00:59:59", ((TextView) scoreView.findViewById(R.id.tvTotalTime)).getText().toString());
        assertEquals(java.util.Collections.singletonList("Timed Exam"), scoreTypesListed());
    }

    @Test
    public void timedExamFinishedEarlyStoresOneScoreOnly() {
        ActivityController<ChapterDetailActivity> controller =
                Robolectric.buildActivity(ChapterDetailActivity.class, startFromMenu(R.id.menuTimedExam)).setup();
        acceptTimedExamDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        showResult(controller.get());
        assertEquals(1, scores().size());
        // Show Result starts the score view in a cleared task: the system destroys the exam.
        controller.pause().stop().destroy();
        // Stepping past the full hour checks that nothing firing after destroy adds a second
        // score.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(61));
        assertEquals(1, scores().size());
    }

    @Test
    public void bookmarksSaySoWhenEmptyElseQuizTheBookmarkedQuestions() {
        AppTestSupport.pickMenu(home, R.id.menuBookmarks);
        // With nothing bookmarked, the pick starts no activity, shows a toast, and leaves the
        // title on Chapters.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertEquals("No bookmarked questions yet", ShadowToast.getTextOfLatestToast());
        assertEquals("Chapters", HomeActivity.tvTitle.getText().toString());

        ChapterDetailActivity chapter = AppTestSupport.openChapter(1);
        // Bookmarking the first question of chapter 1 gives the menu a single question, whose pId
        // is 1.
        click(chapter.findViewById(R.id.ivBookmark));

        Intent intent = startFromMenu(R.id.menuBookmarks);
        ArrayList<QuestionsModel> questions = (ArrayList<QuestionsModel>) intent.getSerializableExtra("questions");
        assertEquals(1, questions.size());
        assertEquals(Integer.valueOf(1), questions.get(0).getpId());
        showResult(Robolectric.buildActivity(ChapterDetailActivity.class, intent).setup().get());
        // Each quiz kind stores its score under its own type name, and the Scores list shows that
        // name as the row's type.
        assertEquals(java.util.Collections.singletonList("Bookmarks"), scoreTypesListed());
    }
}
