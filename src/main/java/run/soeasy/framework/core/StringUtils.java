/*
 * Static string helpers that accept null text; the class cannot be instantiated.
 */
package run.soeasy.framework.core;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * 字符串工具类。
 */
public final class StringUtils {
	private StringUtils() {
	}

	public static boolean isEmpty(CharSequence text) {
		return text == null || text.length() == 0;
	}

	/**
	 * 按任一分隔符字符拆分文本，去除各片段首尾空白并丢弃空片段；文本为 {@code null} 时返回空列表。
	 */
	public static List<String> tokenize(String text, String delimiters) {
		List<String> tokens = new ArrayList<>();
		if (text != null) {
			// Each character of delimiters splits on its own and runs of delimiters yield no
			// tokens; "a; ;b" with ";" gives [a, b] once the blank piece is trimmed away.
			StringTokenizer tokenizer = new StringTokenizer(text, delimiters);
			while (tokenizer.hasMoreTokens()) {
				String token = tokenizer.nextToken().trim();
				if (!token.isEmpty()) {
					tokens.add(token);
				}
			}
		}
		return tokens;
	}
}
