/*
 * Checks, under Robolectric, that the home screen started on a fresh database lists every chapter
 * with its question count under its section header, titles itself Chapters, and writes the
 * question HTML files into the folder Functions names.
 */
package com.zendalix.q500questionmicroeconomics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.zendalix.q500questionmicroeconomics.activities.HomeActivity;
import com.zendalix.q500questionmicroeconomics.utilities.Functions;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Before
    public void setUp() {
        // Each test starts from a fresh database, so no counts or stored rows from earlier tests
        // can leak in.
        AppTestSupport.freshDatabase();
    }

    @Test
    public void startCopiesTheBankAndListsChaptersUnderTheirSections() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rvChapters = home.findViewById(R.id.rvChapters);
        // what the start shows: the README's start command prints it
        System.out.println(String.join("\n", AppTestSupport.texts(home.findViewById(R.id.clHeaderMain)))
                + "\n" + String.join("\n", AppTestSupport.texts(rvChapters)));

        // Section headers and chapter rows appear as one flat list in display order, and each
        // chapter entry holds its title and its question count on separate lines.
        assertEquals(Arrays.asList("Part 1: Foundations", "Chapter 1 - Scarcity and Choice\nQuestions 3",
                "Chapter 2 - Supply and Demand\nQuestions 3", "Part 2: Case Studies",
                "Chapter 3 - Reading the Rock Record\nQuestions 2", "Chapter 4 - Plates and Hot Spots\nQuestions 2"), AppTestSupport.texts(rvChapters));
        assertEquals("Chapters", HomeActivity.tvTitle.getText().toString());
        assertTrue(new File(Functions.htmlFolderPath, "question_31.html").exists());
    }
}
