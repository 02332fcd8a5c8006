/*
 * Lets the user pick a report target and returns it to the caller through setResult. On start it
 * loads a hot list into a wrapping flex layout. Tapping the search button queries by the typed
 * name and shows matches in a vertical list while hiding the hot list. Choosing a hot item or a
 * result returns it under the "data" extra. The add button instead returns the raw typed text
 * under "object". Both paths finish with RESULT_OK.
 */
package com.dl.sx.page.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.dl.sx.R;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ReportObjectVo;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

import java.util.ArrayList;
import java.util.List;

public class ReportSearchActivity extends AppCompatActivity {
    @BindView(R.id.view_back)
    ImageView viewBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.rv_hot)
    RecyclerView rvHot;
    @BindView(R.id.cl_result)
    ConstraintLayout clResult;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.tip_add)
    TextView tipAdd;
    /**
     * Both adapters send taps to setResult(Data), so hot items and search results reach the caller
     * the same way.
     */
    private ReportHotAdapter hotAdapter;
    private ReportResultAdapter resultAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_search);
        ButterKnife.bind(this);
        // Window.setStatusBarColor needs API level 21 or higher.
        getWindow().setStatusBarColor(getResources().getColor(R.color.white));

        init();
    }

    private void init() {
        hotAdapter = new ReportHotAdapter(this);
        hotAdapter.setListener(data -> {
            setResult(data);
        });
        rvHot.setAdapter(hotAdapter);
        rvHot.setLayoutManager(getFlexboxLayoutManager());

        // Its callback touches only llHot and hotAdapter, so resultAdapter does not need to exist
        // yet.
        getReportObjectHotList();

        resultAdapter = new ReportResultAdapter(this);
        resultAdapter.setListener(data -> {
            setResult(data);
        });
        rvResult.setAdapter(resultAdapter);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Overloads Activity.setResult. Because putExtra has no plain Object overload,
     * ReportObjectVo.Data must be Parcelable or Serializable for this call to compile.
     */
    private void setResult(ReportObjectVo.Data data){
        Intent intent = new Intent();
        intent.putExtra("data", data);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void getReportObjectHotList() {
        ReGo.getReportObjectHotList().enqueue(new ReCallBack<ReportObjectVo>() {
            @Override
            public void response(ReportObjectVo reportObjectVo) {
                super.response(reportObjectVo);
                List<ReportObjectVo.Data> data = reportObjectVo.getData();
                // The hot list stays visible only while it has items.
                if (data != null && data.size() > 0) {
                    llHot.setVisibility(View.VISIBLE);
                    hotAdapter.setItems(data);
                    hotAdapter.notifyDataSetChanged();
                } else {
                    // INVISIBLE, not GONE, so the hot section keeps its space in the layout.
                    llHot.setVisibility(View.INVISIBLE);
                }
            }
        });
    }

    private void searchReportObject(String name) {
        ReGo.searchReportObject(name).enqueue(new ReCallBack<ReportObjectVo>() {
            @Override
            public void response(ReportObjectVo reportObjectVo) {
                super.response(reportObjectVo);
                List<ReportObjectVo.Data> data = reportObjectVo.getData();
                // The results area becomes visible even when there are no matches.
                clResult.setVisibility(View.VISIBLE);
                if(llHot.getVisibility() == View.VISIBLE){
                    llHot.setVisibility(View.INVISIBLE);
                }
                if (data != null && data.size() > 0) {
                    resultAdapter.setItems(data);
                } else{
                    // An empty list replaces the previous matches, so earlier results are not
                    // shown for a query that found nothing.
                    resultAdapter.setItems(new ArrayList<>());
                }
                resultAdapter.notifyDataSetChanged();
            }
        });
    }

    private FlexboxLayoutManager getFlexboxLayoutManager() {
        // Items flow left to right, wrap onto new lines, start at the leading edge and stretch to
        // the height of their line.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setAlignItems(AlignItems.STRETCH);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        return layoutManager;
    }

    @OnTextChanged(R.id.et_search)
    public void afterTextChanged(Editable editable){
        // Non-empty text puts the typed text inside the quotes of the add tip. Empty text shows
        // the hot list again and hides the results. No search runs here; searching happens only
        // through tv_search.
        if(editable!=null && editable.length()>0){
            tipAdd.setText("可直接添加“"+editable+"”");
        }else{
            llHot.setVisibility(View.VISIBLE);
            clResult.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.view_back, R.id.tv_search, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                onBackPressed();
                break;
            case R.id.tv_search:
                // The current text is sent as is, even when it is empty.
                searchReportObject(etSearch.getText().toString());
                break;
            case R.id.tv_add:
                Intent intent = new Intent();
                // Returns the typed text itself under a different key from picked items, so the
                // caller has to check both extras.
                intent.putExtra("object", etSearch.getText().toString());
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

}
