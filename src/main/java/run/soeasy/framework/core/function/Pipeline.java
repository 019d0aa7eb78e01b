package run.soeasy.framework.core.function;

/**
 * 资源的来源：每次调用 {@link #get()} 打开一个新的资源，由调用方关闭。
 *
 * @param <T> 资源类型
 * @param <E> 打开时可能抛出的异常
 */
@FunctionalInterface
public interface Pipeline<T, E extends Throwable> {
	T get() throws E;
}
