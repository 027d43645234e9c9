/*
 * Binds CamFragment's views by id and wires its five click handlers through
 * DebouncingOnClickListener. Each clicked view is kept in a field so unbind can detach its
 * listener. Every lookup is required, so a missing id fails while binding. The light button
 * toggles the torch. The result button sends the edited text off for translation and closes the
 * screen. Take-picture starts a capture whose bitmap reaches the fragment through the base class,
 * and back and close both go through handleBackPress.
 */
package camera.translate.lang.ui.activitys.fragmens;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import camera.translate.lang.R;
import camera.translate.lang.ui.activitys.HomeActivity;
import camera.translate.lang.ui.view.SelectLayout;

import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.controls.Flash;

public class CamFragment_ViewBinding implements Unbinder {
  public View lightView;
  public View resultBtnView;
  public View takePictureView;
  public View backView;
  public View closeResultView;

  @UiThread
  public CamFragment_ViewBinding(final CamFragment target, View source) {
    View view;
    // The description string only names the field and method in the error raised when the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.iv_open_light, "field 'iv_open_light' and method 'action_open_light'");
    target.iv_open_light = Utils.castView(view, R.id.iv_open_light, "field 'iv_open_light'", ImageView.class);
    lightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Toggles the torch and its icon
        if (target.cameraView.getFlash() == Flash.TORCH) {
          target.cameraView.setFlash(Flash.OFF);
          target.iv_open_light.setImageResource(R.drawable.ic_light_off);
        } else {
          // Any flash mode other than TORCH, including OFF or AUTO, lands here and turns the torch
          // on.
          target.cameraView.setFlash(Flash.TORCH);
          target.iv_open_light.setImageResource(R.drawable.ic_light_on);
        }
      }
    });
    // These views get no listeners, so no field keeps them for unbind.
    target.resultShowView = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'resultShowView'", SelectLayout.class);
    target.cameraView = Utils.findRequiredViewAsType(source, R.id.camera_view, "field 'cameraView'", CameraView.class);
    target.resultActionView = Utils.findRequiredView(source, R.id.result_action_view, "field 'resultActionView'");
    target.resultTextView = Utils.findRequiredViewAsType(source, R.id.result_text, "field 'resultTextView'", EditText.class);
    view = Utils.findRequiredView(source, R.id.result_btn, "field 'resultBtn' and method 'action_result_btn'");
    target.resultBtn = Utils.castView(view, R.id.result_btn, "field 'resultBtn'", Button.class);
    resultBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        String content = target.resultTextView.getText().toString();
        // Translates the text as it stands in the editable field, so user edits to the recognized
        // text are included, using the activity's current language pair.
        HomeActivity.translateAndRecord(content, HomeActivity.languagePair, "", 1);
        try {
          // Page 0 of the activity's pager is expected to be a HomeFragment. A failed cast or
          // missing instance only skips the ad; the activity still finishes below.
          HomeFragment homeFragment = (HomeFragment) HomeActivity.instance.pagerAdapter.getItem(0);
          homeFragment.showInterstitialAd();
        } catch (Exception ign) { }
        target.getActivity().finish();
      }
    });
    view = Utils.findRequiredView(source, R.id.take_picture_btn, "method 'action_take_picture'");
    takePictureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The picture is not handled here; the captured bitmap arrives later through the
        // fragment's bitmapListener.
        target.cameraView.takePicture();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'action_back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The boolean result is ignored; close and back behave identically.
        target.handleBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_result_btn, "method 'action_close_result'");
    closeResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.handleBackPress();
      }
    });
  }

  @Override
  public void unbind() {
    // Only the listeners are removed; the fields set on the target keep their views.
    lightView.setOnClickListener(null);
    resultBtnView.setOnClickListener(null);
    takePictureView.setOnClickListener(null);
    backView.setOnClickListener(null);
    closeResultView.setOnClickListener(null);
  }
}
