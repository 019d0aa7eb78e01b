package run.soeasy.framework.messaging.convert;

/**
 * 消息转换器感知接口。
 * <p>
 * 实现此接口的类可以被注入一个 {@link MessageConverter}。
 *
 * @see MessageConverter
 */
public interface MessageConverterAware {

	/**
	 * 设置消息转换器。
	 *
	 * @param converter 要设置的消息转换器
	 */
	void setMessageConverter(MessageConverter converter);
}
