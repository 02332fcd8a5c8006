/*
 * A ReCallBack for BaseVo2 replies whose final field keeps the PersonalInfoFragment given to its
 * constructor.
 */
package com.dl.sx.page.user;

import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;

class VideoUpdateCallBack extends ReCallBack<BaseVo2> {

    final PersonalInfoFragment fragment;

    VideoUpdateCallBack(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }

}
