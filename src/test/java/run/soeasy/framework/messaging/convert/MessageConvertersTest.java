/*
 * Tests message converters against StringMessage. One test covers a single document converter
 * reading and writing strings, one covers the system converter set choosing by media type, and one
 * covers the order of registered converters. Reads take a target descriptor and a media type.
 * Writes take a TypedValue and a media type, and the tests check the content type the converter
 * leaves on the output message.
 */
package run.soeasy.framework.messaging.convert;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

import run.soeasy.framework.core.convert.TypeDescriptor;
import run.soeasy.framework.core.convert.value.AccessibleDescriptor;
import run.soeasy.framework.core.convert.value.TargetDescriptor;
import run.soeasy.framework.core.convert.value.TypedValue;
import run.soeasy.framework.core.streaming.Streamable;
import run.soeasy.framework.messaging.MediaType;
import run.soeasy.framework.messaging.StringMessage;
import run.soeasy.framework.messaging.convert.support.DocumentMessageConverter;
import run.soeasy.framework.messaging.convert.support.TextMessageConverter;

class MessageConvertersTest {
	/**
	 * Target descriptor shared by the read calls; its type is String.
	 */
	private static final TargetDescriptor STRING = () -> TypeDescriptor.valueOf(String.class);

	@Test
	void documents() throws IOException {
		DocumentMessageConverter converter = new DocumentMessageConverter();
		StringMessage message = new StringMessage("<a/>");
		message.setContentType(MediaType.parseMediaType("application/xml;charset=UTF-8"));
		// The message's own content type is passed as the media type to read with.
		assertEquals("<a/>", converter.readFrom(STRING, message, message.getContentType()));
		// A media type the converter does not support makes the message unreadable, even though
		// the target is String.
		assertFalse(converter.isReadable(STRING, message, MediaType.parseMediaType("image/png")));
		// An Integer target is not readable, even when no media type is given.
		assertFalse(converter.isReadable(() -> TypeDescriptor.valueOf(Integer.class), message, null));

		StringMessage output = new StringMessage(null);
		converter.writeTo(TypedValue.of("<rss/>"), output, MediaType.APPLICATION_RSS_XML);
		assertEquals(MediaType.APPLICATION_RSS_XML, output.getContentType());
		assertEquals("<rss/>", output.body);
		StringMessage plain = new StringMessage(null);
		// With a null media type, the converter still sets a content type on the output, and it is
		// text/plain.
		converter.writeTo(TypedValue.of("b"), plain, null);
		assertEquals(MediaType.TEXT_PLAIN, plain.getContentType());
	}

	@Test
	void system() throws IOException {
		MessageConverters converters = MessageConverters.system();
		StringMessage message = new StringMessage("text");
		message.setContentType(MediaType.TEXT_PLAIN);
		assertEquals("text", converters.readFrom(STRING, message, message.getContentType()));
		StringMessage output = new StringMessage(null);
		converters.writeTo(TypedValue.of("<feed/>"), output, MediaType.APPLICATION_ATOM_XML);
		assertEquals(MediaType.APPLICATION_ATOM_XML, output.getContentType());

		AccessibleDescriptor integer = AccessibleDescriptor.forTypeDescriptor(TypeDescriptor.valueOf(Integer.class));
		// No converter lists a media type for an Integer target, so first() gives null. Reading
		// that target throws UnsupportedOperationException instead of returning a value.
		assertNull(converters.getSupportedMediaTypes(integer, message).first());
		assertThrows(UnsupportedOperationException.class, () -> converters.readFrom(integer, message, null));
	}

	@Test
	void order() {
		MessageConverters converters = new MessageConverters();
		converters.register(converter(MediaType.parseMediaType("application/*")));
		MessageConverter xml = converter(MediaType.APPLICATION_XML);
		converters.register(xml);
		// The comparator gives 0 when a converter is compared with itself.
		assertEquals(0, MessageConverterComparator.DEFAULT.compare(xml, xml));
		assertEquals(Arrays.asList("application/xml", "application/*"), converters.getSupportedMediaTypes().stream()
				.map(MediaType::toString).collect(Collectors.toList()));
	}

	private static MessageConverter converter(MediaType mediaType) {
		// Text converter that reports only the given media type, so converters built here differ
		// in their media type alone.
		return new TextMessageConverter() {
			@Override
			public Streamable<MediaType> getSupportedMediaTypes() {
				return Streamable.array(mediaType);
			}
		};
	}
}
