package com.norvotia.mmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reviews of a product: a page of them in data, and the summary of all of them in comment.
 * Serializable so the summary can be handed to the reviews screen in an Intent.
 */
public class ProductCommentBean implements Serializable {

    private List<CommentBean.DataBean> data;
    private CommentB comment;

    public CommentB getComment() {
        return comment;
    }

    public List<CommentBean.DataBean> getData() {
        return data;
    }

    /**
     * count is the number of reviews, score_1 to score_5 how many gave that many stars, and
     * average_score the mean rating as text (e.g. "4.5").
     */
    public static class CommentB implements Serializable {

        private int count;
        private String average_score;
        private int score_1;
        private int score_2;
        private int score_3;
        private int score_4;
        private int score_5;

        public String getAverage_score() {
            return average_score;
        }

        public int getCount() {
            return count;
        }

        public int getScore_1() {
            return score_1;
        }

        public int getScore_2() {
            return score_2;
        }

        public int getScore_3() {
            return score_3;
        }

        public int getScore_4() {
            return score_4;
        }

        public int getScore_5() {
            return score_5;
        }
    }
}
