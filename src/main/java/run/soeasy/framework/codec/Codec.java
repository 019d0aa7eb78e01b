package run.soeasy.framework.codec;

/**
 * 在解码形式与编码形式之间双向转换。
 *
 * @param <D> 解码后的类型
 * @param <E> 编码后的类型
 */
public interface Codec<D, E> {
	E encode(D source);

	D decode(E source);
}
