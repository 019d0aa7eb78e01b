/*
 * Pairs a value with a type descriptor fixed when the value is wrapped.
 */
package run.soeasy.framework.core.convert.value;

import run.soeasy.framework.core.convert.TypeDescriptor;

/**
 * 带类型描述的值。
 */
public interface TypedValue extends TypedData<Object> {

	/**
	 * 类型为值的类，值为 {@code null} 时为 {@link Object}。
	 */
	static TypedValue of(Object value) {
		// The runtime class is used, so of("<rss/>") reports String rather than any declared type.
		TypeDescriptor typeDescriptor = TypeDescriptor.valueOf(value == null ? Object.class : value.getClass());
		return new TypedValue() {
			@Override
			public Object get() {
				return value;
			}

			@Override
			public TypeDescriptor getReturnTypeDescriptor() {
				return typeDescriptor;
			}
		};
	}
}
