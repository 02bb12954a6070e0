/*
 * Withdrawal screen: it reads the balance and minimum amount from AppState.walletInfo, loads the
 * user's withdrawal methods from ShopApi and shows the default method. A bottom dialog lists the
 * methods for switching. Each keystroke in the amount field is checked against the minimum, the
 * selected method's fee and the balance, and the same checks run again on submit before a confirm
 * dialog. On success it posts MarkFlag, closes and opens WithdrawSubmitActivity. The methods list
 * is shared by the loader, the adapter and the dialog, and selectMethod sets the fee and id that
 * validation and submission read. A SwitchFlag event with true reloads the methods.
 */
package com.norvotia.mmm.activity;

import app.binding.WithdrawAddMethodBinding;
import app.binding.WithdrawDialogItemBinding;
import app.binding.WithdrawalBinding;
import app.common.AppState;
import app.common.ConfirmDialog;
import app.common.ImageLoader;
import app.common.ToastHelper;
import app.common.Utils;
import app.event.MarkFlag;
import app.event.SwitchFlag;
import app.widget.BaseRecyclerAdapter;
import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;

import android.app.Dialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCallback;
import api.ApiCallback2;
import api.ShopApi;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.ApplyWithdrawBean;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.WalletInfoBean;
import com.norvotia.mmm.entity.WithdrawMethodBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class WithdrawalActivity extends BaseActivity<WithdrawalBinding> {
    /**
     * Holds the same list object as methods, so the list must be changed in place and never
     * reassigned.
     */
    private BaseRecyclerAdapter<WithdrawMethodBean.DataBean, WithdrawDialogItemBinding> methodAdapter;
    /**
     * Reused for each selection and cleared first, so earlier names never accumulate.
     */
    StringBuilder accountText = new StringBuilder();
    private Dialog addMethodDialog;
    private WithdrawAddMethodBinding dialogBinding;
    /**
     * Stays 0.0 unless the wallet amount is numeric; with 0.0 every positive amount fails the
     * balance check.
     */
    private double balance= 0.0;
    /**
     * Equals the selected method's rate. It is reset to 0.0 when no default method exists.
     */
    private double serviceFee= 0.0;
    /**
     * Id sent to the server on submit; -1 means no method is chosen, and submit then does nothing.
     */
    private int selectedId = -1;
    /**
     * Default used when AppState.walletInfo is null; otherwise initView replaces it with the
     * server minimum.
     */
    private double minWithdrawal = 20;
    private List<WithdrawMethodBean.DataBean> methods = new ArrayList<>();
    /**
     * Holds the same id as selectedId but drives only the highlight in the dialog rows.
     */
    private int selectedMethodId=-1;

    private void submitWithdraw(String amount, String chanel) {
        // The amount and method id travel as strings.
        ShopApi.getInstance().applyWithdraw(context, amount, chanel, new ApiCallback<DataB<ApplyWithdrawBean>>() {
            @Override
            protected void onSuccess(DataB<ApplyWithdrawBean> baseBean) {
                // A null response is ignored and the screen stays open.
                if (baseBean == null)return;
                org.greenrobot.eventbus.EventBus.getDefault().post(new MarkFlag(true));
                ToastHelper.showShortToast(baseBean.getMsg());
                closeActivity();
                // The context field is still set here because finish only schedules destruction
                // and onDestroy has not yet run.
                WithdrawSubmitActivity.startWithTime(context,baseBean.getData().getCreated_at());
            }
        });
    }

    /**
     * Only swaps the background. Clicks still reach the submit listener, which repeats the checks
     * itself.
     */
    private void updateSubmitButton(boolean enabled) {
        if (enabled){
            binding.tvWithdraw.setBackgroundResource(R.drawable.rect_d9121f_50dp);
        }else {
            binding.tvWithdraw.setBackgroundResource(R.drawable.rect_999999_50dp);
        }
    }

    @Override
    protected WithdrawalBinding createBinding() {
        return WithdrawalBinding.inflate(getLayoutInflater());
    }

    private void initMethodList() {
        methodAdapter = new BaseRecyclerAdapter<WithdrawMethodBean.DataBean, WithdrawDialogItemBinding>(context, methods){
            @Override
            protected void bindItem(WithdrawDialogItemBinding binding, WithdrawMethodBean.DataBean item, int position) {
                // The highlight is chosen by id, so it follows selectedMethodId after each
                // notifyDataSetChanged.
                if (selectedMethodId==item.getId()){
                    binding.viewBg.setBackgroundResource(R.drawable.rect_323232_1dp);
                }else {
                    binding.viewBg.setBackgroundResource(R.drawable.rect_f0f0f0_1dp);
                }
                if (Utils.isRtl()){
                    // In right-to-left layouts the account comes first: name Bank and account 1234
                    // show "(1234)Bank" instead of "Bank(1234)".
                    binding.tvName.setText("("+item.getAccount()+")"+item.getName());
                }else {
                    binding.tvName.setText(item.getName()+"("+item.getAccount()+")");
                }
                ImageLoader.loadImage(context,item.getLocalurl(),binding.imgLogo);
                binding.tvDescription.setText(String.format(getString(R.string.withdraw_desc),Utils.formatPrice(item.getRate())));
            }

            @Override
            protected WithdrawDialogItemBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
                return WithdrawDialogItemBinding.inflate(layoutInflater, viewGroup, false);
            }
        };
        methodAdapter.setOnItemClickListener((view, position) -> {
            // The list position counts the "add a withdrawal method" header above the rows.
            onMethodItemClick(view, position - 1);
        });
    }

    private void loadWithdrawMethods() {
        // A failed load closes the screen, since nothing can be withdrawn without a method.
        ShopApi.getInstance().getWithdrawMethods(context, true, new ApiCallback2<WithdrawMethodBean>() {
            @Override
            protected void onFailure() {
                super.onFailure();
                closeActivity();
            }

            @Override
            protected void onSuccess(WithdrawMethodBean response) {
                if (response == null) return;
                // Cleared and refilled in place so that the adapter, which holds this same list,
                // sees the new rows.
                methods.clear();
                methods.addAll(response.getData());
                boolean hadDefault=false;
                methodAdapter.notifyDataSetChanged();
                if (methods.size()>0){
                    // The first entry whose is_default is "1" wins. For A "0", B "1", C "1", B is
                    // selected and the loop stops.
                    for (WithdrawMethodBean.DataBean dataBean : methods) {
                        if (dataBean.getIs_default().equals("1")){
                            hadDefault=true;
                            selectMethod(dataBean);
                            break;
                        }
                    }
                }
                // With methods present but none marked default, the screen still shows the
                // no-methods text and clears the selection.
                if (!hadDefault){
                    selectedId = -1;
                    selectedMethodId = -1;
                    serviceFee = 0.0;
                    binding.tvNoMethods.setVisibility(View.VISIBLE);
                    binding.gpMethods.setVisibility(View.GONE);
                }else {
                    binding.tvNoMethods.setVisibility(View.GONE);
                    binding.gpMethods.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    private void initAddMethodDialog() {
        addMethodDialog = new Dialog(this, R.style.CustomDialog);
        addMethodDialog.setContentView(R.layout.activity_withdraw_add_method_dialog);
        Window window = addMethodDialog.getWindow();
        // Without a window the method returns before the list, header and click listeners are set
        // up.
        if (window==null)return;
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setWindowAnimations(R.style.advertising_dialog_anim);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        addMethodDialog.setCancelable(true);
        TextView title = addMethodDialog.findViewById(R.id.tv_center);
        title.setText(getString(R.string.withdraw_select_withdraw_account));
        RecyclerView recyclerView = addMethodDialog.findViewById(R.id.rv_dialog);
        // Wraps the same methodAdapter, so initMethodList must run before this method or the
        // wrapper gets null.
        recyclerView.setAdapter(new HeaderFooterAdapter(methodAdapter));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        dialogBinding = WithdrawAddMethodBinding.inflate(getLayoutInflater(), recyclerView, false);
        // This header is row 0 of the list, which is why item clicks subtract 1.
        HeaderHelper.addHeader(recyclerView,dialogBinding.getRoot());
        addMethodDialog.findViewById(R.id.img_cancel).setOnClickListener(v -> onDialogCancel(v));
        dialogBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // AddWithdrawMethodsActivity opens through navigateTo, so the rapid-click guard
                // applies.
                navigateTo(AddWithdrawMethodsActivity.class);
            }
        });

    }

    private void onMethodItemClick(View view, int position) {
        selectMethod(methods.get(position));
        // Redraws every row so that the old highlight clears and the new one appears.
        methodAdapter.notifyDataSetChanged();
        addMethodDialog.dismiss();
    }

    private void onDialogCancel(View view) {
        addMethodDialog.dismiss();
    }

    private void selectMethod(WithdrawMethodBean.DataBean dataBean) {
        accountText.setLength(0);
        // The fee is the full rate. A rate of 2.5 gives a fee of 2.5.
        serviceFee = dataBean.getRate().doubleValue();
        selectedId = dataBean.getId();
        if (Utils.isRtl()){
            accountText.append("(").append(dataBean.getAccount()).append(")").append(dataBean.getName());
        }else {
            accountText.append(dataBean.getName()).append("(").append(dataBean.getAccount()).append(")");
        }
        selectedMethodId = dataBean.getId();
        binding.tvName.setText(accountText.toString());
        binding.tvDes.setText(String.format(getString(R.string.withdraw_desc),Utils.formatPrice(dataBean.getRate())));
        ImageLoader.loadImage(context,dataBean.getLocalurl(),binding.imgLogo);

    }

    @Override
    protected void initData() {
        loadWithdrawMethods();
    }

    @Override
    protected void initView() {
        // Registers first so that a SwitchFlag posted while the screen is open triggers a reload.
        registerEventBus();
        if (AppState.walletInfo!=null){
            minWithdrawal = AppState.walletInfo.getMin_withdrawal_amount();
            WalletInfoBean.WalletBean walletDTO = AppState.walletInfo.getWallet();
            if (walletDTO!=null){
                String amount = walletDTO.getAmount();
                if (Utils.isNumeric(amount)){
                    balance = Double.parseDouble(amount);
                }
            }

        }
        binding.tvUnit.setText(MainActivity.currencySymbol);
        binding.tvAmountBalance.setText(String.format(getString(R.string.withdraw_balance_money),Utils.formatPrice(balance)));
        // For this one currency symbol the field takes digits only, so no decimal point can be
        // typed.
        if (MainActivity.currencySymbol.equals("\uffe5")){
            binding.etMoney.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        binding.etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String chargeString = charSequence.toString();
                // A leading point gets a zero: ".5" becomes "0.5" with the cursor at 3. setText
                // calls this listener again, and that nested call checks the new text.
                if (chargeString.startsWith(".")) {
                    binding.etMoney.setText("0" + chargeString);
                    binding.etMoney.setSelection(chargeString.length() + 1);
                }
                // 限制输入
                if (chargeString.contains(".")) {
                    int index = chargeString.indexOf(".");
                    // Cuts the text to two decimals: "12.345" has its point at 2, so 6 - 2 - 1 = 3
                    // > 2 and it becomes "12.34" with the cursor at 5.
                    if (chargeString.length() - index - 1 > 2) {
                        chargeString = chargeString.substring(0, index + 3);
                        binding.etMoney.setText(chargeString);
                        binding.etMoney.setSelection(index + 3);
                    }
                }
                // Empty or non-numeric text leaves the tip, the fee group and the button as they
                // were.
                if (chargeString.length()>0&&Utils.isNumeric(chargeString)){
                    double amount = Double.parseDouble(chargeString);
                    // Checks run in order: minimum, then fee, then balance. With a minimum of 20,
                    // a fee of 30 and a balance of 100, typing 25 passes the minimum but fails the
                    // fee check.
                    if (amount<minWithdrawal){
                        binding.tvTip.setText(String.format(getString(R.string.withdraw_mininum),Utils.formatPrice(minWithdrawal)));
                        binding.tvTip.setVisibility(View.VISIBLE);
                        binding.gpFee.setVisibility(View.GONE);
                        updateSubmitButton(false);
                    }else if (amount<=serviceFee){
                        binding.tvTip.setText(String.format(getString(R.string.withdraw_mininum_service_fee),Utils.formatPrice(serviceFee)));
                        binding.tvTip.setVisibility(View.VISIBLE);
                        binding.gpFee.setVisibility(View.GONE);
                        updateSubmitButton(false);
                    }else if (amount>balance){
                        binding.tvTip.setText(getString(R.string.withdraw_mininum_balance));
                        binding.tvTip.setVisibility(View.VISIBLE);
                        binding.gpFee.setVisibility(View.GONE);
                        updateSubmitButton(false);
                    }else {
                        binding.tvServiceMoney.setText(Utils.formatPrice(serviceFee));
                        // Example: minimum 20, fee 2.5, balance 100. Typing 25 shows a fee of 2.5
                        // and a receipt of 22.5, rounded up by Utils.formatRoundUp.
                        double receiptAmount = amount-serviceFee;
                        binding.tvReceiptMoney.setText(Utils.formatPrice(Utils.formatRoundUp(receiptAmount)));
                        binding.tvTip.setVisibility(View.GONE);
                        binding.gpFee.setVisibility(View.VISIBLE);
                        updateSubmitButton(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.tvWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Repeats the typing checks at click time because the grey button does not block
                // clicks.
                if (Utils.isNumeric(binding.etMoney.getText().toString())){
                    double amount = Double.parseDouble(binding.etMoney.getText().toString());
                    if (amount<minWithdrawal){
                        binding.tvTip.setText(String.format(getString(R.string.withdraw_mininum),Utils.formatPrice(minWithdrawal)));
                        binding.tvTip.setVisibility(View.VISIBLE);
                        binding.gpFee.setVisibility(View.GONE);
                    }else if (amount<=serviceFee){
                        binding.tvTip.setText(String.format(getString(R.string.withdraw_mininum_service_fee),Utils.formatPrice(serviceFee)));
                        binding.tvTip.setVisibility(View.VISIBLE);
                        binding.gpFee.setVisibility(View.GONE);
                    }else if (amount>balance){
                        binding.tvTip.setText(getString(R.string.withdraw_mininum_balance));
                        binding.tvTip.setVisibility(View.VISIBLE);
                        binding.gpFee.setVisibility(View.GONE);
                    }else if (selectedId!=-1){
                        new ConfirmDialog(context, getString(R.string.withdraw_withdraw), getString(R.string.withdraw_are_you_sure_withdraw), new ConfirmDialog.ConfirmCallback() {
                            @Override
                            public void onConfirm() {
                                // The amount is sent as the double's text, so 25.5 becomes "25.5".
                                // The method id is sent as a decimal string.
                                submitWithdraw(amount+"",selectedId+"");
                            }
                        });
                    }
                }
            }
        });
        binding.viewBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addMethodDialog!=null){
                    addMethodDialog.show();
                }
            }
        });
        // Order matters: the adapter must exist before the dialog wraps it. initData, which fills
        // the list, runs only after initView returns.
        initMethodList();
        initAddMethodDialog();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchFlag event) {
        boolean flag = event.getSwitched();
        if (flag){
            loadWithdrawMethods();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy() so the dialog window does not outlive the activity.
        if (addMethodDialog!=null){
            addMethodDialog.dismiss();
        }
        super.onDestroy();
    }

}
