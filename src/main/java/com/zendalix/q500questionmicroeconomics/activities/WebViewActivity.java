package com.zendalix.q500questionmicroeconomics.activities;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.zendalix.q500questionmicroeconomics.R;
import com.zendalix.q500questionmicroeconomics.utilities.Functions;

/**
 * Shows the HTML text of the "url" extra (an explanation, not an address) under the "title" extra.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        Functions.setBackHeader(this, getIntent().getStringExtra("title"));
        WebView wvContent = findViewById(R.id.wvContent);
        wvContent.loadDataWithBaseURL(null, getIntent().getStringExtra("url"), "text/html", "utf-8", null);
    }
}
