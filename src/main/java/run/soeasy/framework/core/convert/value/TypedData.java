package run.soeasy.framework.core.convert.value;

/**
 * 带类型描述的数据。
 *
 * @param <T> 数据类型
 */
public interface TypedData<T> extends SourceDescriptor {
	T get();
}
