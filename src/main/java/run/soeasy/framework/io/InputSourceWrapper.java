package run.soeasy.framework.io;

/**
 * 包装另一个输入来源。
 *
 * @param <W> 被包装的类型
 */
public interface InputSourceWrapper<W extends InputSource> extends InputSource {
	W getSource();
}
