package run.soeasy.framework.io;

/**
 * 包装另一个输出目标。
 *
 * @param <W> 被包装的类型
 */
public interface OutputSourceWrapper<W extends OutputSource> extends OutputSource {
	W getSource();
}
