/*
 * Collects a shipping address and creates a new one, or updates the address passed in the
 * "address" extra. initView pre-fills the form from that address, and initData restores the last
 * picked wheel positions for a new address before loadCountryList fetches countries; when editing,
 * loadCountryList also finds the address's country and zone positions and loads that country's
 * zones. The country picker sets countryIndex and the area code and refetches zones, while the
 * zone picker needs a country first and records zoneIndex. countryIndex and zoneIndex stay -1
 * until set, and submit refuses while either is -1. Submit checks the picks and every text field,
 * then calls saveAddress or updateAddress, whose callbacks close the screen.
 */
package com.norvotia.mmm.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;

import com.contrarywind.view.WheelView;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.AddressBean;
import com.norvotia.mmm.entity.CountryZoneBean;
import com.norvotia.mmm.entity.JsonBean;

import java.util.ArrayList;

import api.ApiCallback;
import api.ShopApi;
import app.binding.ActivityAddingShippingAdressBinding;
import app.common.PrefStore;
import app.common.ToastHelper;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class AddingShippingAdressActivity extends BaseActivity<ActivityAddingShippingAdressBinding> {

    private ArrayList<JsonBean> countryItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> zoneItems = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> cityItems = new ArrayList<>();

    /**
     * Country list from getCountryZones; countryIndex and savedCountryIndex are positions in it.
     */
    private ArrayList<CountryZoneBean.CountryListBean> countries = new ArrayList<>();
    /**
     * States of the country at countryIndex. It is package-visible because CountryListCallback
     * clears and refills it.
     */
    ArrayList<CountryZoneBean.CountryListBean> zones = new ArrayList<>();

    /**
     * Both pickers are built on first use and then reused.
     */
    private OptionsPickerView countryPicker;
    private OptionsPickerView zonePicker;

    /**
     * Current picks, or -1 when nothing is picked yet.
     */
    private int countryIndex = -1;
    private int zoneIndex = -1;

    /**
     * Starting wheel positions, read from PrefStore or from the matched edited address.
     */
    private int savedCountryIndex = 0;
    private int savedZoneIndex = 0;

    private boolean firstLoad = true;

    private int mode = 1;
    /**
     * Null means a new address is being added; otherwise it is the address being edited.
     */
    private AddressBean.AddresslistBean selectedAddress;
    /**
     * After a country pick this always starts with "+".
     */
    private String areaCode = "";

    private void showCountryPicker() {
        // A saved position greater than the list size is reset to 0, and the picker is not shown
        // on this call.
        if (countries.size() < savedCountryIndex) {
            savedCountryIndex = 0;
            return;
        }

        if (countryPicker != null) {
            countryPicker.show();
            return;
        }
        // With no countries yet it only resets the arrow and starts a fetch, so the user has to
        // tap again after the list arrives.
        if (countries.size() == 0) {
            binding.countryAddImage.setImageResource(R.mipmap.right);
            loadCountryList();
            return;
        }

        countryPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (countries.size() == 0) {
                    return;
                }
                // Picking a different country clears the zone pick, updates the area code and
                // fetches the new states. Picking the same country again keeps the zone.
                if (countryIndex != options1) {
                    countryIndex = options1;
                    zoneIndex = -1;
                    zones.clear();
                    binding.zoneText.setText("");
                    areaCode = countries.get(options1).getArea_code();
                    // For example, "44" becomes "+44", while "+44" is kept as is.
                    if (!areaCode.startsWith("+")) {
                        areaCode = "+" + areaCode;
                    }
                    binding.areaNumText.setText(areaCode);
                    // zones is emptied above and refilled when this reply arrives.
                    ShopApi.getInstance().getStatesByCountry(context, "" + countries.get(options1).getId(), new ApiCallback<CountryZoneBean>() {
                        @Override
                        public void onSuccess(CountryZoneBean data) {
                            // A reply for a country that is no longer selected is dropped, so it
                            // cannot overwrite the newer country's zones.
                            if (data == null || countryIndex != options1) return;
                            zones.clear();
                            zones.addAll(data.getCountry_list());
                        }
                    });
                }
                String str = countries.get(options1).getPickerViewText();
                binding.countryText.setText(str);
            }
        }).setTitleText(getString(R.string.address_country)).setTitleSize(16).setSubmitText(getString(R.string.address_confirm)).setCancelText(getString(R.string.common_cancel))
                .setSubCalSize(14).setTitleColor(Color.BLACK).setSubmitColor(0xFF333333).setCancelColor(0xFF333333).setTitleBgColor(context.getColor(R.color.white)).setBgColor(context.getColor(R.color.white)).setContentTextSize(16).setCenterTypeface(Typeface.DEFAULT_BOLD).setOutTypeface(Typeface.DEFAULT).setTextColorCenter(Color.BLACK).setTextColorOut(0XFF666666)
                .setLineSpacingMultiplier(2).setDividerColor(context.getColor(R.color.color_F0F0F0)).setDividerType(WheelView.DividerType.RECT).setCyclic(false, false, false).setSelectOptions(savedCountryIndex).build();
        countryPicker.setPicker(countries);

        // Turns the arrow back to "right", undoing the "down" icon set when the picker was opened.
        countryPicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                binding.countryAddImage.setImageResource(R.mipmap.right);
            }
        });
        countryPicker.show();
    }

    /**
     * Shows the picker only when countries are loaded; otherwise it only starts the load.
     */
    private void onCountryClicked(View view) {
        if (countries.size() == 0) {
            loadCountryList();
            return;
        }
        binding.countryAddImage.setImageResource(R.mipmap.down);
        showCountryPicker();
    }

    private void onZoneClicked(View view) {
        if (countryIndex == -1) {
            ToastHelper.showLongToast(R.string.address_choose_country);
            return;
        }
        // When the states are not loaded yet, CountryListCallback fetches them and opens the
        // picker itself once they arrive.
        if (zones.size() == 0) {
            ShopApi.getInstance().getStatesByCountry(context, "" + countries.get(countryIndex).getId(), new CountryListCallback(this));
            return;
        }
        binding.zoneAddImage.setImageResource(R.mipmap.down);
        showZonePicker();
    }

    /**
     * The checks run in order, and only the first failing one shows its toast. Both the country
     * and the zone must be picked before any text field is checked.
     */
    private void onSubmitClicked(View view) {
        if (countryIndex == -1) {
            ToastHelper.showLongToast(R.string.address_choose_country);
            return;
        }
        if (zoneIndex == -1) {
            ToastHelper.showLongToast(R.string.address_choose_zone);
            return;
        }
        if (TextUtils.isEmpty(binding.contactNameEdit.getText())) {
            ToastHelper.showLongToast(R.string.address_choose_name);
            return;
        }
        if (TextUtils.isEmpty(binding.mobileEdit.getText())) {
            ToastHelper.showLongToast(R.string.address_choose_mobile);
            return;
        }
        if (TextUtils.isEmpty(binding.lastNameEdit.getText())) {
            ToastHelper.showLongToast(R.string.address_choose_last_name);
            return;
        }
        if (TextUtils.isEmpty(binding.streetEdit.getText())) {
            ToastHelper.showLongToast(R.string.address_choose_street_address);
            return;
        }
        if (TextUtils.isEmpty(binding.zipEdit.getText())) {
            ToastHelper.showLongToast(R.string.address_choose_zip);
            return;
        }
        if (TextUtils.isEmpty(binding.cityEdit.getText())) {
            ToastHelper.showLongToast(R.string.address_choose_city);
            return;
        }
        // New address: the ternary always gives "" here, so the id is empty. The default flag is
        // sent as "1" when onButton is checked and "0" otherwise.
        if (selectedAddress == null) {
            ShopApi.getInstance().saveAddress(context, selectedAddress == null ? "" : selectedAddress.getId().toString(), binding.contactNameEdit.getText().toString(),
                    binding.lastNameEdit.getText().toString(), "" + countries.get(countryIndex).getId(), "" + zones.get(zoneIndex).getId(),
                    binding.cityEdit.getText().toString(),
                    binding.streetEdit.getText().toString(), binding.zipEdit.getText().toString(), binding.mobileEdit.getText().toString(),
                    binding.onButton.isChecked() ? "1" : "0", new AddressSaveCallback(this));
        } else {
            // Edit: sends the existing id so the server updates that address.
            ShopApi.getInstance().updateAddress(context, selectedAddress.getId().toString(), binding.contactNameEdit.getText().toString(), binding.lastNameEdit.getText().toString(),
                    "" + countries.get(countryIndex).getId(), "" + zones.get(zoneIndex).getId(), binding.cityEdit.getText().toString(),
                    binding.streetEdit.getText().toString(), binding.zipEdit.getText().toString(), binding.mobileEdit.getText().toString(),
                    binding.onButton.isChecked() ? "1" : "0", new AddressUpdateCallback(this));
        }

    }

    /**
     * Replaces the country list. For an edited address it looks for the country whose id matches,
     * takes the first match, and sets both the saved and the current index to it before fetching
     * its states. If nothing matches, the indexes keep their earlier values.
     */
    private void loadCountryList() {
        ShopApi.getInstance().getCountryZones(context, new ApiCallback<CountryZoneBean>() {
            @Override
            protected void onSuccess(CountryZoneBean data) {
                if (data == null) return;
                countries.clear();
                countries.addAll(data.getCountry_list());
                if (selectedAddress == null) {
                    return;
                }
                for (int i = 0; i < countries.size(); i++) {
                    // The ids are compared with intValue because == on two Integer objects would
                    // compare references.
                    if (selectedAddress.getCountry_id().intValue() == countries.get(i).getId().intValue()) {
                        savedCountryIndex = i;
                        countryIndex = i;
                        ShopApi.getInstance().getStatesByCountry(context, selectedAddress.getCountry_id().toString(), new ApiCallback<CountryZoneBean>() {
                            @Override
                            public void onSuccess(CountryZoneBean data) {
                                if (data == null) return;
                                zones.clear();
                                zones.addAll(data.getCountry_list());
                                // Finds the address's province among the states. If none matches,
                                // zoneIndex stays -1 and submit will ask for a zone.
                                for (int j = 0; j < zones.size(); j++) {
                                    if (selectedAddress.getProvince_id().intValue() == zones.get(j).getId().intValue()) {
                                        savedZoneIndex = j;
                                        zoneIndex = j;
                                        break;
                                    }
                                }
                            }
                        });
                        break;
                    }
                }
            }
        });

    }

    final void showZonePicker() {
        // When the country has changed since the last zone pick, the saved zone position no longer
        // applies, so the wheel starts at 0.
        if (savedCountryIndex != countryIndex) {
            savedZoneIndex = 0;
        }
        // On reuse it reloads the current zones and moves the wheel to the current pick.
        if (zonePicker != null) {
            zonePicker.setPicker(zones);
            zonePicker.setSelectOptions(zoneIndex);
            zonePicker.show();
            return;
        }
        zonePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (zones.size() == 0) {
                    return;
                }
                String str = zones.get(options1).getPickerViewText();
                zoneIndex = options1;
                binding.zoneText.setText(str);
                // Saving both positions together keeps savedCountryIndex equal to countryIndex, so
                // the next showZonePicker keeps savedZoneIndex. For example, country 3 and zone 7
                // are stored as "3_7".
                savedCountryIndex = countryIndex;
                savedZoneIndex = zoneIndex;
                // Remember the picked positions for the next time the form opens
                PrefStore.setCountryZonePosition(context, savedCountryIndex + "_" + savedZoneIndex);
            }
        }).setTitleText(getString(R.string.address_zone)).setTitleSize(16).setSubmitText(getString(R.string.address_confirm)).setCancelText(getString(R.string.common_cancel))
                .setSubCalSize(14).setTitleColor(Color.BLACK).setSubmitColor(0xFF333333).setCancelColor(0xFF333333).setTitleBgColor(context.getColor(R.color.white)).setBgColor(context.getColor(R.color.white)).setContentTextSize(16).setCenterTypeface(Typeface.DEFAULT_BOLD).setOutTypeface(Typeface.DEFAULT).setTextColorCenter(Color.BLACK).setTextColorOut(0XFF666666)
                .setLineSpacingMultiplier(2).setDividerColor(context.getColor(R.color.color_F0F0F0)).setDividerType(WheelView.DividerType.RECT).setCyclic(false, false, false).setSelectOptions(savedZoneIndex).build();
        zonePicker.setPicker(zones);
        zonePicker.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                binding.zoneAddImage.setImageResource(R.mipmap.right);
            }
        });

        zonePicker.show();
    }

    @Override
    protected ActivityAddingShippingAdressBinding createBinding() {
        return ActivityAddingShippingAdressBinding.inflate(getLayoutInflater());
    }

    /**
     * Connects the country row, the zone row and the submit text to their handlers.
     */
    @Override
    protected void onPostInit() {
        binding.countryLayout.setOnClickListener(this::onCountryClicked);
        binding.zoneLayout.setOnClickListener(this::onZoneClicked);
        binding.addText.setOnClickListener(this::onSubmitClicked);
    }

    @Override
    protected void initData() {
        // Remembered positions are used only when adding a new address. For example, "3_7" gives
        // savedCountryIndex 3 and savedZoneIndex 7.
        if (selectedAddress == null) {
            // Stored as "<countryIndex>_<zoneIndex>"
            String countryAndZone = PrefStore.getCountryZonePosition(context);
            if (countryAndZone != null && countryAndZone.contains("_")) {
                String[] ss = countryAndZone.split("_");
                savedCountryIndex = Integer.parseInt(ss[0]);
                savedZoneIndex = Integer.parseInt(ss[1]);
            }
        }
        loadCountryList();
    }

    @Override
    protected void initView() {
        // When an address is passed in, it fills every field, sets the default on/off pair from
        // is_default == "1", and changes the button to the save text.
        if (getIntent().hasExtra("address")) {
            selectedAddress = getIntent().getParcelableExtra("address");
            if (selectedAddress != null) {
                binding.contactNameEdit.setText(selectedAddress.getFirst_name());
                binding.lastNameEdit.setText(selectedAddress.getLast_name());
                binding.cityEdit.setText(selectedAddress.getCity());
                binding.mobileEdit.setText(selectedAddress.getContact_number());
                binding.zipEdit.setText(selectedAddress.getPost_code());
                binding.streetEdit.setText(selectedAddress.getStreet_address());
                binding.countryText.setText(selectedAddress.getCountry());
                binding.zoneText.setText(selectedAddress.getRegion_state());
                binding.areaNumText.setText(selectedAddress.getArea_code());
                binding.onButton.setChecked(selectedAddress.getIs_default().equals("1"));
                binding.offButton.setChecked(!selectedAddress.getIs_default().equals("1"));
                binding.addText.setText(getString(R.string.adding_shipping_save));
            }
        }
    }
}
