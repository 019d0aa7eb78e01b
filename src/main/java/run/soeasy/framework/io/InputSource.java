/*
 * Declares a character source: a pipeline opening readers, a decoded flag and a buffered variant.
 */
package run.soeasy.framework.io;

import java.io.IOException;
import java.io.Reader;

import run.soeasy.framework.core.function.Pipeline;

/**
 * 可读取字符的来源。
 */
public interface InputSource {
	Pipeline<Reader, IOException> getReaderPipeline();

	boolean isDecoded();

	InputSource buffered();
}
