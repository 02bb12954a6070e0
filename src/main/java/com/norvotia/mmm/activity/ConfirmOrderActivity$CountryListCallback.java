package com.norvotia.mmm.activity;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.CountryZoneBean;

import api.ApiCallback;
import app.common.ToastHelper;

class ConfirmOrderActivity$CountryListCallback extends ApiCallback<CountryZoneBean> {
  final ConfirmOrderActivity confirmActivity;

  ConfirmOrderActivity$CountryListCallback(ConfirmOrderActivity confirmActivity) {
    this.confirmActivity = confirmActivity;
  }
  
  @Override
  protected void onSuccess(CountryZoneBean countryZoneBean) {
    if (countryZoneBean == null) {
      this.confirmActivity.billingBinding.tv2.setImageResource(R.mipmap.qa_add);
      this.confirmActivity.dimView.setVisibility(8);
      return;
    } 
    this.confirmActivity.countryZones.clear();
    this.confirmActivity.countryZones.addAll(countryZoneBean.getCountry_list());
    if (this.confirmActivity.countryZones.size() == 0) {
      ToastHelper.showLongToast(R.string.common_neterror);
    } else {
      this.confirmActivity.billingBinding.tv2.setImageResource(R.mipmap.qa_sub);
      this.confirmActivity.dimView.setVisibility(0);
      this.confirmActivity.showZonePicker();
    } 
  }
}
