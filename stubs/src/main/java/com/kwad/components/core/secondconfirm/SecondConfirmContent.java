package com.kwad.components.core.secondconfirm;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kwad.components.core.action.handler.AdActionHandler;

// Stand-in for the Kuaishou ad SDK's confirm dialog content: the question and the ensure and cancel
// buttons, run by SecondConfirmPresenter.
public class SecondConfirmContent extends LinearLayout {
    public SecondConfirmContent(Activity activity, SecondConfirmDialog dialog, AdActionHandler.AdResultData adResult) {
        super(activity);
        setOrientation(VERTICAL);
        setBackgroundColor(0xFFFFFFFF);
        addView(text(activity, com.pineapple.weather.R.id.ksad_second_confirm_content_view, ""));
        addView(text(activity, com.pineapple.weather.R.id.ksad_second_confirm_ensure, activity.getString(android.R.string.ok)));
        addView(text(activity, com.pineapple.weather.R.id.ksad_second_confirm_cancle, activity.getString(android.R.string.cancel)));
        SecondConfirmPresenter presenter = new SecondConfirmPresenter();
        ConfirmPresenterBase.CallerContext context = new ConfirmPresenterBase.CallerContext();
        context.adResult = adResult;
        context.dialog = dialog;
        presenter.create(this);
        presenter.bind(context);
    }

    private static TextView text(Activity activity, int id, String text) {
        TextView view = new TextView(activity);
        view.setId(id);
        view.setText(text);
        view.setPadding(32, 24, 32, 24);
        return view;
    }
}
