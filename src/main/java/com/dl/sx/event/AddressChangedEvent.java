package com.dl.sx.event;

import com.dl.sx.vo.AddressListVo;

/**
 * 订单收货地址变更
 */
public class AddressChangedEvent {

  /**
   * Id of the mall order whose address changed.
   */
  private long orderId;

  /**
   * The new receiving address, as picked on the address screen.
   */
  private AddressListVo.Data address;

  public long getOrderId() {
    return orderId;
  }

  public void setOrderId(long orderId) {
    this.orderId = orderId;
  }

  public AddressListVo.Data getAddress() {
    return address;
  }

  public void setAddress(AddressListVo.Data address) {
    this.address = address;
  }
}
