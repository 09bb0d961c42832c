package androidx.databinding;

/**
 * What the data-binding compiler generates for the app: the merged mapper that DataBindingUtil
 * loads, adding the app's own mapper (which lists the module mappers).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.obladex.hcmv3.DataBinderMapperImpl());
    }
}
