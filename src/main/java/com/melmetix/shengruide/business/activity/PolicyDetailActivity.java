/*
 * Shows one PolicyNews from the "data" parcelable extra, with its title as the screen title and
 * its content as scrollable text.
 */
package com.melmetix.shengruide.business.activity;

import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melmetix.shengruide.baseui.BaseActivity;
import com.melmetix.shengruide.business.model.PolicyNews;

/**
 * "/policy/detail": the PolicyNews passed as "data".
 */
public class PolicyDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The extra is rebuilt through PolicyNews.CREATOR as a copy of the object that the list
        // put in its Bundle.
        PolicyNews news = getIntent().getParcelableExtra("data");
        setTitle(news.getTitle());
        TextView tv = new TextView(this);
        tv.setText(news.getContent());
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(tv);
        setContentView(scrollView);
    }
}
