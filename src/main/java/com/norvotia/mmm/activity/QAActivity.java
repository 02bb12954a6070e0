/*
 * Shows a list of questions under a header view, and each answer can be expanded or collapsed.
 * setupRecyclerView, run from initView, wraps a CommentAdapter over the questions list in a
 * HeaderFooterAdapter and attaches the header. onPreInit, run from initData, loads questions
 * through ShopApi and swaps them into that same list. Each item's open flag decides whether its
 * answer block shows and which icon appears; tapping either the question or the icon flips the
 * flag.
 */
package com.norvotia.mmm.activity;

import android.os.Build;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.QABean;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback2;
import api.ShopApi;

import app.binding.QaBinding;
import app.binding.QaHeaderBinding;

import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;

import app.adapter.CommentAdapter;
import app.holder.CommentViewHolder;

public class QAActivity extends BaseActivity<QaBinding> {

    private CommentAdapter<QABean.DataBean> adapter;
    private List<QABean.DataBean> questions = new ArrayList<>();
    private QaHeaderBinding headerBinding;

    private void setupRecyclerView() {
        binding.qaList.setLayoutManager(new LinearLayoutManager(context));
        // The header is inflated against qaList with attachToParent false, so it gets the list's
        // layout params without being added; HeaderHelper adds it afterwards.
        headerBinding = QaHeaderBinding.inflate(getLayoutInflater(), binding.qaList, false);
        adapter = new CommentAdapter<QABean.DataBean>(context, R.layout.activity_q_a_rv_item, questions) {
            @Override
            protected void convert(CommentViewHolder holder, QABean.DataBean item, int position) {
                holder.setText(R.id.tv_questions, item.getTitle());
                TextView answerTextView = (TextView) holder.getView(R.id.tv_answer);
                // From API 24 (N), Html.fromHtml takes a mode flag and the one-argument form is
                // deprecated; older releases have only the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    answerTextView.setText(Html.fromHtml(item.getContent(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    answerTextView.setText(Html.fromHtml(item.getContent()));
                }
                // Visibility and icon are set from isOpen on every bind, so a recycled row never
                // keeps another item's expanded state.
                holder.setVisible(R.id.rl_answer, item.isOpen());
                holder.setImageResource(R.id.img_much, item.isOpen() ? R.mipmap.qa_sub : R.mipmap.qa_add);
                holder.setOnClickListener(R.id.tv_questions, v -> onQuestionClick(item, position, v));
                holder.setOnClickListener(R.id.img_much, v -> onArrowClick(item, position, v));
            }

            // The open state lives on the data item, so it survives scrolling and rebinding. The
            // question text and the icon share this same toggle.
            private void onQuestionClick(QABean.DataBean item, int position, View v) {
                item.setOpen(!item.isOpen());
                notifyItemChanged(position - 1);
            }

            private void onArrowClick(QABean.DataBean item, int position, View v) {
                item.setOpen(!item.isOpen());
                notifyItemChanged(position - 1);
            }
        };
        // The inner adapter is wrapped so the header can sit above the question rows.
        binding.qaList.setAdapter(new HeaderFooterAdapter(adapter));

        HeaderHelper.addHeader(binding.qaList, headerBinding.getRoot());
    }

    @Override
    protected void initData() {
        onPreInit();
    }

    @Override
    protected void initView() {
        setupRecyclerView();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        ShopApi.getInstance().getQaByCategory(context, "", new ApiCallback2<QABean>() {
            @Override
            public void onSuccess(QABean qaBean) {
                // A null reply leaves the current questions in place.
                if (qaBean == null) {
                    return;
                }
                // The list is replaced rather than appended to, so reloading does not duplicate
                // questions.
                questions.clear();
                questions.addAll(qaBean.getData());
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected QaBinding createBinding() {
        return QaBinding.inflate(getLayoutInflater());
    }
}
