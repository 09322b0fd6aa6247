/*
 * Mirrors a native enum of marketing event kinds, taking each constant's number from a JNI getter
 * when the class initializes. The native library must therefore be loaded before this enum is
 * first touched.
 */
package com.calvitia.corepositioning.cppObjects.swig;

public enum MarketingEventType {
	UNKNOWN_EVENT(CalvitiaCpp_WrapperJNI.MarketingEventType_UNKNOWN_EVENT_get()),
	VIEW_POP_UP(CalvitiaCpp_WrapperJNI.MarketingEventType_VIEW_POP_UP_get()),
	VIEW_PUSH_NOTIFICATION(CalvitiaCpp_WrapperJNI.MarketingEventType_VIEW_PUSH_NOTIFICATION_get()),
	VIEW_FEED(CalvitiaCpp_WrapperJNI.MarketingEventType_VIEW_FEED_get());

	public final int swigValue() {
		return swigValue;
	}

	/**
	 * The index fast path only hits when native values match declaration positions. Otherwise the
	 * linear scan finds the constant, and an unknown value throws IllegalArgumentException.
	 */
	public static MarketingEventType swigToEnum(int swigValue) {
		MarketingEventType[] swigValues = MarketingEventType.class.getEnumConstants();
		if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
			return swigValues[swigValue];
		for (MarketingEventType swigEnum : swigValues)
			if (swigEnum.swigValue == swigValue)
				return swigEnum;
		throw new IllegalArgumentException("No enum " + MarketingEventType.class + " with value " + swigValue);
	}

	@SuppressWarnings("unused")
	private MarketingEventType() {
		this.swigValue = SwigNext.next++;
	}

	@SuppressWarnings("unused")
	private MarketingEventType(int swigValue) {
		this.swigValue = swigValue;
		SwigNext.next = swigValue+1;
	}

	@SuppressWarnings("unused")
	private MarketingEventType(MarketingEventType swigEnum) {
		this.swigValue = swigEnum.swigValue;
		SwigNext.next = this.swigValue+1;
	}

	private final int swigValue;

	private static class SwigNext {
		private static int next = 0;
	}
}
