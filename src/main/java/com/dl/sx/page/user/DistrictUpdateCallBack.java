/*
 * A ReCallBack for BaseVo2 replies that holds the PersonalInfoFragment it was built with; the
 * final field never changes after construction.
 */
package com.dl.sx.page.user;

import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;

class DistrictUpdateCallBack extends ReCallBack<BaseVo2> {

    final PersonalInfoFragment fragment;

    DistrictUpdateCallBack(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

}
