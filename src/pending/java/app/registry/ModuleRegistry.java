/*
 * Lazily created singleton that finds module classes listed in a metadata Bundle, instantiates
 * them, and builds each one's product after its declared dependencies, caching results by class.
 * loadModules fills the pending set from the metadata and resolves each entry. resolve does the
 * depth-first construction and uses a visited set to detect cycles. Both methods synchronize on
 * the registry, and load or build failures are wrapped in RegistryException.
 */
package app.registry;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import app.trace.TraceConfig;

import java.util.HashMap;
import java.util.HashSet;

public final class ModuleRegistry {
  public static final Object lock = new Object();
  /**
   * volatile lets the double-checked locking in getInstance hand a fully built registry to other
   * threads.
   */
  public static volatile ModuleRegistry instance;
  public final Context appContext;

  public final HashSet<Class<? extends RegistryModule>> pending;
  public final HashMap<Class<?>, Object> modules;

  public ModuleRegistry(Context appContext) {
    // Only the application context is kept, so the registry holds no reference to an activity
    // passed in as context.
    this.appContext = appContext.getApplicationContext();
    this.pending = new HashSet<>();
    this.modules = new HashMap<>();
  }

  public static ModuleRegistry getInstance(Context context) {
    // The first check skips locking once the registry exists; the second, under the lock, stops
    // two threads that both saw null from creating two registries. Later calls ignore their
    // context argument.
    if (instance == null) {
      synchronized (lock) {
        if (instance == null) {
          instance = new ModuleRegistry(context);
        }
      }
    }

    return instance;
  }

  @SuppressWarnings("unchecked")
  public final synchronized void loadModules(Bundle metaData) {
    String packageName = appContext.getString(2131886132);
    try {
      if (metaData != null) {
        HashSet<Class<?>> loadedClasses = new HashSet<>();
        // Metadata keys whose value matches the registry marker name module classes.
        for (String key : metaData.keySet()) {
          // Keys whose value differs from the marker string read from resources, or is not a
          // string, are skipped; a matching key that names no loadable class ends in
          // RegistryException.
          if (!packageName.equals(metaData.getString(key, null))) {
            continue;
          }
          Class<?> clazz = Class.forName(key);
          // Classes that are not RegistryModule subtypes are silently ignored.
          if (RegistryModule.class.isAssignableFrom(clazz)) {
            pending.add((Class<RegistryModule>) clazz);
          }
        }

        // pending is kept across calls, so a later load resolves earlier entries again; those come
        // straight from the cache.
        for (Class<? extends RegistryModule> moduleClass : pending) {
          resolve(moduleClass, loadedClasses);
        }
      }
    } catch (ClassNotFoundException e) {
      throw new RegistryException(e);
    }
  }

  @SuppressWarnings("unchecked")
  public final synchronized Object resolve(Class<?> moduleClass, HashSet<Class<?>> visited) {
    if (TraceConfig.isEnabled()) {
      Trace.beginSection(moduleClass.getSimpleName());
    }

    try {
      // Meeting a class already on the current path means a dependency loop, such as A needing B
      // and B needing A. At top level this propagates as IllegalStateException; from a nested call
      // it arrives wrapped in RegistryException.
      if (visited.contains(moduleClass)) {
        throw new IllegalStateException(
            "Cannot initialize "
                + moduleClass.getName()
                + ". Cycle detected."
        );
      }

      Object result;
      if (!modules.containsKey(moduleClass)) {
        visited.add(moduleClass);

        try {
          // Modules need a no-argument constructor; reflection failures, dependency errors and
          // exceptions from create() are all wrapped in RegistryException.
          RegistryModule module = ((Class<RegistryModule>) moduleClass)
              .getDeclaredConstructor()
              .newInstance();

          // Dependencies are built and cached before this module's create() runs.
          for (Class<?> dependency : module.getDependencies()) {
            if (!modules.containsKey(dependency)) {
              resolve(dependency, visited);
            }
          }

          result = module.create(appContext);
          // The class leaves the path once built, so a later sibling that depends on it gets the
          // cached value instead of a false cycle.
          visited.remove(moduleClass);
          modules.put(moduleClass, result);
        } catch (Throwable e) {
          throw new RegistryException(e);
        }
      } else {
        result = modules.get(moduleClass);
      }

      return result;
    } finally {
      Trace.endSection();
    }
  }
}
