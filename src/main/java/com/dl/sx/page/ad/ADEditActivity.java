/*
 * Hosts one ad-application form fragment, chosen by the "type" extra and given the optional
 * serializable "data" extra, in the R.id.constraint container. It forwards permission results and
 * activity results to that fragment, because the fragment is what requests them.
 */
package com.dl.sx.page.ad;

import android.content.Intent;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.vo.AdvertDetailVo;

public class ADEditActivity extends BaseActivity {


    @BindView(R.id.constraint)
    ConstraintLayout constraint;

    /**
     * The fragment that receives forwarded results; after a recreation this is the restored
     * instance, not the one newly built here.
     */
    private Fragment fragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_ad_supply_edit);
        ButterKnife.bind(this);
        setTitle("广告位申请");
        setStatusBarColor(R.color.white);

        int type = getIntent().getIntExtra("type", 0);
        // Absent when the caller sends only a type, as the company button in ADSelfServiceActivity
        // does, so the fragment receives null.
        AdvertDetailVo.Data data = (AdvertDetailVo.Data) getIntent().getSerializableExtra("data");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (fragment == null) {
            // Types other than 5, 6 and 7 get the company fragment and the title "店铺推广"; the other
            // types keep the title "广告位申请" set above.
            switch (type) {
                default:
                    setTitle("店铺推广");
                    fragment = CompanyADFragment.newInstance(data);
                    break;
                case 5:
                    fragment = SupplierADFragment.newInstance(data);
                    break;
                case 6:
                    fragment = TilesADFragment.newInstance(data);
                    break;
                case 7:
                    fragment = TofuADFragment.newInstance(data);
                    break;
            }
            // After a configuration change the fragment manager has already restored the earlier
            // fragment into the container. Reusing it prevents stacking a second form and makes
            // forwarding reach the one on screen; the freshly built instance is then discarded.
            Fragment restored = getSupportFragmentManager().findFragmentById(R.id.constraint);
            if (restored != null) {
                fragment = restored;
            } else {
                transaction.add(R.id.constraint, fragment);
                // Allows the add to commit even if the state has already been saved, accepting
                // that it may be lost on restore.
                transaction.commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
       if(fragment!=null){
           fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
       }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(fragment!=null){
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
