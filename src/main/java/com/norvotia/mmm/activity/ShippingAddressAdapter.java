/*
 * Binds each shipping address to a list row and wires its delete, edit and select actions. Delete
 * goes through ShopApi with a DeleteAddressCallback that edits the owning activity's list. Edit
 * opens the address form with the item attached, and select only acts when the activity is in
 * selection mode.
 */
package com.norvotia.mmm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norvotia.mmm.entity.AddressBean;

import java.util.List;

import api.ShopApi;

import app.binding.ShippingAddressItemBinding;
import app.event.AddressItem;
import app.widget.BaseRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;

class ShippingAddressAdapter extends BaseRecyclerAdapter<AddressBean.AddresslistBean, ShippingAddressItemBinding> {
    /**
     * The owning screen, which supplies the shared list to the delete callback and the select-mode
     * flag to this adapter.
     */
    final ShippingAddressActivity activity;

    ShippingAddressAdapter(ShippingAddressActivity activity, Context context, List datas) {
        super(context, datas);
        this.activity = activity;
    }

    @Override
    protected ShippingAddressItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return ShippingAddressItemBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindItem(ShippingAddressItemBinding binding, AddressBean.AddresslistBean item, int position) {
        String str = item.getStreet_address() + ", " + item.getCity() + ", " + item.getPost_code() + ", " + item.getRegion_state() + ", " + item.getCountry();

        binding.detailText.setText(str);

        // Area code and number are joined with no space, so area code 44 and number 7000 show as
        // 447000.
        binding.nameText.setText(item.getFirst_name() + " " + item.getLast_name() + " " + item.getArea_code() + item.getContact_number());

        binding.defaultText.setVisibility(item.getIs_default().equals("1") ? View.VISIBLE : View.GONE);

        // position is fixed at bind time and handed on to the delete callback.
        binding.deleteImage.setOnClickListener(view -> deleteAddress(item, position, view));

        binding.editImage.setOnClickListener(view -> editAddress(item, view));

        binding.getRoot().setOnClickListener(view -> selectAddress(item, view));
    }

    private void deleteAddress(AddressBean.AddresslistBean item, int position, View view) {
        ShopApi.getInstance().deleteAddress(this.context, item, new DeleteAddressCallback(this, position));
    }

    private void editAddress(AddressBean.AddresslistBean item, View view) {
        Intent intent = new Intent(this.context, AddingShippingAdressActivity.class);
        // Sends the row's bean to the form as the "address" extra; the putExtra overload needs it
        // to be Serializable or Parcelable.
        intent.putExtra("address", item);
        activity.startActivity(intent);
    }

    private void selectAddress(AddressBean.AddresslistBean item, View view) {
        // In plain list mode a row tap does nothing.
        if (activity.selectMode == 1) {
            EventBus.getDefault().post(new AddressItem(true, item));
            activity.closeActivity();
        }
    }
}
