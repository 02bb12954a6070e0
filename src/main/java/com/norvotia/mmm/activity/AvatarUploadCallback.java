/*
 * Handles the avatar upload response by linking the returned image id to the user's profile;
 * AvatarSaveCallback then shows the result.
 */
package com.norvotia.mmm.activity;

import android.graphics.Bitmap;

import api.ApiCallback;
import api.ShopApi;

import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.UploadBean;

class AvatarUploadCallback extends ApiCallback<DataB<UploadBean>> {
    final SettingActivity activity;
    final Bitmap bitmap;

    AvatarUploadCallback(SettingActivity activity, Bitmap bitmap) {
        this.activity = activity;
        this.bitmap = bitmap;
    }

    @Override
    public void onSuccess(DataB<UploadBean> data) {
        // Without an id there is nothing to link, so the chain stops here with no message.
        if (data.getData().getId() == null) {
            return;
        }
        ShopApi.getInstance().updateProfileFromBean(this.activity.context, this.activity.user, data.getData().getId(), new AvatarSaveCallback(this, data));

    }
}
