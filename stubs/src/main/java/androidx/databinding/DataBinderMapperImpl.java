// Stand-in for the mapper the data-binding compiler generates (DataBindingUtil loads it by this name): it adds the
// app's top binder mapper, whose dependencies (collectDependencies) bring in the tree's other mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.ui.binding.AppDataBinderMapper());
    }
}
