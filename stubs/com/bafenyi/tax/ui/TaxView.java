// Plain stand-in for the maker's 个税计算 view (served by no registry): shows its title.
package com.bafenyi.tax.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;

public class TaxView extends TextView {
    public TaxView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(BFYBaseActivity activity, String appKey) {
        setText("个税计算");
    }
}
