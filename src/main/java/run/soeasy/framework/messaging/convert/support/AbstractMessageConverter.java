/*
 * Decides readability and writability from registered media types alone; subclasses register their
 * types through the generated getter and narrow by Java type before calling these checks.
 */
package run.soeasy.framework.messaging.convert.support;

import lombok.Getter;

import run.soeasy.framework.core.convert.value.SourceDescriptor;
import run.soeasy.framework.core.convert.value.TargetDescriptor;
import run.soeasy.framework.core.streaming.Streamable;
import run.soeasy.framework.io.MimeType;
import run.soeasy.framework.messaging.MediaType;
import run.soeasy.framework.messaging.MediaTypes;
import run.soeasy.framework.messaging.Message;
import run.soeasy.framework.messaging.convert.MessageConverter;

/**
 * 按注册的媒体类型判断可读写的消息转换器基类，子类先判断 Java 类型再调用这里的判断。
 */
@Getter
public abstract class AbstractMessageConverter implements MessageConverter {
	private final MediaTypes mediaTypeRegistry = new MediaTypes();

	@Override
	public Streamable<MediaType> getSupportedMediaTypes() {
		return mediaTypeRegistry;
	}

	@Override
	public boolean isReadable(TargetDescriptor requiredDescriptor, Message source, MimeType mimeType) {
		return isSupported(mimeType);
	}

	@Override
	public boolean isWriteable(SourceDescriptor descriptor, Message message, MimeType mimeType) {
		return isSupported(mimeType);
	}

	private boolean isSupported(MimeType mimeType) {
		// A null mime type passes for any converter; otherwise a registered type must include it,
		// ignoring parameters, so registered text/plain accepts text/plain;charset=UTF-8.
		return mimeType == null || mediaTypeRegistry.stream().anyMatch(e -> e.includes(mimeType));
	}
}
