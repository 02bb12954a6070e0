/*
 * Edits the signed-in user's first name, last name, phone and gender. initView takes the user
 * object from AppState.user. The submit button checks that the three text fields are not empty,
 * then sends them with a gender code and the user's profile id to ShopApi.updateProfile. On
 * success the screen closes, the same user object is updated with the sent values, and a UserItem
 * event carries it to listeners.
 */
package com.norvotia.mmm.activity;

import app.common.ToastHelper;
import app.common.AppState;

import android.text.TextUtils;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.UserBean;

import api.ApiCallback;
import api.ShopApi;

import app.binding.RenameBinding;

import app.event.UserItem;

import org.greenrobot.eventbus.EventBus;

public class RenameActivity extends BaseActivity<RenameBinding> {

    /**
     * This is the same object as AppState.user, so the setters in the success callback change that
     * shared object too.
     */
    private UserBean.DataBean user;
    private int gender = 1;

    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.tvSubmit.setOnClickListener(view -> {
                    // Checks stop at the first empty field, in the order first name, last name,
                    // then phone.
                    if (TextUtils.isEmpty(binding.mieFirstName.getContent())) {
                        ToastHelper.showLongToast(getString(R.string.settings_enter_firstname_null));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.mieLastName.getContent())) {
                        ToastHelper.showLongToast(getString(R.string.settings_enter_lastname_null));
                        return;
                    }
                    if (TextUtils.isEmpty(binding.miePhone.getContent())) {
                        ToastHelper.showLongToast(getString(R.string.settings_enter_phone_null));
                        return;
                    }
                    // Gender is sent as 1 when the male button is checked and 2 otherwise. user
                    // must already be set by initView when this runs.
                    ShopApi.getInstance().updateProfile(context, binding.mieFirstName.getContent(), binding.mieLastName.getContent(),
                            binding.miePhone.getContent(), binding.rbMale.isChecked() ? "1" : "2", user.getProfile_id(),
                            new ApiCallback<BaseBean>() {
                                @Override
                                public void onSuccess(BaseBean data) {
                                    ToastHelper.showLongToast(data.getMsg());
                                    closeActivity();
                                    // The user is changed only after the server accepts the
                                    // update, using the field values read again at this point.
                                    user.setFirst_name(binding.mieFirstName.getContent());
                                    user.setLast_name(binding.mieLastName.getContent());
                                    user.setMobile(binding.miePhone.getContent());
                                    user.setSex(binding.rbMale.isChecked() ? "1" : "2");
                                    EventBus.getDefault().post(new UserItem(true, user));
                                }
                            });
                }
        );
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        getIntent();
        user = AppState.user;
    }

    @Override
    protected RenameBinding createBinding() {
        return RenameBinding.inflate(getLayoutInflater());
    }
}
