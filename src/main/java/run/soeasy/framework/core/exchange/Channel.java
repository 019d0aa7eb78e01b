package run.soeasy.framework.core.exchange;

/**
 * 传递某类数据的通道。
 *
 * @param <T> 通道传递的数据类型
 */
public interface Channel<T> {
}
