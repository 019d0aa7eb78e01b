/*
 * Holds a MIME type whose type and subtype are lowercased and whose parameters are an unmodifiable
 * copy in the given order; Lombok-generated equality compares all three, so Text/Plain equals
 * text/plain.
 */
package run.soeasy.framework.io;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import lombok.EqualsAndHashCode;
import lombok.NonNull;

import run.soeasy.framework.core.domain.CharsetCapable;

/**
 * MIME 类型：小写的类型、子类型与有序的参数。
 */
@EqualsAndHashCode
public class MimeType implements CharsetCapable {
	private static final String WILDCARD = "*";
	private final String type;
	private final String subtype;
	private final Map<String, String> parameters;

	public MimeType(@NonNull String type, @NonNull String subtype, @NonNull Map<String, String> parameters) {
		this.type = type.toLowerCase(Locale.ENGLISH);
		this.subtype = subtype.toLowerCase(Locale.ENGLISH);
		// Copying detaches the parameters from later changes to the caller's map.
		this.parameters = Collections.unmodifiableMap(new LinkedHashMap<>(parameters));
	}

	@Override
	public String getCharsetName() {
		// The lookup is case-sensitive: only a parameter named exactly charset counts.
		return parameters.get("charset");
	}

	/**
	 * 是否包含另一类型：{@code *} 类型包含一切，否则类型相同且子类型相同或为 {@code *}，不比较参数。
	 */
	public boolean includes(MimeType other) {
		if (other == null) {
			return false;
		}
		return WILDCARD.equals(type) || (type.equals(other.type)
				&& (WILDCARD.equals(subtype) || subtype.equals(other.subtype)));
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder(type).append('/').append(subtype);
		// Parameters follow without spaces, e.g. text/plain;charset=UTF-8.
		parameters.forEach((name, value) -> builder.append(';').append(name).append('=').append(value));
		return builder.toString();
	}
}
