/*
 * Policy news list: an empty adapter filled by one Bmob query of the "PolicyNews" table, in which
 * tapping a row opens that row's detail screen.
 */
package com.melmetix.shengruide.business.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.melmetix.shengruide.R;
import com.melmetix.shengruide.baseui.BaseActivity;
import com.melmetix.shengruide.baseui.utils.IntentCenter;
import com.melmetix.shengruide.business.adapter.PolicyNewsAdapter;
import com.melmetix.shengruide.business.model.PolicyNews;

import java.util.ArrayList;
import java.util.List;

/**
 * "policy/list": every row of the Bmob table "PolicyNews"; a tap opens "/policy/detail".
 */
public class PolicyListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PolicyNewsAdapter adapter = new PolicyNewsAdapter(this, R.layout.item_policy_news, new ArrayList<>());
        // The listener is set before any rows arrive; BaseRecyclerAdapter reads it at tap time.
        adapter.setOnItemClickListener((v, m, position) -> {
            Bundle bundle = new Bundle();
            // The tapped item travels as a Parcelable under "data", the key that
            // PolicyDetailActivity reads; "/policy/detail" resolves to the action "policy.detail".
            bundle.putParcelable("data", m);
            IntentCenter.startActivityByPath(this, "/policy/detail", bundle);
        });
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        setContentView(rv);
        // No conditions are added to the query, and the returned rows are appended once; on a
        // BmobException the list stays empty and no message is shown.
        new BmobQuery<PolicyNews>("PolicyNews").findObjects(new FindListener<PolicyNews>() {
            @Override
            public void done(List<PolicyNews> list, BmobException e) {
                if (e == null) {
                    adapter.appendToList(list);
                }
            }
        });
    }
}
