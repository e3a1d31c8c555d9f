/*
 * Spins an ImageView about its own centre at an even speed for 500 ms and leaves it at the end
 * angle. When the spin finishes, the view is tinted by the sign of the target angle.
 */
package com.hm.lotus.util;

import android.app.Activity;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.hm.lotus.R;

/**
 * 旋转动画工具
 */

public class AnimationUtil {

    public static void rotate(Activity activity, ImageView view, float fromDegrees, float toDegrees) {
        // The pivot values 0.5f with RELATIVE_TO_SELF put the rotation centre at the middle of the
        // view's own width and height.
        final RotateAnimation rotateAnimation = new RotateAnimation(fromDegrees, toDegrees, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //旋转动画效果匀速进行,rotateAnimation为Animation对象
        rotateAnimation.setInterpolator(new LinearInterpolator());
        //该方法设置动画持续时间
        rotateAnimation.setDuration(500);
        //该方法设置动画结束时，保留结束时的状态
        rotateAnimation.setFillAfter(true);
        //view为ImageView对象
        view.startAnimation(rotateAnimation);
        // The anonymous listener captures the activity, view and toDegrees parameters, so the tint
        // is chosen from the call's own target angle once the animation ends.
        rotateAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A positive target applies color_d6, while zero or a negative target applies
                // color_cc. For example, rotate(a, v, 0, 180) ends tinted color_d6 and rotate(a,
                // v, 180, 0) ends tinted color_cc.
                if (toDegrees > 0) {
                    view.setColorFilter(activity.getResources().getColor(R.color.color_d6));
                } else {
                    view.setColorFilter(activity.getResources().getColor(R.color.color_cc));
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }
}
