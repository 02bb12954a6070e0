/*
 * Shows one withdrawal request's details as a status line, amounts and a list of labelled rows.
 * initView reads the id from the Intent and binds the adapter to detailItems. initData then
 * fetches the detail for that id and refills the same list. onSuccess calls
 * adapter.notifyDataSetChanged, so setupAdapter must have run before the response arrives.
 */
package com.norvotia.mmm.activity;

import app.binding.WithdrawDetailBinding;
import app.binding.WithdrawDetailRvItemBinding;
import app.common.ImageLoader;
import app.common.ImagePreview;
import app.common.Utils;
import app.widget.BaseRecyclerAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiCallback;
import api.ShopApi;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.KeyValueBean;
import com.norvotia.mmm.entity.WithdrawDetailBean;

import java.util.ArrayList;
import java.util.List;

public class WithdrawDetailActivity extends BaseActivity<WithdrawDetailBinding> {
    /**
     * The adapter holds this same list, so clearing and refilling it in place, then notifying,
     * updates the rows without creating a new adapter.
     */
    private List<KeyValueBean> detailItems = new ArrayList<>();
    private BaseRecyclerAdapter<KeyValueBean, WithdrawDetailRvItemBinding> adapter;
    /**
     * Stays 0 when the Intent carries no "id" extra, and is sent to the API as a decimal string.
     */
    private int withdrawId;

    private void setupAdapter() {
        adapter = new BaseRecyclerAdapter<KeyValueBean, WithdrawDetailRvItemBinding>(context, detailItems) {
            @Override
            protected WithdrawDetailRvItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return WithdrawDetailRvItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(WithdrawDetailRvItemBinding binding, KeyValueBean item, int position) {
                binding.tvKey.setText(item.getKey());
                binding.tvValue.setText(Utils.isBlank(item.getValue()) ? "-" : item.getValue());
                if (Utils.isNotBlank(item.getValue()) && item.getKey().equals(getString(R.string.withdraw_receipt))) {
                    binding.imgContent.setVisibility(View.VISIBLE);
                    binding.tvValue.setVisibility(View.GONE);
                    ImageLoader.loadImage(context, item.getValue(), binding.imgContent);
                    binding.imgContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new ImagePreview(WithdrawDetailActivity.this, item.getValue()).show();
                        }
                    });
                } else {
                    binding.imgContent.setVisibility(View.GONE);
                    binding.tvValue.setVisibility(View.VISIBLE);
                }
            }
        };
        binding.detailList.setAdapter(adapter);
        binding.detailList.setLayoutManager(new LinearLayoutManager(context));
    }

    public static void startWithId(Context context, int id) {
        Intent intent = new Intent(context, WithdrawDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        ShopApi.getInstance().getWithdrawDetail(context, withdrawId + "", new ApiCallback<DataB<WithdrawDetailBean>>() {
            @Override
            protected void onSuccess(DataB<WithdrawDetailBean> data) {
                if (data == null || data.getData() == null) return;
                WithdrawDetailBean detail = data.getData();
                // Maps status to a label: 3 is successful, 2 is rejected, 1 is approved, and any
                // other value, such as 0, is pending.
                String statusStr = detail.getStatus() == 3 ?
                        getString(R.string.withdraw_successful) : (detail.getStatus() == 2 ? getString(R.string.withdraw_rejected) : (
                        detail.getStatus() == 1 ? getString(R.string.withdraw_approved) : getString(R.string.withdraw_pending)));
                binding.statusText.setText(statusStr);
                String formatA = Utils.formatPrice(detail.getAmount());
                String formatB = Utils.formatPrice(detail.getCommission());
                // The headline receipt shows final_amount, while the total amount and service fee
                // are both shown through the common_sub format.
                binding.receiptText.setText(String.format(getString(R.string.withdraw_receipt_amount_), Utils.formatPrice(detail.getFinal_amount())));

                // Clearing first keeps repeated responses from duplicating rows. Nine rows are
                // then added in a fixed display order, ending with the receipt row that bindItem
                // may turn into an image.
                detailItems.clear();
                detailItems.add(new KeyValueBean(getString(R.string.withdraw_method_), detail.getWithdraw_option_name()));
                binding.allMoneyText.setText(String.format(getString(R.string.common_sub), formatA));
                detailItems.add(new KeyValueBean(getString(R.string.withdraw_service_fee), String.format(getString(R.string.common_sub), formatB)));
                detailItems.add(new KeyValueBean(getString(R.string.withdraw_recipient), detail.getRecipient_name()));
                detailItems.add(new KeyValueBean(getString(R.string.withdraw_identity), detail.getAccount()));
                detailItems.add(new KeyValueBean(getString(R.string.withdraw_address), detail.getAddress()));
                detailItems.add(new KeyValueBean(getString(R.string.withdraw_other), detail.getOther_info()));
                detailItems.add(new KeyValueBean(getString(R.string.withdraw_submitted_time), detail.getCreated_at()));
                detailItems.add(new KeyValueBean(getString(R.string.withdraw_processing_time), detail.getProcessing_time()));
                detailItems.add(new KeyValueBean(getString(R.string.withdraw_receipt), detail.getReceipt()));
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initView() {
        // The id is read before setupAdapter so it is set before any later fetch uses it.
        if (getIntent().hasExtra("id")) {
            withdrawId = getIntent().getIntExtra("id", -1);
        }
        setupAdapter();
    }

    @Override
    protected WithdrawDetailBinding createBinding() {
        return WithdrawDetailBinding.inflate(getLayoutInflater());
    }
}
