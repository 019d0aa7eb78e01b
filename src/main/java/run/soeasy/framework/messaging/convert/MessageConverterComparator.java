package run.soeasy.framework.messaging.convert;

import java.util.Comparator;

import run.soeasy.framework.messaging.MediaType;

/**
 * 按支持的媒体类型排序消息转换器。
 * <p>
 * 此比较器将两个转换器支持的媒体类型逐一配对比较：
 * <ul>
 * <li>第一对只有一方包含另一方的媒体类型决定顺序：被包含（更具体）一方的转换器排在前面</li>
 * <li>没有这样的一对（如媒体类型都相等）时，两者不分先后</li>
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
	 * @return 第一个转换器优先时返回 {@code -1}，第二个优先时返回 {@code 1}，不分先后时返回 {@code 0}
	 */
	@Override
	public int compare(MessageConverter o1, MessageConverter o2) {
		// 获取两个转换器支持的媒体类型流，并进行比较
		return o1.getSupportedMediaTypes().zip(o2.getSupportedMediaTypes(), (mimeType1, mimeType2) -> {
			// 只有第二个媒体类型包含第一个时第一个优先（-1），反之第二个优先（1），相等或互不包含为 0
			return Boolean.compare(mimeType1.includes(mimeType2), mimeType2.includes(mimeType1));
		}).filter(e -> (e != 0)).stream().findFirst().orElse(0); // 取第一对分出先后的媒体类型：负值 o1 优先，正值 o2 优先，0 不分先后
	}
}
