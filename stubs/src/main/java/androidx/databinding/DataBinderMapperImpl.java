// Stand-in for the mapper the data-binding compiler generates (DataBindingUtil loads it by this name): it adds the
// app's top binder mapper, whose dependencies (collectDependencies) bring in the tree's other mappers, and the mapper of
// the ad page's layout (sdk.ads.core.databinding).
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.ui.binding.AppDataBinderMapper());
        addMapper(new sdk.ads.core.databinding.NativeAdBinderMapper());
    }
}
