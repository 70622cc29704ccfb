/*
 * Acts as a menu of three tool icons. A single click handler, guarded by isFastClick, picks a
 * screen by view id and opens a Wi-Fi speed guide, a calculator or a barrage screen. Each of these
 * screens is given the app key string.
 */
package com.vr9.cv62.tvl.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.barrage.ui.BarrageActivity;
import com.bafenyi.calculator.ui.CalculatorActivity;
import com.bafenyi.wifi_speed_download.ui.WIFISpeedDownloadGuideActivity;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.base.BaseFragment;

import lib.watermark.core.common.util.CommonUtil;
import lib.watermark.core.common.util.PermissionUtil;

@SuppressLint("NonConstantResourceId")
public class UsefulFragment extends BaseFragment {
    @BindView(R.id.iv_wifi)
    public ImageView iv_wifi;

    @BindView(R.id.iv_computer)
    public ImageView iv_computer;

    @BindView(R.id.iv_phone)
    public ImageView iv_phone;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_use;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {

    }


    @OnClick({R.id.iv_wifi, R.id.iv_computer, R.id.iv_phone})
    public void onViewClicked(View view) {
        if (isFastClick()) return;
        int id = view.getId();
        if (id == R.id.iv_wifi) {
            // The guide screen requests permissions through this lambda. It forwards the activity,
            // key, rationale and permissions to PermissionUtil with request code 130, and calls
            // callback.onSuccess only when allGranted is true. Otherwise it shows a toast and
            // never calls the callback.
            WIFISpeedDownloadGuideActivity.startActivity(requireActivity(), "YOUR_APP_KEY", (activity, key, remake_string, permission, callback) -> PermissionUtil.requestPermissions(activity, key, 130, remake_string, permission, new PermissionUtil.PermissionCallback() {
                @Override
                public void onResult(boolean allGranted) {
                    if (allGranted) {
                        callback.onSuccess();
                    } else {
                        CommonUtil.showToast(requireContext(), "请到设置-应用-权限管理中开启定位权限");
                    }
                }
            }));
        } else if (id == R.id.iv_computer) {
            // The calculator and barrage screens take a plain Context, unlike the guide, which
            // receives the activity.
            CalculatorActivity.startActivity(requireContext(), "YOUR_APP_KEY");
        } else if (id == R.id.iv_phone) {
            BarrageActivity.startActivity(requireContext(), "YOUR_APP_KEY");
        }
    }
}
