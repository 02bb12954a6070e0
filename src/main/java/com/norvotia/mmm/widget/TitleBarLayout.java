package com.norvotia.mmm.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.heelscrush.pumps.R;

import app.common.Utils;

/**
 * The title bar at the top of a screen: a back button on the left and the title in the middle.
 * <p>
 * The back button goes through the activity's own back handling (onBackPressed), so screens that
 * handle back themselves do the same for the button. The first title comes from the layout's
 * android:text; screens change it with setTitleName.
 */
public class TitleBarLayout extends RelativeLayout {
    private ImageView ivBack;
    private TextView tvTitle;

    public TitleBarLayout(Context context) {
        this(context, null);
    }

    public TitleBarLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitleBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        int padding = Utils.dpToPx(context, 12);

        ivBack = new AppCompatImageView(context);
        ivBack.setImageResource(R.drawable.abc_ic_ab_back_material);
        ivBack.setScaleType(ImageView.ScaleType.CENTER);
        ivBack.setPadding(padding, 0, padding, 0);
        ivBack.setContentDescription(context.getString(R.string.abc_action_bar_up_description));
        LayoutParams backParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        backParams.addRule(ALIGN_PARENT_START);
        backParams.addRule(CENTER_VERTICAL);
        addView(ivBack, backParams);
        ivBack.setOnClickListener(v -> {
            Activity activity = findActivity(getContext());
            if (activity != null) {
                activity.onBackPressed();
            }
        });

        tvTitle = new TextView(context);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        tvTitle.setTextColor(context.getColor(R.color.color_323232));
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setSingleLine(true);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        // Margins as wide as the back button keep a long title centred and clear of it.
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.addRule(CENTER_IN_PARENT);
        titleParams.leftMargin = Utils.dpToPx(context, 48);
        titleParams.rightMargin = Utils.dpToPx(context, 48);
        addView(tvTitle, titleParams);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
            tvTitle.setText(a.getText(0));
            a.recycle();
        }
        if (getMinimumHeight() == 0) {
            setMinimumHeight(Utils.dpToPx(context, 48));
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    public void setTitleName(String title) {
        tvTitle.setText(title);
    }

    public TextView getTvTitle() {
        return tvTitle;
    }
}
