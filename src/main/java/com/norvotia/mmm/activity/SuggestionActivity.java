/*
 * Collects a contact form and sends it to the server through ShopApi, with SuggestionCallback
 * closing the screen once the send succeeds.
 */
package com.norvotia.mmm.activity;

import android.view.View;

import com.blankj.utilcode.util.DeviceUtils;
import com.hss01248.dialog.R;

import api.ShopApi;

import app.binding.SuggestionBinding;

public class SuggestionActivity extends BaseActivity<SuggestionBinding> {
    @Override
    protected void initData() {
    }
    
    @Override
    protected void initView() {
        binding.submitButton.setOnClickListener(view -> submitSuggestion(view));
    }

    private void submitSuggestion(View view) {
        // The fields go as typed and untrimmed, along with the app_name string, "1", and "android
        // " followed by the SDK version name.
        ShopApi.getInstance().submitContactForm(this.context, binding.nameInput.getText().toString(), binding.subjectInput.getText().toString(), binding.emailInput.getText().toString(), binding.phoneInput.getText().toString(), binding.messageInput.getText().toString(), this.getString(R.string.app_name), "1", "android " + DeviceUtils.getSDKVersionName(), new SuggestionCallback(this));
    }

    @Override
    protected SuggestionBinding createBinding() {
        return SuggestionBinding.inflate(getLayoutInflater());
    }
}
