/*
 * Asks for runtime permissions and answers through a callback. If every permission is already
 * granted it answers true at once. If the key was marked refused it answers false. Otherwise it
 * can show a rationale dialog and then asks the system, keeping the code, key and callback in
 * static fields. The activity must forward the system's answer to onRequestPermissionsResult. Only
 * one request is pending at a time, and a new ask overwrites the earlier one.
 */
package lib.watermark.core.common.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

/**
 * Once the system refuses a request under a key, that key answers false without asking.
 */
public class PermissionUtil {
    public interface PermissionCallback {
        /**
         * true only when every requested permission is granted.
         */
        void onResult(boolean allGranted);
    }

    private static final String REFUSED = "refused";

    /**
     * Static, so the pending request is shared by every caller in the process.
     */
    private static int pendingCode;
    private static String pendingKey;
    private static PermissionCallback pendingCallback;

    /**
     * An empty array gives true.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void requestPermissions(Context context, String key, int requestCode, String rationale,
                                          String[] permissions, PermissionCallback callback) {
        // This check comes before the refusal mark, so permissions granted later in system
        // settings still answer true for a key marked refused.
        if (hasPermissions(context, permissions)) {
            callback.onResult(true);
            return;
        }
        if (REFUSED.equals(PreferenceUtil.getString(key, ""))) {
            callback.onResult(false);
            return;
        }
        // Pending state is saved just before asking, so the answer can be matched to this request.
        Runnable ask = () -> {
            pendingCode = requestCode;
            pendingKey = key;
            pendingCallback = callback;
            // The context must be an Activity, or the cast throws.
            ActivityCompat.requestPermissions((Activity) context, permissions, requestCode);
        };
        // Both null and empty skip the dialog.
        if (TextUtils.isEmpty(rationale)) {
            ask.run();
            return;
        }
        // The dialog cannot be cancelled, so one of the buttons must be pressed. Cancel answers
        // false without marking the key, so the next request asks again.
        new AlertDialog.Builder(context).setMessage(rationale).setCancelable(false)
                .setPositiveButton("去授权", (dialog, which) -> ask.run())
                .setNegativeButton("取消", (dialog, which) -> callback.onResult(false))
                .show();
    }

    // The activity hands the system's answer on here.
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        // Ignores answers with another request code, and any answer when nothing is pending.
        if (pendingCallback == null || requestCode != pendingCode) return;
        PermissionCallback callback = pendingCallback;
        // Cleared before the callback runs, so the callback may start a new request.
        pendingCallback = null;
        // An empty result array counts as refused.
        boolean granted = grantResults.length > 0;
        // Results of [0, -1, 0] give false, since -1 is PERMISSION_DENIED.
        for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
        // From now on, requests under this key answer false without asking.
        if (!granted) PreferenceUtil.put(pendingKey, REFUSED);
        callback.onResult(granted);
    }
}
