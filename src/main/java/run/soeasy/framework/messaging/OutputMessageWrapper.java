/*
 * Output-side partner of the input wrapper. Reads of the encoded flag and the writer pipeline go
 * to the message from getSource(). Content type, content length and charset name are also set on
 * that message, so every change lands on it.
 */
package run.soeasy.framework.messaging;

import java.io.IOException;
import java.io.Writer;

import lombok.NonNull;

import run.soeasy.framework.core.function.Pipeline;
import run.soeasy.framework.io.OutputSourceWrapper;

@FunctionalInterface
public interface OutputMessageWrapper<W extends OutputMessage> extends OutputMessage, MessageWrapper<W>, OutputSourceWrapper<W> {

	@Override
	public default boolean isEncoded() {
		return getSource().isEncoded();
	}

	@Override
	public default @NonNull Pipeline<Writer, IOException> getWriterPipeline() {
		return getSource().getWriterPipeline();
	}

	/**
	 * There is no null check here; what a null content type does is up to the source's setter.
	 */
	@Override
	public default void setContentType(MediaType contentType) {
		getSource().setContentType(contentType);
	}

	@Override
	public default void setContentLength(long contentLength) {
		getSource().setContentLength(contentLength);
	}

	@Override
	public default void setCharsetName(String charsetName) {
		getSource().setCharsetName(charsetName);
	}
}
