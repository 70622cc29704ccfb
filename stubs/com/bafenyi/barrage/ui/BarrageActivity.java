// Plain stand-in for the maker's 手持弹幕 screen (served by no registry): shows its title.
package com.bafenyi.barrage.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class BarrageActivity extends Activity {
    public static void startActivity(Context context, String appKey) {
        context.startActivity(new Intent(context, BarrageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("手持弹幕");
        setContentView(title);
    }
}
