/*
 * Encodes and decodes form-style URL text with a fixed charset, passing its name to URLEncoder and
 * URLDecoder.
 */
package run.soeasy.framework.codec.format;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;

import lombok.NonNull;
import lombok.RequiredArgsConstructor;

import run.soeasy.framework.codec.Codec;

/**
 * 按字符集进行 {@code application/x-www-form-urlencoded} 编解码。
 */
@RequiredArgsConstructor
public class URLCodec implements Codec<String, String> {
	@NonNull
	private final Charset charset;

	@Override
	public String encode(String source) {
		try {
			return URLEncoder.encode(source, charset.name());
		} catch (UnsupportedEncodingException e) {
			// The checked encoding exception becomes IllegalStateException, since Codec methods
			// declare no checked exceptions.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public String decode(String source) {
		try {
			// Malformed percent escapes make URLDecoder throw IllegalArgumentException.
			return URLDecoder.decode(source, charset.name());
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
