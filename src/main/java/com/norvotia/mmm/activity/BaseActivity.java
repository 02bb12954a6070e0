/*
 * Base for the app's screens that build their layout from a ViewBinding. onCreate locks the screen
 * to portrait and adds the activity to ActivityStack. It then calls the hooks in a fixed order:
 * initBeforeContent, createBinding, setContentView, initView, onPostInit and initData. onDestroy
 * removes the stack entry and any EventBus registration. Starting a screen plays a slide-in
 * animation pair and finishing plays the reverse pair. A touch down outside the focused EditText
 * hides the soft keyboard.
 */
package com.norvotia.mmm.activity;

import app.common.ActivityStack;
import app.common.Utils;
import app.locale.LocaleManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.heelscrush.pumps.R;

/**
 * 所有的Activity的规范均继承于此
 * <p>
 * 此处规定了每个界面都必须实现的部分内容，包括界面初始化、设置、适配器，使用ViewBinding
 */
public abstract class BaseActivity<T extends androidx.viewbinding.ViewBinding> extends androidx.appcompat.app.AppCompatActivity {
    //上下文
    protected Context context;
    //binding
    protected T binding;
    /**
     * Set only by registerEventBus, so onDestroy unregisters only the instances that registered.
     */
    private boolean eventBusRegistered;
    protected String className;

    /**
     * Runs right after the launch call, so this pair replaces the default transition of the
     * activity just started.
     */
    private void overrideTransitionAnim() {
        overridePendingTransition(R.anim.anim_activity_right_in, R.anim.anim_activity_left_out);
    }

    //由ContextWrapper重写，在所有生命周期之前调用
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.wrapContext(base));
    }

    /**
     * 关闭当前Activity
     */
    public void closeActivity() {
        // Goes through the overridden finish below, so closing plays the reverse slide animation.
        finish();
    }

    /**
     * 默认的返回处理
     */
    public void back(View view) {
        handleBack(true);
    }

    /**
     * finish界面不需要显示动画时调用
     */
    public void finishWithoutAnim() {
        // Calling super.finish() directly skips this class's finish override and its
        // overridePendingTransition call.
        super.finish();
    }

    /**
     * Runs last in onCreate, after initView and onPostInit, so views and adapters already exist
     * when loading starts.
     */
    protected abstract void initData();

    protected abstract void initView();

    /**
     * Called before the context field is assigned, so implementations must not read context; the
     * returned root becomes the content view.
     */
    protected abstract T createBinding();

    /**
     * 在initView()之后调用
     * <p>
     * 只会在activity被创建时调用一次
     */
    protected void onPostInit() {
    }

    /**
     * 1.若view为EditText，则判断触摸点是否在该view内
     * 是：不做处理
     * 否：隐藏键盘
     * 2.若view不为EditText，则忽略该触摸作用
     *
     * @param view
     * @return 为true时隐藏键盘
     */
    public boolean shouldHideKeyboard(View view, MotionEvent ev) {
        // A null focus view fails the instanceof test, so when nothing has focus the keyboard is
        // left alone.
        if (view instanceof EditText) {
            int[] l = {0, 0};
            view.getLocationInWindow(l);
            // Builds the view's box in window coordinates. Example: left 100, top 200, width 300,
            // height 50 gives x from 100 to 400 and y from 200 to 250. A tap at (150, 220) returns
            // false and one at (150, 300) returns true.
            int left = l[0],
                    top = l[1],
                    bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            // The comparisons are strict, so a touch exactly on an edge counts as outside.
            return !(
                    ev.getX() > left && ev.getX() < right
                            &&
                            ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    protected boolean isSwipeEnabled() {
        return false;
    }

    protected boolean isAnimationEnabled() {
        return true;
    }

    /**
     * 处理返回
     *
     * @param finish 是否为之间处理返回
     */
    public void handleBack(boolean finish) {
        if (finish) {
            closeActivity();
        } else {
            // Reached only when a caller passes false; onBackPressed in this class always passes
            // true.
            super.onBackPressed();
        }
    }

    /**
     * 调用后开启对此Activity的EventBus事件监听
     */
    public void registerEventBus() {
        eventBusRegistered = true;
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
    }

    @Override
    public void finish() {
        super.finish();
        // Set after super.finish() so that the reverse slide replaces the default exit animation.
        overridePendingTransition(R.anim.anim_activity_left_in, R.anim.anim_activity_right_out);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (shouldHideKeyboard(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    // v is non-null here because shouldHideKeyboard returns true only for an
                    // EditText.
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // Reached only when no view in the window consumed the event.
        return onTouchEvent(ev);
    }

    protected void onPreInit() {

    }

    /**
     * 在设置布局之前调用
     */
    protected void initBeforeContent() {

    }

    /**
     * 初始化实例
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = getClass().getSimpleName();
        //添加到Activity栈中
        ActivityStack.getInstance().addActivity(this);
        //固定为竖屏
        try {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception ignore) {

        }
        initBeforeContent();

        // The binding is attached before initView, so subclass views exist in every later hook.
        binding = createBinding();
        setContentView(binding.getRoot());
        context = this;
        getColor(R.color.black);
        com.blankj.utilcode.util.BarUtils.setStatusBarLightMode(this, true);

        initView();
        onPostInit();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //将activity从栈中移除
        ActivityStack.getInstance().removeActivity(this);
        // After this, context is null, so callbacks arriving later must check it before use.
        if (eventBusRegistered) org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        if (context != null) {
            context = null;
        }
    }

    /**
     * 界面跳转
     * 注意：
     * 1.只适用于在activity中跳转（activity->activity）
     *
     * @param intent 跳转Intent
     */
    @Override
    public void startActivity(Intent intent) {
        // A launch that Utils.isNotRapidClick rejects is dropped with no animation.
        // startActivityForResult has no such check.
        if (!Utils.isNotRapidClick()) {
            return;//快速点击，不予跳转
        }
        super.startActivity(intent);
        overrideTransitionAnim();

    }

    /**
     * 界面跳转
     * 注意：
     * 1.只适用于在activity中跳转（activity->activity）
     *
     * @param intent 跳转Intent
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
        overrideTransitionAnim();
    }

    public void onGifClick(View view) {
    }

    @Override
    public void onBackPressed() {
        handleBack(true);
    }

    protected void navigateTo(Class target){
        // Uses the context field and goes through the rapid-click guard in startActivity.
        Intent intent = new Intent(context, target);
        startActivity(intent);
    }


}
