package lib.watermark.core.common;

import android.content.Context;
import android.content.Intent;

import com.bafenyi.settings.ui.SettingsView;

/**
 * Answers the settings page: share opens the system share sheet with the app's name.
 */
public class SettingsListener implements SettingsView.Listener {
    public static final SettingsListener INSTANCE = new SettingsListener();

    @Override
    public void onShare(Context context) {
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, context.getApplicationInfo().loadLabel(context.getPackageManager()).toString());
        context.startActivity(Intent.createChooser(send, "分享"));
    }
}
