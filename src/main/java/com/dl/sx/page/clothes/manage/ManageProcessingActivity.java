/*
 * Shows the user's own processing entries as a paged list with pull-to-refresh, load-more,
 * confirmed delete and editing. getMyProcessingList sends the current offset and a page size of
 * 20; a response at offset 0 replaces the adapter's items, any later one appends them. init,
 * onRefresh and ProcessingRefreshEvent all go through that loader, the latter two after setting
 * the offset back to 0. Delete and edit taps come from the adapter through
 * ManageProcessingListener, and deletes share one confirmation dialog.
 */
package com.dl.sx.page.clothes.manage;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.GeneralAlertDialog;
import com.dl.sx.event.ProcessingRefreshEvent;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.clothes.processing.ProcessingEditActivity;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.ProcessingVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ManageProcessingActivity extends BaseActivity implements OnRefreshLoadMoreListener, ManageProcessingAdapter.ManageProcessingListener
{
	@BindView(R.id.rv_manage_processing)
	RecyclerView rvManageProcessing;

	@BindView(R.id.refresh_layout)
	SmartRefreshLayout refreshLayout;

	ManageProcessingAdapter adapter;
	private GeneralAlertDialog deleteDialog;
	/**
	 * Items currently shown and the offset of the next page; it rises by each page's size and
	 * falls by one for each successful delete.
	 */
	private int offset = 0;
	private static final int PAGE_SIZE = 20;

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onProcessingRefreshEvent(ProcessingRefreshEvent event)
	{
		// With the offset at 0, the reload's response replaces the list instead of appending to
		// it.
		offset = 0;
		getMyProcessingList();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// Registering on every start lets refresh events reach this screen.
		registerEventBus();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		isDefaultTitle = true;
		setContentView(R.layout.sx_activity_manage_processing);
		ButterKnife.bind(this);
		setTitle(R.string.my_processing);
		setStatusBarColor(R.color.white);
		init();
	}

	private void init()
	{
		adapter = new ManageProcessingAdapter(this);
		adapter.setManageProcessingListener(this);
		rvManageProcessing.setAdapter(adapter);
		rvManageProcessing.setLayoutManager(new LinearLayoutManager(this));
		refreshLayout.setOnRefreshLoadMoreListener(this);
		// Created once; each delete tap only swaps its confirm action.
		deleteDialog = new GeneralAlertDialog<>(this);
		deleteDialog.setMessage("删除？");
		deleteDialog.setNegativeButton("取消", v -> deleteDialog.dismiss());
		getMyProcessingList();
	}

	private void getMyProcessingList()
	{
		Map<String, Object> map = new HashMap<>();
		map.put("offset", offset);
		map.put("pageSize", PAGE_SIZE);
		ReGo.getMyProcessingList(map).enqueue(new ReCallBack<ProcessingVo>()
		{
			@Override
			public void response(ProcessingVo processingVo)
			{
				super.response(processingVo);
				// Example: 20 items at offset 0 become the list and set offset to 20; a further 5
				// are appended, giving 25; an empty later page changes nothing but triggers a
				// redraw.
				List<ProcessingVo.Data> list = processingVo.getData();
				if (list.size() == 0)
				{
					// An empty response clears the list and shows the blank view only when it
					// answers the first page.
					if (offset == 0)
					{
						adapter.setItems(list);
						adapter.setBlankViewEnabled(true);
					}
				} else
				{
					if (offset == 0)
					{
						adapter.setItems(list);
						offset = list.size();
					} else
					{
						adapter.addItems(list);
						offset += list.size();
					}
				}
				adapter.notifyDataSetChanged();
			}

			@Override
			public void complete()
			{
				super.complete();
				// Finishing both covers whichever of refresh or load-more started this request.
				refreshLayout.finishRefresh();
				refreshLayout.finishLoadMore();
			}
		});
	}

	@Override
	public void onLoadMore(RefreshLayout refreshLayout)
	{
		getMyProcessingList();
	}

	@Override
	public void onRefresh(RefreshLayout refreshLayout)
	{
		offset = 0;
		getMyProcessingList();
	}

	@Override
	public void onDelete(long id, int position)
	{
		// Replaced on every tap so the closure holds this row's id and position, not an earlier
		// one's.
		deleteDialog.setPositiveButton("确定", v -> {
			deleteDialog.dismiss();
			ReGo.processingDelete(id).enqueue(new ReCallBack<IDResultVo>()
			{
				@Override
				public void response(IDResultVo idResultVo)
				{
					super.response(idResultVo);
					// Removal waits for the server to confirm the delete.
					adapter.remove(position);
					// One fewer item shown means one less to skip: 25 loaded minus one deleted
					// asks for the next page from 24.
					offset--;
				}
			});
		});
		deleteDialog.show();
	}

	@Override
	public void onEdit(long id)
	{
		Intent intent = new Intent(this, ProcessingEditActivity.class);
		// Editing passes the id under processingId; creating starts the same screen without it.
		intent.putExtra("processingId", id);
		startActivity(intent);
	}

	@OnClick(R.id.bt_create)
	public void onViewClicked()
	{
		startActivity(new Intent(this, ProcessingEditActivity.class));
	}
}
