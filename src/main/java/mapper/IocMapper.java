package mapper;

/**
 * The generated table from interface and plugin types to the numeric ids of IOCProvider.
 */
public interface IocMapper {
}
