/*
 * In-memory message for tests that serves as both input and output. Headers live in an
 * insertion-ordered map with one value per key, readers see the current body string, and writers
 * replace the body when they are closed. It reports itself as already decoded and encoded, and
 * buffering returns the message itself.
 */
package run.soeasy.framework.messaging;

import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import run.soeasy.framework.core.function.Pipeline;
import run.soeasy.framework.core.streaming.Streamable;

/**
 * 调用方交来的消息：消息头存于 Map，消息体是一个字符串，写入时替换它。
 */
public class StringMessage implements InputMessage, OutputMessage {
	private final Map<String, String> values = new LinkedHashMap<>();
	private final Headers headers = new Headers() {
		@Override
		public Streamable<String> getValues(String key) {
			// Wrapping the lookup in a one-element array and filtering out nulls gives an empty
			// sequence for a missing key.
			return Streamable.array(values.get(key)).filter(Objects::nonNull);
		}

		@Override
		public void register(String key, String value) {
			// put overwrites, so registering a key twice keeps only the last value.
			values.put(key, value);
		}
	};
	public String body;

	public StringMessage(String body) {
		this.body = body;
	}

	@Override
	public Headers getHeaders() {
		return headers;
	}

	@Override
	public Pipeline<Reader, IOException> getReaderPipeline() {
		// Each reader reads the body as it is at the moment of the call.
		return () -> new StringReader(body);
	}

	@Override
	public boolean isDecoded() {
		return true;
	}

	@Override
	public InputMessage buffered() {
		return this;
	}

	@Override
	public Pipeline<Writer, IOException> getWriterPipeline() {
		return () -> new StringWriter() {
			@Override
			public void close() {
				// The body is set only on close, so text written to a writer that is never closed
				// never reaches the message.
				body = toString();
			}
		};
	}

	@Override
	public boolean isEncoded() {
		return true;
	}

	@Override
	public void setCharsetName(String charsetName) {
		throw new UnsupportedOperationException();
	}
}
