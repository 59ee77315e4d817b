/*
 * Finds each annotated view in the root view and stores it in its HomeFragment field. It also
 * attaches click listeners to tv_home_city, tv_more1 and tv_more2 that call toCity, more1 and
 * more2. These three clickable views are kept in their own fields so unbind can remove the
 * listeners. unbind sets every field to null and throws if called a second time.
 */
package com.melmetix.shengruide.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melmetix.shengruide.R;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tvCityView;

  private View tvMore1View;

  private View tvMore2View;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.rvWork = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rvWork'", RecyclerView.class);
    target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv_home_1, "field 'rv1'", RecyclerView.class);
    target.rv2 = Utils.findRequiredViewAsType(source, R.id.rv_home_2, "field 'rv2'", RecyclerView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // tv_home_city is both a field and a click target, so it is found once with findRequiredView
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_home_city, "field 'tvCity' and method 'toCity'");
    target.tvCity = Utils.castView(view, R.id.tv_home_city, "field 'tvCity'", TextView.class);
    tvCityView = view;
    // The debouncing listener filters out rapid repeat taps before it calls toCity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toCity();
      }
    });
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.nested, "field 'scrollview'", NestedScrollView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
    target.tv0 = Utils.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    // tv_more1 and tv_more2 have no fragment field, so only the local reference is kept, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_more1, "method 'more1'");
    tvMore1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more1();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more2, "method 'more2'");
    tvMore2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more2();
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any second unbind call fail the null check above.
    this.target = null;

    target.rvWork = null;
    target.rv1 = null;
    target.rv2 = null;
    target.ivBanner = null;
    target.banner = null;
    target.tvCity = null;
    target.scrollview = null;
    target.tv3 = null;
    target.tv2 = null;
    target.tv1 = null;
    target.tv0 = null;

    // Removing the listeners stops the views from calling into the fragment after unbind.
    tvCityView.setOnClickListener(null);
    tvCityView = null;
    tvMore1View.setOnClickListener(null);
    tvMore1View = null;
    tvMore2View.setOnClickListener(null);
    tvMore2View = null;
  }
}
