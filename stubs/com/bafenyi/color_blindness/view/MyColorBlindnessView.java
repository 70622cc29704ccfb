// Plain stand-in for the maker's 色盲测试 view (served by no registry): shows its title.
package com.bafenyi.color_blindness.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

public class MyColorBlindnessView extends TextView {
    public MyColorBlindnessView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(BFYBaseActivity activity, String appKey) {
        setText("色盲测试");
    }
}
