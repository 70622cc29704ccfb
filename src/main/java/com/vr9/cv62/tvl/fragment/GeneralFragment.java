/*
 * Shows a tax screen: finishCreateView hands the bound TaxView the hosting activity and the app
 * key string.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.bafenyi.tax.ui.TaxView;
import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

@SuppressLint("NonConstantResourceId")
public class GeneralFragment extends BaseFragment {

    @BindView(R.id.taxView)
    public TaxView taxView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_general;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        // requireActivity throws when the fragment is detached, and the cast throws
        // ClassCastException unless the host extends BFYBaseActivity.
        taxView.init((BFYBaseActivity) requireActivity(),"YOUR_APP_KEY");
    }


}
