/*
 * Finds the screen Y coordinate of the first TextView, in depth-first order under the activity's
 * content view, whose content description equals a fixed string. The search starts from
 * android.R.id.content and recurses through view groups. It returns -1 when the activity is null
 * or finishing, the content view is not a ViewGroup, or no view matches.
 */
package com.kwad.components.ad.reward.layout;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zc.dc.O0000;

public final class ContentLocator {
    /**
     * @return 目标TextView的Y坐标(屏幕坐标系)，返回-1表示无法定位
     */
    public static int getDescribedTextViewY(Activity activityContext) {
        if (activityContext == null || activityContext.isFinishing()) {
            return -1;
        }

        View controlView = activityContext.getWindow().getDecorView().findViewById(android.R.id.content);
        if (!(controlView instanceof ViewGroup)) {
            return -1;
        }
        TextView target = findDescribedTextView((ViewGroup) controlView);
        return target != null ? getViewYOnScreen(target) : -1;
    }

    /**
     * 获取指定View在屏幕坐标系中的y值
     *
     * @param view Target View
     * @return y coord
     */
    @SuppressLint("InternalInsetResource")
    private static int getViewYOnScreen(TextView view) {
        if (view == null) {
            return -1;
        }
        // 注意view.getTop()是父容器坐标系中的Y值, 必须用getLocationOnScreen方法
        final int[] viewLocationOnScreen = new int[2];
        view.getLocationOnScreen(viewLocationOnScreen);
        return viewLocationOnScreen[1];
    }

    private static TextView findDescribedTextView(@Nullable ViewGroup parent) {
        if (parent == null) {
            return null;
        }
        // Children are visited in index order, and each group's subtree is searched fully before
        // its later siblings, so the first match in that order wins.
        final int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            // 深度遍历子View
            if (child instanceof ViewGroup) {
                TextView target = findDescribedTextView((ViewGroup) child);
                if (target != null) {
                    return target;
                }
            } else if (child instanceof TextView) {
                final TextView target = (TextView) child;
                if (hasTargetDescription(target)) {
                    return target;
                }
            }
        }
        return null;
    }

    private static boolean hasTargetDescription(TextView view) {
        if (view != null) {
            CharSequence description = view.getContentDescription();
            // Calling equals on the fixed string means a null description simply does not match.
            return O0000.O0000(new byte[]{}, 89).equals(description);
        }
        return false;
    }
}
