/*
 * Base fragment that defers data loading until the fragment first resumes. onViewCreated caches
 * the context, passes the root view to RootViewInitializer, then runs initView and afterInit.
 * onResume calls initData only while firstLoad is true and then clears it, so data loads once per
 * instance across later pauses and resumes. EventBus unregistration and the guarded, animated
 * startActivity work as in the plain base fragment.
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

import com.heelscrush.pumps.R;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseLazyFragment<T extends ViewBinding> extends Fragment {
    protected String simpleName;
    protected T binding;
    protected Context context;

    boolean eventRegistered;
    /**
     * 是否第一次加载
     */
    protected boolean firstLoad = true;

    /**
     * 判断上下文是否有效
     */
    protected boolean isContextInvalid() {
        return context == null || getActivity() == null || getActivity().isFinishing();
    }

    public void registerEventBus() {
        eventRegistered = true;
        EventBus.getDefault().register(this);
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
        if(eventRegistered){
            EventBus.getDefault().unregister(this);
        }
        // The binding is released in onDestroy rather than onDestroyView, so it keeps pointing at
        // the last inflated views until the fragment itself is destroyed.
        binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // onViewCreated has already run initView by the first resume, so initData can rely on
        // views being set up; firstLoad is not reset in this class.
        if (firstLoad) {
            initData();
            firstLoad = false;
        }
    }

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
     *初始化布局view
     */
    public abstract void initView();

    /**
     *初始化数据
     */
    public abstract void initData();

    /**
     * 初始化完成后的操作
     */
    protected void afterInit() {}

    /**
     * 创建ViewBinding
     */
    protected abstract T createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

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


    /**
     * 懒加载重置方法
     */
    protected void onLazyReset(){

    }

}
