/*
 * Shows a selectable list of currencies or languages, chosen by the "type" extra that
 * startCurrency or startLanguage puts on the Intent. initView reads that type, builds the row
 * adapter, wraps it in a HeaderFooterAdapter with a tip header and registers a locale listener
 * that only logs. initData first shows AppState.languageCurrency, then requests fresh data and
 * rebuilds the list only when the list sizes differ. applyCurrencyData reads selectType and
 * currencyAdapter, so it needs initView to have run first. A confirmed tap updates AppState,
 * MainActivity.currencySymbol and PrefStore, posts LanguageEvent and closes the screen.
 */
package com.norvotia.mmm.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.CurrencyBean;
import com.norvotia.mmm.entity.LanguageCurrencyData;
import com.norvotia.mmm.entity.LanguageEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import api.DataCallback;
import api.ShopApi;
import org.greenrobot.eventbus.EventBus;
import app.common.AppState;
import app.common.ConfirmDialog;
import app.common.PrefStore;
import app.binding.ActivityCurrencyBinding;
import app.binding.ActivityCurrencyHeaderViewBinding;
import app.binding.ActivityCurrencyRvItemBinding;
import app.locale.LanguageListener;
import app.locale.LocaleManager;
import app.widget.BaseRecyclerAdapter;
import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;

/**
 * 货币/语言切换页面，展示列表并提供切换与确认。
 * - Shows {@link AppState#languageCurrency}, then refreshes it from {@link ShopApi#getLanguageCurrency} when the lists changed.
 * - A confirmed selection updates {@link AppState} and {@link PrefStore} and posts {@link LanguageEvent}.
 */
public class CurrencyActivity extends BaseActivity<ActivityCurrencyBinding> {
    /**
     * The adapter is built around this same list object, so applyCurrencyData refills it in place
     * with clear and addAll instead of assigning a new list.
     */
    private List<CurrencyBean> items = new ArrayList();
    private ActivityCurrencyHeaderViewBinding tipBinding;
    private BaseRecyclerAdapter<CurrencyBean, ActivityCurrencyRvItemBinding> currencyAdapter;
    private HeaderFooterAdapter headerAdapter;
    /**
     * Index into items, not an adapter position; the header is not counted. It stays 0, or its
     * last value, when no item matches the current code.
     */
    private int selectedIndex = 0;
    /**
     * Either "currency" or "language"; any other value leaves the titles, dialog texts and row
     * text unset.
     */
    private String selectType;
    private String changeTitle;
    private String changeContent;

    public static void startCurrency(Context context) {
        Intent intent = new Intent(context, CurrencyActivity.class);
        intent.putExtra("type", "currency");
        context.startActivity(intent);
    }

    public static void startLanguage(Context context) {
        Intent intent = new Intent(context, CurrencyActivity.class);
        intent.putExtra("type", "language");
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Fills the list at once from the in-memory copy; applyCurrencyData returns without
        // changes when that copy is null.
        applyCurrencyData(AppState.languageCurrency);

        ShopApi.getInstance().getLanguageCurrency(context, true, new DataCallback<LanguageCurrencyData>() {
            @Override
            protected void onSuccess(LanguageCurrencyData data) {
                if (data.getCurrency() == null || data.getLanguage() == null) return;
                // The response counts as unchanged when both list sizes and getDataSize match the
                // current copy. For example, 5 languages and 8 currencies against 5 and 8 keeps
                // the list as it is, even if entries differ.
                if (AppState.languageCurrency != null
                        && AppState.languageCurrency.getLanguage().size() == data.getLanguage().size()
                        && AppState.languageCurrency.getCurrency().size() == data.getCurrency().size()
                        && AppState.languageCurrency.getDataSize() == data.getDataSize()) {
                    return;
                }
                AppState.languageCurrency = data;
                applyCurrencyData(data);
                // Stores the new data in the "request" disk cache under
                // "request_language_currency", after AppState and the list are updated.
                CacheDiskUtils.getInstance("request").put("request_language_currency", AppState.languageCurrency);
            }
        });
    }

    @Override
    protected void initView() {
        binding.rvCurrency.setLayoutManager(new LinearLayoutManager(context));
        tipBinding = ActivityCurrencyHeaderViewBinding.inflate(getLayoutInflater(), binding.rvCurrency, false);

        // The type must be read before the adapter binds rows, because bindItem and
        // applyCurrencyData branch on it.
        selectType = getIntent().getStringExtra("type");
        if (selectType != null) {
            if (selectType.equals("currency")) {
                binding.titleBar.setTitleName(getString(R.string.currency_title));
                tipBinding.text.setText(getString(R.string.currency_tip));
                changeTitle = getString(R.string.currency_change_title);
                changeContent = getString(R.string.currency_change_content);
            } else if (selectType.equals("language")) {
                binding.titleBar.setTitleName(getString(R.string.language_title));
                tipBinding.text.setText(getString(R.string.language_tip));
                changeTitle = getString(R.string.language_change_title);
                changeContent = getString(R.string.language_change_content);
            }
        }

        currencyAdapter = new BaseRecyclerAdapter<CurrencyBean, ActivityCurrencyRvItemBinding>(context, items) {
            @Override
            protected ActivityCurrencyRvItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ActivityCurrencyRvItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(ActivityCurrencyRvItemBinding itemBinding, CurrencyBean bean, int position) {
                if (selectType.equals("currency")) {
                    itemBinding.tvContent.setText(String.format(CurrencyActivity.this.getString(R.string.currency_format), bean.getAbbreviation(), bean.getSymbol()));
                } else if (selectType.equals("language")) {
                    itemBinding.tvContent.setText(bean.getName());
                }
                // The selected row is shown in bold and with its check image; the others are plain
                // with the image gone.
                itemBinding.tvContent.setTypeface(position == selectedIndex ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                itemBinding.imgSelect.setVisibility(position == selectedIndex ? View.VISIBLE : View.GONE);
            }
        };

        currencyAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The header view occupies position 0
                int adjustedPosition = headerAdapter.isHeader(0) ? position - 1 : position;
                // The selection is applied only through the dialog callback, so the state stays
                // unchanged until the user confirms.
                new ConfirmDialog(context, changeTitle, changeContent, () -> applySelection(adjustedPosition));
            }

            private void applySelection(int adjustedPosition) {
                // The old index is kept before it is overwritten, so both the previous and the new
                // row are rebound. Tapping the selected row again changes nothing.
                int oldIndex = selectedIndex;
                if (adjustedPosition == selectedIndex) return;
                selectedIndex = adjustedPosition;
                currencyAdapter.notifyItemChanged(selectedIndex);
                currencyAdapter.notifyItemChanged(oldIndex);
                CurrencyBean selected = items.get(selectedIndex);
                if (selectType.equals("currency")) {
                    AppState.currencyCode = selected.getAbbreviation();
                    MainActivity.currencySymbol = selected.getSymbol();
                    EventBus.getDefault().post(new LanguageEvent(true));
                    // The symbol and the "id_abbreviation" pair are saved only when the symbol is
                    // non-empty. AppState and the event still change when it is empty.
                    if (!TextUtils.isEmpty(MainActivity.currencySymbol)) {
                        PrefStore.setCurrencySymbol(context, MainActivity.currencySymbol);
                        PrefStore.setCurrencyInfo(context, selected.getId() + "_" + selected.getAbbreviation());
                    }
                    closeActivity();
                } else if (selectType.equals("language")) {
                    // Saves "code_name", for example "en_English". switchLanguage may post a
                    // LanguageEvent with no code, and a second event carrying the code is always
                    // posted after it.
                    AppState.languageCode = selected.getCode();
                    PrefStore.setLanguageInfo(context, selected.getCode() + "_" + selected.getName());
                    switchLanguage(context, AppState.languageCode);
                    EventBus.getDefault().post(new LanguageEvent(true, AppState.languageCode));
                    closeActivity();
                }
            }
        });

        headerAdapter = new HeaderFooterAdapter(currencyAdapter);
        binding.rvCurrency.setAdapter(headerAdapter);
        HeaderHelper.addHeader(binding.rvCurrency, tipBinding.getRoot());

        // The listener only writes log lines on system or app locale changes; it does not change
        // this screen.
        LocaleManager.setOnLanguageListener(createLanguageListener());
    }

    /**
     * Static, so the listener registered with LocaleManager holds no reference to this activity.
     */
    private static LanguageListener createLanguageListener() {
        return new LanguageListener() {
            @Override
            public void onSystemLocaleChanged(Locale oldLocale, Locale newLocale) {
                LogUtils.i("MultiLanguages", "监听到系统切换了语种，旧语种：" + oldLocale + "，新语种：" + newLocale + "，是否跟随系统：" + LocaleManager.hasNoSavedLanguage());
            }

            @Override
            public void onLocaleChanged(Locale oldLocale, Locale newLocale) {
                LogUtils.i("MultiLanguages", "监听到应用切换了语种，旧语种：" + oldLocale + "，新语种：" + newLocale);
            }
        };
    }

    /**
     * Turns a code into a Locale and applies it through LocaleManager.setLocale, whose return
     * value decides whether a LanguageEvent is posted. A null code skips setLocale, so needReboot
     * stays true and the event is still posted.
     */
    public void switchLanguage(Context context, String languageCode) {
        boolean needReboot = true;
        if (languageCode != null) {
            Locale targetLocale;
            // "zh-TW" splits into language "zh" and region "TW", while "-" splits to an empty
            // array and falls back to English. A code without a dash, such as "fr", becomes a
            // language-only Locale.
            if (languageCode.contains("-")) {
                String[] split = languageCode.split("-");
                if (split.length > 1) {
                    targetLocale = new Locale(split[0], split[1]);
                } else if (split.length > 0) {
                    targetLocale = new Locale(split[0]);
                } else {
                    targetLocale = Locale.ENGLISH;
                }
            } else {
                targetLocale = new Locale(languageCode);
            }
            needReboot = LocaleManager.setLocale(context, targetLocale);
        }
        LogUtils.i("开始切换语种：" + languageCode + (needReboot ? "重启" : "不重启"));
        if (needReboot) {
            EventBus.getDefault().post(new LanguageEvent(true));
        }
    }

    @Override
    protected ActivityCurrencyBinding createBinding() {
        return ActivityCurrencyBinding.inflate(getLayoutInflater());
    }

    /**
     * Rebuilds items from the list that matches selectType, selecting the first entry whose
     * abbreviation or code equals the stored AppState value.
     */
    private void applyCurrencyData(LanguageCurrencyData data) {
        if (data == null) return;
        // The list is cleared before the type check, so if the matching list is null the screen
        // shows no rows.
        items.clear();
        if (selectType.equals("currency") && data.getCurrency() != null) {
            items.addAll(data.getCurrency());
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getAbbreviation() != null && items.get(i).getAbbreviation().equals(AppState.currencyCode)) {
                    selectedIndex = i;
                    break;
                }
            }
        } else if (selectType.equals("language") && data.getLanguage() != null) {
            items.addAll(data.getLanguage());
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).getCode() != null && items.get(i).getCode().equals(AppState.languageCode)) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        // A full refresh is needed because both the contents and selectedIndex may have changed.
        currencyAdapter.notifyDataSetChanged();
    }
}
