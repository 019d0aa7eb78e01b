/*
 * Declares a character target: a pipeline opening writers and an encoded flag.
 */
package run.soeasy.framework.io;

import java.io.IOException;
import java.io.Writer;

import run.soeasy.framework.core.function.Pipeline;

/**
 * 可写入字符的目标。
 */
public interface OutputSource {
	Pipeline<Writer, IOException> getWriterPipeline();

	boolean isEncoded();
}
