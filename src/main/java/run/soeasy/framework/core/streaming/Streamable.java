/*
 * Lazy sequences that can be streamed again and again: each default method returns a new
 * Streamable whose stream() rebuilds the chain from this one's stream(), so no work runs until a
 * stream is requested, and each request starts over.
 */
package run.soeasy.framework.core.streaming;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.IntStream;
import java.util.stream.Stream;

/**
 * 可多次获取流的元素序列，每次调用 {@link #stream()} 返回新的流。
 *
 * @param <E> 元素类型
 */
@FunctionalInterface
public interface Streamable<E> {
	Stream<E> stream();

	static <T> Streamable<T> empty() {
		return Stream::empty;
	}

	@SafeVarargs
	static <T> Streamable<T> array(T... elements) {
		return () -> Arrays.stream(elements);
	}

	default E first() {
		// Returns null when the sequence is empty.
		return stream().findFirst().orElse(null);
	}

	default Streamable<E> filter(Predicate<? super E> predicate) {
		return () -> stream().filter(predicate);
	}

	default <R> Streamable<R> flatMap(Function<? super E, ? extends Stream<? extends R>> mapper) {
		return () -> stream().flatMap(mapper);
	}

	/**
	 * 按位置两两配对元素并合并，至较短的一方结束。
	 */
	default <T, R> Streamable<R> zip(Streamable<? extends T> other,
			BiFunction<? super E, ? super T, ? extends R> combiner) {
		// Both sides are read fully into lists each time stream() is called on the result. With 3
		// left and 2 right elements, min gives 2, so indexes 0 and 1 are combined and the third
		// left element is dropped.
		return () -> {
			List<E> left = stream().collect(Collectors.toList());
			List<? extends T> right = other.stream().collect(Collectors.toList());
			return IntStream.range(0, Math.min(left.size(), right.size()))
					.mapToObj(i -> combiner.apply(left.get(i), right.get(i)));
		};
	}
}
