package run.soeasy.framework.messaging.convert;

import java.io.IOException;

import lombok.NonNull;

import run.soeasy.framework.core.convert.value.TargetDescriptor;
import run.soeasy.framework.io.MimeType;
import run.soeasy.framework.messaging.InputMessage;
import run.soeasy.framework.messaging.Message;

/**
 * 消息读取器接口，提供将输入消息转换为目标类型对象的能力。
 * <p>
 * 该接口定义了两个核心方法：
 * <ul>
 *   <li>{@link #isReadable(TargetDescriptor, Message, MimeType)}：判断是否能够读取指定源和媒体类型的消息</li>
 *   <li>{@link #readFrom(TargetDescriptor, InputMessage, MimeType)}：将输入消息转换为目标类对象</li>
 * </ul>
 * <p>
 * 实现此接口的类能够根据不同的媒体类型和源类型，将消息转换为对应的 Java 对象，
 * 实现消息与应用程序数据结构之间的转换。
 *
 * @see InputMessage
 * @see TargetDescriptor
 */
public interface MessageReader {

	/**
	 * 判断是否可以读取源消息和目标类型的数据。
	 * <p>
	 * 媒体类型可以为 {@code null}，在此情况下只判断是否支持给定的目标类型。
	 *
	 * @param requiredDescriptor 需要可读取的目标类型描述符，包含类型、注解、方法参数、泛型类型等信息，非空
	 * @param source 源消息，非空
	 * @param mimeType 媒体类型，可空
	 * @return 如果可以读取，则返回 {@code true}
	 */
	boolean isReadable(@NonNull TargetDescriptor requiredDescriptor, @NonNull Message source, MimeType mimeType);

	/**
	 * 将输入消息转换为目标类对象。
	 * <p>
	 * 此方法用于读取消息体，并将其转换为给定的类型。通常用于将消息体 "反序列化" 到某个对象。
	 *
	 * @param requiredDescriptor 需要读取的目标类型描述符，非空
	 * @param source 源输入消息，非空
	 * @param mimeType 媒体类型，可空
	 * @return 转换后的对象
	 * @throws IOException 如果输入故障
	 */
	Object readFrom(@NonNull TargetDescriptor requiredDescriptor, @NonNull InputMessage source, MimeType mimeType)
			throws IOException;

}
