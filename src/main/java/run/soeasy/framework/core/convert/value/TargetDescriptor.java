/*
 * Declares the TypeDescriptor a target requires its data to have.
 */
package run.soeasy.framework.core.convert.value;

import run.soeasy.framework.core.convert.TypeDescriptor;

/**
 * 描述数据目标要求的类型。
 */
public interface TargetDescriptor {
	TypeDescriptor getRequiredTypeDescriptor();
}
