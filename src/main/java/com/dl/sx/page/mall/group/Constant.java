package com.dl.sx.page.mall.group;

/**
 * Order status codes for group purchase orders; ORDER_ALL is a filter value, not a stored status.
 */
public interface Constant {
    int ORDER_ALL = -1;  //全部
    int ORDER_WAIT_PAY = 0;  //待付款
    int ORDER_CLOSE = 1;  //已关闭
    int ORDER_ALREADY = 2;  //待成团
    int ORDER_FAIL = 3;  //拼团失败
    int ORDER_COMPLETE = 4;  //拼团成功
}
