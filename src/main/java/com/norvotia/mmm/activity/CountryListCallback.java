/*
 * Handles the states fetched when the zone row is tapped before they are loaded. It replaces the
 * activity's zones; an empty list gives a network-error toast, and otherwise the arrow turns down
 * and the zone picker opens.
 */
package com.norvotia.mmm.activity;

import app.common.ToastHelper;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.CountryZoneBean;

import api.ApiCallback;

class CountryListCallback extends ApiCallback<CountryZoneBean> {
    final AddingShippingAdressActivity activity;

    CountryListCallback(AddingShippingAdressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CountryZoneBean data) {
        // A null reply sets the arrow down but opens no picker.
        if (data == null) {
            activity.binding.zoneAddImage.setImageResource(R.mipmap.down);
            return;
        }
        activity.zones.clear();
        activity.zones.addAll(data.getCountry_list());
        if (activity.zones.size() == 0) {
            ToastHelper.showLongToast(R.string.common_neterror);
            return;
        }
        activity.binding.zoneAddImage.setImageResource(R.mipmap.down);
        activity.showZonePicker();
    }
}
