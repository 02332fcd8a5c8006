package com.dl.sx.page.expo;

import com.dl.sx.core.BaseActivity;

/**
 * 参展报名
 */
@Deprecated
public class ExpoSignUpBoothFormActivity extends BaseActivity {
}
