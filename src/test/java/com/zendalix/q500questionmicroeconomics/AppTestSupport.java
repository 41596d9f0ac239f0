package com.zendalix.q500questionmicroeconomics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zendalix.q500questionmicroeconomics.db.DBAssetsHelper;
import com.zendalix.q500questionmicroeconomics.utilities.Functions;

import java.io.File;
import java.util.ArrayList;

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

    /** The texts of every TextView under view, in layout order. */
    public static ArrayList<String> texts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
