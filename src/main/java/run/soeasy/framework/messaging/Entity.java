package run.soeasy.framework.messaging;

import run.soeasy.framework.core.convert.value.TypedData;

/**
 * 实体消息接口。
 * <p>
 * 将消息体与携带类型信息（如泛型）的类型化数据关联，
 * 简化消息的转换和处理流程。
 *
 * @param <T> 消息体的类型
 * @see Message
 * @see TypedData
 */
public interface Entity<T> extends Message {

	/**
	 * 获取实体的类型化消息体。
	 * <p>
	 * 返回的消息体包含类型信息，支持泛型等运行时类型获取。
	 *
	 * @return 类型化消息体
	 */
	TypedData<T> getBody();
}
