/*
 * Banner adapter for BannerModel slides: each slide inflates the given layout, whose root must be
 * a TextView, and shows the title over the image.
 */
package com.melmetix.shengruide.business.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetix.shengruide.business.model.BannerModel;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class MyBannerAdapter extends BannerAdapter<BannerModel, RecyclerView.ViewHolder> {

    private int mLayoutId;

    public MyBannerAdapter(Context context, List<BannerModel> list, int layoutId) {
        // The list is handed to BannerAdapter; this class only creates and fills the slide views.
        super(list);
        mLayoutId = layoutId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false)) {
        };
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, BannerModel data, int position, int size) {
        TextView tv = (TextView) holder.itemView;
        tv.setText(data.getTitle());
        // getImage is a drawable resource id, used as the slide's background behind the title.
        tv.setBackgroundResource(data.getImage());
    }
}
