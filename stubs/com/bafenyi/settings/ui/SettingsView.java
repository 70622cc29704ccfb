// Plain stand-in for the maker's settings page (served by no registry): icon, caption and a share row.
package com.bafenyi.settings.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SettingsView extends LinearLayout {
    public interface Listener {
        void onShare(Context context);
    }

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.DKGRAY);
    }

    public void init(String appKey, int icon, int color, String caption, Listener listener) {
        ImageView iconView = new ImageView(getContext());
        iconView.setImageResource(icon);
        TextView captionView = new TextView(getContext());
        captionView.setText(caption);
        TextView share = new TextView(getContext());
        share.setText("分享");
        share.setOnClickListener(v -> listener.onShare(getContext()));
        for (TextView text : new TextView[]{captionView, share}) {
            text.setTextColor(getContext().getColor(color));
            text.setPadding(32, 32, 32, 32);
        }
        addView(iconView);
        addView(captionView);
        addView(share);
    }
}
