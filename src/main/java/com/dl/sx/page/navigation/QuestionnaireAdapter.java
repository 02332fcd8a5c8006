/*
 * Shows a questionnaire as a list whose rows are picked from each question's type string: a
 * free-text input, a vertical single-choice list, or a four-column option grid. Option rows hold
 * nested OptionAdapter lists. Their check events write the chosen value into the question and pass
 * the option's next-question id and the row index to the outer listener. The list grows or is
 * trimmed through addItem, addItems, replace or replaceItems, and each keeps the stored list and
 * the RecyclerView notifications in step. setList and the listener must be supplied before rows
 * are counted or bound.
 */
package com.dl.sx.page.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.vo.QuestionnaireOptionVo;
import com.dl.sx.vo.QuestionnaireVo;

import java.util.List;

public class QuestionnaireAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder.
     */
    private static final int TYPE_RECYCLER = 0;
    private static final int TYPE_RADIO = 1;
    private static final int TYPE_EDIT = 2;

    private Context mContext;
    /**
     * Shared with callers: getItems returns this same list, and replace and replaceItems swap it
     * for a subList view of itself.
     */
    private List<QuestionnaireVo.Data> list;
    private OnQuestionnaireCheckedListener onQuestionnaireCheckedListener;

    QuestionnaireAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setList(List<QuestionnaireVo.Data> list) {
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Any type string other than the three handled ones falls back to the input row; a null
        // type throws NullPointerException from the string switch.
        int type = TYPE_EDIT;
        String str = list.get(position).getType();
        switch (str) {
            case "input":
                type = TYPE_EDIT;
                break;
            case "select":
                type = TYPE_RADIO;
                break;
            case "select-grid":
                type = TYPE_RECYCLER;
                break;
        }
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown codes fall to default, so the edit layout is the catch-all, matching the
        // fallback in getItemViewType.
        switch (viewType) {
            case TYPE_RADIO:
                return new RadioHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_question_radio, parent, false));
            case TYPE_RECYCLER:
                return new RecyclerHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_question_recycler, parent, false));
            default:
                return new EditHolder(LayoutInflater.from(mContext).inflate(R.layout.sx_recycler_question_edit, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int index) {
        if (holder instanceof RecyclerHolder) {
            QuestionnaireVo.Data question = list.get(index);
            ((RecyclerHolder) holder).tvTitle.setText(question.getTitle());
            // A fresh option adapter and listener are built on every bind, and they capture this
            // question, holder and index.
            OptionAdapter adapter = new OptionAdapter(mContext, question.getOptionList());
            adapter.setCheckedListener(new OptionAdapter.CheckedListener() {
                @Override
                public void onChecked(int oldPosition, int position) {
                    // position is the newly checked option; its value becomes the question's
                    // result before the outer listener picks the next question.
                    QuestionnaireOptionVo option = question.getOptionList().get(position);
                    question.setResult(option.getValue());
                    //确定下一个问题id
                    onQuestionnaireCheckedListener.onChecked(question, option.getNextQuestionId(), index);
                    // RecyclerView throws IllegalStateException when its adapter is notified while
                    // it is computing layout, so the two row refreshes are posted to run after the
                    // current pass.
                    if (((RecyclerHolder) holder).rv.isComputingLayout()) {
                        ((RecyclerHolder) holder).rv.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged(oldPosition);
                                adapter.notifyItemChanged(position);
                            }
                        });
                    } else {
                        // Both the previously checked and the newly checked option rows are
                        // rebound.
                        adapter.notifyItemChanged(oldPosition);
                        adapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void last(boolean isLast) {
                    onQuestionnaireCheckedListener.last(isLast);
                }
            });
            ((RecyclerHolder) holder).rv.setAdapter(adapter);
            ((RecyclerHolder) holder).rv.setLayoutManager(new GridLayoutManager(mContext, 4));
        } else if (holder instanceof RadioHolder) {
            QuestionnaireVo.Data question = list.get(index);
            ((RadioHolder) holder).tvTitle.setText(question.getTitle());
            OptionAdapter adapter = new OptionAdapter(mContext, question.getOptionList());
            adapter.setCheckedListener(new OptionAdapter.CheckedListener() {
                @Override
                public void onChecked(int oldPosition, int position) {
                    QuestionnaireOptionVo option = question.getOptionList().get(position);
                    question.setResult(option.getValue());
                    //确定下一个问题id
                    onQuestionnaireCheckedListener.onChecked(question, option.getNextQuestionId(), index);
                    // Uses the same deferral as the grid branch, for the same reason.
                    if (((RadioHolder) holder).rv.isComputingLayout()) {
                        ((RadioHolder) holder).rv.post(new Runnable() {
                            @Override
                            public void run() {
                                adapter.notifyItemChanged(oldPosition);
                                adapter.notifyItemChanged(position);
                            }
                        });
                    } else {
                        adapter.notifyItemChanged(oldPosition);
                        adapter.notifyItemChanged(position);
                    }
                }

                @Override
                public void last(boolean isLast) {
                    onQuestionnaireCheckedListener.last(isLast);
                }
            });
            ((RadioHolder) holder).rv.setAdapter(adapter);
            (((RadioHolder) holder).rv).setLayoutManager(new LinearLayoutManager(mContext));
        } else if (holder instanceof EditHolder) {
            // Input rows have no options, so the next question id comes from the question itself,
            // and the EditText is handed to the listener along with it.
            QuestionnaireVo.Data question = list.get(index);
            ((EditHolder) holder).tvTitle.setText(question.getTitle());
            //确定下一个问题id
            onQuestionnaireCheckedListener.onEdited(((EditHolder) holder).et, question, question.getNextQuestionId(), index);
        }
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException if setList has not been called yet.
        return list.size();
    }

    /**
     * The new item goes right after position.
     */
    void addItem(int position, QuestionnaireVo.Data data) {
        // Example: with five items and position 2, the new question lands at index 3, and the
        // former items 3 and 4 shift to 4 and 5.
        list.add(position + 1, data);
        notifyItemInserted(position + 1);
    }

    /**
     * Appends the questions; the appended range starts at the old size.
     */
    void addItems(List<QuestionnaireVo.Data> list) {
        this.list.addAll(list);
        // Example: four existing items plus three new ones gives size 7, so the inserted range
        // starts at 7 - 3 = 4 and spans 3 rows.
        notifyItemRangeInserted(this.list.size() - list.size(), list.size());
    }

    /**
     * Puts data right after oldPosition and discards every question below it. Example with six
     * items and oldPosition 1: row 2 is overwritten, rows 3 to 5 (6 - 2 - 1 = 3 of them) are
     * reported removed, the list is cut to its first three items, and row 2 is reported changed.
     */
    void replace(int oldPosition, QuestionnaireVo.Data data) {
        int position = oldPosition + 1;
        // If the row being overwritten was an input row, the listener hears of it before the row
        // is replaced.
        if (list.get(position).getType().equals("input")) onQuestionnaireCheckedListener.onEditRemoved(position);
        this.list.set(position, data);
        if (this.list.size() > position) {
            notifyItemRangeRemoved(position + 1, this.list.size() - position - 1);
            this.list = this.list.subList(0, oldPosition + 2);
            notifyItemChanged(position);
        } else {
            notifyItemChanged(position);
        }
    }

    /**
     * Keeps rows 0 to oldPosition and replaces everything after them with the new list. Example:
     * seven items, oldPosition 2 and three new questions gives removed = 7 - 2 - 1 = 4. The list
     * keeps three items and then grows to six, and rows 3 to 6 are reported removed before three
     * rows are reported inserted at 3.
     */
    void replaceItems(int oldPosition, List<QuestionnaireVo.Data> list) {
        // Counted before truncation, since the size changes on the next line.
        int removed = this.list.size() - oldPosition - 1;
        this.list = this.list.subList(0, oldPosition + 1);
        this.list.addAll(list);
        notifyItemRangeRemoved(oldPosition + 1, removed);
        notifyItemRangeInserted(oldPosition + 1, list.size());
    }

    public List<QuestionnaireVo.Data> getItems() {
        return list;
    }

    /**
     * Must be set before binding, because every bind path and replace call it without a null
     * check.
     */
    void setOnQuestionnaireCheckedListener(OnQuestionnaireCheckedListener onQuestionnaireCheckedListener) {
        this.onQuestionnaireCheckedListener = onQuestionnaireCheckedListener;
    }

    /**
     * onChecked reports option picks, last is forwarded from the option adapters, onEdited fires
     * when an input row binds, and onEditRemoved fires before an input row is overwritten.
     */
    interface OnQuestionnaireCheckedListener {
        void onChecked(QuestionnaireVo.Data question, int nextQuestionId, int position);

        void last(boolean isLast);

        void onEdited(EditText et, QuestionnaireVo.Data question, int nextQuestionId, int position);

        void onEditRemoved(int position);
    }

    /**
     * Holder for select-grid rows; ButterKnife fills tvTitle and rv from the row layout in the
     * constructor.
     */
    class RecyclerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv)
        RecyclerView rv;

        RecyclerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for select rows; it has the same two views, laid out as a vertical list at bind time.
     */
    class RadioHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.rv)
        RecyclerView rv;

        RadioHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for input rows, exposing the title and the EditText that is handed to the listener.
     */
    class EditHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.et)
        EditText et;

        EditHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
