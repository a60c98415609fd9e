/*
 * Wires a standard title bar into an activity: the back view forwards clicks to handleBackPress,
 * and the title view is cached so the title can be changed later.
 */
package app.ui.base;

import android.view.View;
import android.widget.TextView;

import com.pi.pi8895.R;

import app.image.base.BaseActivity;

public class TitleBarHelper {
  public TextView titleView;

  public void initWithTitleRes(final BaseActivity activity, final int titleRid) {
    View backView = activity.findViewById(R.id.iv_back);
    if (backView != null) {
      backView.setOnClickListener(v -> onBackButtonClicked(activity, v));
    }
    // Must run before setTitleRes or setTitleText; until then, or if the layout lacks tv_title,
    // those setters do nothing.
    titleView = (TextView) activity.findViewById(R.id.tv_title);
    setTitleRes(titleRid);
  }

  public void initWithTitleText(final BaseActivity activity, final String title) {
    View backView = activity.findViewById(R.id.iv_back);
    if (backView != null) {
      backView.setOnClickListener(v -> onBackIconClicked(activity, v));
    }
    titleView = (TextView) activity.findViewById(R.id.tv_title);
    setTitleText(title);
  }

  /**
   * Has the same effect as onBackButtonClicked; each init method uses one of the two.
   */
  public static void onBackIconClicked(BaseActivity activity, View v) {
    activity.handleBackPress();
  }

  public void setTitleRes(int titleRid) {
    if (titleView != null) {
      titleView.setText(titleRid);
    }
  }

  public void setTitleText(String title) {
    if (titleView != null) {
      titleView.setText(title);
    }
  }

  public static void onBackButtonClicked(BaseActivity activity, View v) {
    activity.handleBackPress();
  }
}
