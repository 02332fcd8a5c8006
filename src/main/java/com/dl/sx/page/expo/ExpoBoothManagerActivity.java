package com.dl.sx.page.expo;

import com.dl.sx.core.BaseActivity;

/**
 * 展位管理（参展商）
 */
@Deprecated
public class ExpoBoothManagerActivity extends BaseActivity {
}
