/*
 * Wallet settings screen with a single action: tapping the withdraw row opens the withdrawal
 * method list through navigateTo, and initData loads nothing.
 */
package com.norvotia.mmm.activity;

import android.view.View;

import app.binding.ActivityWalletSettingBinding;

/**
 * 钱包设置
 */
public class WalletSettingActivity extends BaseActivity<ActivityWalletSettingBinding> {

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        binding.rlWithdraw.setOnClickListener(this::openWithdrawMethodList);
    }


    @Override
    protected ActivityWalletSettingBinding createBinding() {
        return ActivityWalletSettingBinding.inflate(getLayoutInflater());
    }

    private void openWithdrawMethodList(View view) {
        navigateTo(WithdrawMethodListActivity.class);
    }
}
