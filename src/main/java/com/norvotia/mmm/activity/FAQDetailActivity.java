/*
 * Shows the answer to one FAQ question. start puts the title and id into the intent, initView
 * reads them and titles the bar, and onPreInit, run from initData, fetches the detail by id and
 * renders its content as parsed HTML.
 */
package com.norvotia.mmm.activity;

import android.content.Context;
import android.content.Intent;

import com.norvotia.mmm.entity.FAQDetailBean;

import api.ApiCallback2;
import api.ShopApi;
import app.common.SharedInstance;
import app.binding.FaqDetailBinding;

/**
 * 单个问题页面
 */
public class FAQDetailActivity extends BaseActivity<FaqDetailBinding> {

    private String title;
    /**
     * Stays 0 when the intent has no id extra. The request in onPreInit needs initView to have set
     * it first.
     */
    private int id;

    public static void start(Context context, String title, Integer id) {
        Intent intent = new Intent(context, FAQDetailActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        onPreInit();
    }

    @Override
    protected void initView() {
        Intent intent = this.getIntent();
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
        }

        if (intent.hasExtra("id")) {
            id = intent.getIntExtra("id", -1);
        }
        binding.titleBar.setTitleName(title);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        ShopApi.getInstance().getFaqDetail(context, id, new ApiCallback2<FAQDetailBean>() {

            @Override
            public void onSuccess(FAQDetailBean t) {
                binding.faqDesText.setText(SharedInstance.instance.parseHtml(t.getContent()));
            }
        });
    }

    @Override
    protected FaqDetailBinding createBinding() {
        return FaqDetailBinding.inflate(getLayoutInflater());
    }
}
