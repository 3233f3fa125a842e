/*
 * Finds the three text views by id once, in the constructor, after RootBinding has tagged the
 * root, and keeps them in final fields; nothing is bound afterwards. An id missing from the
 * inflated view leaves its field null, as findViewById returns null then.
 */
package app.ui.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.pineapple.weather.R;

import app.ui.binding.RootBinding;

/** Binding of layout rh1 (a poem in the poetry list: author, text, title), written by hand in the form the data-binding compiler gives; ThreeTextItemBinding is the class the mapper makes. */
public abstract class ThreeTextBinding extends RootBinding {
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    protected ThreeTextBinding(@Nullable DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        firstText = root.findViewById(R.id.first_text);
        secondText = root.findViewById(R.id.second_text);
        thirdText = root.findViewById(R.id.third_text);
    }
}
