/*
 * Shows an expo's poster and summary and drives a two-step flow: step A holds the main action
 * button, and step B offers visitor or exhibitor sign-up. fnRequestExpo loads the expo for the id
 * from the intent and stores the poster URL that both sign-up forms receive. It then chooses the
 * main button's label, colour, enabled state and click target from processState, signType and
 * reviewState. Sign-up forms are opened for a result. On RESULT_OK the page returns to step A and
 * reloads, and an exhibitor sign-up also opens the user's expo list and finishes this activity.
 */
package com.dl.sx.page.expo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dl.sx.R;
import com.dl.sx.core.BaseActivity;
import com.dl.sx.core.Definition;
import com.dl.sx.network.ReCallBack;
import com.dl.sx.network.ReGo;
import com.dl.sx.vo.ExpoDetailVo;

/**
 * 展会页面
 */
@Deprecated
public class ExpoEntryActivity extends BaseActivity {
  /**
   * These request codes let onActivityResult tell an exhibitor sign-up, which also opens the
   * user's expo list and finishes, from a visitor sign-up, which only refreshes this page.
   */
  private final int REQUEST_SIGN_BOOTH = 10;
  private final int REQUEST_SIGN_VISITOR = 11;

  @BindView(R.id.iv_expo_poster)
  protected ImageView ivExpoPoster;
  @BindView(R.id.tv_summary)
  protected TextView tvSummary;
  @BindView(R.id.btn_to_step_b)
  protected Button btnToStepNext;
  @BindView(R.id.view_step_a)
  protected View viewStepA;
  @BindView(R.id.view_step_b)
  protected View viewStepB;
  @BindView(R.id.btn_visitor)
  protected Button btnVisitor;
  @BindView(R.id.btn_booth)
  protected Button btnBooth;
  // 展会报名处提示
  @BindView(R.id.tv_sign_booth)
  protected TextView tvSignBooth;

  private long expoId;
  /**
   * Stays null until the expo response stores it; both sign-up intents pass whatever value it
   * holds at the time of the click.
   */
  private String expoPosterUrl;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    isDefaultTitle = true;
    setContentView(R.layout.sx_activity_expo_entry);
    setTitle("展会简介");


    Intent intent = getIntent();
    // 0 when the extra is absent; used by the request and forwarded to every page opened from
    // here.
    expoId = intent.getLongExtra("expoId", 0);


    // Step B buttons; in the response, only the processState 0, signType 0 branch wires the main
    // button to fnToSign, which reveals step B.
    btnBooth.setOnClickListener(v -> {
      fnToSignBooth();
    });

    btnVisitor.setOnClickListener(v -> {
      fnToSignVisitor();
    });

    fnRequestExpo();
  }


  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // 当成功报名了时
    if (resultCode == Activity.RESULT_OK) {
      if(requestCode == REQUEST_SIGN_BOOTH) {
        // 跳转到用户的展会列表
        startActivity(new Intent(getActivity(), ExpoListOfUserActivity.class));
        finish();
        return;
      }
      // Going back to step A and reloading lets the main button reflect the new sign-up state.
      fnToSummary();
      fnRequestExpo();
    }
  }

  // 前往简要页面
  private void fnToSummary() {
    viewStepA.setVisibility(View.VISIBLE);
    viewStepB.setVisibility(View.GONE);
  }

  // 前往报名选择页面
  private void fnToSign() {
    viewStepA.setVisibility(View.GONE);
    viewStepB.setVisibility(View.VISIBLE);
  }

  // 报名成为观众
  private void fnToSignVisitor() {
    Intent intent = new Intent(getActivity(), ExpoSignUpVisitorFormActivity.class);
    intent.putExtra("expoId", expoId);
    intent.putExtra("expoPosterUrl", expoPosterUrl);
    startActivityForResult(intent, REQUEST_SIGN_VISITOR);
  }

  // 报名成为展商
  private void fnToSignBooth() {
    Intent intent = new Intent(getActivity(), ExpoSignUpBoothFormActivity.class);
    intent.putExtra("expoId", expoId);
    intent.putExtra("expoPosterUrl", expoPosterUrl);
    startActivityForResult(intent, REQUEST_SIGN_BOOTH);
  }

  // 进入展会
  private void fnOpenExpo() {
    Intent intent = new Intent(getActivity(), ExpoActivity.class);
    intent.putExtra("expoId", expoId);
    startActivity(intent);
  }


  // 请求展会
  private void fnRequestExpo() {
    ReCallBack<ExpoDetailVo> callBack = new ReCallBack<ExpoDetailVo>() {
      @Override
      public void response(ExpoDetailVo vo) {
        super.response(vo);

        expoPosterUrl = vo.getData().getPosterUrl();

        Glide.with(ivExpoPoster).load(expoPosterUrl).into(ivExpoPoster);
        tvSummary.setText(vo.getData().getSummary());

        // Resets the colour and hides the exhibitor hint before branching, so a reload starts from
        // the same base; the branches below override these values where needed.
        btnToStepNext.setBackgroundColor(0xff2894ff);
        tvSignBooth.setVisibility(View.GONE);

        // processState 0 chooses by signType, 1 offers the visitor form or entry, and 2 disables
        // the button with the "ended" label. Any other value keeps the reset colour and the
        // previous text.
        if (vo.getData().getProcessState() == Definition.EXPO_PROCESS_PENDING) {
          if (vo.getData().getSignType() == Definition.EXPO_SIGN_TYPE_NONE) {
            btnToStepNext.setText("我要报名");
            btnToStepNext.setOnClickListener(v -> {
              fnToSign();
            });
          } else if (vo.getData().getSignType() == Definition.EXPO_SIGN_TYPE_BOOTH) {
            // Every reviewState from 0 to 5 gets the same disabled "not started" button. Any other
            // value keeps the button's previous text and enabled state.
            if (vo.getData().getReviewState() == Definition.EXPO_REVIEW_STATE_SIGN_REVIEW_PENDING) {
              btnToStepNext.setEnabled(false);
              btnToStepNext.setBackgroundColor(0xffaaaaaa);
              btnToStepNext.setText("展会未开始");
            } else if (vo.getData().getReviewState() == Definition.EXPO_REVIEW_STATE_SIGN_REVIEW_SUCCESS) {
              btnToStepNext.setEnabled(false);
              btnToStepNext.setBackgroundColor(0xffaaaaaa);
              btnToStepNext.setText("展会未开始");
            } else if (vo.getData().getReviewState() == Definition.EXPO_REVIEW_STATE_SIGN_REVIEW_REJECT) {
              btnToStepNext.setEnabled(false);
              btnToStepNext.setBackgroundColor(0xffaaaaaa);
              btnToStepNext.setText("展会未开始");
            } else if (vo.getData().getReviewState() == Definition.EXPO_REVIEW_STATE_BOOTH_CONTENT_REVIEW_PENDING) {
              btnToStepNext.setEnabled(false);
              btnToStepNext.setBackgroundColor(0xffaaaaaa);
              btnToStepNext.setText("展会未开始");
            }else if (vo.getData().getReviewState() == Definition.EXPO_REVIEW_STATE_BOOTH_CONTENT_REVIEW_SUCCESS) {
              btnToStepNext.setEnabled(false);
              btnToStepNext.setBackgroundColor(0xffaaaaaa);
              btnToStepNext.setText("展会未开始");
            }else if (vo.getData().getReviewState() == Definition.EXPO_REVIEW_STATE_BOOTH_CONTENT_REVIEW_REJECT) {
              btnToStepNext.setEnabled(false);
              btnToStepNext.setBackgroundColor(0xffaaaaaa);
              btnToStepNext.setText("展会未开始");
            }
          } else if (vo.getData().getSignType() == Definition.EXPO_SIGN_TYPE_VISITOR) {
            // The main button is disabled here, but the exhibitor hint becomes visible and opens
            // the exhibitor form directly.
            btnToStepNext.setEnabled(false);
            btnToStepNext.setBackgroundColor(0xffaaaaaa);
            btnToStepNext.setText("展会未开始");
            tvSignBooth.setVisibility(View.VISIBLE);
            tvSignBooth.setClickable(true);
            tvSignBooth.setOnClickListener(v -> fnToSignBooth());
          }
        } else if (vo.getData().getProcessState() == Definition.EXPO_PROCESS_ONGOING) {
          // Within processState 1, signType 0 opens the visitor form, while signTypes 1 and 2 both
          // open the expo itself.
          if (vo.getData().getSignType() == Definition.EXPO_SIGN_TYPE_NONE) {
            btnToStepNext.setText("报名成为观众");
            btnToStepNext.setOnClickListener(v -> {
              fnToSignVisitor();
            });
          } else if (vo.getData().getSignType() == Definition.EXPO_SIGN_TYPE_VISITOR) {
            btnToStepNext.setText("进入展会");
            btnToStepNext.setOnClickListener(v -> fnOpenExpo());
          } else if (vo.getData().getSignType() == Definition.EXPO_SIGN_TYPE_BOOTH) {
            btnToStepNext.setText("进入展会");
            btnToStepNext.setOnClickListener(v -> {
              fnOpenExpo();
            });
          }
        } else if (vo.getData().getProcessState() == Definition.EXPO_PROCESS_FINISHED) {
          btnToStepNext.setEnabled(false);
          btnToStepNext.setBackgroundColor(0xffaaaaaa);
          btnToStepNext.setText("展会已结束");
        }
      }

      @Override
      public void complete() {
        super.complete();

        dismissSilentLayer();
      }
    };

    ReGo.getExpoDetail(expoId).enqueue(callBack);

    showProgressLayer();
  }
}
