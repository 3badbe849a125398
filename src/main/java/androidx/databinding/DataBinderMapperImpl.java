package androidx.databinding;

/**
 * The mapper DataBindingUtil uses. A Gradle build generates this class into the app; here it is a source file of
 * the app, as it names the app's mappers. Package-private, as only DataBindingUtil creates it.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.lantetra.marche.DataBinderMapperImpl());
    }
}
