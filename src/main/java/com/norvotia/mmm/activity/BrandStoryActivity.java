/*
 * Shows one brand's logo, name and description, loaded by the brand id that start puts in the
 * intent. initView reads the id, and initData calls onPreInit, which sends the detail request and
 * fills the views when it answers.
 */
package com.norvotia.mmm.activity;

import android.content.Context;
import android.content.Intent;

import api.ApiCallback2;
import api.ShopApi;

import app.binding.BrandStoryBinding;
import app.common.ImageLoader;

import com.norvotia.mmm.entity.BrandDetailBean;

public class BrandStoryActivity extends BaseActivity<BrandStoryBinding> {

    private Integer brandId;

    public static void start(Context context, int brandId) {
        Intent intent = new Intent(context, BrandStoryActivity.class);
        intent.putExtra("id", brandId);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            // brandId is set only when the intent carries the "id" extra, as start always does, so
            // the -1 default is not used then.
            this.brandId = intent.getIntExtra("id", -1);
        }
    }

    @Override
    protected void initData() {
        onPreInit();
    }

    @Override
    protected void onPreInit() {
        ShopApi.getInstance().getBrandDetail(this.context, this.brandId.toString(), new ApiCallback2<BrandDetailBean>() {
            @Override
            public void onSuccess(BrandDetailBean obj) {
                // A null response leaves the views unfilled.
                if (obj == null) return;
                ImageLoader.loadImage(context, obj.getLocalUrl(), binding.logoImage);
                binding.nameText.setText(obj.getName());
                binding.descriptionText.setText(obj.getDesc());
            }
        });
    }

    @Override
    protected BrandStoryBinding createBinding() {
        return BrandStoryBinding.inflate(getLayoutInflater());
    }


}
