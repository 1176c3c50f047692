package android.databinding;

/**
 * The mapper DataBindingUtil instantiates. It merges the mappers of the app and its modules: the
 * base module's mapper directly, and the app's mapper (com.garretro.service, which collects the
 * account, base, main, order and task mappers) and each module mapper by name. A mapper named here
 * is added on the first lookup that the added mappers cannot answer, once its class is on the
 * class path.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garretro.base.DataBinderMapperImpl());
    addMapper("com.garretro.service");
    addMapper("com.garretro.account");
    addMapper("com.garretro.main");
    addMapper("com.garretro.order");
    addMapper("com.garretro.task");
  }
}
