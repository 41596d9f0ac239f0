package com.zendalix.q500questionmicroeconomics;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zendalix.q500questionmicroeconomics.activities.ChapterDetailActivity;
import com.zendalix.q500questionmicroeconomics.activities.HomeActivity;
import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;
import com.zendalix.q500questionmicroeconomics.utilities.Functions;

import java.io.File;
import java.util.ArrayList;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

/** Starts every test from the bundled database as shipped, and reads what a list shows. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static void freshDatabase() {
        if (DBAssetsHelper.db != null) {
            DBAssetsHelper.db.close();
        }
        new File(Functions.path, DBAssetsHelper.DATABASE_NAME).delete();
    }

    /** The texts that the TextViews with an id under view show, in layout order. */
    public static ArrayList<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            if (view.getVisibility() == View.VISIBLE && view.getId() != View.NO_ID && ((TextView) view).length() > 0) {
                texts.add(((TextView) view).getText().toString().trim());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** A tap on a view, then the main looper's due work (ButterKnife re-arms its clicks there). */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** Starts the app and taps the row of the chapter list at row; returns the intent it starts. */
    public static Intent openChapterRow(int row) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rvChapters = home.findViewById(R.id.rvChapters);
        click(rvChapters.getChildAt(row));
        return shadowOf(home).getNextStartedActivity();
    }

    /** Opens the chapter at row of the chapter list, as a tap on it does. */
    public static ChapterDetailActivity openChapter(int row) {
        return Robolectric.buildActivity(ChapterDetailActivity.class, openChapterRow(row)).setup().get();
    }

    /** Opens HomeActivity's menu and picks the item itemId. */
    public static void pickMenu(HomeActivity home, int itemId) {
        click(home.findViewById(R.id.ivMenu));
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
