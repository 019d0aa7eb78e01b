/*
 * Combines the provided-type and required-type roles in one descriptor.
 */
package run.soeasy.framework.core.convert.value;

import lombok.NonNull;

import run.soeasy.framework.core.convert.TypeDescriptor;

/**
 * 既可读又可写的类型描述。
 */
public interface AccessibleDescriptor extends SourceDescriptor, TargetDescriptor {

	/**
	 * 提供与要求的类型都为给定类型的描述。
	 */
	static AccessibleDescriptor forTypeDescriptor(@NonNull TypeDescriptor typeDescriptor) {
		// Both getters return the same descriptor; a null argument is rejected by Lombok's check.
		return new AccessibleDescriptor() {
			@Override
			public TypeDescriptor getReturnTypeDescriptor() {
				return typeDescriptor;
			}

			@Override
			public TypeDescriptor getRequiredTypeDescriptor() {
				return typeDescriptor;
			}
		};
	}
}
