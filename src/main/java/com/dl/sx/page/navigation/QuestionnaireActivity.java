/*
 * Runs a branching questionnaire. It fetches the questions for the `id` extra and shows only the
 * first one. As each question is answered, the next one is looked up through `nextQuestionId`, and
 * the list below the answered position is appended or replaced. Answers are collected in
 * `resultMap` by list position and text boxes in `editTextMap`. Submit checks `isComplete` and
 * every text box, then sends the answers in position order.
 */
package com.dl.sx.page.navigation;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.eltelor.androidlib.util.LibStr;
import com.eltelor.androidlib.util.LibUtil;
import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.QuestionnaireVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class QuestionnaireActivity extends BaseActivity implements QuestionnaireAdapter.OnQuestionnaireCheckedListener {
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    @BindView(R.id.rv_questionnaire)
    RecyclerView rvQuestionnaire;
    @BindView(R.id.bt_submit)
    Button btSubmit;

    private QuestionnaireAdapter adapter;
    /**
     * Read from the `id` intent extra, which defaults to 0. It is sent with both the fetch and the
     * submit.
     */
    private long id; // 问卷调查id
    private List<QuestionnaireVo.Data> questions = new ArrayList<>(); // 问答列表
    /**
     * Keyed by list position. The `TreeMap` keeps submission order equal to question order.
     */
    private Map<Integer, QuestionnaireVo.Data> resultMap = new TreeMap<>(); // 调查答案列表
    private Map<Integer, EditText> editTextMap = new TreeMap<>(); // 输入框列表
    /**
     * Set by `onChecked` for input questions, and by `last` from the option lists.
     */
    private boolean isComplete = false; // 是否完成问卷

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before `setContentView`, which suggests the base class reads it while building the
        // title bar.
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_questionnaire);
        ButterKnife.bind(this);
        // The back arrow is hidden but still takes up its space.
        ivBack.setVisibility(View.INVISIBLE);
        setTitle("资源推荐备注");
        this.setStatusBarColor(R.color.white);
        id = getIntent().getLongExtra("id", 0);
        getQuestionnaireData();
    }

    private void getQuestionnaireData() {
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        ReGo.getQuestionnaireData(map).enqueue(new ReCallBack<QuestionnaireVo>() {
            @Override
            public void response(QuestionnaireVo data) {
                super.response(data);
                questions = data.getData();
                // An empty response leaves the list without an adapter, so no question is shown.
                if (questions.size() > 0) {
                    // Starts with only the first question. The rest are revealed one at a time
                    // through `onChecked`.
                    List<QuestionnaireVo.Data> list = questions.subList(0, 1);
                    adapter = new QuestionnaireAdapter(QuestionnaireActivity.this);
                    adapter.setList(list);
                    adapter.setOnQuestionnaireCheckedListener(QuestionnaireActivity.this);
                    rvQuestionnaire.setAdapter(adapter);
                    rvQuestionnaire.setLayoutManager(new LinearLayoutManager(QuestionnaireActivity.this));
                }
            }
        });
    }

    @OnClick(R.id.bt_submit)
    public void onViewClicked() {
        // Answering does not count as finishing until a final question has set `isComplete`.
        if (!isComplete) {
            ToastUtil.show(this, "请完成所有问题后再点击提交");
            return;
        }
        for (Integer integer : editTextMap.keySet()) {
            EditText editText = editTextMap.get(integer);
            if (editText == null) {
                continue;
            }
            // Any blank registered text box blocks submission with the same prompt.
            if (LibStr.isEmpty(editText.getText().toString())) {
                ToastUtil.show(this, "请完成所有问题后再点击提交");
                return;
            } else {
                // A text box with no answer entry at its index, or with a null entry, ends the
                // submit silently and sends nothing.
                if (!resultMap.containsKey(integer)) {
                    return;
                }
                QuestionnaireVo.Data data = resultMap.get(integer);
                if (data == null) {
                    return;
                }
                // Copies the typed text into the answer object at the same index before the list
                // is built.
                data.setResult(editText.getText().toString());
                resultMap.put(integer, data);
            }
        }
        List<QuestionnaireVo.Data> dataList = new ArrayList<>();
        // Walks the keys in ascending order, so the list follows question order.
        for (Integer integer : resultMap.keySet()) {
            dataList.add(resultMap.get(integer));
        }
        Log.e("MMM", dataList.toString());
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("data", dataList);
        ReGo.submitQuestionnaire(map).enqueue(new ReCallBack<BaseVo2>() {
            @Override
            public void response(BaseVo2 data) {
                super.response(data);
                ToastUtil.show(QuestionnaireActivity.this,"提交成功");
                // The screen closes only when the submit callback succeeds.
                finish();
            }
        });
    }

    @Override
    public void onChecked(QuestionnaireVo.Data question, int nextQuestionId, int index) {
        // Scrolls to the bottom so a newly revealed question comes into view.
        scrollView.fullScroll(View.FOCUS_DOWN);
        // Stores the answer under the answered position, overwriting any earlier answer given
        // there.
        resultMap.put(index, question);
        // Answers and text boxes below a position whose questions are about to be replaced are dropped.
        if (adapter.getItems().size() > index + 1) {
            clearBelow(index);
        }
        for (QuestionnaireVo.Data data : questions) {
            // Handles only the question whose id matches the `nextQuestionId` argument. The outer `break`
            // stops after the first match.
            if (data.getId() == nextQuestionId) {
                if (data.getType().equals("input")) {
                    Log.e("MMM", data.getType());
                    // An input question with no next question finishes the questionnaire. Any
                    // other input question clears the flag.
                    if (data.getNextQuestionId() == 0) {
                        isComplete = true;
                    } else {
                        isComplete = false;
                    }
                    for (QuestionnaireVo.Data nextQuestion : questions) {
                        if (nextQuestion.getId() == data.getNextQuestionId()) {
                            List<QuestionnaireVo.Data> list = new ArrayList<>();
                            list.add(data);
                            list.add(nextQuestion);
                            // If the answered position is the last one shown, the pair is
                            // appended. Otherwise the items from that index are replaced, which
                            // drops the questions below it.
                            if (adapter.getItems().size() == index + 1) {
                                // 添加新的问题
                                if (rvQuestionnaire.isComputingLayout()) {
                                    rvQuestionnaire.post(() -> adapter.addItems(list));
                                } else {
                                    adapter.addItems(list);
                                }
                            } else {
                                //替换问题下面的问题
                                if (rvQuestionnaire.isComputingLayout()) {
                                    rvQuestionnaire.post(() -> adapter.replaceItems(index, list));
                                } else {
                                    adapter.replaceItems(index, list);
                                }
                            }
                            break;

                        }
                    }
                } else {
                    // A non-input question's match is handed to the adapter at `index`. It is
                    // added when the answered question is last, and replaced when more questions
                    // follow.
                    if (adapter.getItems().size() == index + 1) {
                        // 添加新的问题
                        if (rvQuestionnaire.isComputingLayout()) {
                            rvQuestionnaire.post(() -> adapter.addItem(index, data));
                        } else {
                            adapter.addItem(index, data);
                        }
                    } else if (adapter.getItems().size() > index + 1) {
                        //替换问题下面的问题
                        if (rvQuestionnaire.isComputingLayout()) {
                            rvQuestionnaire.post(() -> adapter.replace(index, data));
                        } else {
                            adapter.replace(index, data);
                        }
                    }
                }
                break;
            }
        }


    }

    private void clearBelow(int index) {
        Iterator<Integer> it = resultMap.keySet().iterator();
        while (it.hasNext()) {
            if (it.next() > index) {
                it.remove();
            }
        }
        it = editTextMap.keySet().iterator();
        while (it.hasNext()) {
            if (it.next() > index) {
                it.remove();
            }
        }
    }

    @Override
    public void last(boolean isComplete) {
        // Receives the option list's report of whether a final option is still chosen. This
        // overrides the flag set in `onChecked`.
        this.isComplete = isComplete;
    }

    @Override
    public void onEdited(EditText editText, QuestionnaireVo.Data question, int nextQuestionId, int index) {
        // Keeps the answer object and its text box under the same index, so submit can pair them.
        resultMap.put(index, question);
        editTextMap.put(index, editText);
        //当文本框获取视图时滑动到这里
        editText.setTag(true);
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only the first focus scrolls to the bottom. The tag is then set to `false`, so
                // later focus changes leave the scroll position alone.
                if ((boolean) v.getTag() && hasFocus) {
                    scrollView.fullScroll(View.FOCUS_DOWN);
                    editText.setTag(false);
                }
            }
        });
    }

    @Override
    public void onEditRemoved(int index) {
        // Removes the text box, so submit no longer requires it, together with the answer entry
        // at that index in `resultMap`.
        editTextMap.remove(index);
        resultMap.remove(index);
    }

    @Override
    public void onBackPressed() {
        String url = LibUtil.getMetaData(BaseApplication.getInstance(), "API_HOST");
        // Back is ignored when the `API_HOST` metadata equals this one host value. Otherwise the
        // default back behavior runs.
        if (!url.equals("https://api.example:8080")){
        super.onBackPressed();
        }
    }
}
