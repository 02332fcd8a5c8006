package com.dl.sx.page.navigation;

import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;

class BusinessCircleAdapterClosure extends ReCallBack<BaseVo2> {
   final BusinessCircleAdapter adapter;

   BusinessCircleAdapterClosure(BusinessCircleAdapter adapter) {
      this.adapter = adapter;
   }
}
