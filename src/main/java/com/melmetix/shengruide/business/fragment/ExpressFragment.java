/*
 * The "query" express list: ExpressFragment1 with each row tap sent to alert for that row's
 * Express.
 */
package com.melmetix.shengruide.business.fragment;

import android.os.Bundle;
import android.view.View;

import com.melmetix.shengruide.business.adapter.ExpressRecyclerAdapter1;

/** ExpressFragment1's list whose row tap shows alert. */
public class ExpressFragment extends ExpressFragment1 {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // super runs first so that the list and its adapter already exist.
        super.onViewCreated(view, savedInstanceState);
        ((ExpressRecyclerAdapter1) rvContact.getAdapter()).setOnItemClickListener((v, m, position) -> alert(m));
    }
}
