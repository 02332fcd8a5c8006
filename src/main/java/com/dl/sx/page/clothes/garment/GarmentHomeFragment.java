/*
 * The garment home screen: a horizontal category strip sits above a ViewPager holding one
 * GarmentHomeChildFragment per category. On the first resume it fetches the top-level categories,
 * prepends a synthetic entry with id 0, and builds the strip items and pager pages from the same
 * list, so strip position i and page i always match. Tapping a strip item moves the pager, and a
 * page change highlights that item and scrolls the strip to reveal a neighbour. The header buttons
 * open the search, category and release screens.
 */
package com.dl.sx.page.clothes.garment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.clothes.ClothesReleaseActivity;
import com.dl.sx.util.StatusBarUtil;
import com.dl.sx.vo.ClothesCategoryListVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GarmentHomeFragment extends BaseFragment {

    @BindView(R.id.view_back)
    View viewBack;
    @BindView(R.id.view_search)
    TextView viewSearch;
    @BindView(R.id.constraint_net_error)
    ConstraintLayout constraintNetError;
    @BindView(R.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R.id.view_fit_status_bar)
    RelativeLayout viewFitStatusBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.rv_category)
    RecyclerView rvCategory;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.btn_create)
    Button btnCreate;

    private Context mContext;

    private FragmentStatePagerAdapter adapter;
    private CategoryLineAdapter lineAdapter;
    /**
     * Filled only in getCategoryList; the pager adapter reads this list directly for getItem and
     * getCount.
     */
    private List<GarmentHomeChildFragment> fragments;

    /**
     * Ensures categories are fetched once per fragment instance rather than on every resume.
     */
    private boolean isLoaded = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sx_fragment_garment_home, container, false);
        ButterKnife.bind(this, view);
        // Padding the header by the status bar height keeps the title row below the status bar.
        int statutsHeight = StatusBarUtil.getStateBarHeight(mContext);
        viewFitStatusBar.setPadding(0, statutsHeight, 0, 0);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        lineAdapter = new CategoryLineAdapter();
        lineAdapter.setListener(new CategoryLineAdapter.Listener() {
            @Override
            public void onItemClick(ClothesCategoryListVo.Data item, int position) {
                // Only the pager is moved here; the highlight in the strip is updated by
                // onPageSelected, which the page change triggers.
                vp.setCurrentItem(position, true);
            }
        });
        rvCategory.setAdapter(lineAdapter);
        rvCategory.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));

        fragments = new ArrayList<>();
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible child reaches onResume, so
        // each child's initial load waits until its tab is selected.
        adapter = new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        };
        vp.setAdapter(adapter);
        // Keeps up to 10 pages on each side alive, so their views and loaded lists are not rebuilt
        // when the user switches back.
        vp.setOffscreenPageLimit(10);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isLoaded) {
            getCategoryList();
            isLoaded = true;
        }
    }

    @OnPageChange(R.id.vp)
    public void onPageSelected(int pos) {
        lineAdapter.setSelectedPosition(pos);
        lineAdapter.notifyDataSetChanged();

        int firstPosition = ((LinearLayoutManager) rvCategory.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
        int lastPosition = ((LinearLayoutManager) rvCategory.getLayoutManager()).findLastCompletelyVisibleItemPosition();
        int target;
        // The strip scrolls toward whichever visible edge the selection is nearer. Trace with
        // fully visible items 2..6: for pos 5, 6-5=1 is at most 5-2=3, so target is 7, clamped to
        // the last index. For pos 3, 3 is greater than 1, so target is 1, clamped at 0.
        if (lastPosition - pos <= pos - firstPosition) {
            target = lastPosition + 1;
            if (target > lineAdapter.getItems().size() - 1) {
                target = lineAdapter.getItems().size() - 1;
            }
        } else {
            target = firstPosition - 1;
            if (target < 0) {
                target = 0;
            }
        }
        rvCategory.smoothScrollToPosition(target);
    }

    @OnClick({R.id.view_back, R.id.view_search, R.id.iv_more, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_back:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            case R.id.view_search:
                Intent searchIntent = new Intent(mContext, ClothesSearchActivity.class);
                startActivity(searchIntent);
                break;
            case R.id.iv_more:
                Intent categoryIntent = new Intent(mContext, ClothesCategoryActivity.class);
                // isEdit=false is passed as an extra to the category screen.
                categoryIntent.putExtra("isEdit", false);
                startActivity(categoryIntent);
                break;
            case R.id.btn_create:
                // Skips opening the release screen when the context field is null.
                if (mContext == null) {
                    return;
                }
                Intent intent=new Intent(mContext, ClothesReleaseActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void getCategoryList() {
        Map<String, Object> params = new HashMap<>();
        // Requests categories with parentId 0 and type 0.
        params.put("parentId", 0);
        params.put("type", 0);
        ReGo.getClothesCategoryList(params).enqueue(new ReCallBack<ClothesCategoryListVo>() {
            @Override
            public void response(ClothesCategoryListVo result) {
                super.response(result);
                List<ClothesCategoryListVo.Data> data = result.getData();
                // The synthetic first entry has id 0, so its child fragment gets categoryTopId 0,
                // which is not -1, and it sends that value as a filter.
                ClothesCategoryListVo.Data temp = new ClothesCategoryListVo.Data();
                temp.setName("全部");
                temp.setId(0L);
                temp.setParentId(0L);
                // This inserts into the list returned by the response itself, so strip index 0 is
                // the synthetic entry and every real category shifts up by one.
                data.add(0, temp);
                lineAdapter.setItems(data);
                lineAdapter.notifyDataSetChanged();

                // One child is created per entry, in the same order, which keeps strip positions
                // and pager positions aligned for onPageSelected and the strip's click listener.
                for (ClothesCategoryListVo.Data item : data) {
                    GarmentHomeChildFragment fragment =
                            GarmentHomeChildFragment.newInstance(item.getId());
                    fragments.add(fragment);
                }
                // The pager is told about the new pages only after every fragment has been added,
                // so getCount never sees a partly filled list.
                adapter.notifyDataSetChanged();

            }
        });
    }
}
