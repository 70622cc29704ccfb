// Stand-in for the maker's base activity (served by no registry): sets up PreferenceUtil.
package com.bafenyi.zh.bafenyilib.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class BFYBaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        PreferenceUtil.init(getApplicationContext());
        super.onCreate(savedInstanceState);
    }
}
