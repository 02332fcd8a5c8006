/*
 * Shows a chooser of four release types, each opening its own edit screen, plus an optional skip
 * button. The launching intent's force flag makes the choice mandatory. In that mode an edit
 * screen is started for a result, and RESULT_OK clears force and closes this screen. Back press
 * asks for confirmation instead of leaving, and confirming exit posts a ForceExitEvent on the
 * default EventBus before finishing.
 */
package com.dl.sx.page.clothes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.dialog.GeneralAlertDialog;
import com.dl.sx.event.ForceExitEvent;
import com.dl.sx.page.clothes.assignment.AssignmentEditActivity;
import com.dl.sx.page.clothes.garment.GarmentEditActivity;
import com.dl.sx.page.clothes.looking.LookingEditActivity;
import com.dl.sx.page.clothes.processing.ProcessingEditActivity;

import org.greenrobot.eventbus.EventBus;

public class ClothesReleaseActivity extends BaseActivity {

    /**
     * Request code used only for edit screens started in force mode. 1 << 12 is 4096, and
     * onActivityResult matches on it.
     */
    private static final int FORCE_CODE = 1 << 12;

    @BindView(R.id.gl)
    Guideline gl;
    @BindView(R.id.iv_assignment)
    ImageView ivAssignment;
    @BindView(R.id.iv_processing)
    ImageView ivProcessing;
    @BindView(R.id.iv_garment)
    ImageView ivGarment;
    @BindView(R.id.iv_looking)
    ImageView ivLooking;
    @BindView(R.id.tip_force_rule)
    TextView tipForceRule;
    @BindView(R.id.tv_force_rule)
    TextView tvForceRule;
    @BindView(R.id.bt_skip)
    Button btSkip;

    /**
     * True while the user must still publish something. It is read from the intent and cleared
     * once a forced edit returns RESULT_OK.
     */
    private boolean force;
    private GeneralAlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isDefaultTitle = true;
        setContentView(R.layout.sx_activity_clothes_release);
        ButterKnife.bind(this);

        setTitle("发布选择");
        setStatusBarColor(R.color.white);

        // Both extras default to the non-forcing case. A missing force extra means back works
        // normally, and a missing or zero allow hides the skip button. Any non-zero allow, such as
        // 1, shows it.
        force = getIntent().getBooleanExtra("force", false);
        int allow = getIntent().getIntExtra("allow", 0);
        tipForceRule.setVisibility(force ? View.VISIBLE : View.GONE);
        tvForceRule.setVisibility(force ? View.VISIBLE : View.GONE);
        btSkip.setVisibility(allow == 0 ? View.GONE : View.VISIBLE);

        // Built once here and shown only from onBackPressed in force mode. The positive button
        // just dismisses it, so the user stays on this screen.
        dialog = new GeneralAlertDialog<>(this);
        dialog.setMessage("是否退出布球人？");
        dialog.setPositiveButton("再看看", v -> dialog.dismiss());
        dialog.setNegativeButton("退出", v -> {
            EventBus.getDefault().post(new ForceExitEvent());
            finish();
        });
    }

    @OnClick({R.id.iv_assignment, R.id.iv_processing, R.id.iv_garment, R.id.iv_looking, R.id.bt_skip})
    public void onViewClicked(View view) {
        // Each image follows the same rule. With force set, the edit screen is started for a
        // result so its completion can close this chooser. Otherwise it is started normally and
        // this screen stays in the back stack.
        switch (view.getId()) {
            case R.id.iv_assignment:
                if (force) {
                    startActivityForResult(new Intent(this, AssignmentEditActivity.class), FORCE_CODE);
                } else {
                    startActivity(new Intent(this, AssignmentEditActivity.class));
                }
                break;
            case R.id.iv_processing:
                if (force) {
                    startActivityForResult(new Intent(this, ProcessingEditActivity.class), FORCE_CODE);
                } else {
                    startActivity(new Intent(this, ProcessingEditActivity.class));
                }
                break;
            case R.id.iv_garment:
                if (force) {
                    startActivityForResult(new Intent(this, GarmentEditActivity.class), FORCE_CODE);
                } else {
                    startActivity(new Intent(this, GarmentEditActivity.class));
                }
                break;
            case R.id.iv_looking:
                if (force) {
                    startActivityForResult(new Intent(this, LookingEditActivity.class), FORCE_CODE);
                } else {
                    startActivity(new Intent(this, LookingEditActivity.class));
                }
                break;
            // Skip calls finish directly, so even in force mode it leaves without the confirmation
            // dialog and without posting ForceExitEvent.
            case R.id.bt_skip:
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other outcome, such as RESULT_CANCELED when the user backs out of the edit screen,
        // leaves force set and keeps the chooser open.
        if (requestCode == FORCE_CODE && resultCode == RESULT_OK){
            force = false;
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // In force mode back press does not leave directly; the dialog decides whether to exit.
        if (!force) {
            super.onBackPressed();
        } else {
            dialog.show();
        }
    }
}
