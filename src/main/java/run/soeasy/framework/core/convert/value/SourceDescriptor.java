/*
 * Declares the TypeDescriptor of the data a source provides.
 */
package run.soeasy.framework.core.convert.value;

import run.soeasy.framework.core.convert.TypeDescriptor;

/**
 * 描述数据来源提供的类型。
 */
public interface SourceDescriptor {
	TypeDescriptor getReturnTypeDescriptor();
}
