// Stand-in for the data binding root mapper that the build generates for the application module:
// it adds that module's mapper (com.huawei.alliance.app), which brings in the others through its
// dependencies. Loaded by name, so this runtime compiles while the app's bindings are pending.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String APP_MAPPER = "com.huawei.alliance.app.DataBinderMapperImpl";

    DataBinderMapperImpl() {
        try {
            addMapper((DataBinderMapper) Class.forName(APP_MAPPER).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("data binding mapper missing: " + APP_MAPPER, e);
        }
    }
}
