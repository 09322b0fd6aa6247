// Stand-in for the app-level mapper that the data-binding compiler generates: it adds the app module's mapper,
// which chains to every library module's mapper through collectDependencies.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.calvitia.fifaqatarnavigate.DataBinderMapperImpl());
    }
}
