/*
 * Passes every charset, header, content-type and content-length read to the message from
 * getSource(), so each value reflects the wrapped message at the time of the call.
 */
package run.soeasy.framework.messaging;

import java.nio.charset.Charset;

import run.soeasy.framework.core.domain.CharsetCapableWrapper;

@FunctionalInterface
public interface MessageWrapper<W extends Message> extends Message, CharsetCapableWrapper<W> {
	
	@Override
	public default Charset getCharset() {
		return getSource().getCharset();
	}

	@Override
	public default String getCharsetName() {
		return getSource().getCharsetName();
	}

	@Override
	public default Headers getHeaders() {
		return getSource().getHeaders();
	}

	/**
	 * Asks the source directly, so any override of getContentType in the source still applies.
	 */
	@Override
	public default MediaType getContentType() {
		return getSource().getContentType();
	}

	@Override
	public default long getContentLength() {
		return getSource().getContentLength();
	}
}
