/*
 * Hosts six fragments under a row of tabs built in code. Tapping a tab swaps its fragment into the
 * container and colours that tab blue and the rest gray. The activity also passes permission
 * results on to PermissionUtil, which is what completes a request PermissionUtil has left pending.
 */
package com.vr9.cv62.tvl;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.vr9.cv62.tvl.fragment.CalendarFragment;
import com.vr9.cv62.tvl.fragment.FourFragment;
import com.vr9.cv62.tvl.fragment.GeneralFragment;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.TestFragment;
import com.vr9.cv62.tvl.fragment.UsefulFragment;

import lib.watermark.core.common.util.PermissionUtil;

public class MainActivity extends BFYBaseActivity {
    /**
     * Matched to fragments by index, so both arrays must keep the same order and length.
     */
    private static final String[] TABS = {"首页", "日历", "个税", "色盲测试", "工具", "设置"};

    /**
     * Created once with the activity and reused, so a fragment keeps its fields when its tab is
     * shown again.
     */
    private final Fragment[] fragments = {new HomeFragment(), new CalendarFragment(), new GeneralFragment(),
            new TestFragment(), new UsefulFragment(), new FourFragment()};
    private LinearLayout tabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabs = findViewById(R.id.ll_tabs);
        for (int i = 0; i < TABS.length; i++) {
            TextView tab = new TextView(this);
            tab.setText(TABS[i]);
            tab.setGravity(Gravity.CENTER);
            // A copy of i, because the lambda cannot capture the changing loop variable.
            int index = i;
            tab.setOnClickListener(v -> showTab(index));
            // Width 0 with weight 1 splits the row evenly among the tabs.
            tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        showTab(0);
    }

    public void showTab(int index) {
        // commitNow applies the swap at once, so the container holds the new fragment as soon as
        // this returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, fragments[index]).commitNow();
        // Assumes the tab views are the container's first children, in TABS order.
        for (int i = 0; i < TABS.length; i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == index ? Color.rgb(30, 136, 229) : Color.GRAY);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Without this forward a pending PermissionUtil callback would never run.
        PermissionUtil.onRequestPermissionsResult(requestCode, grantResults);
    }
}
