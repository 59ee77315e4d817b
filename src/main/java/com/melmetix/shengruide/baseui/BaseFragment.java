/*
 * Base for fragments whose layout comes from getContentViewLayoutId: onCreateView inflates it and
 * binds the annotated views, and onDestroyView clears those bindings.
 */
package com.melmetix.shengruide.baseui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/** Inflates getContentViewLayoutId() and binds its views, which are unbound when the view is destroyed. */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutId(), container, false);
        // The Unbinder is kept so each view's bindings are cleared exactly once, and bound fields
        // are usable only between these two callbacks.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    protected abstract int getContentViewLayoutId();
}
