package com.dl.sx.page.expo;

import com.dl.sx.core.BaseActivity;

/**
 * 编辑展品
 */
@Deprecated
public class ExpoProductEditActivity extends BaseActivity {
}
