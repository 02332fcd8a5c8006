/*
 * Lets the user pick tags of one kind, chosen by the "type" extra, and returns the picks to the
 * caller. The "type" extra selects role, product or certificate tags. The kind decides the request
 * parameters, title, hint and selection cap. Tags already chosen arrive in the "tags" extra and
 * seed the adapter. A dictionary request then fills the list. Each selection change overwrites
 * selectTags. Tapping the operate button sends selectTags back under "tags" with result code 101.
 */
package com.dl.sx.page.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.Definition;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.DictionaryVo;
import com.dl.sx.vo.TagVo;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class PersonalTagEditActivity extends BaseActivity {


    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.rv)
    RecyclerView rv;

    private int type;//0角色，1产品，2资质
    /**
     * Holds exactly one group's pair of flags; the response callback later checks which key is
     * present to know which lists to read.
     */
    private Map<String, Object> params = new HashMap<>();

    /**
     * Sent through setResult in place of RESULT_OK, so the caller must compare against 101.
     */
    private static final int RESULT_TAG = 101;
    /**
     * Stays null when no tags came in and the user never changed the selection, in which case a
     * null "tags" extra is returned.
     */
    private String[] selectTags;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.activity_personal_tag_edit);
        ButterKnife.bind(this);
        setStatusBarColor(R.color.white);
        type = getIntent().getIntExtra("type", Definition.EDIT_ROLE);
        init();
    }

    private void init() {
        String tip = "";
        String title = "";
        // Caps how many tags the adapter lets the user select: 5 for product and certificate tags,
        // 2 for role tags.
        int max = 0;
        switch (type) {
            case Definition.EDIT_PRODUCT:
                params.put("businessTags", 1);
                params.put("bindBusinessTags", 1);
                title = "产品标签选择";
                tip = "* 您最擅长、最具有优势的产品（4-5个）用于店铺展示，产品关键词搜索等~";
                max = 5;
                break;
            case Definition.EDIT_CERT:
                params.put("certificateTags", 1);
                params.put("bindCertificateTags", 1);
                title = "资质标签选择";
                tip = "* 您的资质标签（1-5个）";
                max = 5;
                break;
            case Definition.EDIT_ROLE:
            // Any unrecognised type falls through to role tags, matching the default used when
            // reading the extra.
            default:
                params.put("roleTags", 1);
                params.put("bindRoleTags", 1);
                title = "角色标签选择";
                tip = "* 您所处行业的身份（1-2个）";
                max = 2;
                break;
        }
        setTitle(title);
        tv.setText(tip);

        SelectTagAdapter adapter = new SelectTagAdapter(this);

        String[] selectTag = getIntent().getStringArrayExtra("tags");
        // A missing or empty array leaves the adapter with no preset selection and selectTags
        // null.
        if (selectTag != null && selectTag.length > 0) {
            // TreeSet drops duplicate names and orders them, so the adapter's selection holds each
            // name once.
            adapter.setSelectSet(new TreeSet<>(Arrays.asList(selectTag)));
            selectTags = selectTag;
        }
        adapter.setMax(max);
        // Each selection change replaces the whole array with the adapter's current list.
        adapter.setOnTagSelectedListener(list -> selectTags = list.toArray(new String[list.size()]));

        rv.setAdapter(adapter);
        rv.setLayoutManager(getFlexboxLayoutManager());

        setOperate("完成", R.color.orangeFF9200, 16);

        // Asynchronous: the list is empty until this response arrives, and nothing is shown if
        // data is null.
        ReGo.getDictionaryMapTags(params).enqueue(new ReCallBack<DictionaryVo>() {
            @Override
            public void response(DictionaryVo vo) {
                super.response(vo);
                DictionaryVo.Data data = vo.getData();
                if (data != null) {
                    List<TagVo> allList = new ArrayList<>();
                    List<String> bindList = new ArrayList<>();
                    if (params.containsKey("roleTags")) {
                        allList = data.getRoleTags();
                        bindList = data.getBindRoleTagNames();
                    } else if (params.containsKey("businessTags")) {
                        allList = data.getBusinessTags();
                        bindList = data.getBindBusinessTagNames();
                    } else if (params.containsKey("certificateTags")) {
                        allList = data.getCertificateTags();
                        bindList = data.getBindCertificateTagNames();
                    }
                    List<String> list = new ArrayList<>();

                    for (TagVo tagVo : allList) {
                        list.add(tagVo.getName());
                    }
                    // Moves the user's bound names to the end: with all tags [A, B, C] and bound
                    // [B], the list becomes [A, C, B] before the extra entry is added; bound names
                    // absent from the full list are appended as well.
                    list.removeAll(bindList);
                    list.addAll(bindList);
                    // A fixed last entry is added after the real tags.
                    list.add("自定义");
                    adapter.setItems(list);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Lays the tags out left to right, wrapping onto new rows, with rows starting at the left
     * edge.
     */
    private FlexboxLayoutManager getFlexboxLayoutManager() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }

    /**
     * Returns whatever selectTags holds at this moment, including a null or unchanged array.
     */
    @OnClick(R.id.tv_operate)
    public void onViewClicked() {
        Intent intent = new Intent();
        intent.putExtra("tags", selectTags);
        setResult(RESULT_TAG, intent);
        finish();
    }
}
