/*
 * Shared list adapter in which every row inflates one layout, subclasses fill it in convert, and
 * taps go to an optional OnRcvItemClickListener together with the row's item.
 */
package com.melmetix.shengruide.baseui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melmetix.shengruide.baseui.listener.OnRcvItemClickListener;

import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private int mLayoutId;
    private List<T> mList;
    private OnRcvItemClickListener<T> mListener;

    public BaseRecyclerAdapter(Context context, int layoutId, List<T> list) {
        mLayoutId = layoutId;
        // The caller's list is held as is, so clear and appendToList change that same list.
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(mLayoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        T m = mList.get(position);
        convert(holder.itemView, m);
        // A new click listener is set on every bind, and mListener is read at click time, so a
        // listener set after rows are shown still receives taps.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // getAdapterPosition gives the row's current position, which can differ from the
                // position at bind time once the list has changed.
                mListener.onItemClick(v, m, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void appendToList(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRcvItemClickListener<T> listener) {
        mListener = listener;
    }

    protected abstract void convert(View view, T m);
}
