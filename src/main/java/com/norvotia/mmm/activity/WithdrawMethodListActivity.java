/*
 * Lists the user's saved withdrawal methods, each with edit and delete actions, plus a trailing
 * row that opens the add-method screen. initView registers for EventBus and builds the
 * RecyclerView. initData delegates to onPreInit, which fetches the methods and replaces the list
 * contents. A SwitchFlag event whose switched value is true triggers the same fetch again, and a
 * delete removes its row locally once the server responds.
 */
package com.norvotia.mmm.activity;

import app.binding.WithdrawDialogItemBinding;
import app.binding.WithdrawMethodHeaderBinding;
import app.binding.WithdrawMethodListBinding;
import app.common.ImageLoader;
import app.common.ToastHelper;
import app.common.Utils;
import app.event.SwitchFlag;
import org.greenrobot.eventbus.Subscribe;
import app.widget.BaseRecyclerAdapter;
import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiCallback;
import api.ApiCallback2;
import api.ShopApi;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.WithdrawMethodBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class WithdrawMethodListActivity extends BaseActivity<WithdrawMethodListBinding> {
    /**
     * Shared by reference with the adapter, so in-place changes followed by notifyDataSetChanged
     * update the display.
     */
    private List<WithdrawMethodBean.DataBean> methodItems = new ArrayList<>();
    private BaseRecyclerAdapter<WithdrawMethodBean.DataBean, WithdrawDialogItemBinding> adapter;
    /**
     * Inflated from the header layout, but attached through addFooter so it appears after the last
     * method.
     */
    private WithdrawMethodHeaderBinding footerBinding;

    private void setupRecycler() {
        adapter = new BaseRecyclerAdapter<WithdrawMethodBean.DataBean, WithdrawDialogItemBinding>(context, methodItems) {
            @Override
            protected WithdrawDialogItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return WithdrawDialogItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(WithdrawDialogItemBinding binding, WithdrawMethodBean.DataBean item, int position) {
                // In RTL layouts the account comes first: name "Bank" with account "123" shows
                // "(123)Bank" instead of "Bank(123)".
                if (Utils.isRtl()) {
                    binding.tvName.setText("(" + item.getAccount() + ")" + item.getName());
                } else {
                    binding.tvName.setText(item.getName() + "(" + item.getAccount() + ")");
                }
                // The default flag is compared as the string "1"; any other value hides the
                // default badge.
                if (item.getIs_default().equals("1")) {
                    binding.tvDefault.setVisibility(View.VISIBLE);
                } else {
                    binding.tvDefault.setVisibility(View.GONE);
                }
                // On this screen every row shows the edit and delete icons and hides the right
                // arrow.
                binding.imgDelete.setVisibility(View.VISIBLE);
                binding.imgEdit.setVisibility(View.VISIBLE);
                binding.imgRight.setVisibility(View.GONE);
                ImageLoader.loadImage(context, item.getLocalurl(), binding.imgLogo);
                binding.tvDescription.setText(String.format(getString(R.string.withdraw_desc), Utils.formatPrice(item.getRate())));
                binding.imgEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AddWithdrawMethodsActivity.start(context, item);
                    }
                });
                binding.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // removeAccount
                        ShopApi.getInstance().deleteWithdrawMethod(context, item.getId().toString(), new ApiCallback<BaseBean>() {
                            @Override
                            protected void onSuccess(BaseBean data) {
                                // The row is removed on any non-null response, with the server's
                                // message shown as a toast. remove(item) drops the same object
                                // that was bound to this row.
                                if (data != null) {
                                    ToastHelper.showShortToast(data.getMsg());
                                    methodItems.remove(item);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    }
                });
            }
        };
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The item adapter is wrapped in HeaderFooterAdapter so the footer view can follow the
        // list rows.
        binding.recyclerView.setAdapter(new HeaderFooterAdapter(adapter));
        footerBinding = WithdrawMethodHeaderBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        footerBinding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateTo(AddWithdrawMethodsActivity.class);
            }
        });
        HeaderHelper.addFooter(binding.recyclerView, footerBinding.getRoot());
    }

    @Override
    protected void initData() {
        onPreInit();
    }

    @Override
    protected void initView() {
        registerEventBus();
        setupRecycler();
    }

    @Override
    protected void onPreInit() {
        ShopApi.getInstance().getWithdrawMethods(context, true, new ApiCallback2<WithdrawMethodBean>() {
            @Override
            protected void onSuccess(WithdrawMethodBean data) {
                if (data == null) return;
                // Replacing rather than appending keeps a refetch after an event from duplicating
                // methods.
                methodItems.clear();
                methodItems.addAll(data.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Only a true switched value refetches; false is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SwitchFlag switchFlag) {
        if (switchFlag.getSwitched()) {
            initData();
        }
    }

    @Override
    protected WithdrawMethodListBinding createBinding() {
        return WithdrawMethodListBinding.inflate(getLayoutInflater());
    }
}
