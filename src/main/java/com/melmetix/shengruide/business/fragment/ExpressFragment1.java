/*
 * Shows a paged list of records from the Bmob "Express" table in a RecyclerView, with
 * pull-to-refresh and load-more when the list reaches the bottom. The fields page, pageSize and
 * currentSize are shared by getData and the scroll and refresh listeners. Refresh and onResume
 * reset page to 1, so getData clears the adapter before appending. Reaching the bottom advances
 * page only after a full batch. initView must run before getData, because the query callback uses
 * mAdapter and sw; onViewCreated runs before onResume, so that order holds. Tapping a row opens
 * the web route with the record's URL.
 */
package com.melmetix.shengruide.business.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.melmetix.shengruide.R;
import com.melmetix.shengruide.baseui.BaseFragment;
import com.melmetix.shengruide.baseui.listener.OnRcvItemClickListener;
import com.melmetix.shengruide.baseui.listener.RcvScrollListener;
import com.melmetix.shengruide.baseui.utils.IntentCenter;
import com.melmetix.shengruide.business.adapter.ExpressRecyclerAdapter1;
import com.melmetix.shengruide.business.model.Express;
import com.melmetix.shengruide.business.util.ToastUtils;
import com.melmetix.shengruide.business.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class ExpressFragment1 extends BaseFragment {


    @BindView(R.id.rv_contact)
    RecyclerView rvContact;
    @BindView(R.id.sw)
    SwipeRefreshLayout sw;
    private ExpressRecyclerAdapter1 mAdapter;
    private List<Express> data;
    private int mType = 0;
    public boolean isStart = false;


    /**
     * Rows per request, and also the batch size that onBottom checks to decide whether another
     * page may exist.
     */
    private int pageSize = 15;
    private int page = 1;
    /**
     * Size of the last successful batch. It is 0 until the first load succeeds, so an early
     * onBottom shows the no-more toast.
     */
    private int currentSize = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        isStart = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page 1, which replaces the rows.
        page = 1;
        getData();
    }

    /**
     * Runs asynchronously and reads page when the query is built. The callback either replaces the
     * rows (page 1) or appends them (later pages).
     */
    public void getData() {
        BmobQuery<Express> query = new BmobQuery<>("Express");
        query.setLimit(pageSize);//设置每页多少条数据
        // For example, page 3 with pageSize 15 skips 30 rows and asks for rows 31 to 45.
        query.setSkip((page - 1) * pageSize);//设置跳过多少条数据，实现分页功能
        query.findObjects(new FindListener<Express>() {
            @Override
            public void done(List<Express> list, BmobException e) {
                if (e == null && list!=null){
                    // Clearing first makes a refresh replace the list instead of adding the same
                    // rows again.
                    if (page == 1){
                        mAdapter.clear();
                    }
                    mAdapter.appendToList(list);
                    // A short batch, for example 7 of 15, makes the next onBottom show the toast
                    // instead of loading.
                    currentSize = list.size();
                } else if (page > 1) {
                    page--;
                }
                // The refresh indicator stops on success and on failure alike.
                sw.setRefreshing(false);
            }
        });
    }

    private void initView() {

        data = new ArrayList<>();
        // The adapter starts over the empty data list, and rows arrive only through appendToList.
        mAdapter = new ExpressRecyclerAdapter1(getContext(), R.layout.item_logistics1, data);
        rvContact.setLayoutManager(new LinearLayoutManager(getContext()));
        rvContact.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnRcvItemClickListener<Express>() {
            @Override
            public void onItemClick(View v, Express m, int position) {

                Bundle bundle = new Bundle();
                bundle.putString(
                        "url",
                        m.getUrl()
                );
                // The web route reads the keys "url" and "isShowToolbar"; the toolbar is hidden
                // here.
                bundle.putBoolean("isShowToolbar",false);
                IntentCenter.startActivityByPath(getContext(),
                        "/base/web", bundle);

            }
        });
        rvContact.addOnScrollListener(new RcvScrollListener() {
            @Override
            public void onBottom() {
                // If exactly 15 rows exist, page 2 comes back empty, currentSize becomes 0, and
                // the next bottom shows the toast.
                if (currentSize == pageSize){
                    page++;
                    getData();
                }else{
                    ToastUtils.getInstance().showShortMessage("没有更多数据了");
                }
            }
        });
        sw.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getData();
            }
        });
    }

    /**
     * The parameter shadows the data field. The first option calls the record's phone and the
     * second opens its URL in the web route. Each option closes the dialog before acting.
     */
    public void alert(Express data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.AlertDialog);
        View view = View.inflate(getActivity(), R.layout.layout_alert_query_type, null);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();

        TextView tvQuery1 = view.findViewById(R.id.tv_alert_query1);
        TextView tvQuery2 = view.findViewById(R.id.tv_alert_query2);

        tvQuery1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Utils.callPhone(getActivity(), data.getPhone());
            }
        });

        tvQuery2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString(
                        "url",
                        data.getUrl()
                );
                bundle.putBoolean("isShowToolbar", false);
                IntentCenter.startActivityByPath(getContext(),
                        "/base/web", bundle);
            }
        });


    }

    public void setType(int type) {
        this.mType = type;
    }

    @Override
    protected int getContentViewLayoutId() {
        // This layout must hold rv_contact and sw, or binding fails.
        return R.layout.fragment_logistics;
    }
}
