/*
 * Shows a release screen whose one visible option depends on the "releaseType" extra, and which
 * the user cannot simply back out of. init() picks which of the four options to show from that
 * extra and builds a confirmation dialog. Tapping the option starts the matching edit screen for a
 * result. A RESULT_OK reply clears the force flag and closes this screen. While the flag is still
 * set, Back opens the dialog; its exit button posts a ForceExitEvent on the default EventBus
 * before finishing.
 */
package com.dl.sx.page.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.GeneralAlertDialog;
import com.dl.sx.event.ForceExitEvent;
import com.dl.sx.page.clothes.assignment.AssignmentEditActivity;
import com.dl.sx.page.clothes.processing.ProcessingEditActivity;
import com.dl.sx.page.purchase.PurchaseEditActivity;
import com.dl.sx.page.supply.SupplyEditActivity;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("rawtypes")
public class ReleaseForceActivity extends BaseActivity {

    /**
     * Request code shared by all four edit screens, so onActivityResult needs only one check.
     */
    private static final int FORCE_CODE = 4096;
    /**
     * Starts true and is cleared only by a successful edit result; it decides whether Back asks
     * first or leaves at once.
     */
    private boolean    force   = true;
    private Context    mContext;
    private GeneralAlertDialog  dialog;
    private int         releaseType;

    /**
     * The order here fixes the array index that init() compares with releaseType: 0 supply, 1
     * purchase, 2 assignment, 3 processing.
     */
    @BindViews({R.id.tv_supply,R.id.tv_purchase,R.id.tv_assignment,R.id.tv_processing})
    TextView[] tvReleases;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_release_force);
        // Must follow setContentView so the bound views exist, and must precede init(), which
        // reads tvReleases.
        ButterKnife.bind(this);
        setTitle(R.string.release);
        setStatusBarColor(R.color.white);
        mContext = this;
        init();
    }

    private void init() {
        // A missing extra gives 0, so the supply option is shown by default.
        releaseType = getIntent().getIntExtra("releaseType", 0);
        // Exactly one view becomes visible when releaseType is 0 to 3; for example 2 shows only
        // the assignment option. Any other value hides all four. INVISIBLE keeps the hidden views'
        // layout space.
        for (int i=0;i<tvReleases.length;i++){
            if(releaseType == i){
                tvReleases[i].setVisibility(View.VISIBLE);
            }else{
                tvReleases[i].setVisibility(View.INVISIBLE);
            }
        }
        dialog = new GeneralAlertDialog(mContext);
        dialog.setMessage("是否退出布球人？");
        dialog.setPositiveButton("再看看",v->{
            dialog.dismiss();
        });
        // Posting the event before finish() lets listeners react to the exit while this screen
        // closes.
        dialog.setNegativeButton("退出",v->{
            EventBus.getDefault().post(new ForceExitEvent());
            finish();
        });
    }

    @OnClick({R.id.tv_supply, R.id.tv_purchase, R.id.tv_assignment, R.id.tv_processing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_supply:
                startActivityForResult(new Intent(this, SupplyEditActivity.class),FORCE_CODE);
                break;
            case R.id.tv_purchase:
                startActivityForResult(new Intent(this, PurchaseEditActivity.class),FORCE_CODE);
                break;
            case R.id.tv_assignment:
                startActivityForResult(new Intent(this, AssignmentEditActivity.class),FORCE_CODE);
                break;
            case R.id.tv_processing:
                startActivityForResult(new Intent(this, ProcessingEditActivity.class),FORCE_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks must pass; a cancelled or failed edit leaves the flag set and the screen
        // open.
        if(requestCode == FORCE_CODE && resultCode == RESULT_OK){
            force = false;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if(force){
            // Guards the case where Back is pressed before init() has built the dialog.
            if(dialog != null){
                dialog.show();
            }
        }else{
            super.onBackPressed();
        }
    }
}
