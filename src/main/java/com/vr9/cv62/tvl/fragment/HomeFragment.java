/*
 * Starts a photo flow from a single home button. A click records the entry route, opens a dialog
 * to choose camera or album, and requests the permissions that choice needs. Granting storage for
 * the album opens SimplePhotoActivity. Granting storage plus camera launches the system camera,
 * which writes into a fixed temp file whose path is kept in photoPath. When the capture returns
 * OK, onActivityResult saves that path under customBg and opens WaterPhotoActivity. The
 * permissions field and photoPath are shared between these steps and are overwritten on each
 * attempt.
 */
package com.vr9.cv62.tvl.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.vr9.cv62.tvl.R;
import com.vr9.cv62.tvl.SimplePhotoActivity;
import com.vr9.cv62.tvl.WaterPhotoActivity;
import com.vr9.cv62.tvl.base.BaseFragment;

import lib.watermark.core.common.util.CommonUtil;
import lib.watermark.core.common.util.PermissionUtil;
import lib.watermark.core.common.util.PhotoSourceDialog;

import java.io.File;
import java.io.IOException;

@SuppressLint("NonConstantResourceId")
public class HomeFragment extends BaseFragment {

    @BindView(R.id.iv_home_12)
    public ImageView iv_home_12;

    /**
     * This holds the permission set from the latest request. Both request methods reassign it, so
     * its content depends on the last path taken.
     */
    public String[] permissions;
    /**
     * openCamera sets this to the temp capture file. Until then it stays empty, and
     * onActivityResult does nothing with the result.
     */
    public String photoPath = "";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void finishCreateView(Bundle savedInstanceState) {

    }


    @OnClick({R.id.iv_home_12})
    public void onViewClicked(View view) {
        // A tap that isFastClick reports as repeated is dropped here, on top of the binding
        // listener's own debouncing.
        if (isFastClick()) return;
        int id = view.getId();
        if (id == R.id.iv_home_12) {
            // The stored route becomes the suffix of the permission keys built later. For example,
            // "storage1" plus "two" gives "storage1two"; without this put, the default "one" would
            // be used.
            PreferenceUtil.put("intoRoad", "two");
            showPhotoSourceDialog();
        }
    }

    public final void requestStoragePermission() {
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The request uses code 1033 and a key built from the route. The callback's allGranted
        // flag decides between opening the album screen and showing a toast.
        PermissionUtil.requestPermissions(requireContext(), "storage1" + PreferenceUtil.getString("intoRoad", "one"),
                1033, "存储权限:申请存储权限打开系统相册选取图片进行加水印处理", permissions, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted) {
                        if (allGranted) {
                            PhotoSourceDialog.dismiss();
                            startActivity(new Intent(requireContext(), SimplePhotoActivity.class));
                        } else {
                            CommonUtil.showToast(requireContext(), "请到设置-应用-权限管理中开启存储权限");
                        }
                    }
                });
    }

    public final void requestCameraPermission() {
        String[] storagePermission = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        String[] cameraPermission = {Manifest.permission.CAMERA};
        permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        // The rationale lists only what is still missing. Both lines appear when neither storage
        // nor camera is held, one line appears when just one is missing, and the text stays empty
        // when both are already held.
        String remake_string = "";
        boolean isStorage = PermissionUtil.hasPermissions(requireContext(), storagePermission);
        boolean isCamera = PermissionUtil.hasPermissions(requireContext(), cameraPermission);
        if (!isStorage && !isCamera) {
            remake_string = "相机权限：打开系统相机对拍摄的图片进行加水印处理\n存储权限:存储拍摄图片或打开系统相册选取图片进行加水印处理";
        } else if (!isStorage) {
            remake_string = "存储权限:存储拍摄图片或打开系统相册选取图片进行加水印处理";
        } else if (!isCamera) {
            remake_string = "相机权限：打开系统相机对拍摄的图片进行加水印处理";
        }
        // All three permissions in this.permissions are requested, with code 1013, even if some
        // are already held.
        PermissionUtil.requestPermissions(requireContext(), "camera1" + PreferenceUtil.getString("intoRoad", "one"),
                1013, remake_string, this.permissions, new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted) {
                        if (allGranted) {
                            PhotoSourceDialog.dismiss();
                            openCamera();
                        } else {
                            // On refusal the permission state is read again instead of reusing
                            // isStorage and isCamera, because the user may have granted only part
                            // of the set. The toast then names exactly what is still missing.
                            if (!PermissionUtil.hasPermissions(requireContext(), storagePermission) && !PermissionUtil.hasPermissions(requireContext(), cameraPermission)) {
                                CommonUtil.showToast(requireContext(), "请到设置-应用-权限管理中开启存储相机权限");
                            } else if (!PermissionUtil.hasPermissions(requireContext(), storagePermission)) {
                                CommonUtil.showToast(requireContext(), "请到设置-应用-权限管理中开启存储权限");
                            } else if (!PermissionUtil.hasPermissions(requireContext(), cameraPermission)) {
                                CommonUtil.showToast(requireContext(), "请到设置-应用-权限管理中开启相机权限");
                            }
                        }
                    }
                });
    }

    public final void showPhotoSourceDialog() {
        // Each choice only starts its permission request; the dialog is dismissed inside the grant
        // branches of those callbacks.
        PhotoSourceDialog.show(requireContext(), new PhotoSourceDialog.OnSelectListener() {
            @Override
            public void onCamera() {
                requestCameraPermission();
            }

            @Override
            public void onAlbum() {
                requestStoragePermission();
            }
        });
    }

    public final void openCamera() {
        // Without a storage location there is nowhere to write the capture, so the camera is not
        // launched and photoPath keeps its old value.
        if (CommonUtil.getStoragePath().equals("")) return;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Every capture reuses the same file, for example <storage>/camera2/temp.png, which
        // overwrites the previous shot.
        photoPath = CommonUtil.getStoragePath() + "/" + "camera2" + "/temp.png";
        File parentFile = new File(CommonUtil.getStoragePath() + "/" + "camera2");
        if (!parentFile.exists()) {
            parentFile.mkdirs();
        }
        File tempFile = new File(photoPath);
        // With EXTRA_OUTPUT, the camera app writes the full image to this URI instead of returning
        // a thumbnail in the result data.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, toShareUri(requireContext(), tempFile));
        startActivityForResult(intent, 100);
        PreferenceUtil.put("banAd", true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requireContext below throws once the fragment is detached, so a result that arrives late
        // is dropped here.
        if (!isAdded()) return;
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            if (!photoPath.equals("")) {
                PreferenceUtil.put("customBg", photoPath);
                Intent intent = new Intent(requireContext(), WaterPhotoActivity.class);
                // For example, an EXIF tag of ORIENTATION_ROTATE_90 yields 90 and the extra is
                // added, while 180 or 270 leave the intent without a degree extra.
                int degree = readExifRotation(photoPath);
                // Only a 90 degree rotation is handed on to the editor
                if (degree == 90) {
                    intent.putExtra("degree", degree);
                }
                startActivity(intent);
            }
        }
    }

    // Maps the EXIF orientation tag of the image to a rotation in degrees
    public int readExifRotation(String path) {
        // A null path and an IOException while reading both give 0, the same result as an image
        // with no rotation.
        if (path == null) return 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // A missing tag defaults to ORIENTATION_NORMAL and falls to the default branch.
            // Flipped and transposed orientations also return 0.
            int ori = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (ori) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public final Uri toShareUri(Context context, File file) {
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        } else {
            fileUri = Uri.fromFile(file);
        }
        return fileUri;
    }
}
