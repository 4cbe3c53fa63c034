package com.prilavio.app.tinnitus.adapter;

import android.content.Context;

import com.prilavio.app.tinnitus.bean.AudioItem;

import java.util.ArrayList;

/**
 * The questionnaire's rows: questions are the pinned headers, answers the selectable rows.
 */
public class QuestionItemAdapter extends AudioItemAdapter {

    /**
     * Behaves exactly as AudioItemAdapter, and each item's type decides whether it is a header.
     */
    public QuestionItemAdapter(Context context, ArrayList<AudioItem> list) {
        super(context, list);
    }
}
