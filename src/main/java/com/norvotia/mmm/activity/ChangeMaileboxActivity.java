/*
 * Replaces the account email in two steps. The send-code button validates the new address and
 * starts a VerifyCodeTimer; submit then validates all the inputs and sends the change with that
 * timer's verify key. emailRequest links the two steps, so submit is refused until a code has been
 * requested, and onDestroy cancels its countdown. On success, the user object passed in the intent
 * gets the new email and is saved to preferences and posted on EventBus before the screen closes.
 */
package com.norvotia.mmm.activity;

import app.binding.ActivityChangeMailboxBinding;
import app.common.PrefStore;
import app.common.Utils;
import app.common.ToastHelper;
import app.common.VerifyCodeTimer;
import app.event.UserItem;

import api.ApiCallback;
import api.ShopApi;

import android.text.TextUtils;
import android.view.View;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.UserBean;

import org.greenrobot.eventbus.EventBus;

public class ChangeMaileboxActivity extends BaseActivity<ActivityChangeMailboxBinding> {
    /**
     * Created on each send-code press and replaced by the next one; submit reads its verify key.
     */
    VerifyCodeTimer emailRequest;
    /**
     * Read from the "user" intent extra in initView and updated after a successful change.
     */
    private UserBean.DataBean user;

    @Override
    protected void onPostInit() {
        super.onPostInit();
        binding.sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty address and a malformed one are rejected with different messages before
                // any code is requested.
                if (TextUtils.isEmpty(binding.newEmailInput.getContent())) {
                    ToastHelper.showLongToast(R.string.settings_new_mailbox_null);
                    return;
                }
                if (!Utils.isEmail(binding.newEmailInput.getContent())) {
                    ToastHelper.showLongToast((getString(R.string.settings_new_mailbox_error)));
                    return;
                }
                emailRequest = new VerifyCodeTimer(1, binding.newEmailInput.getContent(), binding.sendCodeButton, context);
            }
        });
        binding.closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        binding.submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in order and stop at the first failure, so only one message shows at
                // a time.
                if (TextUtils.isEmpty(binding.originalEmailInput.getContent())) {
                    ToastHelper.showLongToast(getString(R.string.settings_original_mailbox_null));
                    return;
                }
                if (TextUtils.isEmpty(binding.newEmailInput.getContent())) {
                    ToastHelper.showLongToast(getString(R.string.settings_new_mailbox_null));
                    return;
                }
                if (!Utils.isEmail(binding.newEmailInput.getContent())) {
                    ToastHelper.showLongToast(getString(R.string.settings_new_mailbox_error));
                    return;
                }
                if (TextUtils.isEmpty(binding.verifyCodeInput.getContent())) {
                    ToastHelper.showLongToast(getString(R.string.settings_verification_null));
                    return;
                }
                // A typed code with no code requested from this screen gets the same message as an
                // empty code, since there is no verify key to send.
                if (emailRequest == null) {
                    ToastHelper.showLongToast(getString(R.string.settings_verification_null));
                    return;
                }
                ShopApi.getInstance().changeEmail(context, binding.originalEmailInput.getContent(),
                        binding.newEmailInput.getContent(), binding.verifyCodeInput.getContent(), emailRequest.getVerifyKey(), new ApiCallback<BaseBean>() {
                            @Override
                            public void onSuccess(BaseBean obj) {
                                ToastHelper.showLongToast(obj.getMsg());
                                // The new email is read from the input when the answer arrives, so
                                // an edit made while the request runs is what gets stored.
                                user.setEmail(binding.newEmailInput.getContent());
                                PrefStore.setPhone(context, user.getEmail());
                                // Posts a UserItem carrying the updated user for EventBus
                                // subscribers.
                                EventBus.getDefault().post(new UserItem(true, user));
                                closeActivity();
                            }
                        });
            }
        });
    }

    @Override
    protected void initView() {
        user = (UserBean.DataBean) getIntent().getSerializableExtra("user");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code was ever requested on this screen.
        if (emailRequest != null) {
            emailRequest.cancelCountdown();
        }
    }

    @Override
    protected ActivityChangeMailboxBinding createBinding() {
        return ActivityChangeMailboxBinding.inflate(getLayoutInflater());
    }
}
