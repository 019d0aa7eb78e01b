/*
 * Stores content type and length in the headers; setting a charset name is left to each
 * implementation.
 */
package run.soeasy.framework.messaging;

import run.soeasy.framework.io.OutputSource;

/**
 * 可写入消息体的输出消息。
 */
public interface OutputMessage extends Message, OutputSource {
	default void setContentType(MediaType contentType) {
		getHeaders().setContentType(contentType);
	}

	default void setContentLength(long contentLength) {
		getHeaders().setContentLength(contentLength);
	}

	void setCharsetName(String charsetName);
}
