/*
 * Moves a whole message body to or from one String, accepting text/plain content. Reading collects
 * every character the source's reader yields; writing fills in a missing content type, then writes
 * the string and closes the writer.
 */
package run.soeasy.framework.messaging.convert.support;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

import run.soeasy.framework.core.convert.value.SourceDescriptor;
import run.soeasy.framework.core.convert.value.TargetDescriptor;
import run.soeasy.framework.core.convert.value.TypedValue;
import run.soeasy.framework.core.streaming.Streamable;
import run.soeasy.framework.io.MimeType;
import run.soeasy.framework.messaging.InputMessage;
import run.soeasy.framework.messaging.MediaType;
import run.soeasy.framework.messaging.Message;
import run.soeasy.framework.messaging.OutputMessage;

/**
 * 以字符串读写整个消息体的转换器，支持 {@code text/plain}。
 */
public class TextMessageConverter extends AbstractMessageConverter {

	public TextMessageConverter() {
		getMediaTypeRegistry().registerAll(Streamable.array(MediaType.TEXT_PLAIN));
	}

	@Override
	public boolean isReadable(TargetDescriptor requiredDescriptor, Message source, MimeType mimeType) {
		// Any target type a String can be assigned to passes, such as Object or CharSequence.
		return requiredDescriptor.getRequiredTypeDescriptor().getType().isAssignableFrom(String.class)
				&& super.isReadable(requiredDescriptor, source, mimeType);
	}

	@Override
	public boolean isWriteable(SourceDescriptor descriptor, Message message, MimeType mimeType) {
		// Writing needs a value whose descriptor is exactly String.
		return descriptor.getReturnTypeDescriptor().getType() == String.class
				&& super.isWriteable(descriptor, message, mimeType);
	}

	@Override
	public Object readFrom(TargetDescriptor requiredDescriptor, InputMessage source, MimeType mimeType)
			throws IOException {
		StringBuilder builder = new StringBuilder();
		// The reader already yields characters, so the mime type and charset play no part in
		// reading; try-with-resources closes the reader even when reading fails.
		try (Reader reader = source.getReaderPipeline().get()) {
			char[] buffer = new char[4096];
			// Chunks of up to 4096 characters are appended until read returns -1.
			for (int length; (length = reader.read(buffer)) != -1;) {
				builder.append(buffer, 0, length);
			}
		}
		return builder.toString();
	}

	/**
	 * 消息尚无内容类型时先设置为给定的类型，未给定时为第一个支持的类型。
	 */
	@Override
	public void writeTo(TypedValue source, OutputMessage target, MediaType contentType) throws IOException {
		// An existing content type is kept; a missing one becomes the given type, or the
		// registry's first() value when none is given, which here is text/plain.
		if (target.getContentType() == null) {
			target.setContentType(contentType == null ? getSupportedMediaTypes().first() : contentType);
		}
		try (Writer writer = target.getWriterPipeline().get()) {
			// The cast relies on isWriteable having confirmed a String value.
			writer.write((String) source.get());
		}
	}
}
