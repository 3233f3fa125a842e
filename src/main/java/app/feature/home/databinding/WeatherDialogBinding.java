/*
 * Wraps the privacy dialog layout. inflate builds it detached and adds it to the parent only on
 * request. The constructor finds the animation, the two texts and the two buttons by id.
 * setViewModel links the view model's LiveData texts to the text views.
 */
package app.feature.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import com.airbnb.lottie.LottieAnimationView;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;
import app.privacy.agreement.PrivacyAgreementViewModel;

/** Binding of layout weather_dialog (the privacy dialog of WeatherDialogFragment), written by hand in the form the data-binding compiler gives. */
public class WeatherDialogBinding extends RootBinding {
    public final LottieAnimationView animationView;
    public final TextView contentText;
    public final TextView policyText;
    public final Button closeButton;
    public final Button skipButton;
    private PrivacyAgreementViewModel viewModel;

    protected WeatherDialogBinding(View root) {
        super(null, root);
        animationView = root.findViewById(R.id.weather_dialog_animation_view);
        contentText = root.findViewById(R.id.weather_dialog_content_text);
        policyText = root.findViewById(R.id.weather_dialog_policy_text);
        closeButton = root.findViewById(R.id.weather_dialog_close_button);
        skipButton = root.findViewById(R.id.weather_dialog_skip_button);
    }

    public static WeatherDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.weather_dialog, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new WeatherDialogBinding(root);
    }

    /**
     * Returns the model last passed to setViewModel, or null before the first call.
     */
    public PrivacyAgreementViewModel getViewModel() {
        return viewModel;
    }

    /** Shows the view model's texts in their views for as long as the binding's lifecycle owner lives. */
    public void setViewModel(PrivacyAgreementViewModel viewModel) {
        this.viewModel = viewModel;
        // The observers are tied to getLifecycleOwner, so a lifecycle owner must be set on the
        // binding before this call. They stop updating once that owner is destroyed, and a null
        // view model throws here.
        viewModel.getIntroText().observe(getLifecycleOwner(), contentText::setText);
        viewModel.getAgreementText().observe(getLifecycleOwner(), policyText::setText);
    }
}
