/*
 * Lists the user's shipping addresses under a header row that opens the add-address screen, and
 * refetches them on every resume. The list lives here but is shared by reference with
 * ShippingAddressAdapter and DeleteAddressCallback, which read it and shrink it.
 */
package com.norvotia.mmm.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.norvotia.mmm.entity.AddressBean;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback2;
import api.ShopApi;

import app.binding.ShippingAddressBinding;
import app.binding.ShippingAddressHeaderBinding;
import app.binding.ShippingAddressItemBinding;
import app.widget.BaseRecyclerAdapter;
import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;

public class ShippingAddressActivity extends BaseActivity<ShippingAddressBinding> {

    /**
     * Filled in place with clear and addAll, so the adapter keeps pointing at this same list
     * object.
     */
    List<AddressBean.AddresslistBean> addresses = new ArrayList<>();

    /**
     * Index of the first address flagged as default; it stays -1 until a fetched list contains
     * one.
     */
    private int defaultIndex = -1;

    private BaseRecyclerAdapter<AddressBean.AddresslistBean, ShippingAddressItemBinding> adapter;

    private void setupRecyclerView() {
        adapter = new ShippingAddressAdapter(this, this.context, this.addresses);

        binding.addressList.setLayoutManager(new LinearLayoutManager(this.context));
        // Wrapped in HeaderFooterAdapter so that the header added below can sit above the address
        // rows.
        binding.addressList.setAdapter(new HeaderFooterAdapter(adapter));

        ShippingAddressHeaderBinding headerBinding = ShippingAddressHeaderBinding.inflate(getLayoutInflater(), binding.addressList, false);
        headerBinding.getRoot().setOnClickListener(view -> {
            ShippingAddressActivity.this.navigateTo(AddingShippingAdressActivity.class);
        });
        HeaderHelper.addHeader(binding.addressList, headerBinding.getRoot());
    }

    /**
     * Passing "choice" as from turns on selection mode.
     */
    public static void start(Context context, String from) {
        Intent starter = new Intent(context, ShippingAddressActivity.class);
        starter.putExtra("from", from);
        context.startActivity(starter);
    }

    /**
     * 0 is a plain list and 1 is selection mode; the adapter reads it in its row click handler.
     */
    int selectMode = 0;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // getStringExtra gives null when the extra is absent, so hasExtra guards the equals call.
        if (intent.hasExtra("from") && intent.getStringExtra("from").equals("choice"))
            selectMode = 1;
    }

    @Override
    protected void initView() {
        this.setupRecyclerView();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();

        ShopApi.getInstance().getAddresses(this.context, new ApiCallback2<AddressBean>() {
            @Override
            public void onSuccess(AddressBean addressBean) {
                if (addressBean != null && addressBean.getAddresslist() != null) {
                    ShippingAddressActivity.this.addresses.clear();
                    ShippingAddressActivity.this.addresses.addAll(addressBean.getAddresslist());
                    ShippingAddressActivity.this.adapter.notifyDataSetChanged();

                    // Stops at the first flag of "1": flags 0,1,1 set defaultIndex to 1, and with
                    // no flagged address the previous value stays.
                    for (int i = 0; i < ShippingAddressActivity.this.addresses.size(); i++)
                        if (ShippingAddressActivity.this.addresses.get(i).getIs_default().equals("1")) {
                            ShippingAddressActivity.this.defaultIndex = i;
                            break;
                        }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetching here makes addresses added or edited on the other screen show when the user
        // comes back.
        onPreInit();
    }

    @Override
    protected ShippingAddressBinding createBinding() {
        return ShippingAddressBinding.inflate(getLayoutInflater());
    }
}
