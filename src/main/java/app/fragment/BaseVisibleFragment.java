/*
 * Base fragment that loads data only when its view exists and it has been marked visible to the
 * user. Three flags gate loadIfReady: viewReady is set in onActivityCreated, userVisible follows
 * setUserVisibleHint, and firstLoad turns false after the first initData call. Whichever of the
 * two callbacks arrives last triggers the load, and initData then runs once per instance.
 */
package app.fragment;

import app.common.Utils;
import app.ui.RootViewInitializer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseVisibleFragment<T extends ViewBinding> extends Fragment {
    protected String simpleName;
    protected T binding;
    protected Context context;

    /**
     * view加载完成后再进行加载
     */
    private boolean viewReady;
    //true:Fragment对用户是可见的 false:不可见
    protected boolean userVisible;
    /**
     * 是否第一次加载
     */
    protected boolean firstLoad = true;

    /**
     * 加载数据
     */
    protected void loadIfReady() {
        // All three must hold. If setUserVisibleHint(true) arrives before the view is ready,
        // nothing loads until onActivityCreated calls this again; if it is never called,
        // userVisible stays false and initData does not run.
        if (viewReady && userVisible && firstLoad) {
            //可以加载数据
            LogUtils.i("TAG", getClass().getName() + "->开始加载");
            initData();
            firstLoad = false;
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //界面已经创建 再次初始化一次 是否可以加载标识
        viewReady = true;
        loadIfReady();
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //调用绑定布局方法
        binding = createBinding(inflater, container);
        if (binding == null) return null;
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (eventRegistered) {
            EventBus.getDefault().unregister(this);
        }
        binding = null;
    }

    boolean eventRegistered;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //获取上下文，若为空则不再执行
        context = getContext();
        if (context == null) return;

        RootViewInitializer.init(view);

        //初始化view
        initView();

        //初始化完成后的操作
        afterInit();

        simpleName = getClass().getSimpleName();
    }

    /**
     * 初始化布局view
     */
    public abstract void initView();

    /**
     * 初始化数据
     */
    public abstract void initData();

    /**
     * 初始化完成后的操作
     */
    protected void afterInit() {
    }

    protected abstract T createBinding(LayoutInflater inflater, ViewGroup container);

    /**
     * 页面跳转穿场动画
     */
    @Override
    public void startActivity(Intent intent) {
        //快速点击判断
        if (!Utils.isNotRapidClick()) return;
        super.startActivity(intent);
        if (getActivity() == null) return;
        getActivity().overridePendingTransition(R.anim.anim_activity_right_in, R.anim.anim_activity_left_out);
    }

    //每当Fragment所处Activity的可见状态等发生改变，而使得当前Fragment的可见状态也发生改变时就会调用
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass. A false value calls onInvisible every time but
        // leaves firstLoad untouched, so hiding and showing again does not trigger a reload.
        if (getUserVisibleHint()) {
            userVisible = true;
            loadIfReady();
        } else {
            userVisible = false;
            onInvisible();
        }
    }

    //fragment不可见时调用
    protected void onInvisible() {
    }
}
