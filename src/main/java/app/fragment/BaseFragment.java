/*
 * Base fragment for screens whose layout comes from a ViewBinding that the subclass creates.
 * onCreateView stores the binding. onViewCreated caches the context and runs initView, initData
 * and afterInit in that order. onDestroy unregisters from EventBus when registerEventBus was
 * called, then drops the binding. startActivity is overridden, so every launch from a subclass,
 * openActivity included, passes a rapid-click guard and uses a slide transition.
 */
package app.fragment;

import app.common.Utils;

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

public abstract class BaseFragment<T extends ViewBinding> extends Fragment {
    protected String simpleName;
    protected T binding;
    protected Context context;
    
    boolean eventRegistered;

    /**
     * 判断上下文是否有效
     */
    protected boolean isContextInvalid() {
        // True before onViewCreated has set context, once the fragment is detached, or while its
        // activity is finishing; async callbacks should return early when this holds.
        return context == null || getActivity() == null || getActivity().isFinishing();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //调用绑定布局方法
        binding = createBinding(inflater, container);
        // A null binding yields no view, and Android then skips onViewCreated, so none of the init
        // hooks run.
        if (binding == null) return null;
        else return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(eventRegistered){
            EventBus.getDefault().unregister(this);
        }
        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //获取上下文，若为空则不再执行
        context = getContext();
        if (context == null) return;

        //初始化view
        initView();

        //初始化数据
        initData();

        //初始化完成后的操作
        afterInit();

        // Assigned after the hooks, so simpleName is still null inside initView, initData and
        // afterInit the first time they run.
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
    protected void afterInit() {

    }

    /**
     * 创建ViewBinding
     */
    protected abstract T createBinding(LayoutInflater inflater, ViewGroup container);



    protected boolean isLoadOnce() {
        return true;
    }

    protected boolean needsEventBus() {
        return false;
    }

    public void registerEventBus() {
        eventRegistered = true;
        EventBus.getDefault().register(this);
    }


    /**
     * 页面跳转穿场动画
     */
    @Override
    public void startActivity(Intent intent) {
        //快速点击判断
        if (!Utils.isNotRapidClick()) return;
        // When Utils.isNotRapidClick reports a rapid click, the launch is dropped silently; the
        // transition is applied only after the start and only while attached.
        super.startActivity(intent);
        if (getActivity() == null) return;
        getActivity().overridePendingTransition(R.anim.anim_activity_right_in, R.anim.anim_activity_left_out);
    }

    protected void openActivity(Class aClass) {
        this.startActivity(new Intent(context, aClass));
    }
}
