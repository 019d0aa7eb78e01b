package run.soeasy.framework.messaging.convert.support;

import lombok.NonNull;

import run.soeasy.framework.messaging.convert.MessageConverter;
import run.soeasy.framework.messaging.convert.MessageConverterAware;
import run.soeasy.framework.messaging.convert.MessageConverters;

/**
 * 抽象嵌套消息转换器，维护一个内部消息转换器用于处理嵌套消息的转换。
 * <p>
 * 继承自 {@link AbstractMessageConverter}，同时实现了 {@link MessageConverterAware} 接口，
 * 支持设置和获取内部使用的消息转换器，为嵌套消息转换场景提供基础支持。
 * <p>
 * 内部默认使用 {@link MessageConverters#system()} 提供的系统级消息转换器，
 * 也可通过 {@link #setMessageConverter(MessageConverter)} 方法自定义转换器。
 *
 * @see AbstractMessageConverter
 * @see MessageConverterAware
 * @see MessageConverters#system()
 */
public abstract class AbstractNestedMessageConverter extends AbstractMessageConverter implements MessageConverterAware  {
	
	/**
     * 内部消息转换器，默认使用系统级消息转换器集合
     */
	@NonNull
    private MessageConverter messageConverter = MessageConverters.system();
	
    /**
     * 获取当前使用的内部消息转换器
     *
     * @return 内部消息转换器实例
     */
    public MessageConverter getMessageConverter() {
        // Returns the field as stored, so callers see whatever the most recent setter call left
        // there.
        return messageConverter;
    }

    /**
     * 设置内部使用的消息转换器
     *
     * @param messageConverter 消息转换器
     */
    @Override
    public void setMessageConverter(MessageConverter messageConverter) {
        // Keeps the given reference as is. Nested conversions made after this call use it instead
        // of the system default.
        this.messageConverter = messageConverter;
    }
}
