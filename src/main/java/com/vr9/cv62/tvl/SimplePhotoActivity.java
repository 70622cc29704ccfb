/*
 * Opens the system image picker, copies the chosen image byte for byte into a file named "album"
 * in the storage folder, and stores that path under "customBg" for the editor to read. It then
 * starts the editor. The activity finishes after every result.
 */
package com.vr9.cv62.tvl;

import android.content.Intent;
import android.os.Bundle;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import lib.watermark.core.common.util.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

// The album: the picked image is copied to the storage path and opened in the editor.
public class SimplePhotoActivity extends BFYBaseActivity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start, so a recreated activity does not open a second picker.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The name never changes, so each pick overwrites the previous copy.
            File copy = new File(CommonUtil.getStoragePath(), "album");
            try (InputStream in = getContentResolver().openInputStream(data.getData());
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buffer = new byte[8192];
                // read gives -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                // Written only after the copy has completed, so the editor never reads a partial
                // file.
                PreferenceUtil.put("customBg", copy.getPath());
                startActivity(new Intent(this, WaterPhotoActivity.class));
            } catch (IOException e) {
                CommonUtil.showToast(this, "图片读取失败");
            }
        }
        // Runs on cancel and on failure too, so the activity never stays open with nothing to
        // show.
        finish();
    }
}
