/*
 * A ContextWrapper whose getSystemService looks first in a map filled through with, so tests can
 * register services by name.
 */
package com.pelviza.android;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.HashMap;
import java.util.Map;

/**
 * The board's part for the example and the tests: a Context that hands out the board's platform
 * services (the stand-ins in stubs/java) by their system service names.
 */
public class BoardContext extends ContextWrapper {

	private final Map<String, Object> services = new HashMap<String, Object>();

	public BoardContext(Context base) {
		super(base);
	}

	public BoardContext with(String name, Object service) {
		services.put(name, service);
		return this;
	}

	@Override
	public Object getSystemService(String name) {
		// containsKey rather than a null check means a name registered with null returns null and
		// does not fall through to the base context.
		return services.containsKey(name) ? services.get(name) : super.getSystemService(name);
	}
}
