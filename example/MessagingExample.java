/*
 * Implements both message sides over plain strings and drives the library with them. Headers live
 * in the values map through an anonymous Headers, every reader pipeline call opens a fresh
 * StringReader over the body, and everything written lands in one StringWriter. The main method
 * reads a request body whose content type carries a charset, writes a string to a response through
 * the shared converter set under an RSS media type, and round-trips a parameter map through a
 * query string.
 */
import java.io.IOException;
import java.io.Reader;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashMap;
import java.util.stream.Collectors;

import run.soeasy.framework.core.convert.TypeDescriptor;
import run.soeasy.framework.core.convert.value.TypedValue;
import run.soeasy.framework.core.function.Pipeline;
import run.soeasy.framework.core.streaming.Streamable;
import run.soeasy.framework.messaging.Headers;
import run.soeasy.framework.messaging.InputMessage;
import run.soeasy.framework.messaging.MediaType;
import run.soeasy.framework.messaging.OutputMessage;
import run.soeasy.framework.messaging.convert.MessageConverters;
import run.soeasy.framework.messaging.convert.support.DocumentMessageConverter;
import run.soeasy.framework.messaging.convert.support.QueryStringFormat;

/** A transport's side: headers and a message over a string, handed to the library. */
public class MessagingExample implements InputMessage, OutputMessage {
	final Map<String, List<String>> values = new HashMap<>();
	final Headers headers = new Headers() {
		public Streamable<String> getValues(String key) {
			// Each stream() looks the key up again, so values registered later are seen; a missing
			// key yields an empty stream without adding an entry.
			return () -> values.getOrDefault(key, new ArrayList<>()).stream();
		}

		public void register(String key, String value) {
			// Values are appended in call order and repeated values are kept.
			values.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
		}
	};
	/**
	 * The same writer is returned on every pipeline call, and closing a StringWriter has no
	 * effect, so the written text stays readable afterwards.
	 */
	final StringWriter written = new StringWriter();
	final String body;

	MessagingExample(String body) {
		this.body = body;
	}

	public Headers getHeaders() {
		return headers;
	}

	public Pipeline<Reader, IOException> getReaderPipeline() {
		return () -> new StringReader(body);
	}

	public boolean isDecoded() {
		return true;
	}

	/**
	 * The body already sits in memory and each reader starts at its beginning, so the message can
	 * serve as its own buffered copy.
	 */
	public InputMessage buffered() {
		return this;
	}

	public Pipeline<Writer, IOException> getWriterPipeline() {
		return () -> written;
	}

	public boolean isEncoded() {
		return true;
	}

	public void setCharsetName(String charsetName) {
		throw new UnsupportedOperationException();
	}

	public static void main(String[] args) throws IOException {
		MessagingExample request = new MessagingExample("<note>hi</note>");
		request.headers.register(Headers.CONTENT_TYPE, "application/xml;charset=UTF-8");
		request.headers.register("Accept", "text/plain, application/rss+xml");
		System.out.println("content type: " + request.getContentType() + ", charset: " + request.getCharset());
		System.out.println("accept: " + request.headers.getValues("Accept", ",").stream().collect(Collectors.toList()));
		System.out.println("read: " + new DocumentMessageConverter()
				.readFrom(() -> TypeDescriptor.valueOf(String.class), request, request.getContentType()));

		// Only the writer side of the response is used, so it is given no body.
		MessagingExample response = new MessagingExample(null);
		MessageConverters.system().writeTo(TypedValue.of("<rss/>"), response, MediaType.APPLICATION_RSS_XML);
		System.out.println("wrote: " + response.written + " as " + response.getContentType());

		Map<String, Object> parameters = new LinkedHashMap<>();
		parameters.put("q", "so easy");
		parameters.put("page", 2);
		String query = QueryStringFormat.format(StandardCharsets.UTF_8, parameters);
		System.out.println("query: " + query + " -> "
				+ QueryStringFormat.parse(StandardCharsets.UTF_8, query, TypeDescriptor.valueOf(Map.class)));
	}
}
