/*
 * Runs the account-deletion screen. The delete link does nothing until the checkbox is ticked.
 * Once it is, a confirmation dialog appears, and confirming posts a disableAccount request through
 * a Handler. On success the server message is toasted, the stored token and phone are blanked,
 * every activity in ActivityStack is finished and MainActivity is started. The tip text gets a
 * bold, clickable terms segment built with SpanUtils.
 */
package com.norvotia.mmm.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.view.View;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.SpanUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.widget.MessageDialog;

import api.ApiCallback;
import api.ShopApi;
import app.common.ActivityStack;
import app.common.PrefStore;
import app.common.ToastHelper;
import app.binding.AccountDeleteBinding;

public class DeleteAccountActivity extends BaseActivity<AccountDeleteBinding> {

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // OR-ing in UNDERLINE_TEXT_FLAG adds the underline while keeping every paint flag the view
        // already has.
        binding.saveText.setPaintFlags(binding.saveText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.checkBox.setOnCheckedChangeListener(DeleteAccountActivity::handleCheckChanged);
        binding.deleteText.setOnClickListener(this::onDeleteClick);

        // SpanUtils applies setBold and setClickSpan to the segment appended last, so only the
        // terms string is bold, underlined and clickable while the lead-in text stays plain.
        // create() then puts the result on tipText.
        SpanUtils.with(binding.tipText)
                .append(getString(R.string.setting_to_delete))
                .append(getString(R.string.setting_terms_of_closing_my_account))
                .setBold()
                .setClickSpan(context.getColor(R.color.color_323232), true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).create();

    }

    @Override
    protected AccountDeleteBinding createBinding() {
        return AccountDeleteBinding.inflate(getLayoutInflater());
    }

    private static void handleCheckChanged(CompoundButton button, boolean on) {

    }

    private void onDeleteClick(View view) {
        // With the box unticked the tap does nothing and shows no message, so ticking it is the
        // only way to reach the dialog.
        if (binding.checkBox.isChecked()) {
            showDeleteDialog();
        }
    }

    private void showDeleteDialog() {
        // All four colours come from the same resource. The dialog is built non-cancelable, so the
        // user answers through one of its two buttons.
        new MessageDialog.MessageDialogBuilder(context)
                .setTitle(getString(R.string.setting_delete_account))
                .setMessage(getString(R.string.setting_delete_tip) + "\n")
                .setCancelable(false)
                .setTitleColor(context.getColor(R.color.color_323232))
                .setMessageColor(context.getColor(R.color.color_323232))
                .setPositiveButtonColor(context.getColor(R.color.color_323232))
                .setNegativeButtonColor(context.getColor(R.color.color_323232))
                .setPositiveButton(getString(R.string.settings_confirm), new MessageDialog.OnDialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                        // The no-argument Handler binds to the looper of the thread handling the
                        // click. The zero delay only places the request after the current click
                        // handling, which includes the dismiss just issued.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                ShopApi.getInstance().disableAccount(context, new ApiCallback<BaseBean>() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess(BaseBean t) {
                                        // Only onSuccess acts. The token and phone are blanked
                                        // before anything else is opened, so no screen started
                                        // afterwards reads the old session from PrefStore.
                                        ToastHelper.showShortToast(t.getMsg());

                                        //清理界面，回到首页
                                        PrefStore.setToken(context, "");
                                        PrefStore.setPhone(context, "");
                                        // finishAll runs before MainActivity is started, so the
                                        // new screen is not among those it closes.
                                        ActivityStack.finishAll();
                                        Intent intent = new Intent(context, MainActivity.class);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }, 0);
                    }
                }).setNegativeButton(getString(R.string.common_cancel), new MessageDialog.OnDialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, View v) {
                        dialog.dismiss();
                    }
                }).create().show();
    }
}
