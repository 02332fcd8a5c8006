/*
 * Lists the options of one questionnaire question as checkboxes and treats them as single choice.
 * It tracks the chosen position in `checkIndex`, and `checkMap` holds every position's checked
 * state. Each check change is sent to a `CheckedListener`. When an option ends the questionnaire,
 * the adapter also reports whether anything in this list is still checked.
 */
package com.dl.sx.page.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.vo.QuestionnaireOptionVo;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionHolder> {

    private Context mContext;
    private List<QuestionnaireOptionVo> options;
    /**
     * `-1` means no option has been chosen yet.
     */
    private int checkIndex = -1;
    /**
     * Filled with `false` for every option position by the constructor. It is kept sorted by
     * position.
     */
    private Map<Integer, Boolean> checkMap = new TreeMap<>();
    private CheckedListener checkedListener;

    OptionAdapter(Context context, List<QuestionnaireOptionVo> options) {
        this.mContext = context;
        this.options = options;

        for (int i = 0; i < options.size(); i++) {
            this.checkMap.put(i, false);
        }
    }

    void setCheckedListener(CheckedListener checkedListener) {
        this.checkedListener = checkedListener;
    }

    @NonNull
    @Override
    public OptionAdapter.OptionHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new OptionHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_questionnaire_option, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder optionHolder, int i) {
        QuestionnaireOptionVo option = options.get(i);
        optionHolder.checkBox.setText(option.getName());
        // Only the row at `checkIndex` is shown as checked. The listener is attached after this
        // call.
        optionHolder.checkBox.setOnCheckedChangeListener(null);
        optionHolder.checkBox.setChecked(i == checkIndex);
        optionHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Clears the previous choice before marking the new one. For example, with
                    // `checkIndex` at 0, checking row 2 sets 0→false and 2→true, reports
                    // `onChecked(0, 2)`, and then stores 2.
                    checkMap.put(checkIndex, false);
                    checkMap.put(i, true);
                    // The listener gets the old index first and the new index second, before
                    // `checkIndex` is updated.
                    checkedListener.onChecked(checkIndex, i);
                    checkIndex = i;
                } else {
                    checkMap.put(i, false);
                    if (checkIndex == i) {
                        checkIndex = -1;
                    }
                }
                // A next-question id of 0 marks this option as final, so completion is reported
                // only for such options.
                if (option.getNextQuestionId() == 0) {
                    boolean isComplete = false;
                    // Completion is true if any position is still checked. After unchecking the
                    // only chosen option, `last(false)` is reported.
                    for (Integer integer : checkMap.keySet()) {
                        if (checkMap.get(integer)) {
                            isComplete = true;
                            break;
                        }
                    }
                    checkedListener.last(isComplete);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    class OptionHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.check_box)
        CheckBox checkBox;

        public OptionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Implemented by whoever owns the question list. It must be set before any checkbox changes,
     * because it is called without a null check.
     */
    interface CheckedListener {

        void onChecked(int checkIndex, int checkedIndex);

        void last(boolean isComplete);
    }

}
