/*
 * Renders each road condition result as its road and its content on two lines of one text view.
 */
package com.melmetix.shengruide.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmetix.shengruide.baseui.adapter.BaseRecyclerAdapter;
import com.melmetix.shengruide.business.model.Condition;

import java.util.List;

public class ConditionRecyclerAdapter extends BaseRecyclerAdapter<Condition.ShowapiResBodyBean.ResultBean> {

    public ConditionRecyclerAdapter(Context context, int layoutId, List<Condition.ShowapiResBodyBean.ResultBean> list) {
        super(context, layoutId, list);
    }

    /**
     * The root of item_condition must be a TextView; a missing content shows as "null", as in
     * "R2\nnull".
     */
    @Override
    protected void convert(View view, Condition.ShowapiResBodyBean.ResultBean m) {
        ((TextView) view).setText(m.getRoad() + "\n" + m.getContent());
    }
}
