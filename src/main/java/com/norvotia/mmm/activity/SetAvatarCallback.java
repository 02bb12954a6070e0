/*
 * Finishes an avatar change after the profile update succeeds. It stores the uploaded image id as
 * the user's profile id, shows the bitmap, posts a UserItem event and toasts the server message.
 * Activity, user and bitmap all come through the creating UploadAvatarCallback.
 */
package com.norvotia.mmm.activity;

import app.common.ToastHelper;
import app.event.UserItem;

import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.UploadBean;

import api.ApiCallback;

    class SetAvatarCallback extends ApiCallback<BaseBean> {
        final UploadAvatarCallback callback;final DataB response;

        SetAvatarCallback(UploadAvatarCallback callback, DataB response) {
            this.callback = callback;
            this.response = response;
        }

        @Override
        public void onSuccess(BaseBean result) {
            callback.activity.user.setProfile_id(((UploadBean) response.getData()).getId());
            callback.activity.binding.imgHead.setImageBitmap(callback.bitmap);
            org.greenrobot.eventbus.EventBus.getDefault().post(new UserItem(true, callback.activity.user));
            ToastHelper.showLongToast(result.getMsg());
        }
    }
