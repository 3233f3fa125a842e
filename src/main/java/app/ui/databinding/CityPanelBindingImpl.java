/*
 * Concrete binding for the ifh layout. It has no variables or expressions of its own and only
 * coordinates its two included bindings, header and search. One dirtyFlags mask, guarded by
 * synchronizing on this, records what needs rebinding: 0x1 for the search binding, 0x2 for the
 * header binding and 0x4 for a full invalidation. invalidateAll, hasPendingBindings,
 * executeBindings and setLifecycleOwner each forward to both children. The constructor ends with
 * invalidateAll so that a first binding pass is requested.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrevo.util.view.AutoStateInsetView;
import com.pineapple.weather.R;

import androidx.databinding.library.baseAdapters.BR;

public class CityPanelBindingImpl
    extends CityPanelBinding
{

// PUBLIC ======================================

// ViewDataBinding --------------------------------------------------------------------

    @Override
    public void executeBindings()
    {
        // The flags are cleared under the lock before the children run, so a change signalled
        // during the pass sets a fresh bit instead of being lost.
        synchronized(this)
        {
            dirtyFlags = 0;
        }

        // With no expressions here, executing the two included bindings is the whole binding pass.
        ViewDataBinding
            .executeBindingsOn( headerBinding );

        ViewDataBinding
            .executeBindingsOn( searchBinding );

    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // The panel's own flags are checked under its lock; the children are asked afterwards,
            // each under its own lock.
            if ( dirtyFlags != 0 )
            {
                return true;
            }
        }

        if ( headerBinding.hasPendingBindings() )
        {
            return true;
        }

        if ( searchBinding.hasPendingBindings() )
        {
            return true;
        }

        return false;
    }

    @Override
    public void invalidateAll() 
    {
        synchronized(this)
        {
            // Assigning 0x4 replaces the whole mask rather than ORing a bit into it.
            dirtyFlags = 0x4L;
        }
        
        headerBinding.invalidateAll();
        searchBinding.invalidateAll();
        // This schedules a later executeBindings instead of running one immediately.
        requestRebind();
    }

    @Override
    public boolean onFieldChange
    (
        int     localFieldId,
        Object  object,
        final int fieldId
    ) 
    {
        // Local field id 0 is the search binding and 1 is the header binding, the same two fields
        // counted by the 2 passed to super; any other id is ignored.
        switch( localFieldId ) 
        {
            case 0 :
            {
                return onChangeSearchBinding(
                    (SearchBarBinding) object,
                    fieldId
                );
            }
            case 1 :
            {
                return onChangeHeaderBinding(
                    (HeaderBinding) object,
                    fieldId
                );
            }
        }
        
        return false;
    }

    public final boolean onChangeSearchBinding(SearchBarBinding object, int fieldId)
    {
        // Only a BR._all notification, meaning the whole search binding changed, sets bit 0x1; any
        // other field id returns false and leaves the mask unchanged.
        if ( fieldId == BR._all )
        {
            synchronized(this)
            {
                dirtyFlags |= 0x1L;
            }
            
            return true;
        }
        
        return false;
    }

    public final boolean onChangeHeaderBinding(HeaderBinding object, int fieldId)
    {
        // Same rule as for search: a BR._all notification sets the header bit 0x2, and any other
        // id changes nothing.
        if ( fieldId == BR._all )
        {
            synchronized(this)
            {
                dirtyFlags |= 0x2L;
            }
            
            return true;
        }
        
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        
        // The children get the same owner, so their observation follows the same lifecycle as this
        // binding.
        headerBinding.setLifecycleOwner(lifecycleOwner);
        searchBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable( int fieldId, @Nullable Object variable )
    {
        // Returns true for any variableId without storing the value.
        return true;
    }

// ATTR --------------------------------------------------------------------

    public long    dirtyFlags  =   -1L;

    @Nullable
    public static final ViewDataBinding
        .IncludedLayouts sIncludes;

    static
    {
        // Eight view slots, matching the count the constructor passes to mapBindings.
        sIncludes

            =
            new ViewDataBinding
                .IncludedLayouts( 8 )

            ;

        // Slot 0, the root, carries the two included layouts: ty5, the layout HeaderBinding
        // inflates, and c6_, the layout SearchBarBinding inflates. The constructor reads their
        // bindings from slots 1 and 2.
        sIncludes

            .setIncludes(
                0,
                new String[] {},
                new int[] {},
                new int[] {
                    R.layout.ty5,
                    R.layout.c6_
                }
            )

            ;
    }

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static
    {
        sViewsWithIds

            =
            new SparseIntArray()

            ;

        // Slots 3 to 7 go to the constructor's content, empty, sub, titleView and list arguments
        // in that order, so changing a slot number here changes which view lands in which field.
        sViewsWithIds.put(
            R.id.feg,
            3
        );

        sViewsWithIds.put(
            R.id.d3q,
            4
        );

        sViewsWithIds.put(
            R.id.q85,
            5
        );

        sViewsWithIds.put(
            R.id.z69,
            6
        );

        sViewsWithIds.put(
            R.id.q7f,
            7
        );
    }

    @NonNull
    public final ConstraintLayout rootLayout;

// INIT --------------------------------------------------------------------

    public CityPanelBindingImpl
    (
        @Nullable DataBindingComponent  component,
        @NonNull View                   root
    )
    {
        this
        (
            component,
            root,
            ViewDataBinding.mapBindings(
                component,
                root,
                8,
                sIncludes,
                sViewsWithIds
            )
        );
    }

    public CityPanelBindingImpl

    (
        DataBindingComponent        component,
        View                        root,
        Object[]                    i
    )
    {
        // The constructor casts each slot to the type its argument expects, so a layout change
        // that puts a different view type in a slot throws ClassCastException.
        super
        (
            component,
            root,
            2,
            (AppCompatTextView) i[ 6 ],
            (AppCompatTextView) i[ 5 ],
            (HeaderBinding) i[ 1 ],
            (RecyclerView) i[ 7 ],
            (SearchBarBinding) i[ 2 ],
            (AppCompatTextView) i[ 4 ],
            (AutoStateInsetView) i[ 3 ]
        );

        // Registering the header as a contained binding routes its rebind requests through this
        // binding.
        setContainedBinding(
            this.headerBinding
        );

        // Slot 0 is the root ConstraintLayout; its tag is cleared after mapBindings has used it to
        // find the view.
        rootLayout = (ConstraintLayout)
            i[ 0 ];

        rootLayout.setTag(null);

        setContainedBinding(
            this.searchBinding
        );

        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(
            root
        );

        // Replaces the initial -1 mask with 0x4 and requests the first pass.
        invalidateAll();
    }

}
