// Stand-in for the Adobe AIR runtime's FREObject: wraps an ActionScript value. Reading it as
// another type throws, as AIR does.
package com.adobe.fre;

public class FREObject {
	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(String value) throws FREWrongThreadException {
		return new FREObject(value);
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	/**
	 * Wrong type throws ClassCastException here; AIR throws FRETypeMismatchException.
	 */
	public String getAsString() {
		return (String) value;
	}

	public boolean getAsBool() {
		return (Boolean) value;
	}
}
