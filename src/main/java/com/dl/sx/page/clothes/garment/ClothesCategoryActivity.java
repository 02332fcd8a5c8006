/*
 * A two-level category picker, with top-level categories on the left and the checked one's
 * children in a three-column grid on the right. On create it requests parentId 0. The first
 * top-level category becomes the default, and its children are requested when that call completes.
 * Checking a left row records it and loads its children. Tapping a child either returns the top
 * id, child id and a combined label as the result (isEdit, the default), or opens
 * GarmentCategoryActivity with the child's name.
 */
package com.dl.sx.page.clothes.garment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ClothesCategoryListVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClothesCategoryActivity extends BaseActivity implements CategoryLeftAdapter.OnCheckedListener, CategoryRightAdapter.OnSelectedListener {

    @BindView(R.id.rv_category_left)
    RecyclerView rvCategoryLeft;
    @BindView(R.id.rv_category_right)
    RecyclerView rvCategoryRight;



    private CategoryLeftAdapter leftAdapter;
    private CategoryRightAdapter rightAdapter;

    private String categoryTopParentName;

    /**
     * Stays 0 until a non-empty top-level list arrives, and complete uses a non-zero value as the
     * signal to load children.
     */
    private long firstId;

    /**
     * Tracks the checked left row and defaults to the first top-level category, matching the left
     * adapter's initial checkIndex of 0.
     */
    private long categoryTopParentId;

    /**
     * Read from the "isEdit" intent extra, with true when absent. It chooses the title and what
     * onSelected does.
     */
    private boolean isEdit = true;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        isDefaultTitle = true;

        setContentView(R.layout.sx_activity_clothes_category);
        ButterKnife.bind(this);

        isEdit = getIntent().getBooleanExtra("isEdit",true);
        setTitle(isEdit ? "类目选择" : "全部类目");

        setStatusBarColor(R.color.white);


        leftAdapter = new CategoryLeftAdapter(this);
        leftAdapter.setOnCheckedListener(this);
        // An empty list is set up front because the left adapter's getItemCount dereferences its
        // list before any response arrives.
        leftAdapter.setItems(new ArrayList<ClothesCategoryListVo.Data>());
        rvCategoryLeft.setAdapter(leftAdapter);
        rvCategoryLeft.setLayoutManager(new LinearLayoutManager(this));


        rightAdapter = new CategoryRightAdapter(this);
        rightAdapter.setOnSelectedListener(this);
        rvCategoryRight.setAdapter(rightAdapter);
        rvCategoryRight.setLayoutManager(new GridLayoutManager(this,3));

        getClothesCategoryList(0);
    }

    private void getClothesCategoryList(long parentId) {
        Map<String,Object> map = new HashMap<>();
        map.put("parentId",parentId);
        map.put("type", 0 );
        ReGo.getClothesCategoryList(map).enqueue(new ReCallBack<ClothesCategoryListVo>(){
            @Override
            public void response(ClothesCategoryListVo clothesCategoryListVo) {
                super.response(clothesCategoryListVo);
                List<ClothesCategoryListVo.Data> data = clothesCategoryListVo.getData();
                // A null list is ignored, leaving both panels as they were.
                if(data!=null){
                    // parentId 0 means top-level categories. The first one becomes the default top
                    // parent, and its children are loaded next. An empty list leaves the screen as is.
                    if(parentId==0){
                        if(data.isEmpty()){
                            return;
                        }
                        //第一级类目选择
                        firstId = data.get(0).getId();
                        categoryTopParentId = firstId;
                        categoryTopParentName = data.get(0).getName();
                        // The left adapter's checkIndex is still 0, so the first row appears
                        // checked, matching categoryTopParentId.
                        leftAdapter.setItems(data);
                        leftAdapter.notifyDataSetChanged();
                    }else{
                        //显示二级类目
                        rightAdapter.setItems(data);
                        rightAdapter.notifyDataSetChanged();
                    }



                }
            }

            @Override
            public void complete() {
                super.complete();
                // Runs in complete rather than response so the children request goes out even
                // after a failure. If firstId is still 0, no top-level id is known, so nothing is
                // requested.
                if(parentId==0 && firstId!=0){
                    getClothesCategoryList(firstId);
                }
            }
        });
    }

    @Override
    public void onChecked(@NonNull ClothesCategoryListVo.Data data) {
        // The top id and name are recorded before the load, so a child picked later is paired with
        // this row.
        categoryTopParentId = data.getId();
        categoryTopParentName = data.getName();
        getClothesCategoryList(data.getId());
    }

    @Override
    public void onSelected(ClothesCategoryListVo.Data data) {
        long id = data.getId();
        String name = data.getName();
        Intent intent = new Intent();
        // 一级id
        intent.putExtra("categoryTopParentId",categoryTopParentId);

        intent.putExtra("categoryParentId",id);
            // With isEdit false, the child is opened in GarmentCategoryActivity and this screen
            // stays open.
            if(!isEdit){
                //非编辑状态
                intent.putExtra("category",name);
                intent.setClass(this,GarmentCategoryActivity.class);
                startActivity(intent);
            }else{
                // The label joins the top and child names, for example top "A" and child "B"
                // become "A - B", and the picker closes with RESULT_OK.
                intent.putExtra("category",categoryTopParentName + " - " + name);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

    }
}
