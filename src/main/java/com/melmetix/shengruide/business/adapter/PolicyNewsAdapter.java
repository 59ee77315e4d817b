/*
 * Renders each policy news row as its title alone in the row's TextView root, leaving the content
 * to the detail screen.
 */
package com.melmetix.shengruide.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmetix.shengruide.baseui.adapter.BaseRecyclerAdapter;
import com.melmetix.shengruide.business.model.PolicyNews;

import java.util.List;

public class PolicyNewsAdapter extends BaseRecyclerAdapter<PolicyNews> {

    public PolicyNewsAdapter(Context context, int layoutId, List<PolicyNews> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(View view, PolicyNews m) {
        ((TextView) view).setText(m.getTitle());
    }
}
