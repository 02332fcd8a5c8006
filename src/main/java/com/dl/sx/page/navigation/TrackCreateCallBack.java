/*
 * Network callback typed to BaseVo2 that only stores the BusinessCircleAdapter it is built with.
 */
package com.dl.sx.page.navigation;

import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;

class TrackCreateCallBack extends ReCallBack<BaseVo2> {
   final BusinessCircleAdapter adapter;

   TrackCreateCallBack(BusinessCircleAdapter adapter) {
      this.adapter = adapter;
   }
}
