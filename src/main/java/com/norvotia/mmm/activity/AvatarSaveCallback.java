/*
 * Finishes an avatar change once the profile update succeeds: it records the uploaded image's id
 * on the settings screen's user, shows the cropped bitmap in the head image and toasts the server
 * message.
 */
package com.norvotia.mmm.activity;

import app.common.ToastHelper;
import api.ApiCallback;

import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.UploadBean;

class AvatarSaveCallback extends ApiCallback<BaseBean> {
    final AvatarUploadCallback uploadCallback;
    final DataB response;

    AvatarSaveCallback(AvatarUploadCallback avatarUploadCallback, DataB dataB) {
        this.uploadCallback = avatarUploadCallback;
        this.response = dataB;
    }

    @Override
    public void onSuccess(BaseBean baseBean) {
        // The id comes from the upload response kept at construction, not from the save response.
        this.uploadCallback.activity.user.setProfile_id(((UploadBean) this.response.getData()).getId());
        this.uploadCallback.activity.binding.headImage.setImageBitmap(this.uploadCallback.bitmap);
        ToastHelper.showLongToast(baseBean.getMsg());
    }
}
