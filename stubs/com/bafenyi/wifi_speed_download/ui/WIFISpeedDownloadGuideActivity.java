// Plain stand-in for the maker's Wi-Fi speed guide (served by no registry): asks the caller for
// location through its listener, then shows its title.
package com.bafenyi.wifi_speed_download.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

public class WIFISpeedDownloadGuideActivity extends Activity {
    public interface Callback {
        void onSuccess();
    }

    public interface PermissionListener {
        void requestPermission(Activity activity, String key, String remake_string, String[] permission, Callback callback);
    }

    public static void startActivity(Activity activity, String appKey, PermissionListener listener) {
        listener.requestPermission(activity, "wifi_speed_download", "定位权限:获取WiFi名称进行测速",
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                () -> activity.startActivity(new Intent(activity, WIFISpeedDownloadGuideActivity.class)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("WiFi测速");
        setContentView(title);
    }
}
