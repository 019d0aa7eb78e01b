/*
 * Converts between text made of key, connector and value triples joined by a delimiter and either
 * a Map or a JavaBean. Formatting turns a bean into a property map through java.beans
 * introspection, then encodes each key and value with its own codec. Parsing splits text into an
 * ordered map of decoded strings and, unless the target accepts a LinkedHashMap, copies matching
 * entries into a new bean through its setters after converting each string to the property type.
 */
package run.soeasy.framework.beans;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.invoke.MethodType;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import run.soeasy.framework.codec.Codec;
import run.soeasy.framework.core.convert.TypeDescriptor;

/**
 * 在 {@code key=value} 对组成的文本与 Map 或 JavaBean 之间转换，键和值分别编解码。
 */
@RequiredArgsConstructor
public class BeanFormat {
	/**
	 * Separates one pair from the next, matched literally when parsing; Lombok's check makes the
	 * constructor reject null for this and every other field.
	 */
	@NonNull
	private final String delimiter;
	/**
	 * Separates a key from its value; only its first occurrence in a pair counts.
	 */
	@NonNull
	private final String connector;
	@NonNull
	private final Codec<String, String> keyCodec;
	@NonNull
	private final Codec<String, String> valueCodec;

	public Object convert(Object source, @NonNull Class<?> targetType) {
		return convert(source, TypeDescriptor.valueOf(targetType));
	}

	/**
	 * 目标为 {@link String} 时格式化 Map 或 JavaBean（跳过 null 值），否则解析文本为 Map 或新建的 JavaBean。
	 */
	public Object convert(Object source, @NonNull TypeDescriptor targetType) {
		// A null source converts to null whatever the target type.
		if (source == null) {
			return null;
		}
		Class<?> type = targetType.getType();
		try {
			if (type == String.class) {
				// A source that is not a Map is treated as a bean and read into a map first.
				return format(source instanceof Map ? (Map<?, ?>) source : readProperties(source));
			}
			Map<String, String> map = parse(source.toString());
			// Map, Object, HashMap and LinkedHashMap targets all accept the parsed LinkedHashMap;
			// any other type is built as a bean.
			return type.isAssignableFrom(LinkedHashMap.class) ? map : writeProperties(map, type);
		} catch (ReflectiveOperationException | IntrospectionException e) {
			// Reflective failures, including a valueOf that rejects its text, surface as
			// IllegalArgumentException.
			throw new IllegalArgumentException("Cannot convert to " + type.getName(), e);
		}
	}

	private String format(Map<?, ?> map) {
		// Entries with null values are dropped, e.g. {q=so easy, x=null} with URL codecs, "&" and
		// "=" gives q=so+easy.
		return map.entrySet().stream().filter(e -> e.getValue() != null)
				.map(e -> keyCodec.encode(String.valueOf(e.getKey())) + connector
						+ valueCodec.encode(String.valueOf(e.getValue())))
				.collect(Collectors.joining(delimiter));
	}

	private Map<String, String> parse(String text) {
		Map<String, String> map = new LinkedHashMap<>();
		// Pattern.quote keeps delimiters such as "|" or "." literal; empty pieces from doubled or
		// leading delimiters are skipped, and empty text gives an empty map.
		for (String pair : text.split(Pattern.quote(delimiter))) {
			if (!pair.isEmpty()) {
				int index = pair.indexOf(connector);
				// Without a connector the whole piece is the key and the value is empty; a=b=c
				// gives key a and value b=c. Decoding follows splitting, so encoded delimiters
				// inside values survive, and a repeated key keeps its last value.
				String key = index < 0 ? pair : pair.substring(0, index);
				String value = index < 0 ? "" : pair.substring(index + connector.length());
				map.put(keyCodec.decode(key), valueCodec.decode(value));
			}
		}
		return map;
	}

	private static Map<String, Object> readProperties(Object bean)
			throws ReflectiveOperationException, IntrospectionException {
		Map<String, Object> map = new LinkedHashMap<>();
		// Stopping introspection at Object leaves out the class property; only properties with a
		// getter are read, and null results stay in the map for format to drop.
		for (PropertyDescriptor property : Introspector.getBeanInfo(bean.getClass(), Object.class)
				.getPropertyDescriptors()) {
			if (property.getReadMethod() != null) {
				map.put(property.getName(), property.getReadMethod().invoke(bean));
			}
		}
		return map;
	}

	private static Object writeProperties(Map<String, String> map, Class<?> type)
			throws ReflectiveOperationException, IntrospectionException {
		// The target type needs a no-argument constructor.
		Object bean = type.getDeclaredConstructor().newInstance();
		for (PropertyDescriptor property : Introspector.getBeanInfo(type, Object.class).getPropertyDescriptors()) {
			String value = map.get(property.getName());
			// Keys without a writable property are ignored, and properties missing from the map
			// keep their constructed value.
			if (value != null && property.getWriteMethod() != null) {
				property.getWriteMethod().invoke(bean, valueOf(value, property.getPropertyType()));
			}
		}
		return bean;
	}

	/**
	 * 把文本转为属性类型，基本类型及其包装类经由 {@code valueOf(String)}。
	 */
	private static Object valueOf(String text, Class<?> type) throws ReflectiveOperationException {
		// wrap() turns a primitive into its wrapper, e.g. int into Integer, so
		// Integer.valueOf("2") yields 2; String, Object or CharSequence targets get the text
		// itself, and a type without a static valueOf(String) throws NoSuchMethodException.
		Class<?> wrapper = MethodType.methodType(type).wrap().returnType();
		return wrapper.isAssignableFrom(String.class) ? text
				: wrapper.getMethod("valueOf", String.class).invoke(null, text);
	}
}
