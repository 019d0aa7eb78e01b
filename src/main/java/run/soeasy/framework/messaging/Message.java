/*
 * Reads content type and length from the headers and derives the charset from the content type.
 */
package run.soeasy.framework.messaging;

import run.soeasy.framework.core.domain.CharsetCapable;

/**
 * 带消息头的消息，字符集取自内容类型。
 */
public interface Message extends CharsetCapable {
	Headers getHeaders();

	default MediaType getContentType() {
		return getHeaders().getContentType();
	}

	default long getContentLength() {
		return getHeaders().getContentLength();
	}

	@Override
	default String getCharsetName() {
		MediaType contentType = getContentType();
		// No content type means no charset name, which CharsetCapable turns into a null Charset.
		return contentType == null ? null : contentType.getCharsetName();
	}
}
