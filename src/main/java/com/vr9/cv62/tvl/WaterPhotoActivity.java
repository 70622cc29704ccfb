/*
 * Decodes the image whose path is stored under "customBg" and rotates it by the "degree" extra
 * into photo, which it then shows. On save it copies photo, draws the typed text centred on the
 * copy in translucent white with a black shadow, and writes the copy as a PNG with a time-stamped
 * name. photo itself is never drawn on, so every save starts from the clean rotated image.
 */
package com.vr9.cv62.tvl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;

import com.bafenyi.zh.bafenyilib.base.BFYBaseActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

import lib.watermark.core.common.util.CommonUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

// The editor: shows customBg turned by "degree" and saves it with the typed text drawn on.
public class WaterPhotoActivity extends BFYBaseActivity {
    /**
     * The rotated image without any text. It is public so tests can read its size.
     */
    public Bitmap photo;
    private EditText etText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // decodeFile gives null for a missing or undecodable path, which is handled next.
        Bitmap source = BitmapFactory.decodeFile(PreferenceUtil.getString("customBg", ""));
        if (source == null) {
            CommonUtil.showToast(this, "图片读取失败");
            finish();
            // Returns before the layout is set, so nothing below runs without an image.
            return;
        }
        Matrix matrix = new Matrix();
        // Defaults to 0, which leaves the image as it is. At 90 the width and height swap, so
        // 80x40 becomes 40x80.
        matrix.postRotate(getIntent().getIntExtra("degree", 0));
        photo = Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        setContentView(R.layout.activity_water_photo);
        ((ImageView) findViewById(R.id.iv_photo)).setImageBitmap(photo);
        etText = findViewById(R.id.et_text);
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        String text = etText.getText().toString().trim();
        if (text.isEmpty()) {
            CommonUtil.showToast(this, "请输入水印文字");
            return;
        }
        // Canvas needs a mutable bitmap, and copying leaves photo untouched.
        Bitmap marked = photo.copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Alpha 160 of 255 is about 63% opacity.
        paint.setColor(Color.argb(160, 255, 255, 255));
        paint.setShadowLayer(2, 1, 1, Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        // One eighth of the width, so a 40 px wide photo gets 5 px text.
        paint.setTextSize(marked.getWidth() / 8f);
        // With CENTER alignment x is the text's midpoint, and y is the baseline, so the text sits
        // just above the vertical middle.
        new Canvas(marked).drawText(text, marked.getWidth() / 2f, marked.getHeight() / 2f, paint);
        // The millisecond stamp gives each save its own file.
        File file = new File(CommonUtil.getStoragePath(), "watermark_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            marked.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            CommonUtil.showToast(this, "保存失败");
            // Returns so that the success toast appears only after a completed write.
            return;
        }
        CommonUtil.showToast(this, "已保存到" + file.getPath());
    }
}
