/*
 * Formats and parses query strings by giving BeanFormat "&" and "=" as separators and the same
 * URLCodec in both codec slots. The static helpers reuse one instance per charset name.
 */
package run.soeasy.framework.messaging.convert.support;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

import lombok.NonNull;

import run.soeasy.framework.beans.BeanFormat;
import run.soeasy.framework.codec.format.URLCodec;
import run.soeasy.framework.core.convert.TypeDescriptor;

public class QueryStringFormat extends BeanFormat {
	/**
	 * Shared across threads. Entries are never removed, so each distinct name keeps its format for
	 * as long as the class is loaded.
	 */
	private static ConcurrentHashMap<String, QueryStringFormat> formatCacheMap = new ConcurrentHashMap<>();

	public QueryStringFormat(Charset charset) {
		this(new URLCodec(charset));
	}

	public QueryStringFormat(URLCodec urlCodec) {
		super("&", "=", urlCodec, urlCodec);
	}

	/**
	 * The cache key is the given name, not the charset. A name first cached with one charset keeps
	 * that charset on later calls.
	 */
	public static QueryStringFormat getFormat(@NonNull String name, @NonNull Charset charset) {
		// A plain get skips computeIfAbsent on a hit, and computeIfAbsent hands racing callers one
		// instance.
		QueryStringFormat format = formatCacheMap.get(name);
		if (format == null) {
			format = formatCacheMap.computeIfAbsent(name, (k) -> new QueryStringFormat(charset));
		}
		return format;
	}

	public static QueryStringFormat getFormat(@NonNull Charset charset) {
		return getFormat(charset.name(), charset);
	}

	/**
	 * 将指定源对象按url编码
	 * 
	 * @param charset 字符集
	 * @param source 源对象
	 * @return 编码后的字符串
	 */
	public static String format(@NonNull Charset charset, @NonNull Object source) {
		return (String) getFormat(charset).convert(source, String.class);
	}

	/**
	 * 解析指定url并按自定义规则转换为目标类型
	 * 
	 * @param charset 字符集
	 * @param source 待解析的字符串
	 * @param targetTypeDescriptor 目标类型
	 * @return 转换后的对象
	 */
	public static Object parse(@NonNull Charset charset, String source, @NonNull TypeDescriptor targetTypeDescriptor) {
		return getFormat(charset).convert(source, targetTypeDescriptor);
	}
}
