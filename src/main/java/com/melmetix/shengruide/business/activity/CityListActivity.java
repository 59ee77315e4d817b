/*
 * Province picker that lists R.array.provinces under a header showing the "current" and "location"
 * extras; a tap stores the province and finishes with RESULT_OK.
 */
package com.melmetix.shengruide.business.activity;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.melmetix.shengruide.MyApplication;
import com.melmetix.shengruide.R;
import com.melmetix.shengruide.baseui.BaseActivity;

/** "/city/list": a picked province becomes MyApplication.cCity and returns RESULT_OK. */
public class CityListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView listView = new ListView(this);
        TextView header = new TextView(this);
        header.setText("当前：" + getIntent().getStringExtra("current") + "  定位：" + getIntent().getStringExtra("location"));
        // The header is not selectable and takes list position 0, so each item's position is one
        // more than its array index.
        listView.addHeaderView(header, null, false);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, getResources().getStringArray(R.array.provinces)));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // getItemAtPosition skips the header, so position 9 gives provinces[8]. Backing out
            // instead finishes with RESULT_CANCELED and leaves cCity unchanged.
            MyApplication.cCity = (String) parent.getItemAtPosition(position);
            setResult(RESULT_OK);
            finish();
        });
        setContentView(listView);
    }
}
