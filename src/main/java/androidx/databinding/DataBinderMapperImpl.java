package androidx.databinding;

/**
 * The app's merged mapper, which the data-binding compiler generates into the app: it adds the app
 * module's mapper, which chains to every library module's mapper through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only code in the androidx.databinding package can create it.
     */
    DataBinderMapperImpl() {
        addMapper(new com.calvitia.fifaqatarnavigate.DataBinderMapperImpl());
    }
}
