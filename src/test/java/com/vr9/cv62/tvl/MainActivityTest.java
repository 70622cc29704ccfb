/*
 * Robolectric tests that drive MainActivity through real clicks. They cover each tab's bound
 * views, sharing, the tool screens, the Wi-Fi guide's location flow, the camera and album paths
 * into the editor, and the editor's save and its refusals. Helpers click views, pick a photo
 * source, and answer permission requests in place of the system, which Robolectric does not do.
 */
package com.vr9.cv62.tvl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.bafenyi.barrage.ui.BarrageActivity;
import com.bafenyi.calculator.ui.CalculatorActivity;
import com.bafenyi.wifi_speed_download.ui.WIFISpeedDownloadGuideActivity;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.fragment.CalendarFragment;
import com.vr9.cv62.tvl.fragment.FourFragment;
import com.vr9.cv62.tvl.fragment.GeneralFragment;
import com.vr9.cv62.tvl.fragment.HomeFragment;
import com.vr9.cv62.tvl.fragment.TestFragment;
import com.vr9.cv62.tvl.fragment.UsefulFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

/**
 * Native graphics make bitmap encoding, decoding and pixel comparison real, which the size and
 * sameAs checks need.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {
    private static final String[] CAMERA = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private MainActivity activity;

    @Before
    public void start() {
        // A mounted state makes CommonUtil.getStoragePath return the "watermark" folder instead of
        // "".
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // setup runs onCreate through onResume, so tab 0 is already showing.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the container's fragment right after the click, which works because showTab commits
     * with commitNow.
     */
    private Fragment tab(int index) {
        click(((ViewGroup) activity.findViewById(R.id.ll_tabs)).getChildAt(index));
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_container);
    }

    private static void click(View view) {
        // Robolectric's clock does not advance by itself, so this one-second step keeps a 500 ms
        // fast-click gate from treating back-to-back test clicks as repeats.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        // Runs the work the click posted, such as dialogs and transactions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * 0 picks the camera and 1 the album, following the button order in PhotoSourceDialog.
     */
    private void choosePhotoSource(int choice) {
        click(((HomeFragment) tab(0)).iv_home_12);
        // The first child of the dialog's content frame is the LinearLayout holding the buttons.
        ViewGroup choices = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        click(choices.getChildAt(choice));
    }

    /**
     * result is 0 (PERMISSION_GRANTED) or -1 (PERMISSION_DENIED). After the rationale's positive
     * button is pressed, the answer is delivered by hand.
     */
    private void answerRationale(int requestCode, String[] permissions, int result) {
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Granted before the result is forwarded, so code that checks permissions afterwards sees
        // them.
        if (result == 0) shadowOf(activity.getApplication()).grantPermissions(permissions);
        int[] results = new int[permissions.length];
        Arrays.fill(results, result);
        activity.onRequestPermissionsResult(requestCode, permissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes a solid blue JPEG of the given size and returns its file.
     */
    private static File image(File file, int width, int height) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }

    @Test
    public void eachTabShowsItsFragmentWithItsViewsBound() {
        assertNotNull(((HomeFragment) tab(0)).iv_home_12);
        // The calendar shows today: its date is within a day of now.
        assertTrue(Math.abs(((CalendarFragment) tab(1)).pcv_calendar.getDate() - System.currentTimeMillis()) < DateUtils.DAY_IN_MILLIS);
        assertEquals("个税计算", ((GeneralFragment) tab(2)).taxView.getText().toString());
        assertEquals("色盲测试", ((TestFragment) tab(3)).myColorBlindnessView.getText().toString());
        assertNotNull(((UsefulFragment) tab(4)).iv_wifi);
        assertNotNull(((FourFragment) tab(5)).settingView);
    }

    @Test
    public void shareOnTheSettingsTabOpensTheShareSheet() {
        // Child 2 of the settings view is the share row, after the icon and the caption.
        click(((FourFragment) tab(5)).settingView.getChildAt(2));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void usefulToolsOpenTheirScreens() {
        UsefulFragment useful = (UsefulFragment) tab(4);
        click(useful.iv_computer);
        assertEquals(CalculatorActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(useful.iv_phone);
        assertEquals(BarrageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wifiGuideOpensWithLocationAndToastsWithout() {
        String[] location = {Manifest.permission.ACCESS_FINE_LOCATION};
        click(((UsefulFragment) tab(4)).iv_wifi);
        // Denial under request code 130 toasts and marks the Wi-Fi key as refused.
        answerRationale(130, location, -1);
        assertEquals("请到设置-应用-权限管理中开启定位权限", ShadowToast.getTextOfLatestToast());
        // Granted in the system afterwards, so hasPermissions passes before the refusal mark is
        // checked and the guide opens.
        shadowOf(activity.getApplication()).grantPermissions(location);
        click(((UsefulFragment) tab(4)).iv_wifi);
        assertEquals(WIFISpeedDownloadGuideActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cameraPhotoOpensTheEditorWithItsRotation() throws Exception {
        choosePhotoSource(0);
        // Code 1013 with every camera permission granted leads to the capture intent.
        answerRationale(1013, CAMERA, 0);
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.vr9.cv62.tvl.fileprovider", output.getAuthority());
        // The same fragment instance is shown again, so photoPath is the path set up for the
        // capture.
        String photoPath = ((HomeFragment) tab(0)).photoPath;
        // Writes a 40x20 image where the capture intent's output pointed.
        image(new File(photoPath), 40, 20);
        ExifInterface exif = new ExifInterface(photoPath);
        // The rotate-90 orientation tag is what the editor should receive as "degree" 90.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        // The data is null because the capture result goes to EXTRA_OUTPUT, not to the returned
        // intent.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(WaterPhotoActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(90, editor.getIntExtra("degree", 0));
        assertEquals(photoPath, PreferenceUtil.getString("customBg", ""));
    }

    @Test
    public void refusedCameraToastsAndIsNotAskedAgain() {
        choosePhotoSource(0);
        // Denial stores the refusal, so the next attempt must not ask again.
        answerRationale(1013, CAMERA, -1);
        assertEquals("请到设置-应用-权限管理中开启存储相机权限", ShadowToast.getTextOfLatestToast());
        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        // Reset so that the next assertion proves a fresh toast.
        ShadowToast.reset();
        choosePhotoSource(0);
        // The same latest dialog proves that no new rationale was shown.
        assertSame(rationale, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("请到设置-应用-权限管理中开启存储相机权限", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void albumPickIsCopiedAndOpensTheEditor() throws Exception {
        choosePhotoSource(1);
        answerRationale(1033, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 0);
        Intent album = shadowOf(activity).getNextStartedActivity();
        // Robolectric does not launch started activities, so the picker is built from the intent
        // the fragment sent.
        SimplePhotoActivity picker = Robolectric.buildActivity(SimplePhotoActivity.class, album).setup().get();
        Intent pick = shadowOf(picker).getNextStartedActivityForResult().intent;
        File picked = image(File.createTempFile("picked", ".jpg"), 40, 20);
        // A file Uri, which the picker reads through the content resolver.
        shadowOf(picker).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(WaterPhotoActivity.class.getName(), shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        File copy = new File(PreferenceUtil.getString("customBg", ""));
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(copy.toPath()));
        // The picker finishes after handing over to the editor.
        assertTrue(picker.isFinishing());
    }

    /**
     * Stores an 80x40 image under "customBg" and opens the editor with the given rotation.
     */
    private WaterPhotoActivity editor(int degree) throws Exception {
        PreferenceUtil.put("customBg", image(File.createTempFile("photo", ".jpg"), 80, 40).getPath());
        return Robolectric.buildActivity(WaterPhotoActivity.class,
                new Intent(activity, WaterPhotoActivity.class).putExtra("degree", degree)).setup().get();
    }

    private static File[] saved() {
        // listFiles gives null when the folder is absent, which is turned into an empty array.
        File[] files = new File(Environment.getExternalStorageDirectory(), "watermark").listFiles((dir, name) -> name.startsWith("watermark_"));
        return files == null ? new File[0] : files;
    }

    @Test
    public void editorShowsThePhotoTurnedAndSavesItWatermarked() throws Exception {
        // Degree 0 keeps the width at 80, while 90 turns it into 40.
        assertEquals(80, editor(0).photo.getWidth());
        WaterPhotoActivity editor = editor(90);
        assertEquals(40, editor.photo.getWidth());
        ((EditText) editor.findViewById(R.id.et_text)).setText("WATERMARK");
        click(editor.findViewById(R.id.btn_save));
        assertEquals(1, saved().length);
        assertTrue(ShadowToast.getTextOfLatestToast().contains(saved()[0].getPath()));
        Bitmap marked = BitmapFactory.decodeFile(saved()[0].getPath());
        assertEquals(40, marked.getWidth());
        // The drawn text changes pixels, so the saved image differs from photo.
        assertFalse(marked.sameAs(editor.photo));
    }

    @Test
    public void editorRefusesAnEmptyTextAndAnUnreadablePhoto() throws Exception {
        WaterPhotoActivity editor = editor(0);
        click(editor.findViewById(R.id.btn_save));
        assertEquals("请输入水印文字", ShadowToast.getTextOfLatestToast());
        // An empty text writes no file.
        assertEquals(0, saved().length);
        PreferenceUtil.put("customBg", "/missing.png");
        // Built without a degree extra. decodeFile fails on the missing path, so onCreate finishes
        // the activity.
        assertTrue(Robolectric.buildActivity(WaterPhotoActivity.class).setup().get().isFinishing());
    }
}
