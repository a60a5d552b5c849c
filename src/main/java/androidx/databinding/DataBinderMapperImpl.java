package androidx.databinding;

/**
 * DataBindingUtil creates this class by name; the data binding compiler writes it in the app.
 * It hands the app's and the modules' mappers to MergedDataBinderMapper, which adds their dependencies too.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.samsung.privilege.DataBinderMapperImpl());
        addMapper(new com.pelleren.libs.v2.DataBinderMapperImpl());
        addMapper(new com.pelleren.bzbslibs.DataBinderMapperImpl());
    }
}
