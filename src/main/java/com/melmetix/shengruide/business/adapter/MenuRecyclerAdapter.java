/*
 * Renders each home tile as its name with its icon drawn above the text.
 */
package com.melmetix.shengruide.business.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.melmetix.shengruide.baseui.adapter.BaseRecyclerAdapter;
import com.melmetix.shengruide.business.model.MenuModel;

import java.util.List;

public class MenuRecyclerAdapter extends BaseRecyclerAdapter<MenuModel> {

    public MenuRecyclerAdapter(Context context, int layoutId, List<MenuModel> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(View view, MenuModel m) {
        TextView tv = (TextView) view;
        tv.setText(m.getName());
        // getIcon is a drawable resource id, set as the top compound drawable at its intrinsic
        // size; the zeros leave the other sides empty.
        tv.setCompoundDrawablesWithIntrinsicBounds(0, m.getIcon(), 0, 0);
    }
}
