/*
 * Avatar screen. It shows the current profile image and delays the enter transition until Glide
 * has loaded or failed. Tapping the image opens PhotoHelper's picker, first requesting storage
 * permission on older Android versions. Camera or gallery results go to cropping, and the cropped
 * file in the external cache is decoded at 400 by 400 and uploaded. The upload chain runs through
 * UploadAvatarCallback and SetAvatarCallback. These read user and binding from this activity and
 * update AppState's user object.
 */
package com.norvotia.mmm.activity;

import app.binding.YourHeadBinding;
import app.common.AppState;
import app.common.PhotoHelper;
import app.common.ToastHelper;
import app.common.Utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.app.ActivityCompat;

import api.ShopApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.UserBean;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.IdentityHashMap;

import com.bumptech.glide.request.target.Target;

public class YourHeadActivity extends BaseActivity<YourHeadBinding> {
    private String avatarUrl;
    /**
     * Same object as AppState.user, so setProfile_id in SetAvatarCallback changes the shared user
     * too. Package-private for the callbacks.
     */
    UserBean.DataBean user;
    IdentityHashMap<String, String> identityMap = new IdentityHashMap<>();
    @Override
    protected void initData() {

    }
    @Override
    public void back(View v) {
        supportFinishAfterTransition();
    }
    @Override
    protected void initView() {
        Intent intent = getIntent();
        user = AppState.user;
        if (user!=null){
            avatarUrl = user.getProfile();
            // Reached only with a non-null user; when there is no user, avatarUrl stays null.
            if (!avatarUrl.startsWith("https")){
                avatarUrl = avatarUrl.replaceFirst("^http","https");
            }
        }
        // Postponed so the transition starts with the image in place. Both listener paths resume
        // it, so a failed load cannot leave the screen waiting.
        supportPostponeEnterTransition();
        // skipMemoryCache forces the load to bypass Glide's memory cache, so a just-changed avatar
        // is not served from it.
        Glide.with(this).load(avatarUrl).apply(RequestOptions.placeholderOf(R.mipmap.img_avatar_user_default).dontAnimate()).skipMemoryCache(true).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                supportStartPostponedEnterTransition();
                // Returning false lets Glide still place the drawable or placeholder into imgHead.
                return false;
            }
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                supportStartPostponedEnterTransition();
                return false;
            }
        }).into(binding.imgHead);
        binding.imgMuch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //防止快速点击
                if(!Utils.isNotRapidClick()){
                    return;
                }
                // Before Android 11, without storage permission this tap only asks for it. The user
                // must tap again to open the picker.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.R && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    // Request code 99 is not handled anywhere in this class.
                    ActivityCompat.requestPermissions(
                            YourHeadActivity.this, PhotoHelper.storagePermissions,
                            99);
                } else {
                    PhotoHelper.showImageDialog(YourHeadActivity.this, avatarUrl);
                }
            }
        });
    }

    @Override
    protected YourHeadBinding createBinding() {
        return YourHeadBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onBackPressed() {
        // Finishes through the transition system so the exit plays in reverse, bypassing
        // BaseActivity.handleBack.
        supportFinishAfterTransition();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 判断是否被取消
        if (resultCode == RESULT_CANCELED || resultCode == UCrop.RESULT_ERROR) {
            if (resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(data);
            }
            return;
        }

        switch (requestCode) {
            case 5001:
                // The camera writes to PhotoHelper.cameraUri, a static field, so the intent
                // carries no image data here.
                if (PhotoHelper.cameraUri != null) {
                    PhotoHelper.startCrop(YourHeadActivity.this, PhotoHelper.cameraUri, 1, 400, 400, 5003);
                }
                break;
            case 5002:
                if (data!=null){
                    // Gallery results carry the picked image's Uri in the intent; both sources go
                    // on to cropping with request code 5003.
                    PhotoHelper.startCrop(YourHeadActivity.this, data.getData(), 1, 400, 400, 5003);
                }
                break;
            case 5003:
                // onDestroy nulls context, so a result arriving after that is dropped.
                if (context == null) return;
                // The cropped image is read from temporary.png in the external cache, downsampled
                // toward 400 by 400.
                Bitmap bitmap = PhotoHelper.decodeSampledBitmap(getExternalCacheDir() + "/temporary.png", 400, 400);
                // Shown at once; SetAvatarCallback sets the same bitmap again after the profile
                // update succeeds.
                Glide.with(context).load(bitmap).into(binding.imgHead);
                if (bitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);
                    uploadAvatar(YourHeadActivity.this, bitmap);
                }
                break;
            case UCrop.REQUEST_CROP:
                // Same decode and upload as 5003, without the immediate preview.
                Bitmap cropBitmap = PhotoHelper.decodeSampledBitmap(getExternalCacheDir() + "/temporary.png", 400, 400);
                if (cropBitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    cropBitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);
                    uploadAvatar(YourHeadActivity.this, cropBitmap);
                }
                break;
        }
    }

    /**
     * The bitmap is saved as head.jpg and uploaded as "avatar". Any exception is printed, the
     * upload is skipped and an error toast shows.
     */
    private void uploadAvatar(Context context, Bitmap bitmap) {
        try {
            File file = PhotoHelper.saveBitmapToFile(bitmap, context.getExternalCacheDir() + "/img", "head.jpg");
            // The callback keeps this activity and the bitmap, so the later profile update can
            // show it and update user.
            ShopApi.getInstance().uploadImage(context, file, "avatar", new UploadAvatarCallback(this, bitmap));
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showShortToast(getString(R.string.common_error));
        }
    }
}
