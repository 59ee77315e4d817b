/*
 * Renders each Express row as its name and phone on two lines of the row's TextView root.
 */
package com.melmetix.shengruide.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmetix.shengruide.baseui.adapter.BaseRecyclerAdapter;
import com.melmetix.shengruide.business.model.Express;

import java.util.List;

public class ExpressRecyclerAdapter1 extends BaseRecyclerAdapter<Express> {

    public ExpressRecyclerAdapter1(Context context, int layoutId, List<Express> list) {
        super(context, layoutId, list);
    }

    /**
     * A missing field prints as "null", so a row with only the phone "90" shows "null" and then
     * "90".
     */
    @Override
    protected void convert(View view, Express m) {
        ((TextView) view).setText(m.getName() + "\n" + m.getPhone());
    }
}
