package com.norvotia.mmm.activity;

/**
 * 啥也做都没有
 */
public final class EmptyActivityHolder {
}
