/*
 * Makes an input message wrappable: reader access, the decoded flag and buffering all go to the
 * message from getSource(), and header and charset calls are inherited from MessageWrapper.
 */
package run.soeasy.framework.messaging;

import java.io.IOException;
import java.io.Reader;

import lombok.NonNull;

import run.soeasy.framework.core.function.Pipeline;
import run.soeasy.framework.io.InputSourceWrapper;

@FunctionalInterface
public interface InputMessageWrapper<W extends InputMessage> extends InputMessage, MessageWrapper<W>, InputSourceWrapper<W> {
	@Override
	public default @NonNull Pipeline<Reader, IOException> getReaderPipeline() {
		return getSource().getReaderPipeline();
	}

	@Override
	public default boolean isDecoded() {
		return getSource().isDecoded();
	}

	/**
	 * Returns what the source's buffered() returns; the result is not wrapped again.
	 */
	@Override
	public default InputMessage buffered() {
		return getSource().buffered();
	}
}
