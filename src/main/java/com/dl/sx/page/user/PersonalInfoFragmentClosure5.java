package com.dl.sx.page.user;

import com.dl.sx.core.BaseVo2;
import com.dl.sx.network.ReCallBack;

class PersonalInfoFragmentClosure5 extends ReCallBack<BaseVo2> {

    final PersonalInfoFragment fragment;

    PersonalInfoFragmentClosure5(PersonalInfoFragment fragment) {
        this.fragment = fragment;
    }
}
