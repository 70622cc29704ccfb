package lib.watermark.core.common.util;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

public class CommonUtil {
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The app's folder on external storage, created when missing; "" when no storage is mounted.
     */
    public static String getStoragePath() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) return "";
        File dir = new File(Environment.getExternalStorageDirectory(), "watermark");
        dir.mkdirs();
        return dir.getPath();
    }
}
