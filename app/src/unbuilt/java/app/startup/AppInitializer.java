/*
 * Runs startup components named in a Bundle of meta-data, creating each one through its
 * no-argument constructor. The components that its a() lists are run before it. One instance is
 * created lazily and holds the application context. discoverInitializers collects the matching
 * classes, and initializeComponent recurses into dependencies, detects cycles through a per-run
 * set, and caches each result so that a finished class is not run again.
 */
package app.startup;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import app.startup.b_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class AppInitializer {

	public static final Object lock = new Object();

	public static volatile AppInitializer instance;

	/**
	 * Double-checked locking: the volatile field lets the unlocked read see a fully built
	 * instance, and the second null check under the lock stops two threads from each creating one.
	 */
	public static AppInitializer getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new AppInitializer(context);
				}
			}
		}
		return instance;
	}

	public final HashSet<Class<? extends b_2>> discoveredInitializers;
	public final Context context;

	public final HashMap<Class<? extends b_2>, Object> initialized;


	public AppInitializer(Context context) {
		this.context = context.getApplicationContext();
		discoveredInitializers = new HashSet<>();
		initialized = new HashMap<>();
	}

	public final void discoverInitializers(Bundle bundle) {
		// Meta-data value that marks an entry as an initializer
		String providerValue = context.getString(2131886148);
		// A null bundle discovers and initializes nothing. A key whose class cannot be loaded
		// aborts the whole pass with InitializationException.
		if (bundle != null) {
			try {
				HashSet<Class<?>> initializing = new HashSet<>();
				// Retrieve all meta-data keys
				for (String key : bundle.keySet()) {
					String value = bundle.getString(key, null);
					if (providerValue.equals(value)) {
						Class<?> clazz = Class.forName(key);
						if (b_2.class.isAssignableFrom(clazz)) {
							Class<? extends b_2> component =
									(Class<? extends b_2>) clazz;
							discoveredInitializers.add(component);
						}
					}
				}

				for (Class<? extends b_2> component : discoveredInitializers) {
					// Initialize them all.
					initializeComponent(component, initializing);
				}
			} catch (ClassNotFoundException e) {
				throw new InitializationException(e);
			}
		}
	}


	public final <T> T initializeComponent(
			Class<? extends b_2> component,
			HashSet<Class<?>> initializing
	) {
		boolean tracing = j1.b_2.a();
		try {

			if (tracing) {
				Trace.beginSection(component.getSimpleName());
			}
			// Example cycle: A lists B and B lists A. The nested call for A finds A still in this
			// set and throws, and the enclosing try blocks wrap that in InitializationException.
			if (initializing.contains(component)) {
				String message = String.format(
						"Cannot initialize %s. Cycle detected.", component.getName()
				);
				throw new IllegalStateException(message);
			}
			T result;
			if (!initialized.containsKey(component)) {
				initializing.add(component);
				try {
					// Child before the parents.
					Object instance = component.getDeclaredConstructor().newInstance();
					b_2 initializer =
							(b_2) instance;
					List<Class<? extends b_2>> dependencies =
							initializer.a();

					if (!dependencies.isEmpty()) {
						for (Class<? extends b_2> clazz : dependencies) {
							if (!initialized.containsKey(clazz)) {
								initializeComponent(clazz, initializing);
							}
						}
					}

					result = (T) initializer.b(context);
					initializing.remove(component);
					// HashMap accepts a null value, so a component whose b returns null still
					// counts as initialized.
					initialized.put(component, result);
				} catch (Throwable throwable) {
					throw new InitializationException(throwable);
				}
			} else {
				result = (T) initialized.get(component);
			}
			return result;
		} finally {
			Trace.endSection();
		}
	}
}
