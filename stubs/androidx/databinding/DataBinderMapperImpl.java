// Stand-in for the app-level mapper that the data-binding compiler generates. The generated one adds the app
// module's mapper, which chains to every library module's mapper through collectDependencies; here each
// module's mapper is added by name, so that modules still left out of the build are skipped and the rest bind.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MODULE_MAPPERS = {
            "com.calvitia.fifaqatarnavigate", "com.calvitia.alerts", "com.calvitia.inapp_notification",
            "com.calvitia.locmarketing", "com.calvitia.map", "com.calvitia.template_core",
            "com.calvitia.template_mall", "com.calvitia.ui", "com.calvitia.ui_components"};

    DataBinderMapperImpl() {
        for (String module : MODULE_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(module + ".DataBinderMapperImpl")
                        .getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException | LinkageError notInTheBuild) {
                // this module's mapper is not in the build yet
            }
        }
    }
}
