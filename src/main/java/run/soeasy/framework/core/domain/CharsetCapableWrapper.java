package run.soeasy.framework.core.domain;

/**
 * 包装另一个具有字符集的对象。
 *
 * @param <W> 被包装的类型
 */
public interface CharsetCapableWrapper<W extends CharsetCapable> extends CharsetCapable {
	W getSource();
}
