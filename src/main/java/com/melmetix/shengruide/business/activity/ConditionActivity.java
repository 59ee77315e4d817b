/*
 * Road condition list that starts with an empty adapter and fills it once, from one asynchronous
 * form POST whose JSON parses into Condition.
 */
package com.melmetix.shengruide.business.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melmetix.shengruide.R;
import com.melmetix.shengruide.baseui.BaseActivity;
import com.melmetix.shengruide.business.adapter.ConditionRecyclerAdapter;
import com.melmetix.shengruide.business.model.Condition;
import com.melmetix.shengruide.business.util.GsonUtils;
import com.melmetix.shengruide.business.util.OkHttpUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * "/condition": every result of the home screen's road condition request.
 */
public class ConditionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConditionRecyclerAdapter adapter = new ConditionRecyclerAdapter(this, R.layout.item_condition, new ArrayList<>());
        RecyclerView rv = new RecyclerView(this);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        setContentView(rv);
        // The form carries the showapi app id and signature together with proId; OkHttpUtil sends
        // them as a URL-encoded body.
        Map<String, String> map = new HashMap<>();
        map.put("showapi_sign", "YOUR_SHOWAPI_SIGN");
        map.put("proId", "11");
        map.put("showapi_appid", "YOUR_SHOWAPI_APPID");
        OkHttpUtil.getInstance().postDataAsyn("https://route.showapi.com/1638-2", map, new OkHttpUtil.CallBack() {
            @Override
            public void onSuccess(String response) {
                // This callback runs on the main thread, so the adapter can be changed here. A
                // body without showapi_res_body or result throws a NullPointerException, which is
                // caught, so an answer of "{}" leaves the list empty.
                try {
                    adapter.appendToList(GsonUtils.getInstance().fromJson(response, Condition.class).getShowapi_res_body().getResult());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(Exception e) {
            }
        });
    }
}
