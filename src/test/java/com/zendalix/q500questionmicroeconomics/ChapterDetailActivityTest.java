/*
 * Robolectric tests that drive ChapterDetailActivity through the same intent a chapter tap in
 * HomeActivity starts, each from a fresh copy of the bundled database. They check the question
 * page, options and counter, answer checking and its colors, the explanation, lasting bookmarks,
 * the stopwatch, and the scoring path back to HomeActivity's score view. Expected texts and counts
 * come from the shipped data: the first chapter, "Scarcity and Choice", has three questions, and
 * the right answer to the first is the second option.
 */
package com.zendalix.q500questionmicroeconomics;

import static com.zendalix.q500questionmicroeconomics.AppTestSupport.background;
import static com.zendalix.q500questionmicroeconomics.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zendalix.q500questionmicroeconomics.activities.ChapterDetailActivity;
import com.zendalix.q500questionmicroeconomics.activities.HomeActivity;
import com.zendalix.q500questionmicroeconomics.activities.WebViewActivity;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;
import com.zendalix.q500questionmicroeconomics.models.ExamScoresModel;
import com.zendalix.q500questionmicroeconomics.utilities.Functions;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChapterDetailActivityTest {
    /**
     * Set by each open, so text and color read from the activity opened last.
     */
    private ChapterDetailActivity activity;

    @Before
    public void setUp() {
        // Deleting the copied database makes the next helper copy it anew, so bookmarks and scores
        // from one test never reach another.
        AppTestSupport.freshDatabase();
    }

    @After
    public void tearDown() {
        // Runs tasks still queued on the main looper so none spill into the next test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the first chapter (row 1, under its section header) as a tap on the list does. */
    private ChapterDetailActivity openFirstChapter() {
        // Row 0 is the section header, so row 1 is the first chapter.
        Intent intent = AppTestSupport.openChapterRow(1);
        assertEquals("Scarcity and Choice", intent.getStringExtra("type"));
        activity = Robolectric.buildActivity(ChapterDetailActivity.class, intent).setup().get();
        return activity;
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    private int color(int id) {
        return ContextCompat.getColor(activity, id);
    }

    @Test
    public void questionShowsItsPageOptionsAndCounterAndNavigates() {
        openFirstChapter();
        String page = shadowOf((WebView) activity.findViewById(R.id.wvTitle)).getLastLoadedUrl();
        // Question 1's page loads as a file URL from the folder HomeActivity copied the pages to.
        assertEquals("file://" + Functions.htmlFolderPath + "/question_1.html", page);
        // Strips the scheme to check that the copy exists on disk.
        assertTrue(new File(page.substring("file://".length())).exists());
        assertEquals("Scarcity and Choice", text(R.id.tvTitle).getText().toString());
        assertEquals("(A) The money price paid", text(R.id.tvAnswer1).getText().toString());
        assertEquals(View.VISIBLE, text(R.id.tvAnswer4).getVisibility());
        // Question 1 has four options, so the fifth row is hidden.
        assertEquals(View.GONE, text(R.id.tvAnswer5).getVisibility());
        assertEquals("1", text(R.id.tvCurrentValue).getText().toString());
        // The chapter has three questions.
        assertEquals("3", text(R.id.tvTotalValue).getText().toString());
        assertFalse(text(R.id.tvPrevious).isEnabled());

        click(text(R.id.tvNext));
        assertEquals("2", text(R.id.tvCurrentValue).getText().toString());
        assertEquals("(E) Bank deposits", text(R.id.tvAnswer5).getText().toString());
        // The progress bar follows the question shown: 2 of 3.
        assertEquals(2, activity.<android.widget.ProgressBar>findViewById(R.id.pbQuestions).getProgress());
        assertTrue(text(R.id.tvPrevious).isEnabled());

        click(text(R.id.tvNext));
        assertEquals(View.GONE, text(R.id.tvAnswer5).getVisibility());
        // On the last question, Next is disabled and Show Result takes its place.
        assertFalse(text(R.id.tvNext).isEnabled());
        assertEquals(View.VISIBLE, text(R.id.tvShowResult).getVisibility());
        click(text(R.id.tvPrevious));
        assertEquals("2", text(R.id.tvCurrentValue).getText().toString());
        // Leaving the last question hides Show Result again.
        assertEquals(View.GONE, text(R.id.tvShowResult).getVisibility());
    }

    @Test
    public void aTappedLinkInAQuestionPageShowsTheChaptersFirstQuestion() throws Exception {
        // Row 4 opens a chapter whose second question is question 32.
        activity = AppTestSupport.openChapter(4);
        click(text(R.id.tvNext));
        WebView wvTitle = activity.findViewById(R.id.wvTitle);
        File page = new File(Functions.htmlFolderPath, "question_32.html");
        assertEquals("file://" + page, shadowOf(wvTitle).getLastLoadedUrl());
        // The page links to question_31.html by a relative name, which resolves inside the same
        // folder.
        assertTrue(new String(Files.readAllBytes(page.toPath())).contains("<a href=\"question_31.html\">"));
        final Uri link = Uri.parse("file://" + Functions.htmlFolderPath + "/question_31.html");
        // A stub request for that link; the page's client must claim it and load it in the same
        // WebView.
        assertTrue(shadowOf(wvTitle).getWebViewClient().shouldOverrideUrlLoading(wvTitle, new WebResourceRequest() {
            public Uri getUrl() { return link; }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        }));
        // The linked page has replaced question 32 in the WebView, and its file exists.
        assertEquals(link.toString(), shadowOf(wvTitle).getLastLoadedUrl());
        assertTrue(new File(link.getPath()).exists());
    }

    @Test
    public void rightChoiceTurnsGreenAndLocksThenExplanationOpens() {
        openFirstChapter();
        click(text(R.id.tvAnswer2));
        // A picked but unchecked option is yellow, and Check appears.
        assertEquals(color(R.color.colorYellow), background(text(R.id.tvAnswer2)));
        assertEquals(View.VISIBLE, text(R.id.tvCheck).getVisibility());

        click(text(R.id.tvCheck));
        // After Check, the right pick turns green, other options stay white and are disabled, so
        // the answer can no longer change.
        assertEquals(color(R.color.colorGreen), background(text(R.id.tvAnswer2)));
        assertEquals(color(R.color.colorWhite), background(text(R.id.tvAnswer1)));
        assertFalse(text(R.id.tvAnswer1).isEnabled());
        // The Check button turns into the Explanation button.
        assertEquals("Explanation", text(R.id.tvCheck).getText().toString());

        click(text(R.id.tvCheck));
        // The explanation opens in WebViewActivity, and its text travels in the intent.
        Intent explanation = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), explanation.getComponent().getClassName());
        WebViewActivity webView = Robolectric.buildActivity(WebViewActivity.class, explanation).setup().get();
        assertEquals("Explanation", ((TextView) webView.findViewById(R.id.tvTitle)).getText().toString());
        // The text is read back from loadDataWithBaseURL, since no URL is loaded.
        String shown = shadowOf((WebView) webView.findViewById(R.id.wvContent)).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("value of the best alternative you give up"));
    }

    @Test
    public void wrongChoiceTurnsRedBesideTheRightOneAndNoChoiceChecksNothing() {
        openFirstChapter();
        // Check with nothing picked changes no color and keeps every option enabled.
        click(text(R.id.tvCheck));
        for (int id : new int[]{R.id.tvAnswer1, R.id.tvAnswer2, R.id.tvAnswer3, R.id.tvAnswer4}) {
            assertEquals(color(R.color.colorWhite), background(text(id)));
            assertTrue(text(id).isEnabled());
        }
        assertEquals("Check", text(R.id.tvCheck).getText().toString());

        click(text(R.id.tvAnswer3));
        click(text(R.id.tvCheck));
        // A wrong pick turns red beside the right option in green; the rest stay white.
        assertEquals(color(R.color.colorRed), background(text(R.id.tvAnswer3)));
        assertEquals(color(R.color.colorGreen), background(text(R.id.tvAnswer2)));
        assertEquals(color(R.color.colorWhite), background(text(R.id.tvAnswer4)));
    }

    @Test
    public void bookmarkTogglesAndStaysInTheDatabase() {
        openFirstChapter();
        ImageView ivBookmark = activity.findViewById(R.id.ivBookmark);
        click(ivBookmark);
        // The icon is identified by the drawable resource it was created from.
        assertEquals(R.drawable.ic_bookmark_active, shadowOf(ivBookmark.getDrawable()).getCreatedFromResId());

        // Reopening reads the bookmark from the database again, so the active icon shows it was
        // stored.
        openFirstChapter();
        ivBookmark = activity.findViewById(R.id.ivBookmark);
        assertEquals(R.drawable.ic_bookmark_active, shadowOf(ivBookmark.getDrawable()).getCreatedFromResId());
        click(ivBookmark);
        assertEquals(R.drawable.ic_bookmark_inactive, shadowOf(ivBookmark.getDrawable()).getCreatedFromResId());
        // Removing the bookmark clears it in the database as well, so no bookmarked question is
        // left.
        assertTrue(new DBAssetsHelper(activity).getBookmarkedQuestions().isEmpty());
    }

    @Test
    public void stopwatchRunsPausesResumesResetsAndMovesOnAfter69Seconds() {
        openFirstChapter();
        // The stopwatch icon shows the timer and its controls.
        click(activity.findViewById(R.id.ivStopWatch));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clTimer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clPlayPause).getVisibility());

        click(text(R.id.tvPlay));
        // idleFor advances the looper's clock, so 5 seconds pass without waiting; the reading
        // lands between 00:00:01 and 00:00:09.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        String total = text(R.id.tvStartTime).getText().toString();
        assertTrue(total, total.startsWith("00:00:0") && !total.equals("00:00:00"));
        // Both time labels show the same total.
        assertEquals(total, text(R.id.tvEndTime).getText().toString());

        click(text(R.id.tvPlay));
        // A second tap pauses the timer: the button reads RESUME and the time stays put over 10
        // seconds.
        assertEquals("RESUME", text(R.id.tvPlay).getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(total, text(R.id.tvStartTime).getText().toString());

        click(text(R.id.tvPlay));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The strings compare correctly as times because both are zero-padded HH:MM:SS.
        assertTrue(text(R.id.tvStartTime).getText().toString().compareTo(total) > 0);

        click(activity.findViewById(R.id.ivReset));
        // Reset zeroes the time and returns the button to START.
        assertEquals("00:00:00", text(R.id.tvStartTime).getText().toString());
        assertEquals("START", text(R.id.tvPlay).getText().toString());

        click(text(R.id.tvPlay));
        // 72 seconds run past the 69 in the test's name, so the activity has moved on to question
        // 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(72));
        assertEquals("2", text(R.id.tvCurrentValue).getText().toString());
    }

    @Test
    public void showResultScoresEveryQuestionStoresOneScoreAndShowsIt() {
        openFirstChapter();
        click(text(R.id.tvAnswer2));
        // The first answer is right (option 2), the second is wrong (option 1) and the third is
        // left blank, giving 1 correct, 1 incorrect and 1 unanswered out of 3.
        click(text(R.id.tvNext));
        click(text(R.id.tvAnswer1));
        click(text(R.id.tvNext));
        click(text(R.id.tvShowResult));

        ArrayList<ExamScoresModel> scores = new DBAssetsHelper(activity).getExamScores();
        // Show Result stores exactly one score.
        assertEquals(1, scores.size());
        ExamScoresModel score = scores.get(0);
        assertEquals(Integer.valueOf(1), score.getsCorrect());
        assertEquals(Integer.valueOf(1), score.getsIncorrect());
        assertEquals(Integer.valueOf(1), score.getsUnanswerd());
        assertEquals(Integer.valueOf(3), score.getsNoOfQuestions());
        // The score type is the chapter name that came in as "type".
        assertEquals("Scarcity and Choice", score.getsExamType());

        Intent scoreView = shadowOf(activity).getNextStartedActivity();
        // The started intent reopens HomeActivity in score view for the new score's pId.
        assertEquals("scoreview", scoreView.getStringExtra("display"));
        assertEquals(String.valueOf(score.getpId()), scoreView.getStringExtra("pId"));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, scoreView).setup().get();
        // The static header fields now point at this HomeActivity's views.
        assertEquals("Score", HomeActivity.tvTitle.getText().toString());
        assertEquals(View.GONE, HomeActivity.ivMenu.getVisibility());
        assertEquals("1", ((TextView) home.findViewById(R.id.tvCorrectValue)).getText().toString());
        assertEquals("1", ((TextView) home.findViewById(R.id.tvUnanswered)).getText().toString());
        // For this chapter quiz, the total and average time block is hidden.
        assertEquals(View.GONE, home.findViewById(R.id.clTotAvgTime).getVisibility());
        String answers = shadowOf((WebView) home.findViewById(R.id.wvAnswer)).getLastLoadData().data;
        // loadData carries the answers URL-encoded, so a space appears as %20.
        assertTrue(answers, answers.contains("Opportunity%20cost"));

        // Back from the score view returns to the chapter list and brings the menu back.
        click(HomeActivity.ivBack);
        assertEquals(View.VISIBLE, home.findViewById(R.id.rvChapters).getVisibility());
        assertEquals("Chapters", HomeActivity.tvTitle.getText().toString());
        assertEquals(View.VISIBLE, HomeActivity.ivMenu.getVisibility());
    }
}
