/*
 * Shows a dialog with two buttons that call the listener's camera or album method. The dialog is
 * kept in a static field so that dismiss() can close it from elsewhere, and show() closes any
 * earlier one first.
 */
package lib.watermark.core.common.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

// A choice leaves the dialog open until dismiss() is called.
public class PhotoSourceDialog {
    public interface OnSelectListener {
        void onCamera();

        void onAlbum();
    }

    private static Dialog dialog;

    public static void show(Context context, OnSelectListener listener) {
        // Prevents two dialogs from stacking when show is called again.
        dismiss();
        LinearLayout choices = new LinearLayout(context);
        choices.setOrientation(LinearLayout.VERTICAL);
        // The camera button is added first, so it is child 0 and the album button is child 1.
        choices.addView(choice(context, "拍照", v -> listener.onCamera()));
        choices.addView(choice(context, "相册", v -> listener.onAlbum()));
        dialog = new Dialog(context);
        dialog.setContentView(choices);
        dialog.show();
    }

    private static Button choice(Context context, String text, View.OnClickListener listener) {
        Button button = new Button(context);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public static void dismiss() {
        if (dialog != null) dialog.dismiss();
        // Reset so that a repeated dismiss() does nothing.
        dialog = null;
    }
}
