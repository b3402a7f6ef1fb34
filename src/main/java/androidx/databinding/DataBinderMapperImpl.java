package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name. It hands every lookup to the app's own mapper,
 * which in turn lists the mappers of the libraries whose layouts it may bind.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new soldafen.nginx.annularlight.DataBinderMapperImpl());
  }
}
