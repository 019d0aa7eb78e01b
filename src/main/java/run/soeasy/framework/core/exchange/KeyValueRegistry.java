package run.soeasy.framework.core.exchange;

import run.soeasy.framework.core.streaming.Streamable;

/**
 * 键可对应多个值的注册表。
 *
 * @param <K> 键类型
 * @param <V> 值类型
 */
public interface KeyValueRegistry<K, V> {
	/**
	 * 键的全部值，没有时为空。
	 */
	Streamable<V> getValues(K key);

	void register(K key, V value);
}
