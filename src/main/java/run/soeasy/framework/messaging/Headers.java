package run.soeasy.framework.messaging;

import lombok.NonNull;

import run.soeasy.framework.core.StringUtils;
import run.soeasy.framework.core.exchange.KeyValueRegistry;
import run.soeasy.framework.core.streaming.Streamable;

/**
 * 消息头接口，提供键值对形式的消息头信息访问能力。
 * <p>
 * 该接口扩展了 {@code KeyValueRegistry}，并提供了常用 HTTP 头字段（如 {@code Content-Length} 和 {@code
 * Content-Type}）的便捷访问方法。
 * <p>
 * 消息头信息对于消息的处理和转换至关重要，可用于传递元数据、配置信息和上下文数据。
 *
 * @see KeyValueRegistry
 * @see Message#getHeaders()
 */
public interface Headers extends KeyValueRegistry<String,String> {

	/**
	 * HTTP 标准头字段常量：内容长度
	 * <p>
	 * 标识消息体的字节长度。
	 */
	public static final String CONTENT_LENGTH = "Content-Length";

	/**
	 * HTTP 标准头字段常量：内容类型
	 * <p>
	 * 标识消息体的媒体类型（如 {@code application/json}）。
	 */
	public static final String CONTENT_TYPE = "Content-Type";

	/**
	 * 获取指定键的所有值并按分隔符拆分为流。
	 * <p>
	 * 对于单个键可能有多个值的场景（如 HTTP 头中的重复字段），将所有值按分隔符拆分并合并为一个字符串流。
	 * <p>
	 * 示例：键 "Accept" 有值 "text/html, application/json"，使用 ", " 作为分隔符，
	 * 将返回包含 "text/html" 和 "application/json" 的流。
	 *
	 * @param key 消息头的键名
	 * @param tokenize 值的分隔符
	 * @return 包含所有值的流，按指定分隔符拆分
	 */
	default Streamable<String> getValues(String key, String tokenize) {
		// Each stored value is split on its own and the pieces are joined in order, so values "a,
		// b" and "c" under one key give a, b, c.
		return getValues(key).flatMap(e -> StringUtils.tokenize(e, tokenize).stream());
	}

	/**
	 * 获取内容长度。
	 * <p>
	 * 从 {@code Content-Length} 头字段中读取消息体长度。
	 * 如果头字段不存在，则返回 {@code -1}。
	 * <p>
	 * 注意：内容长度的单位通常是字节，返回值为 {@code long} 类型以支持大文件。
	 *
	 * @return 内容长度（字节），未指定时返回 {@code -1}
	 * @throws NumberFormatException 如果 {@code Content-Length} 的值无法解析为数字
	 */
	default long getContentLength() {
		// Only the first Content-Length value is used; any later duplicates are ignored.
		String value = getValues(CONTENT_LENGTH).first();
		// An absent header gives -1, but a present empty or non-numeric value makes Long.parseLong
		// throw.
		return (value != null ? Long.parseLong(value) : -1);
	}

	/**
	 * 设置内容长度。
	 * <p>
	 * 将 {@code contentLength} 写入 {@code Content-Length} 头字段。
	 *
	 * @param contentLength 内容长度（字节），单位为字节
	 * @throws IllegalArgumentException 如果传入负数
	 */
	default void setContentLength(long contentLength) {
		// Negatives are refused so a stored length can never be mistaken for the -1 that means
		// absent.
		if (contentLength < 0) {
			throw new IllegalArgumentException("Content-Length must be non-negative: " + contentLength);
		}
		register(CONTENT_LENGTH, String.valueOf(contentLength));
	}

	/**
	 * 获取内容类型。
	 * <p>
	 * 从 {@code Content-Type} 头字段中解析媒体类型。
	 * 如果头字段不存在或为空，则返回 {@code null}。
	 *
	 * @return 内容类型，未指定时返回 {@code null}
	 */
	default MediaType getContentType() {
		String value = getValues(CONTENT_TYPE).first();
		// Unlike the content length, an empty value here is treated the same as an absent header.
		return (StringUtils.isEmpty(value) ? null : MediaType.parseMediaType(value));
	}

	/**
	 * 设置内容类型。
	 * <p>
	 * 将 {@code contentType} 转换为字符串并写入 {@code Content-Type} 头字段。
	 *
	 * @param contentType 内容类型，非空
	 */
	default void setContentType(@NonNull MediaType contentType) {
		register(CONTENT_TYPE, contentType.toString());
	}
}
