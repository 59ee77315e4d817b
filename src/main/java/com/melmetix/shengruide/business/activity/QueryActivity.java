/*
 * Hosts one of the two express fragments, chosen by the intent action.
 */
package com.melmetix.shengruide.business.activity;

import android.os.Bundle;

import com.melmetix.shengruide.baseui.BaseActivity;
import com.melmetix.shengruide.business.fragment.ExpressFragment;
import com.melmetix.shengruide.business.fragment.ExpressFragment1;

/**
 * "/query" shows ExpressFragment, "/query1" ExpressFragment1.
 */
public class QueryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the action "query", which comes from the path "/query", gives ExpressFragment; any
        // other action, "query1" included, gives the base ExpressFragment1.
        ExpressFragment1 fragment = "query".equals(getIntent().getAction()) ? new ExpressFragment() : new ExpressFragment1();
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }
}
