package com.dl.sx.page.im;

import android.content.Context;
import android.content.Intent;

import com.dl.sx.vo.IMDataJsonCustomBean;

/**
 * 从详情页进私聊时带上一张信息卡片：把卡片内容放进打开 ChatActivity 的 intent
 * （"type" 为卡片类型，"dataJson" 为卡片），由 ChatActivity 显示并在发消息时发出。
 * 卡片类型：2 纺织供应，3 纺织求购，4 服装外发，5 服装接单，6 产品，9、10 商城，11 动态。
 */
public class CustomUtil {

    /**
     * @param intent   打开 ChatActivity 的 intent（已放好会话 id、标题、对方 id）
     * @param type     卡片类型
     * @param masterId 卡片对应信息的 id
     * @param address  地区
     * @param coverUrl 封面图
     * @param content  内容
     */
    public static void skip(Context context, Intent intent, int type, long masterId, String address,
                            String coverUrl, String content) {
        IMDataJsonCustomBean dataJson = new IMDataJsonCustomBean();
        dataJson.setId(masterId);
        dataJson.setAddress(address);
        dataJson.setCoverUrl(coverUrl);
        dataJson.setContent(content);
        intent.putExtra("type", type);
        intent.putExtra("dataJson", dataJson);
        context.startActivity(intent);
    }

    /**
     * 动态（type 11）的卡片还带动态自己的类型：1 求购，2 供应，3 库存，其他
     */
    public static void skip(Context context, Intent intent, int type, long masterId, int dataType,
                            String address, String coverUrl, String content) {
        IMDataJsonCustomBean dataJson = new IMDataJsonCustomBean();
        dataJson.setId(masterId);
        dataJson.setType(dataType);
        dataJson.setAddress(address);
        dataJson.setCoverUrl(coverUrl);
        dataJson.setContent(content);
        intent.putExtra("type", type);
        intent.putExtra("dataJson", dataJson);
        context.startActivity(intent);
    }
}
