/*
 * Tests header defaults and validation, media-type parsing and wildcard matching, and wrapper
 * delegation. Each test uses StringMessage as the backing message, so every value checked can be
 * read straight from its map and body.
 */
package run.soeasy.framework.messaging;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class MessageTest {

	@Test
	void headers() {
		Headers headers = new StringMessage("").getHeaders();
		assertNull(headers.getContentType());
		// An unset content length reads as -1. Setting -1 is rejected below, so -1 only means the
		// length is absent.
		assertEquals(-1, headers.getContentLength());
		headers.setContentType(MediaType.TEXT_PLAIN);
		headers.setContentLength(12);
		assertEquals(MediaType.TEXT_PLAIN, headers.getContentType());
		assertEquals(12, headers.getContentLength());
		assertThrows(IllegalArgumentException.class, () -> headers.setContentLength(-1));
		headers.register("Accept", "text/html, application/json");
		// Passing ", " as the separator splits the single stored header value into its parts.
		assertEquals(Arrays.asList("text/html", "application/json"),
				headers.getValues("Accept", ", ").stream().collect(Collectors.toList()));
	}

	@Test
	void mediaTypes() {
		MediaType type = MediaType.parseMediaType("Application/XML; charset=UTF-8; q=0.9");
		// Type and subtype are lowercased, the charset value keeps its case, and the spaces after
		// semicolons are dropped.
		assertEquals("application/xml;charset=UTF-8;q=0.9", type.toString());
		assertEquals(StandardCharsets.UTF_8, type.getCharset());
		// Parameters do not block a match: plain application/xml includes a type that carries
		// charset and q.
		assertTrue(MediaType.APPLICATION_XML.includes(type));
		assertTrue(MediaType.parseMediaType("*/*").includes(MediaType.TEXT_PLAIN));
		assertTrue(MediaType.parseMediaType("text/*").includes(MediaType.TEXT_PLAIN));
		assertFalse(MediaType.parseMediaType("text/*").includes(MediaType.APPLICATION_XML));
		// Inclusion is one-way: a concrete type does not include the wildcard that includes it.
		assertFalse(MediaType.TEXT_PLAIN.includes(MediaType.parseMediaType("text/*")));
		assertFalse(MediaType.TEXT_PLAIN.includes(null));
		for (String invalid : new String[] { "", "text/" }) {
			assertThrows(IllegalArgumentException.class, () -> MediaType.parseMediaType(invalid));
		}
	}

	@Test
	void wrappers() throws IOException {
		StringMessage message = new StringMessage("hello");
		message.setContentType(MediaType.parseMediaType("text/plain;charset=ISO-8859-1"));
		// The wrapper is a lambda for getSource, so every call it makes goes on to message.
		InputMessageWrapper<StringMessage> input = () -> message;
		// The charset is read from the charset parameter of the content type set just above.
		assertEquals(StandardCharsets.ISO_8859_1, input.getCharset());
		try (Reader reader = input.getReaderPipeline().get()) {
			assertEquals('h', reader.read());
		}
		OutputMessageWrapper<StringMessage> output = () -> message;
		output.setContentType(MediaType.APPLICATION_XML);
		output.setContentLength(4);
		try (Writer writer = output.getWriterPipeline().get()) {
			writer.write("<a/>");
		}
		assertEquals(MediaType.APPLICATION_XML, message.getContentType());
		assertEquals(4, message.getContentLength());
		// Replacing the content type with one that has no charset leaves no charset name.
		assertNull(output.getCharsetName());
		// The body is replaced only because try-with-resources closed the writer.
		assertEquals("<a/>", message.body);
	}
}
