/*
 * A ReCallBack typed to BaseVo2 replies that keeps the PersonalInfoFragment passed in at
 * construction.
 */
package com.dl.sx.page.user;

import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;

class AvatarUpdateCallBack extends ReCallBack<BaseVo2> {

    final PersonalInfoFragment fragment;

    AvatarUpdateCallBack(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }
}
