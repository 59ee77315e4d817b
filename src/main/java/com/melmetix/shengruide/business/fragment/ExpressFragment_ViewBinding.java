/*
 * Finds rv_contact and sw in the given root view and stores them in the ExpressFragment fields,
 * failing if either view is missing or has the wrong type. unbind sets those fields to null and
 * works only once.
 */
package com.melmetix.shengruide.business.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melmetix.shengruide.R;

public class ExpressFragment_ViewBinding implements Unbinder {
  private ExpressFragment target;

  public ExpressFragment_ViewBinding(ExpressFragment target, View source) {
    this.target = target;

    target.rvContact = Utils.findRequiredViewAsType(source, R.id.rv_contact, "field 'rvContact'", RecyclerView.class);
    target.sw = Utils.findRequiredViewAsType(source, R.id.sw, "field 'sw'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ExpressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail the null check above.
    this.target = null;

    target.rvContact = null;
    target.sw = null;
  }
}
