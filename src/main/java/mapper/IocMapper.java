package mapper;

/**
 * The generated table from interface and plugin types to the numeric ids of IOCProvider.
 */
public interface IocMapper {
    Integer mapImpl(Class type);

    Integer mapPlugin(Class type);

    Integer mapSingleton(Class type);
}
