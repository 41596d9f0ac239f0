/*
 * Checks the written-answer questions of chapters 3 and 4. It covers which Write Answer buttons a
 * question shows, how WriteAnswerActivity pages between lettered parts and saves text for each
 * question and part, how its result turns the chapter's button into View Answer, and how the
 * Written Answers menu groups saved parts by chapter and opens each one on its own part.
 */
package com.zendalix.q500questionmicroeconomics;

import static com.zendalix.q500questionmicroeconomics.AppTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zendalix.q500questionmicroeconomics.activities.ChapterDetailActivity;
import com.zendalix.q500questionmicroeconomics.activities.HomeActivity;
import com.zendalix.q500questionmicroeconomics.activities.WriteAnswer;
import com.zendalix.q500questionmicroeconomics.activities.WriteAnswerActivity;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WrittenAnswersTest {
    /**
     * These are row indices in the home chapter list, counting the two section headers: Part 2's
     * header sits at 3, so chapters 3 and 4 are at 4 and 5.
     */
    private static final int CHAPTER_3_ROW = 4, CHAPTER_4_ROW = 5;

    @Before
    public void setUp() {
        AppTestSupport.freshDatabase();
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the pager whose part is the letter part. */
    private static View page(ViewPager pager, String part) {
        // Only pages the pager currently holds as children are searched, and a page is matched by
        // the "(X)" marker in its option text rather than by its index.
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            if (((TextView) child.findViewById(R.id.tvOption)).getText().toString().contains("(" + part + ")")) {
                return child;
            }
        }
        throw new AssertionError("no page of part " + part);
    }

    private static String explanationShownOnCheck(Activity activity) {
        click(activity.findViewById(R.id.tvCheck));
        // Check starts an activity whose url extra is the explanation, and this helper returns
        // that extra.
        return shadowOf(activity).getNextStartedActivity().getStringExtra("url");
    }

    private static void swipeLeft(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 100, 0));
        // The drag moves from x 300 to 0 in 20 px steps over 300 ms at a fixed height.
        for (int x = 280; x >= 0; x -= 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now + 300 - x, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 300, MotionEvent.ACTION_UP, 0, 100, 0));
    }

    @Test
    public void writtenQuestionShowsOneWriteButtonPerPartAndItsOptionsTakeNoTaps() {
        ChapterDetailActivity chapter = AppTestSupport.openChapter(CHAPTER_3_ROW);
        // Chapter 3 opens on question 31, whose four parts each get a Write Answer button, while
        // the fifth button stays gone and the answer options take no clicks.
        assertEquals("31", ((TextView) chapter.findViewById(R.id.tvCurrentValue)).getText().toString());
        for (int id : new int[]{R.id.tvWriteAns1, R.id.tvWriteAns2, R.id.tvWriteAns3, R.id.tvWriteAns4}) {
            assertEquals(View.VISIBLE, chapter.findViewById(id).getVisibility());
            assertEquals("Write Answer", ((TextView) chapter.findViewById(id)).getText().toString());
        }
        assertEquals(View.GONE, chapter.findViewById(R.id.tvWriteAns5).getVisibility());
        assertFalse(chapter.findViewById(R.id.tvAnswer1).isClickable());

        // Chapter 4's first question has three parts, and the next question, 34, shows a fifth.
        chapter = AppTestSupport.openChapter(CHAPTER_4_ROW);
        assertEquals(View.VISIBLE, chapter.findViewById(R.id.tvWriteAns3).getVisibility());
        assertEquals(View.GONE, chapter.findViewById(R.id.tvWriteAns4).getVisibility());
        click(chapter.findViewById(R.id.tvNext));
        assertEquals("34", ((TextView) chapter.findViewById(R.id.tvCurrentValue)).getText().toString());
        assertEquals(View.VISIBLE, chapter.findViewById(R.id.tvWriteAns5).getVisibility());
    }

    @Test
    public void writeSaveAndCheckAPartThenBackShowsItAsViewAnswer() {
        ChapterDetailActivity chapter = AppTestSupport.openChapter(CHAPTER_3_ROW);
        // Part B's button starts the writer for a result, so Back later reaches the chapter
        // through receiveResult.
        click(chapter.findViewById(R.id.tvWriteAns2));
        Intent writeIntent = shadowOf(chapter).getNextStartedActivityForResult().intent;
        WriteAnswerActivity write = Robolectric.buildActivity(WriteAnswerActivity.class, writeIntent).setup().get();
        ViewPager vpOption = write.findViewById(R.id.vpOption);
        View ivLeft = write.findViewById(R.id.iv_left), ivRight = write.findViewById(R.id.iv_right);
        assertEquals("Write Answer", ((TextView) write.findViewById(R.id.tvTitle)).getText().toString());
        // The pager opens on the tapped part, which is index 1 for B.
        assertEquals(1, vpOption.getCurrentItem());
        assertTrue(((TextView) page(vpOption, "B").findViewById(R.id.tvOption)).getText().toString()
                .startsWith("31. (B) What should a layer"));

        // A finger swipe does not turn the pager; only the arrows do. Two right taps reach index
        // 3, the last part, where the right arrow dims to 0.5 and stops taking clicks; three left
        // taps reach index 0, dimming the left arrow and restoring the right one.
        swipeLeft(vpOption);
        assertEquals(1, vpOption.getCurrentItem());
        click(ivRight);
        click(ivRight);
        assertEquals(3, vpOption.getCurrentItem());
        assertEquals(0.5f, ivRight.getAlpha(), 0f);
        assertFalse(ivRight.isClickable());
        click(ivLeft);
        click(ivLeft);
        click(ivLeft);
        assertEquals(0, vpOption.getCurrentItem());
        assertEquals(0.5f, ivLeft.getAlpha(), 0f);
        assertEquals(1f, ivRight.getAlpha(), 0f);
        click(ivRight);

        ((EditText) page(vpOption, "B").findViewById(R.id.etAnswer)).setText("It thins out to nothing");
        // Saving stores the text under question 31, part B, and Check then launches the B entry,
        // index 1, of the arr31 explanations.
        click(write.findViewById(R.id.tvSaveAnswer));
        assertEquals("Answer saved", ShadowToast.getTextOfLatestToast());
        assertEquals("It thins out to nothing", new DBAssetsHelper(write).getAns(31, "B"));
        assertEquals(WriteAnswer.arr31[1], explanationShownOnCheck(write));

        // Another part is saved outside the writer, which is then rebuilt on the same intent: part
        // B must load its saved text, and saving again must keep it.
        new DBAssetsHelper(write).insertCurrectAns(31, "C", "About 0.9 mm a year");
        write = Robolectric.buildActivity(WriteAnswerActivity.class, writeIntent).setup().get();
        vpOption = write.findViewById(R.id.vpOption);
        assertEquals("It thins out to nothing",
                ((EditText) page(vpOption, "B").findViewById(R.id.etAnswer)).getText().toString());
        click(write.findViewById(R.id.tvSaveAnswer));
        assertEquals("It thins out to nothing", new DBAssetsHelper(write).getAns(31, "B"));

        // Back finishes with RESULT_OK, and passing that result to the chapter marks part B as
        // answered.
        click(write.findViewById(R.id.ivBack));
        assertEquals(Activity.RESULT_OK, shadowOf(write).getResultCode());
        shadowOf(chapter).receiveResult(writeIntent, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        TextView tvWriteAns2 = chapter.findViewById(R.id.tvWriteAns2);
        assertEquals("View Answer", tvWriteAns2.getText().toString());
        // Only the part with a saved answer changes: B turns red and reads View Answer, while A
        // keeps Write Answer.
        assertEquals(ContextCompat.getColor(chapter, R.color.colorRed), AppTestSupport.background(tvWriteAns2));
        assertEquals("Write Answer", ((TextView) chapter.findViewById(R.id.tvWriteAns1)).getText().toString());
    }

    @Test
    public void writtenAnswersGroupByChapterAndOpenReadOnlyOnTheirPart() {
        DBAssetsHelper dbAssetsHelper = new DBAssetsHelper(RuntimeEnvironment.getApplication());
        // The inserts go in out of order, yet the list groups them by chapter and puts 31 B before
        // 31 D.
        dbAssetsHelper.insertCurrectAns(33, "C", "Calderas, where the ground fell in");
        dbAssetsHelper.insertCurrectAns(31, "D", "About 1.5 m a year");
        dbAssetsHelper.insertCurrectAns(31, "B", "It thins out");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        AppTestSupport.pickMenu(home, R.id.menuWrittenAnswers);
        assertEquals("Written Answers", HomeActivity.tvTitle.getText().toString());
        RecyclerView rvWrittenAnswer = home.findViewById(R.id.rvWrittenAnswer);
        assertEquals(Arrays.asList("Chapter 3. Reading the Rock Record", "31. B", "31. D",
                "Chapter 4. Plates and Hot Spots", "33. C"), AppTestSupport.texts(rvWrittenAnswer));

        // Child 1 of the outer list is chapter 4's group, and its first nested row is 33 C.
        RecyclerView chapter4 = rvWrittenAnswer.getChildAt(1).findViewById(R.id.rvOption);
        click(chapter4.getChildAt(0).findViewById(R.id.tvAnswer));
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The explanation extra is the C entry of arr33, at index 2 because A is 0.
        assertEquals(WriteAnswer.arr33[2], intent.getStringExtra("explanation"));
        WriteAnswerActivity write = Robolectric.buildActivity(WriteAnswerActivity.class, intent).setup().get();
        ViewPager vpOption = write.findViewById(R.id.vpOption);
        // The writer opens on part C with its saved text filled in.
        assertEquals(2, vpOption.getCurrentItem());
        assertEquals("Calderas, where the ground fell in",
                ((EditText) page(vpOption, "C").findViewById(R.id.etAnswer)).getText().toString());
        View ivLeft = write.findViewById(R.id.iv_left);
        // Opened from the list, the writer stays on its own part: the left arrow is dimmed, and
        // tapping it leaves the pager at index 2.
        assertEquals(0.5f, ivLeft.getAlpha(), 0f);
        click(ivLeft);
        assertEquals(2, vpOption.getCurrentItem());
        assertEquals(WriteAnswer.arr33[2], explanationShownOnCheck(write));
    }
}
