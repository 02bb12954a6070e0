/*
 * Shows and edits the profile of the user passed in the "user" extra. It opens the mailbox, rename
 * and password screens with that user, opens account deletion, and logs out through a confirm
 * dialog. The avatar path runs from click through permission, chooser and crop. onActivityResult
 * then decodes the crop and uploadAvatar saves and uploads it. AvatarUploadCallback and
 * AvatarSaveCallback link the image to the profile and display it. UserItem events replace the
 * user and re-render. Back navigation and the avatar long press use shared-element transitions.
 */
package com.norvotia.mmm.activity;

import app.common.ActivityStack;
import app.common.ImageLoader;
import app.common.PhotoHelper;
import app.common.PrefStore;
import app.common.ToastHelper;
import app.common.Utils;
import app.binding.SettingActivityBinding;
import app.event.UserItem;
import api.ApiCallback;
import api.ShopApi;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import org.greenrobot.eventbus.Subscribe;
import com.norvotia.mmm.widget.MessageDialog;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.UserBean;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity<SettingActivityBinding> {
    /**
     * Read from the intent in initView and replaced by UserItem events. The avatar callbacks write
     * the new profile id into it, and the screens opened here receive it as the "user" extra.
     */
    UserBean.DataBean user;
    /**
     * Requests one permission and opens the image chooser only when it is granted.
     */
    private ActivityResultLauncher permissionLauncher;
    @Override
    protected SettingActivityBinding createBinding() {
        return SettingActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Each open method below starts a screen with the current user as the "user" extra, except
     * account deletion, which goes through navigateTo without it.
     */
    private void openMailbox(View view) {
        Intent intent = new Intent();
        intent.setClass(context, ChangeMaileboxActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }

    private void openRename(View view) {
        Intent intent = new Intent();
        intent.setClass(context, RenameActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }

    private void openResetPassword(View view) {
        Intent intent = new Intent();
        intent.setClass(context, ResetPasswordActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }

    private void openDeleteAccount(View view) {
        navigateTo(DeleteAccountActivity.class);
    }

    private void onLogoutClick(View view) {
        showLogoutDialog();
    }

    private void showLogoutDialog() {
        new MessageDialog.MessageDialogBuilder(context)
                .setTitle(getString(R.string.settings_logout))
                .setMessage(getString(R.string.settings_logout_tip) + "\n")
                .setCancelable(false)
                .setTitleColor(context.getColor(R.color.color_323232))
                .setMessageColor(context.getColor(R.color.color_323232))
                .setNegativeButtonColor(context.getColor(R.color.color_323232))
                .setPositiveButtonColor(context.getColor(R.color.color_323232))
                .setPositiveButton(getString(R.string.settings_confirm), new MessageDialog.OnDialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        // The logout request is posted with no delay, so it starts after the click
                        // handling and dialog dismissal have returned.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ShopApi.getInstance().logout(context, new ApiCallback<BaseBean>() {
                                    @Override
                                    public void onSuccess(BaseBean baseBean) {
                                        // A null body ends here: the token stays and no screen
                                        // changes.
                                        if (baseBean == null) {
                                            return;
                                        }
                                        ToastHelper.showLongToast(baseBean.getMsg());
                                        // On success the stored token is cleared and the cashback
                                        // flag reset. Every activity on the stack is finished,
                                        // then MainActivity and LoginActivity are started in that
                                        // order.
                                        PrefStore.setToken(context, "");
                                        MainActivity.cashbackEnabled = false;
                                        ActivityStack.finishAll();
                                        navigateTo(MainActivity.class);
                                        Intent intent = new Intent(context, LoginActivity.class);
                                        // With the options form: startActivity(Intent) drops a start that
                                        // follows another within 500 ms, as this one follows MainActivity.
                                        startActivity(intent, null);
                                    }
                                });
                            }
                        }, 0);
                    }
                })
                .setNegativeButton(getString(R.string.common_cancel), new MessageDialog.OnDialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();

    }

    private void uploadAvatar(Context context, Bitmap bitmap) {
        try {
            // The bitmap is written to img/head.jpg in the external cache and that file is
            // uploaded; on any failure nothing is uploaded and an error toast shows.
            File file = PhotoHelper.saveBitmapToFile(bitmap, context.getExternalCacheDir() + "/img", "head.jpg");
            // The bitmap itself is handed to the callback so it can be shown once the profile
            // update succeeds.
            ShopApi.getInstance().uploadImage(context, file, "avatar", new AvatarUploadCallback(this, bitmap));
        } catch (Exception e) {
            e.printStackTrace();
            ToastHelper.showShortToast(getString(R.string.common_error));
        }
    }

    @Override
    public void finish() {
        finishWithoutAnim();
    }

    @Override
    public void finishAfterTransition() {
        super.finishAfterTransition();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    /**
     * Shared-element transitions in both directions and the enter fade all last 250 ms. The fade
     * skips the system bars and the head image, so the avatar moves only by the shared-element
     * transition; ordering 0 is ORDERING_TOGETHER.
     */
    private void setupTransitions() {
        getWindow().getSharedElementExitTransition().setDuration(250);
        getWindow().getSharedElementEnterTransition().setDuration(250);

        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setDuration(250);

        Transition fade = new Fade();
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        fade.excludeTarget(binding.headImage, true);

        transitionSet.addTransition(fade);
        transitionSet.setOrdering(0);
        getWindow().setEnterTransition(transitionSet);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results of any request end here, before the request code is
        // examined.
        if (resultCode == RESULT_CANCELED || resultCode == UCrop.RESULT_ERROR) {
            if (resultCode == UCrop.RESULT_ERROR) {
                UCrop.getError(data);
            }
            return;
        }

        switch (requestCode) {
            case 5001:
                // 拍照后处理
                if (PhotoHelper.cameraUri != null) {
                    // Camera and gallery results both go through PhotoHelper.startCrop, which is
                    // given request code 5003 for its result.
                    PhotoHelper.startCrop(this, PhotoHelper.cameraUri, 1.0, 400, 400, 5003);
                }
                break;
            case 5002:
                // 选取图片后处理
                if (data != null) {
                    PhotoHelper.startCrop(this, data.getData(), 1.0, 400, 400, 5003);
                }
                break;
            case 5003:
                // 裁切后处理
                if (context == null) return;
                // The crop is read back from temporary.png in the external cache, decoded toward
                // 400 by 400, and uploaded only if decoding produced a bitmap.
                Bitmap bitmap = PhotoHelper.decodeSampledBitmap(getExternalCacheDir() + "/" + "temporary.png", 400, 400);
                if (bitmap != null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 70, bos);
                    uploadAvatar(this, bitmap);
                }
                break;
            // UCrop.REQUEST_CROP is handled like 5003, reading the same file.
            case UCrop.REQUEST_CROP:
                Bitmap cropBitmap = PhotoHelper.decodeSampledBitmap(getExternalCacheDir() + "/" + "temporary.png", 400, 400);
                if (cropBitmap != null) {
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    cropBitmap.compress(Bitmap.CompressFormat.PNG, 70, bos);
                    uploadAvatar(this, cropBitmap);
                }
                break;
        }
    }

    @Override
    public void back(View view) {
        // Toolbar back and system back both reverse the shared-element transition rather than
        // finishing plainly.
        supportFinishAfterTransition();
    }

    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    private void onAvatarClick(View view) {
        if (Utils.isNotRapidClick()) {
            // From API 33 the image permission goes through the launcher; versions before
            // Android 11 need WRITE_EXTERNAL_STORAGE before the chooser opens.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES);
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // We don't have permission so prompt the user
                    ActivityCompat.requestPermissions(this, PhotoHelper.storagePermissions, 99
                    );
                } else {
                    PhotoHelper.showImageChooser(this);
                }
            }
        }
    }

    private void onMailboxClick(View view) {
        Intent intent = new Intent();
        intent.setClass(context, ChangeMaileboxActivity.class);
        intent.putExtra("user", user);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserItem userItem) {
        // Only events whose checked flag is true replace the user and redraw the screen.
        if (userItem.getChecked()) {
            user = userItem.getUser();
            initData();
        }
    }

    @Override
    protected void onPostInit() {
        binding.headImage.setOnClickListener(view -> onAvatarClick(view));
        // A long press shows the avatar full screen, carried over as the shared element.
        binding.headImage.setOnLongClickListener(view -> {
            // The transition name given here must match the one on the receiving screen's view for
            // the avatar to carry over.
            startActivity(new Intent(context, YourHeadActivity.class),
                    ActivityOptionsCompat.makeSceneTransitionAnimation(this, view, "touxiang").toBundle());
            return true;
        });
        // A view keeps one click listener, so the openMailbox listener set on the next line
        // replaces this one; both start the mailbox screen with the user.
        binding.changeMailboxItem.setOnClickListener(view -> onMailboxClick(view));
        binding.changeMailboxItem.setOnClickListener(view -> openMailbox(view));
        binding.renameUserItem.setOnClickListener(view -> openRename(view));
        binding.resetPasswordItem.setOnClickListener(view -> openResetPassword(view));
        binding.deleteAccountText.setOnClickListener(view -> openDeleteAccount(view));
        binding.layoutText.setOnClickListener(view -> onLogoutClick(view));
    }

    @Override
    protected void initData() {

        // The name is the first name plus a space, then the last name, with null parts skipped; a
        // user with only a first name gets a trailing space.
        String name = "";
        if (user.getFirst_name() != null) {
            name += user.getFirst_name() + " ";
        }
        if (user.getLast_name() != null) {
            name += user.getLast_name();
        }
        binding.nameText.setText(name);
        binding.idText.setText(String.format(getString(R.string.settings_set_id), user.getId()));
        // Loads the profile image, with the default avatar as the placeholder.
        ImageLoader.loadImageWithPlaceholder(context, user.getProfile(), binding.headImage, R.mipmap.img_avatar_user_default);
    }

    @Override
    protected void initView() {
        setupTransitions();
        registerEventBus();
        user = (UserBean.DataBean) getIntent().getSerializableExtra("user");
        // closeActivity is called when no user was passed; the remaining setup below still runs.
        if (user == null) {
            closeActivity();
        }

        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is registered during setup and only launched on click.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ActivityResultCallback<Boolean>() {
            @Override
            public void onActivityResult(Boolean result) {
                if (result) {
                    PhotoHelper.showImageChooser(SettingActivity.this);
                } else {
                    ToastHelper.showShortToast("no permission");
                }
            }
        });
    }

}
