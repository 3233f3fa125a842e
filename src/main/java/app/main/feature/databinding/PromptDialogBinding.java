/*
 * Inflates the privacy prompt layout and keeps its animation, link text, two lists and two
 * buttons. setViewModel wires only the agreement text, leaving the lists, buttons and animation
 * for the dialog to set up.
 */
package app.main.feature.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.airbnb.lottie.LottieAnimationView;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;
import app.privacy.agreement.PrivacyAgreementViewModel;

/** Binding of layout prompt_dialog (the privacy prompt of PromptDialogFragment), written by hand in the form the data-binding compiler gives. */
public class PromptDialogBinding extends RootBinding {
    public final LottieAnimationView animationView;
    public final TextView linkText;
    public final RecyclerView shortcutRecycler;
    public final RecyclerView itemRecycler;
    public final Button playButton;
    public final Button closeButton;
    private PrivacyAgreementViewModel viewModel;

    protected PromptDialogBinding(View root) {
        super(null, root);
        animationView = root.findViewById(R.id.prompt_dialog_animation_view);
        linkText = root.findViewById(R.id.prompt_dialog_link_text);
        shortcutRecycler = root.findViewById(R.id.prompt_dialog_shortcut_recycler);
        itemRecycler = root.findViewById(R.id.prompt_dialog_item_recycler);
        playButton = root.findViewById(R.id.prompt_dialog_play_button);
        closeButton = root.findViewById(R.id.prompt_dialog_close_button);
    }

    public static PromptDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the result is the dialog's own root, then added by hand when
        // asked and when a parent exists.
        View root = inflater.inflate(R.layout.prompt_dialog, parent, false);
        if (attachToParent && parent != null) parent.addView(root);
        return new PromptDialogBinding(root);
    }

    public PrivacyAgreementViewModel getViewModel() {
        return viewModel;
    }

    /** Shows the view model's texts in their views for as long as the binding's lifecycle owner lives. */
    public void setViewModel(PrivacyAgreementViewModel viewModel) {
        this.viewModel = viewModel;
        // The lifecycle owner must already be set and this must run on the main thread; each call
        // adds another observer, which stays until the owner is destroyed.
        viewModel.getAgreementText().observe(getLifecycleOwner(), linkText::setText);
    }
}
