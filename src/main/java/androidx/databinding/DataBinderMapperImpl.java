package androidx.databinding;

/**
 * DataBindingUtil instantiates this class by name. It merges the app's mapper, which in turn
 * brings in the mapper of the adapters library through collectDependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.talvalio.sovs.DataBinderMapperImpl());
  }
}
