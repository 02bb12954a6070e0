/*
 * Confirmation screen shown after a withdrawal is submitted. It displays the time string it was
 * given and offers a button that leaves for the wallet's withdrawal records. startWithTime returns
 * without launching when the time is null, so the screen is not opened from that helper without a
 * time.
 */
package com.norvotia.mmm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.binding.WithdrawSubmitBinding;

public class WithdrawSubmitActivity extends BaseActivity<WithdrawSubmitBinding> {

    public static void startWithTime(Context context, String time) {
        if (time == null) {
            return;
        }
        Intent intent = new Intent(context, WithdrawSubmitActivity.class);
        intent.putExtra("time", time);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        if (getIntent().hasExtra("time")) {
            binding.stepOneTime.setText(getIntent().getStringExtra("time"));
        }
        // Closes this screen and then opens the withdrawal records, so backing out of the records
        // does not return here.
        binding.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
                MyWalletActivity.startWithdrawalRecords(context);
            }
        });
    }

    @Override
    protected WithdrawSubmitBinding createBinding() {
        return WithdrawSubmitBinding.inflate(getLayoutInflater());
    }
}
