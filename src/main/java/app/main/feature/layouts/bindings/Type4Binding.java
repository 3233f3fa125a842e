/*
 * Empty RootBinding subclass; the constructor forwards the component and root view, and nothing
 * else is stored or bound.
 */
package app.main.feature.layouts.bindings;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import app.ui.binding.RootBinding;

/** Binding of a data-binding layout that the binder mapper names; the code binds none of its views. */
public class Type4Binding extends RootBinding {

    public Type4Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
