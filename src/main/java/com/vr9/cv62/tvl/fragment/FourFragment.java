/*
 * Shows a settings screen made of the bound SettingsView. finishCreateView sets it up once with
 * the app key, the round launcher icon, a white color resource, a two-line caption and the shared
 * SettingsListener instance.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;

import butterknife.BindView;

import com.bafenyi.settings.ui.SettingsView;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import lib.watermark.core.common.SettingsListener;

@SuppressLint("NonConstantResourceId")
public class FourFragment extends BaseFragment {

    @BindView(R.id.settingView)
    public SettingsView settingView;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_four;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {
        settingView.init("YOUR_APP_KEY",R.mipmap.ic_launcher_round, R.color.color_ffffff_100,"千万微商都在用\n水印制作防盗图", SettingsListener.INSTANCE);
    }


}
