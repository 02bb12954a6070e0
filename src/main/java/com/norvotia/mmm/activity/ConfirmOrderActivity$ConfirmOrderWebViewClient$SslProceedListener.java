package com.norvotia.mmm.activity;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

class ConfirmOrderActivity$ConfirmOrderWebViewClient$SslProceedListener implements DialogInterface.OnClickListener {
  final ConfirmOrderActivity$ConfirmOrderWebViewClient client;
  
  final SslErrorHandler handler;
  
  ConfirmOrderActivity$ConfirmOrderWebViewClient$SslProceedListener(ConfirmOrderActivity$ConfirmOrderWebViewClient client, SslErrorHandler handler) {
    this.client = client;
    this.handler = handler;
  }
  
  public void onClick(DialogInterface paramDialogInterface, int paramInt) {
    this.handler.proceed();
  }
}
