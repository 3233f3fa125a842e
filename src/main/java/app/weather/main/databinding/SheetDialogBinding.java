/*
 * Ties the consent sheet's views to a PrivacyAgreementViewModel: inflate builds the root view and
 * the constructor looks up its six views once, then setViewModel feeds only the agreement text
 * into its TextView through a LiveData observer. The two RecyclerViews, the check box and the
 * buttons are exposed as fields but get no adapter or listener here. The binding's lifecycle owner
 * has to be set before setViewModel, because LiveData.observe calls getLifecycle on the owner it
 * is given.
 */
package app.weather.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;
import app.privacy.agreement.PrivacyAgreementViewModel;

/** Binding of layout sheet_dialog (the consent sheet of ConsentSheetFragment), written by hand in the form the data-binding compiler gives. */
public class SheetDialogBinding extends RootBinding {
    public final TextView agreementText;
    public final RecyclerView menuList;
    public final RecyclerView promptList;
    public final CheckBox agreeCheckBox;
    public final Button agreeButton;
    public final Button cancelButton;
    private PrivacyAgreementViewModel viewModel;

    protected SheetDialogBinding(View root) {
        super(null, root);
        agreementText = root.findViewById(R.id.sheet_dialog_agreement_text);
        menuList = root.findViewById(R.id.sheet_dialog_menu_list);
        promptList = root.findViewById(R.id.sheet_dialog_prompt_list);
        agreeCheckBox = root.findViewById(R.id.sheet_dialog_agree_check_box);
        agreeButton = root.findViewById(R.id.sheet_dialog_agree_button);
        cancelButton = root.findViewById(R.id.sheet_dialog_cancel_button);
    }

    public static SheetDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but attachToParent false lets the parent supply layout params
        // without attaching yet.
        View root = inflater.inflate(R.layout.sheet_dialog, parent, false);
        // A null parent leaves the view detached even when attachToParent is true.
        if (attachToParent && parent != null) parent.addView(root);
        return new SheetDialogBinding(root);
    }

    public PrivacyAgreementViewModel getViewModel() {
        return viewModel;
    }

    /** Shows the view model's texts in their views for as long as the binding's lifecycle owner lives. */
    public void setViewModel(PrivacyAgreementViewModel viewModel) {
        this.viewModel = viewModel;
        // Each call registers a new observer, so calling it twice leaves two observers writing the
        // same TextView until the owner is destroyed.
        viewModel.getAgreementText().observe(getLifecycleOwner(), agreementText::setText);
    }
}
