/*
 * An empty activity that only inherits the behaviour of BaseActivity.
 */
package com.dl.sx.page.sign;

import com.dl.sx.core.BaseActivity;

public class RewardVideoActivity extends BaseActivity {

}
