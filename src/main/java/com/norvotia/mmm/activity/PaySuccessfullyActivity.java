/*
 * Confirms a placed order. It shows the discount and payment method passed in by start, then fills
 * the order number and time once getOrderDetail returns.
 */
package com.norvotia.mmm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import api.ApiCallback;
import api.ShopApi;
import app.binding.PaySuccessfullyBinding;
import app.common.ActivityStack;
import app.event.FlagState;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.OrderDetailBean;

import org.greenrobot.eventbus.EventBus;

public class PaySuccessfullyActivity extends BaseActivity<PaySuccessfullyBinding> {

    /**
     * The payment string fills both the placed-order tip and the payment-method field, which is
     * not taken from the response.
     */
    private String orderId;
    private String discount;
    private String payment;

    public static void start(Context context, String orderId,String discount,String payment) {
        Intent intent = new Intent(context, PaySuccessfullyActivity.class);
        intent.putExtra("order_id", orderId);
        intent.putExtra("discount", discount);
        intent.putExtra("payment", payment);
        context.startActivity(intent);
    }

    @Override
    protected PaySuccessfullyBinding createBinding() {
        return PaySuccessfullyBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        Intent intent =  getIntent();
        this.orderId = intent.getStringExtra("order_id");
        this.discount = intent.getStringExtra("discount");
        this.payment = intent.getStringExtra("payment");

        // Extras are formatted as received, so a missing extra is passed as null into the format
        // string.
        binding.tvDiscount.setText(String.format(getString(R.string.payment_discount_format), discount));
        binding.tvTwo.setText(String.format(getString(R.string.payment_order_placed_tip), payment));

        ShopApi.getInstance().getOrderDetail(context, orderId, new ApiCallback<OrderDetailBean>() {
            @Override
            protected void onSuccess(OrderDetailBean bean) {
                // A missing body or data leaves the order number and time fields empty.
                if(bean == null || bean.getData()== null){
                    return;

                }
                binding.tvOrderNum.setText(bean.getData().getOrder_num());
                binding.tvOrderTime.setText(bean.getData().getCreate_time());
                binding.tvPaymentMethod.setText(payment);
            }
        });
        binding.tvDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the goods-detail screen and posts FlagState(true) before this screen
                // closes itself.
                ActivityStack.finishActivityByClass(GoodsDetailActivity.class);
                EventBus.getDefault().post(new FlagState(true));
                closeActivity();
            }
        });
    }

    @Override
    public void back(View view) {
        super.back(view);
    }
}
