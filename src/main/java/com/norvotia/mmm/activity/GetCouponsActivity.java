/*
 * Lists the coupons whose ids arrive in the "ids" extra and lets the user collect them. initView
 * stores the ids and builds the adapter over the coupons list. initData calls onPreInit, which
 * fetches the coupons and refills that same list. Tapping a coupon that is not yet collected calls
 * receiveCoupon, which flags it as received. Tapping a collected one closes this screen and posts
 * MainTabEvent(true, 3).
 */
package com.norvotia.mmm.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import api.ApiCallback;
import api.ShopApi;
import app.binding.CouponRvItemBinding;
import app.binding.GetCouponsBinding;
import app.common.ActivityStack;
import app.common.Utils;
import app.event.MainTabEvent;
import app.widget.BaseRecyclerAdapter;
import app.widget.HeaderFooterAdapter;
import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ToastUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BaseBean;
import com.norvotia.mmm.entity.CouponsGetBean;

import java.util.ArrayList;

public class GetCouponsActivity extends BaseActivity<GetCouponsBinding> {

    /**
     * Shared with the adapter and refilled in place by onPreInit; click handlers and receiveCoupon
     * index into it by adapter position.
     */
    private final ArrayList<CouponsGetBean.DataBean.CouponListBean> coupons = new ArrayList();
    private BaseRecyclerAdapter<CouponsGetBean.DataBean.CouponListBean, CouponRvItemBinding> adapter;
    /**
     * Stays an empty string when the extra is missing, and is sent as is to getCouponsByIds.
     */
    private String ids = "";

    /**
     * On any response this shows the server message, flags the coupon at index as received and
     * redraws. The index must still point at the same coupon, because onPreInit can replace the
     * list contents.
     */
    private void receiveCoupon(String couponId, int index) {
        ShopApi.getInstance().receiveCoupon(context, couponId, new ApiCallback<BaseBean>() {
            @Override
            protected void onResponse(BaseBean response) {
                ToastUtils.showShort(response.getMsg());
                coupons.get(index).setIs_receive(true);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<CouponsGetBean.DataBean.CouponListBean, CouponRvItemBinding>(context, coupons) {

            @Override
            protected CouponRvItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return CouponRvItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(CouponRvItemBinding vb, CouponsGetBean.DataBean.CouponListBean item, int index) {
                // A blank price leaves moneyText unchanged.
                if (Utils.isNotBlank(item.getPrice())) {
                    String price = item.getPrice();
                    // For percent prices, "15.0%" becomes "15.0", passes isNumeric, and is cast to
                    // 15, giving "15%" with the unit hidden. A non-numeric value such as "abc%" is
                    // shown as "abc" without the sign.
                    if (price.contains("%")) {
                        vb.unitText.setVisibility(View.GONE);
                        price = price.replaceAll("%", "");
                        if (Utils.isNumeric(price)) {
                            price = (int) Double.parseDouble(price) + "%";
                        }
                    } else {
                        // Other prices show MainActivity.currencySymbol in the unit view and have
                        // the symbol stripped from the amount, so it is not shown twice.
                        vb.unitText.setVisibility(View.VISIBLE);
                        vb.unitText.setText(MainActivity.currencySymbol);
                        if (price.contains(MainActivity.currencySymbol)) {
                            price = price.replace(MainActivity.currencySymbol, "");
                        }
                    }
                    vb.moneyText.setText(price);
                }

                vb.descText.setText(item.getComment());
                vb.timeText.setText(item.getExpiration_date());
                vb.nameText.setText(item.getCoupon_name());

                if (item.getIs_receive()) {
                    vb.useText.setText(GetCouponsActivity.this.getString(R.string.coupons_use_now));
                } else {
                    vb.useText.setText(GetCouponsActivity.this.getString(R.string.coupons_collect_now));
                }

                vb.getRoot().setOnClickListener(v -> {
                    // Reads from coupons at click time rather than from item, so it sees the
                    // received flag that receiveCoupon sets.
                    if (coupons.get(index).getIs_receive()) {
                        // Closes this screen and posts the event for tab 3.
                        ActivityStack.finishActivityByClass(GetCouponsActivity.class);
                        EventBus.getDefault().post(new MainTabEvent(true, 3));
                    } else {
                        // The numeric id is turned into a string by concatenation.
                        receiveCoupon(coupons.get(index).getCoupon_id() + "", index);
                    }
                });
            }
        };

        binding.rvCoupon.setLayoutManager(new LinearLayoutManager(context));
        // The recycler adapter is wrapped in a HeaderFooterAdapter; data changes are still
        // signalled on the inner adapter.
        binding.rvCoupon.setAdapter(new HeaderFooterAdapter(adapter));
        binding.rvCoupon.setHasFixedSize(true);
    }

    @Override
    protected GetCouponsBinding createBinding() {
        return GetCouponsBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {
        // Loading lives in onPreInit; initData only triggers it.
        onPreInit();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("ids")) {
            ids = intent.getStringExtra("ids");
        }
        initAdapter();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        ShopApi.getInstance().getCouponsByIds(context, ids, true, true, new ApiCallback<CouponsGetBean>() {
            @Override
            public void onResponse(CouponsGetBean response) {
                // The list is replaced only when both the data and coupon_list are non-null;
                // otherwise it keeps its previous contents.
                if (response.getData() != null && response.getData().getCoupon_list() != null) {
                    coupons.clear();
                    coupons.addAll(response.getData().getCoupon_list());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }
}
