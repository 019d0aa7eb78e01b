/*
 * Combines several converters into one: the readable and writeable checks pass when any member
 * accepts, and reads and writes go to the first member in list order that accepts. The list is
 * re-sorted after every registration, so that order always follows the comparator. A shared
 * instance receives the text and document converters once, when the class initializes, and every
 * caller of system() sees the same mutable set.
 */
package run.soeasy.framework.messaging.convert;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import lombok.NonNull;

import run.soeasy.framework.core.convert.TypeDescriptor;
import run.soeasy.framework.core.convert.value.SourceDescriptor;
import run.soeasy.framework.core.convert.value.TargetDescriptor;
import run.soeasy.framework.core.convert.value.TypedValue;
import run.soeasy.framework.core.streaming.Streamable;
import run.soeasy.framework.io.MimeType;
import run.soeasy.framework.messaging.InputMessage;
import run.soeasy.framework.messaging.MediaType;
import run.soeasy.framework.messaging.Message;
import run.soeasy.framework.messaging.OutputMessage;
import run.soeasy.framework.messaging.convert.support.DocumentMessageConverter;
import run.soeasy.framework.messaging.convert.support.TextMessageConverter;

/**
 * 按 {@link MessageConverterComparator#DEFAULT} 排序的一组消息转换器，由第一个能处理的转换器读写。
 */
public class MessageConverters implements MessageConverter {
	/**
	 * The static block below runs after this field is set, so SYSTEM exists before anything is
	 * registered into it.
	 */
	private static final MessageConverters SYSTEM = new MessageConverters();

	static {
		SYSTEM.register(new TextMessageConverter());
		SYSTEM.register(new DocumentMessageConverter());
	}

	/**
	 * The copy-on-write list lets a stream iterate a snapshot while another thread registers.
	 */
	private final List<MessageConverter> converters = new CopyOnWriteArrayList<>();

	/**
	 * 共享的系统级转换器：文本与 XML 文档。
	 */
	public static MessageConverters system() {
		return SYSTEM;
	}

	public void register(@NonNull MessageConverter converter) {
		converters.add(converter);
		// List.sort is stable, so converters the comparator ranks equal keep their registration
		// order.
		converters.sort(MessageConverterComparator.DEFAULT);
	}

	@Override
	public Streamable<MediaType> getSupportedMediaTypes() {
		// Each stream concatenates the members' types in list order, recomputed on every call,
		// duplicates kept.
		return () -> converters.stream().flatMap(e -> e.getSupportedMediaTypes().stream());
	}

	@Override
	public boolean isReadable(TargetDescriptor requiredDescriptor, Message source, MimeType mimeType) {
		return converters.stream().anyMatch(e -> e.isReadable(requiredDescriptor, source, mimeType));
	}

	@Override
	public boolean isWriteable(SourceDescriptor descriptor, Message message, MimeType mimeType) {
		return converters.stream().anyMatch(e -> e.isWriteable(descriptor, message, mimeType));
	}

	@Override
	public Object readFrom(TargetDescriptor requiredDescriptor, InputMessage source, MimeType mimeType)
			throws IOException {
		// isReadable is asked again for each member; if none accepts, an
		// UnsupportedOperationException names the required type.
		return converters.stream().filter(e -> e.isReadable(requiredDescriptor, source, mimeType)).findFirst()
				.orElseThrow(() -> unsupported(requiredDescriptor.getRequiredTypeDescriptor()))
				.readFrom(requiredDescriptor, source, mimeType);
	}

	@Override
	public void writeTo(TypedValue source, OutputMessage target, MediaType contentType) throws IOException {
		// The value itself serves as the SourceDescriptor, so its runtime class decides which
		// member accepts it.
		converters.stream().filter(e -> e.isWriteable(source, target, contentType)).findFirst()
				.orElseThrow(() -> unsupported(source.getReturnTypeDescriptor()))
				.writeTo(source, target, contentType);
	}

	private static UnsupportedOperationException unsupported(TypeDescriptor typeDescriptor) {
		return new UnsupportedOperationException("No message converter for " + typeDescriptor.getType().getName());
	}
}
