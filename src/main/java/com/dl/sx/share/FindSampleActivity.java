package com.dl.sx.share;

import android.content.Intent;
import android.os.Bundle;

import com.eltelor.androidlib.widget.ToastUtil;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.BaseApplication;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.page.im.ChatActivity;
import com.dl.sx.vo.IDResultVo;
import com.dl.sx.vo.MallCustomerVo;

/**
 * 找样：通过在线客服找样品。点"在线客服"查到客服的用户 id，建立私信后进入会话。
 */
public class FindSampleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_find_sample);
        setTitle("找样");
        findViewById(R.id.bt_chat).setOnClickListener(v -> chatWithCustomerService());
    }

    private void chatWithCustomerService() {
        ReGo.getMallCustomerService().enqueue(new ReCallBack<MallCustomerVo>() {
            @Override
            public void response(MallCustomerVo vo) {
                super.response(vo);
                MallCustomerVo.Data data = vo.getData();
                if (data == null) {
                    return;
                }
                long customerServiceId = data.getUserId();
                // 自己就是客服时不能和自己聊
                if (String.valueOf(customerServiceId).equals(BaseApplication.getInstance().getLoginUserId())) {
                    ToastUtil.show(FindSampleActivity.this, "非法会话");
                    return;
                }
                ReGo.personalConversationCreate(customerServiceId).enqueue(new ReCallBack<IDResultVo>() {
                    @Override
                    public void response(IDResultVo result) {
                        super.response(result);
                        Intent intent = new Intent(getActivity(), ChatActivity.class);
                        intent.putExtra("conversationId", result.getData().getId());
                        intent.putExtra("title", "在线客服");
                        intent.putExtra("chatUserId", customerServiceId);
                        startActivity(intent);
                    }
                });
            }
        });
    }
}
