package androidx.databinding;

/**
 * The mapper DataBindingUtil creates; the data binding build generates it for the app module.
 * It hands lookups to the app's mapper, whose dependencies bring in the library modules.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.pi.pilot.go.DataBinderMapperImpl());
  }
}
