/*
 * Resolves a Charset from a charset name.
 */
package run.soeasy.framework.core.domain;

import java.nio.charset.Charset;

/**
 * 具有字符集的对象。
 */
public interface CharsetCapable {
	String getCharsetName();

	/**
	 * 由字符集名称得到的字符集，没有名称时为 {@code null}。
	 */
	default Charset getCharset() {
		String charsetName = getCharsetName();
		// Charset.forName throws for an illegal or unsupported name.
		return charsetName == null ? null : Charset.forName(charsetName);
	}
}
