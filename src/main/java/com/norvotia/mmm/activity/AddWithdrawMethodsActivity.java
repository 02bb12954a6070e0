/*
 * Adds a new withdrawal account, or edits an existing one when launched through start(), which
 * puts the account bean and type 2 into the intent. initView reads that intent, prefills the form
 * and switches the title and button for editing, then builds the option adapter, the bottom option
 * dialog and the listeners, in that order. initData runs onPreInit, which fetches the withdrawal
 * options into the shared options list and picks the first one only if the intent gave no option
 * id. submit checks name, email and verification code, then sends update or add with optionId, the
 * form text and the rbOn flag.
 */
package com.norvotia.mmm.activity;

import app.binding.ActivityAddWithdrawMethodsBinding;
import app.binding.WithdrawDialogItemBinding;
import app.common.ImageLoader;
import app.common.ToastHelper;
import app.common.Utils;
import app.common.VerifyCodeTimer;
import app.widget.BaseRecyclerAdapter;
import app.widget.HeaderFooterAdapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCallback;
import api.ShopApi;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.WithdrawMethodBean;
import com.norvotia.mmm.entity.WithdrawOptionsBean;

import java.util.ArrayList;
import java.util.List;

public class AddWithdrawMethodsActivity extends BaseActivity<ActivityAddWithdrawMethodsBinding> {

    /**
     * 打开时的默认选项
     */
    private WithdrawMethodBean.DataBean methodBean;

    /**
     * 弹窗Adapter
     */
    private BaseRecyclerAdapter<WithdrawOptionsBean.DataBean, WithdrawDialogItemBinding> optionAdapter;

    /**
     * 弹窗Dialog
     */
    private Dialog optionDialog;

    /**
     * 提款属性ID
     */
    private int optionId = -1;

    /**
     * 提款属性
     */
    private List<WithdrawOptionsBean.DataBean> options = new ArrayList<>();

    /**
     * 打开时传递过来的ID
     */
    private int accountId = -1;

    /**
     * 页面类型
     */
    private int type;

    /**
     * Set by the send-code click, and replaced on each valid tap; onDestroy cancels only the
     * instance held here.
     */
    VerifyCodeTimer verifyTimer;

    /**
     * The adapter is built over the same options list that onPreInit appends to, so a later
     * notifyDataSetChanged is enough to show fetched rows. It must exist before initOptionDialog,
     * which wraps it in a HeaderFooterAdapter.
     */
    private void initOptionAdapter() {
        optionAdapter = new BaseRecyclerAdapter<WithdrawOptionsBean.DataBean, WithdrawDialogItemBinding>(context, options) {
            @Override
            protected WithdrawDialogItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return WithdrawDialogItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(WithdrawDialogItemBinding binding, WithdrawOptionsBean.DataBean item, int i) {
                binding.tvName.setText(item.getName());
                ImageLoader.loadImage(context, item.getLocalurl(), binding.imgLogo);
                binding.tvDescription.setText(item.getDesc());

                // A row tap is the only way to change the selected option; the dialog has no save
                // button.
                binding.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (optionDialog != null) {
                            optionDialog.dismiss();

                            // optionId is what submit sends, so the header name, description and
                            // logo are updated together with it to keep the shown option and the
                            // sent one the same.
                            optionId = item.getId();
                            AddWithdrawMethodsActivity.this.binding.tvName.setText(item.getName());
                            AddWithdrawMethodsActivity.this.binding.tvDes.setText(item.getDesc());
                            ImageLoader.loadImage(context, item.getLocalurl(), AddWithdrawMethodsActivity.this.binding.imgLogo);
                        }
                    }
                });
            }
        };
    }

    /**
     * Builds a full-width dialog that slides up from the bottom and lists the options.
     */
    private void initOptionDialog() {
        optionDialog = new Dialog(this, R.style.CustomDialog);

        optionDialog.setContentView(R.layout.activity_withdraw_add_method_dialog);
        Window window = optionDialog.getWindow();
        // optionDialog is already assigned by now, so even on this early return showOptionDialog
        // still shows it, just without the list or the cancel handler.
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.advertising_dialog_anim);
        attributes.gravity = Gravity.BOTTOM;
        window.setAttributes(attributes);

        optionDialog.setCancelable(true);

        // Hidden because picking a row both selects and dismisses.
        optionDialog.findViewById(R.id.tv_save).setVisibility(View.GONE);

        RecyclerView rv = optionDialog.findViewById(R.id.rv_dialog);
        rv.setAdapter(new HeaderFooterAdapter(optionAdapter));
        rv.setLayoutManager(new LinearLayoutManager(context));

        optionDialog.findViewById(R.id.img_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                optionDialog.dismiss();
            }
        });
    }

    /**
     * Options arrive asynchronously after initView, so they must not overwrite a choice already
     * made from the intent.
     */
    @Override
    protected void onPreInit() {
        ShopApi.getInstance().getWithdrawOptions(context, new ApiCallback<WithdrawOptionsBean>() {
            @Override
            protected void onSuccess(WithdrawOptionsBean resp) {
                // A null response, null data or an empty list changes nothing, leaving optionId as
                // it was (possibly -1).
                if (resp != null && resp.getData() != null && resp.getData().size() > 0) {
                    WithdrawOptionsBean.DataBean firstData = resp.getData().get(0);
                    options.addAll(resp.getData());
                    // Only in add mode is optionId still -1 here; e.g. data [A(id 3), B(id 7)]
                    // sets optionId to 3 and shows A. In edit mode initView already set the
                    // account's option, so the header keeps it.
                    if (optionId == -1) {
                        optionId = firstData.getId();
                        binding.tvName.setText(firstData.getName());
                        binding.tvDes.setText(firstData.getDesc());
                        ImageLoader.loadImage(context, firstData.getLocalurl(), binding.imgLogo);
                    }
                    // Needed because the rows were added to the adapter's list in place.
                    optionAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * These focus helpers take a View only so they fit View.OnClickListener as method references;
     * tapping a row container moves focus into its field.
     */
    private void focusName(View view) {
        binding.etName.requestFocus();
    }

    private void focusEmail(View view) {
        binding.etEmail.requestFocus();
    }

    private void focusAddress(View view) {
        binding.etAddress.requestFocus();
    }

    private void focusOther(View view) {
        binding.etOther.requestFocus();
    }

    private void focusVerification(View view) {
        binding.etVerification.requestFocus();
    }

    /**
     * Null only before initView has run.
     */
    private void showOptionDialog(View view) {
        if (optionDialog != null) {
            optionDialog.show();
        }
    }

    /**
     * Checks run in order name, email, code and stop at the first blank one, turning its label
     * red. A blank name gives no toast; email and code show the same tip. Address and other info
     * are not checked and may be sent empty.
     */
    private void submit(View view) {
        // 收款人姓名
        if (Utils.isBlank(binding.etName.getText().toString())) {
            binding.tvReceiptName.setTextColor(getColor(R.color.color_D9121F));
            return;
        }

        // 邮箱
        if (Utils.isBlank(binding.etEmail.getText().toString())) {
            binding.tvEmail.setTextColor(getColor(R.color.color_D9121F));
            ToastHelper.showShortToast(getString(R.string.payment_card_number_tips));
            return;
        }

        // 验证码
        if (Utils.isBlank(binding.etVerification.getText().toString())) {
            binding.tvVerification.setTextColor(getColor(R.color.color_D9121F));
            ToastHelper.showShortToast(getString(R.string.payment_card_number_tips));
            return;
        }

        // Type 2 comes from start(); type 1, or -1 from an intent that has "options" but no
        // "type", takes the add branch.
        if (type == 2) {
            // Edit sends the accountId taken from the intent bean, with ids turned into strings
            // and the rbOn switch sent as "1" or "0".
            ShopApi.getInstance().updateWithdrawAccount(context,
                    accountId + "",
                    optionId + "",
                    binding.etEmail.getText().toString(),
                    binding.etName.getText().toString(),
                    binding.etAddress.getText().toString(),
                    binding.etOther.getText().toString(),
                    binding.rbOn.isChecked() ? "1" : "0",
                    binding.etVerification.getText().toString(),
                    new EditCallback(this));
        } else {
            // Add sends the same fields without an account id; AddCallback closes the screen on a
            // non-null reply.
            ShopApi.getInstance().addWithdrawAccount(context,
                    optionId + "",
                    binding.etEmail.getText().toString(),
                    binding.etName.getText().toString(),
                    binding.etAddress.getText().toString(),
                    binding.etOther.getText().toString(),
                    binding.rbOn.isChecked() ? "1" : "0",
                    binding.etVerification.getText().toString(),
                    new AddCallback(this));
        }
    }

    @Override
    protected ActivityAddWithdrawMethodsBinding createBinding() {
        return ActivityAddWithdrawMethodsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        // Edit mode is chosen by the presence of the "options" extra, not by "type".
        if (getIntent().hasExtra("options")) {
            type = getIntent().getIntExtra("type", -1);
            // If the bean is null, accountId and optionId stay -1 but the title and button still
            // switch to edit wording.
            methodBean = getIntent().getParcelableExtra("options");
            if (methodBean != null) {
                accountId = methodBean.getId();
                // Presetting optionId here is what stops onPreInit from replacing it with the
                // first fetched option.
                optionId = methodBean.getWithdrawal_option_id();

                binding.tvName.setText(methodBean.getName());
                // The description shows the account's formatted rate through a format string, not
                // the option's own desc text.
                binding.tvDes.setText(String.format(getString(R.string.withdraw_desc), Utils.formatPrice(methodBean.getRate())));
                ImageLoader.loadImage(context, methodBean.getLocalurl(), binding.imgLogo);

                binding.etAddress.setText(methodBean.getAddress());
                binding.etEmail.setText(methodBean.getAccount());
                binding.etOther.setText(methodBean.getOther_info());
                binding.etName.setText(methodBean.getRecipient_name());
            }
            binding.tblTitle.setTitleName(getString(R.string.withdraw_edit_withdraw_account_));
            binding.tvAdd.setText(getString(R.string.settings_save));
        } else {
            type = 1;
        }

        // The dialog needs the adapter, so this order must hold; listeners are attached last.
        initOptionAdapter();
        initOptionDialog();
        onPostInit();
    }

    @Override
    protected void onPostInit() {
        binding.llReceiptName.setOnClickListener(this::focusName);
        binding.llEmail.setOnClickListener(this::focusEmail);
        binding.llAddress.setOnClickListener(this::focusAddress);
        binding.llOther.setOnClickListener(this::focusOther);
        binding.rlVerification.setOnClickListener(this::focusVerification);

        // The option header area opens the bottom option dialog.
        binding.viewBg.setOnClickListener(this::showOptionDialog);
        binding.tvAdd.setOnClickListener(this::submit);

        // These watchers give live feedback: a label turns red when its field becomes empty and
        // back to normal color once it has text, matching the marks submit sets.
        binding.etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 0) {
                    binding.tvReceiptName.setTextColor(getColor(R.color.color_D9121F));
                } else {
                    binding.tvReceiptName.setTextColor(getColor(R.color.color_323232));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 0) {
                    binding.tvEmail.setTextColor(getColor(R.color.color_D9121F));
                } else {
                    binding.tvEmail.setTextColor(getColor(R.color.color_323232));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.etVerification.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().length() == 0) {
                    binding.tvVerification.setTextColor(getColor(R.color.color_D9121F));
                } else {
                    binding.tvVerification.setTextColor(getColor(R.color.color_323232));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sending a code needs name and email first, checked like submit but without toasts; the
        // verification code itself is not needed here.
        binding.tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 收款人姓名
                if (Utils.isBlank(binding.etName.getText().toString())) {
                    binding.tvReceiptName.setTextColor(getColor(R.color.color_D9121F));
                    return;
                }

                // 邮箱
                if (Utils.isBlank(binding.etEmail.getText().toString())) {
                    binding.tvEmail.setTextColor(getColor(R.color.color_D9121F));
                    return;
                }

                // A new timer is created on every valid tap, so only the latest one is kept for
                // cancelling.
                verifyTimer = new VerifyCodeTimer(4, "", binding.tvSend, context);
            }
        });
    }

    /**
     * Loading data here is just the option fetch in onPreInit.
     */
    @Override
    protected void initData() {
        onPreInit();
    }

    /**
     * The dialog is dismissed before super.onDestroy so a showing dialog does not outlive the
     * activity's window.
     */
    @Override
    protected void onDestroy() {
        if (optionDialog != null) {
            optionDialog.dismiss();
        }
        super.onDestroy();
        // Guarded because the timer exists only after a valid send-code tap.
        if (verifyTimer != null) {
            verifyTimer.cancelCountdown();
        }
    }

    /**
     * Entry point for edit mode; add mode is reached by an intent without the "options" extra,
     * which initView treats as type 1.
     */
    public static void start(Context context, WithdrawMethodBean.DataBean options) {
        Intent intent = new Intent(context, AddWithdrawMethodsActivity.class);
        intent.putExtra("options", options);
        intent.putExtra("type", 2);
        context.startActivity(intent);
    }
}
