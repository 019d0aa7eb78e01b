package run.soeasy.framework.messaging.convert;

import java.util.Comparator;

import run.soeasy.framework.messaging.MediaType;

/**
 * 按支持的媒体类型排序消息转换器。
 * <p>
 * 此比较器将两个转换器支持的媒体类型逐一配对比较：
 * <ul>
 * <li>如果存在一对媒体类型相等，或第二个转换器的媒体类型包含第一个转换器的媒体类型，则第一个转换器排在前面</li>
 * <li>否则，第一个转换器排在后面</li>
 * </ul>
 *
 */
public class MessageConverterComparator implements Comparator<MessageConverter> {

	/**
	 * 默认的消息转换器比较器实例。
	 * <p>
	 * 提供了默认的比较实现，用于按媒体类型优先级排序消息转换器。
	 */
	public static final MessageConverterComparator DEFAULT = new MessageConverterComparator();

	/**
	 * 比较两个消息转换器，确定它们的优先级。
	 * <p>
	 * 通过比较它们支持的媒体类型来确定优先级。
	 *
	 * @param o1 第一个消息转换器
	 * @param o2 第二个消息转换器
	 * @return 第一个转换器优先时返回 {@code -1}，否则返回 {@code 1}
	 */
	@Override
	public int compare(MessageConverter o1, MessageConverter o2) {
		// 获取两个转换器支持的媒体类型流，并进行比较
		boolean n = o1.getSupportedMediaTypes().zip(o2.getSupportedMediaTypes(), (mimeType1, mimeType2) -> {
			if (mimeType1.equals(mimeType2) || mimeType2.includes(mimeType1)) {
				return -1; // 如果两个媒体类型相等或第二个媒体类型包含第一个媒体类型，则第一个优先
			} else {
				return 0;
			}
		}).filter(e -> (e != 0)).findAny().isPresent(); // 检查是否存在使第一个转换器优先的媒体类型对
		return (n ? -1 : 1); // 存在则返回负值（o1 优先级高于 o2）；否则返回正值
	}
}
