package com.norvotia.mmm.activity;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;

class ConfirmOrderActivity$ConfirmOrderWebViewClient$SslKeyListener implements DialogInterface.OnKeyListener {
  final ConfirmOrderActivity$ConfirmOrderWebViewClient client;
  
  final SslErrorHandler handler;
  
  ConfirmOrderActivity$ConfirmOrderWebViewClient$SslKeyListener(ConfirmOrderActivity$ConfirmOrderWebViewClient client, SslErrorHandler handler) {
    this.client = client;
    this.handler = handler;
  }
  
  public boolean onKey(DialogInterface paramDialogInterface, int paramInt, KeyEvent paramKeyEvent) {
    // Back key released: cancel the load and close the dialog
    if (paramKeyEvent.getAction() == 1 && paramInt == 4) {
      this.handler.cancel();
      paramDialogInterface.dismiss();
      return true;
    } 
    return false;
  }
}
