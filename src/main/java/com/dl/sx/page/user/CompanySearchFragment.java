/*
 * Shows paged company search results for a keyword in a pull-to-refresh list. Every load goes
 * through searchCompany, which sends the keyword and the current offset. A response for offset 0
 * replaces the list, and one for a later offset appends to it. offset then grows by the number of
 * non-ad items received, and a sequence number drops replies to requests that a newer one has
 * superseded, for example after setKeyword changes the search mid-flight.
 */
package com.dl.sx.page.user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseFragment;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.CompanySearchVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

public class CompanySearchFragment extends BaseFragment implements OnRefreshLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private Context mContext;

    private CompanySearchAdapter adapter;

    /**
     * Count of non-ad results already loaded; 0 means the next accepted response replaces the
     * list.
     */
    private int offset = 0;

    private String keyword;
    /**
     * Incremented for each request; only the latest request's response is applied.
     */
    private int requestSeq = 0;

    /**
     * Resets paging and searches right away. The response handler uses adapter and rv, which exist
     * only after onViewCreated.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        offset = 0;
        searchCompany(keyword);
    }

    public static CompanySearchFragment newInstance(String keyword) {
        Bundle args = new Bundle();
        args.putString("keyword", keyword);
        CompanySearchFragment fragment = new CompanySearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new CompanySearchAdapter(mContext);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Without arguments the keyword keeps its current value, possibly null, and that value is
        // still searched.
        if (getArguments() != null) {
            keyword = getArguments().getString("keyword", null);
        }
        searchCompany(keyword);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // offset is left as is, so the next page starts after the items already counted.
        searchCompany(keyword);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A pull-to-refresh restarts from the first page.
        offset = 0;
        searchCompany(keyword);
    }


    private void searchCompany(String keyword) {
        // A response from a request that a later one has superseded is ignored.
        final int seq = ++requestSeq;
        ReGo.searchCompany(keyword, offset)
                .enqueue(new ReCallBack<CompanySearchVo>() {
                    @Override
                    public void response(CompanySearchVo vo) {
                        super.response(vo);
                        if (seq != requestSeq) {
                            return;
                        }
                        int realItemCount = 0;
                        List<CompanySearchVo.Data> data = vo.getData();

                        // Example: a first page of 10 items with 2 ads replaces the list, scrolls
                        // to the top and sets realItemCount to 8, so offset becomes 8 and the next
                        // load starts there.
                        if (data != null && data.size() > 0) {
                            //有值
                            if (offset == 0) {
                                adapter.setItems(data);
                                rv.scrollToPosition(0);
                            } else {
                                adapter.addItems(data);
                            }

                            int ad = 0;

                            for (CompanySearchVo.Data item : data) {
                                //广告，1是
                                if (item.getAd() == 1) {
                                    ad++;
                                }
                            }

                            realItemCount = data.size() - ad;

                        } else {
                            //无值
                            if (offset == 0) {
                                //刷新
                                if (adapter.getItems().size() > 0) {
                                    // An empty first page clears the old items in place and turns
                                    // on the adapter's blank view; an empty later page leaves both
                                    // the list and offset unchanged.
                                    adapter.getItems().clear();
                                }

                                adapter.setBlankViewEnabled(true);
                            }

                        }

                        // Runs for every accepted response, so the list redraws after an in-place
                        // clear as well as after setItems or addItems.
                        adapter.notifyDataSetChanged();

                        offset += realItemCount;
                    }

                    @Override
                    public void complete() {
                        // Both indicators are stopped no matter which one started the request, and
                        // unlike response this runs without the sequence check.
                        super.complete();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });

    }
}
