/*
 * First step of an avatar change: when the image upload returns an id, it asks ShopApi to set that
 * id on the profile and chains SetAvatarCallback with itself and the response. A null id ends the
 * chain silently.
 */
package com.norvotia.mmm.activity;

import android.graphics.Bitmap;

import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.UploadBean;

import api.ApiCallback;
import api.ShopApi;

    class UploadAvatarCallback extends ApiCallback<DataB<UploadBean>> {
        final YourHeadActivity activity;
        final Bitmap bitmap;

        UploadAvatarCallback(YourHeadActivity activity, Bitmap bitmap) {
            this.activity = activity;
            this.bitmap = bitmap;
        }

        @Override
        public void onSuccess(DataB<UploadBean> response) {
            if (response.getData().getId() == null) return;
            ShopApi.getInstance().updateProfileFromBean(activity.context, activity.user, response.getData().getId(), new SetAvatarCallback(this, response));
        }
    }
