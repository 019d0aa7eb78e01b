/*
 * Adds parsing of header text and common constants to MimeType; parsing splits on semicolons, then
 * splits the first piece on slashes, and leaves lowercasing to the superclass.
 */
package run.soeasy.framework.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import lombok.NonNull;

import run.soeasy.framework.core.StringUtils;
import run.soeasy.framework.io.MimeType;

/**
 * 消息的媒体类型。
 */
public class MediaType extends MimeType {
	/**
	 * The constants carry no parameters, so their charset name is null.
	 */
	public static final MediaType TEXT_PLAIN = new MediaType("text", "plain", Collections.emptyMap());
	public static final MediaType APPLICATION_XML = new MediaType("application", "xml", Collections.emptyMap());
	public static final MediaType APPLICATION_ATOM_XML = new MediaType("application", "atom+xml",
			Collections.emptyMap());
	public static final MediaType APPLICATION_XHTML_XML = new MediaType("application", "xhtml+xml",
			Collections.emptyMap());
	public static final MediaType APPLICATION_RSS_XML = new MediaType("application", "rss+xml",
			Collections.emptyMap());

	public MediaType(String type, String subtype, Map<String, String> parameters) {
		super(type, subtype, parameters);
	}

	/**
	 * 解析 {@code type/subtype;name=value;…}，缺少类型或子类型时抛出 {@link IllegalArgumentException}。
	 */
	public static MediaType parseMediaType(@NonNull String text) {
		// Pieces are trimmed and empty ones dropped, so "application/xml; charset=UTF-8" gives
		// [application/xml, charset=UTF-8].
		List<String> parts = StringUtils.tokenize(text, ";");
		List<String> types = parts.isEmpty() ? parts : StringUtils.tokenize(parts.get(0), "/");
		// Empty text, a bare type or a/b/c all fail here.
		if (types.size() != 2) {
			throw new IllegalArgumentException("Invalid media type: " + text);
		}
		Map<String, String> parameters = new LinkedHashMap<>();
		for (String parameter : parts.subList(1, parts.size())) {
			int index = parameter.indexOf('=');
			// A piece with no '=' or with '=' first is skipped; a repeated name keeps its last
			// value, and names and values keep their case.
			if (index > 0) {
				parameters.put(parameter.substring(0, index).trim(), parameter.substring(index + 1).trim());
			}
		}
		return new MediaType(types.get(0), types.get(1), parameters);
	}
}
