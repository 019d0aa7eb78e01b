/*
 * Tests round trips of query-string formatting and parsing between a map, a bean and text, all in
 * UTF-8.
 */
package run.soeasy.framework.messaging.convert.support;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import lombok.Data;
import run.soeasy.framework.core.convert.TypeDescriptor;

class QueryStringFormatTest {

	@Data
	public static class Person {
		private String name;
		private int age;
	}

	@Test
	void formatAndParse() {
		Map<String, Object> map = new LinkedHashMap<>();
		map.put("name", "张 三&");
		map.put("age", 3);
		map.put("admin", null);
		String text = QueryStringFormat.format(StandardCharsets.UTF_8, map);
		// The entry with a null value is left out. The space becomes + and & becomes %26, and the
		// other non-ASCII characters are percent-encoded as UTF-8 bytes.
		assertEquals("name=%E5%BC%A0+%E4%B8%89%26&age=3", text);

		Person person = (Person) QueryStringFormat.parse(StandardCharsets.UTF_8, text,
				TypeDescriptor.valueOf(Person.class));
		assertEquals("张 三&", person.getName());
		assertEquals(3, person.getAge());
		// Formatting the bean puts age before name, unlike the insertion order of the map.
		assertEquals("age=3&name=%E5%BC%A0+%E4%B8%89%26", QueryStringFormat.format(StandardCharsets.UTF_8, person));

		// Parsing into a Map keeps every value as a string, so age becomes "3", and the null entry
		// is absent.
		map.put("age", "3");
		map.remove("admin");
		assertEquals(map, QueryStringFormat.parse(StandardCharsets.UTF_8, text, TypeDescriptor.valueOf(Map.class)));
		// A value that cannot convert to the int field makes parse throw IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> QueryStringFormat.parse(StandardCharsets.UTF_8, "age=x",
				TypeDescriptor.valueOf(Person.class)));
	}
}
