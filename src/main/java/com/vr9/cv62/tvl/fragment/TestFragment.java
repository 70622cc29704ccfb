/*
 * Shows a color blindness view that finishCreateView initializes with the hosting activity and the
 * app key string.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.bafenyi.color_blindness.view.MyColorBlindnessView;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class TestFragment extends BaseFragment {

    @BindView(R.id.myColorBlindnessView)
    public MyColorBlindnessView myColorBlindnessView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // requireActivity throws when the fragment is detached, and the cast throws
        // ClassCastException unless the host is a BFYBaseActivity.
        myColorBlindnessView.init((BFYBaseActivity) requireActivity(),"YOUR_APP_KEY");
    }


}
