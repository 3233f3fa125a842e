/*
 * Ties the privacy dialog's views to a PrivacyAgreementViewModel: inflate builds the root view and
 * the constructor looks up the five views once, then setViewModel feeds the intro and agreement
 * texts into their TextViews through LiveData observers. The check box and buttons are only
 * exposed as fields here; nothing in this class wires them. The binding's lifecycle owner has to
 * be set before setViewModel, because LiveData.observe calls getLifecycle on the owner it is
 * given.
 */
package app.weather.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;
import app.privacy.agreement.PrivacyAgreementViewModel;

/** Binding of layout privacy_dialog (the privacy dialog of PrivacyDialogFragment), written by hand in the form the data-binding compiler gives. */
public class PrivacyDialogBinding extends RootBinding {
    public final TextView introView;
    public final TextView agreementView;
    public final CheckBox agreeCheckBox;
    public final Button confirmButton;
    public final Button disagreeButton;
    private PrivacyAgreementViewModel viewModel;

    protected PrivacyDialogBinding(View root) {
        super(null, root);
        introView = root.findViewById(R.id.privacy_dialog_intro_view);
        agreementView = root.findViewById(R.id.privacy_dialog_agreement_view);
        agreeCheckBox = root.findViewById(R.id.privacy_dialog_agree_check_box);
        confirmButton = root.findViewById(R.id.privacy_dialog_confirm_button);
        disagreeButton = root.findViewById(R.id.privacy_dialog_disagree_button);
    }

    public static PrivacyDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the parent supply layout params
        // without attaching yet.
        View root = inflater.inflate(R.layout.privacy_dialog, parent, false);
        // A null parent leaves the view detached even when attachToParent is true.
        if (attachToParent && parent != null) parent.addView(root);
        return new PrivacyDialogBinding(root);
    }

    public PrivacyAgreementViewModel getViewModel() {
        return viewModel;
    }

    /** Shows the view model's texts in their views for as long as the binding's lifecycle owner lives. */
    public void setViewModel(PrivacyAgreementViewModel viewModel) {
        this.viewModel = viewModel;
        // Each call registers new observers, so calling it twice leaves both sets writing into the
        // same views until the owner is destroyed.
        viewModel.getIntroText().observe(getLifecycleOwner(), introView::setText);
        viewModel.getAgreementText().observe(getLifecycleOwner(), agreementView::setText);
    }
}
