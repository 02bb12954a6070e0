package com.norvotia.mmm.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.q_2;
import com.heelscrush.pumps.R;

import api.ShopApi;
import app.common.ToastHelper;
import app.binding.ConfirmOrderBinding;

/**
 * 确认订单 WebView 客户端，处理支付跳转、轮询订单状态、SSL 错误拦截等。
 * 页面加载完成后延迟 5 秒通过 {@link ShopApi#getOrderDetailNoCache} 查询订单状态。
 */
class ConfirmOrderActivity$ConfirmOrderWebViewClient extends WebViewClient {
    final ConfirmOrderActivity confirmActivity;

    ConfirmOrderActivity$ConfirmOrderWebViewClient(ConfirmOrderActivity confirmActivity) {
        this.confirmActivity = confirmActivity;
    }

    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        if (confirmActivity.context == null || confirmActivity.isFinishing()) return true;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            try {
                confirmActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ToastHelper.showShortToast(confirmActivity.getString(R.string.payment_application_not_found));
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
    }

    public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(confirmActivity.context);
        dialog.setMessage("Description Failed to authenticate the SSL certificate");
        dialog.setPositiveButton("continue", new ConfirmOrderActivity$ConfirmOrderWebViewClient$SslProceedListener(this, handler));
        dialog.setNegativeButton("cancel", new ConfirmOrderActivity$ConfirmOrderWebViewClient$SslCancelListener(this, handler));
        dialog.setOnKeyListener(new ConfirmOrderActivity$ConfirmOrderWebViewClient$SslKeyListener(this, handler));
        dialog.create().show();
    }

    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(webView, request, errorResponse);
        q_2.i("statusCode" + errorResponse.getStatusCode());
    }

    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (TextUtils.isEmpty(confirmActivity.orderNumber)) return;
        if (confirmActivity.isFinishing()) return;
        if (!confirmActivity.polling) {
            confirmActivity.polling = true;
            ((ConfirmOrderBinding) confirmActivity.binding).webView.postDelayed(this::queryOrderStatus, 5000L);
        }
    }

    private void queryOrderStatus() {
        ShopApi.getInstance().getOrderDetailNoCache(confirmActivity.context, confirmActivity.orderNumber, new ConfirmOrderActivity$ConfirmOrderWebViewClient$OrderDetailCallback(this));
    }
}
