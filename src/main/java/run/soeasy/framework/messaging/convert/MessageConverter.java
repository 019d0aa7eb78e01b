package run.soeasy.framework.messaging.convert;

import lombok.NonNull;

import run.soeasy.framework.core.convert.value.AccessibleDescriptor;
import run.soeasy.framework.core.streaming.Streamable;
import run.soeasy.framework.messaging.MediaType;
import run.soeasy.framework.messaging.Message;

/**
 * 消息转换器接口，结合了消息读取器和消息写入器的能力，提供完整的消息转换功能。
 * <p>
 * 该接口继承自 {@code MessageReader} 和 {@code MessageWriter}，支持双向消息转换，
 * 即能够将输入消息转换为目标类型，也能将类型化值写入输出消息。
 * <p>
 * 实现类需要提供支持的媒体类型列表（{@link #getSupportedMediaTypes()}），并根据这些信息判断某类型对象是否可读写。
 *
 * @see MessageReader
 * @see MessageWriter
 * @see MediaType
 */
public interface MessageConverter extends MessageReader, MessageWriter {

	/**
	 * 获取转换器支持的媒体类型流。
	 * <p>
	 * 返回的流中包含转换器可处理的所有媒体类型，如 {@code application/json}、{@code application/xml} 等。
	 *
	 * @return 支持的媒体类型流
	 */
	Streamable<MediaType> getSupportedMediaTypes();

	/**
	 * 根据给定的描述信息获取支持的媒体类型。
	 * <p>
	 * 该方法提供了一个默认实现，结合描述信息判断转换器是否支持读写某类型的消息。
	 *
	 * @param requiredDescriptor 消息相关的类型描述信息
	 * @param message 消息对象
	 * @return 根据类型描述信息支持的媒体类型流；如果类型不可读写，则返回空流
	 */
	default Streamable<MediaType> getSupportedMediaTypes(@NonNull AccessibleDescriptor requiredDescriptor,
			@NonNull Message message) {
		// 如果类型不可读取也不可写入，则返回空流
		if (!isReadable(requiredDescriptor, message, null) && !isWriteable(requiredDescriptor, message, null)) {
			// Both checks pass a null media type, so only the descriptor and the message decide. A
			// converter usable in either direction returns its full list, not one narrowed to this
			// message.
			return Streamable.empty();
		}
		// 否则，返回支持的媒体类型
		return getSupportedMediaTypes();
	}

}
